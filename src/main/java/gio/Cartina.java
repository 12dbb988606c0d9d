/*
 * Shows a scaled map image with four buttons, and for each loaded text file draws four coordinate
 * tracks over it. Loading a file creates four fresh lists and registers them together as one Matri
 * in matrix. The shared Calcolo instance then fills and scores those lists, and KalmanThread
 * rebuilds them before the panel repaints. paintComponent walks every Matri and turns each point
 * into pixels with getCoordinateXY, which maps latitude and longitude linearly onto the image
 * rectangle. The other buttons pass matrix, or ask the same Calcolo, for CSV output, printed
 * results or saving.
 */
package gio;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Cartina extends JPanel{
    /**
     * These four fields get new lists for each loaded file, so afterwards they refer to the last
     * file only, which is what printError reads.
     */
    ArrayList<Coordinate> gio=new ArrayList<Coordinate>();
    ArrayList<Coordinate> google= new ArrayList<Coordinate>();
    ArrayList<Coordinate> real= new ArrayList<Coordinate>();
    ArrayList<Coordinate> kalman= new ArrayList<Coordinate>();
    
    /**
     * Holds one entry per loaded file and is never cleared; painting, saving and CSV output all
     * read every entry.
     */
    ArrayList<Matri> matrix=new ArrayList<Matri>();
    
    final Image image;
	/**
	 * Scaled once in the constructor to cartinawidth by cartinaheight, so changing those fields
	 * later would move plotted points without rescaling the image.
	 */
	Image scaledImage;
    /**
     * Top-left corner of the map in panel pixels; getCoordinateXY adds the same offsets so points
     * stay aligned with the image.
     */
    int xcartina=150;
    int ycartina=10;
    
    int cartinaheight=600;
    int cartinawidth=300;
    
    private Calcolo c;
    private double[] errorgooglegio;
    
    /**
     * Lock held while paintComponent walks matrix.
     */
    Object obj= new Object();
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					
					JFrame frame = new JFrame();
					frame.setVisible(true);
					Cartina panel = new Cartina();
					frame.setBounds(100, 100, 800, 800);
					frame.getContentPane().add(panel);
					frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public Cartina() throws IOException {
	    c= new Calcolo();
	    
		setBounds(100, 100, 955, 700);
		setBorder(new EmptyBorder(5, 5, 5, 5));

		// With no layout manager, each button below needs its explicit setBounds to appear.
		setLayout(null);
		// Loaded as a resource located next to this class on the classpath.
		image= Toolkit.getDefaultToolkit().getImage(Cartina.class.getResource("mappa.png"));
		
		JButton btnInseriscitxt = new JButton("Inserisci .txt");
		scaledImage = image.getScaledInstance(cartinawidth,cartinaheight,Image.SCALE_SMOOTH);
		btnInseriscitxt.setBounds(10, 26, 119, 23);
		add(btnInseriscitxt);
		
		JButton btnCalcolo = new JButton("Calcolo");
		btnCalcolo.setBounds(24, 82, 89, 23);
		add(btnCalcolo);
		
		JButton btnPrint = new JButton("Print");
		btnPrint.setBounds(24, 137, 89, 23);
		add(btnPrint);
		
		JButton btnCsv = new JButton("csv");
		btnCsv.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				c.createCSV(matrix);
			}
		});
		btnCsv.setBounds(24, 184, 89, 23);
		add(btnCsv);
		btnInseriscitxt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setMultiSelectionEnabled(true);
				fileChooser.setName("Open Resource File");
				fileChooser.showOpenDialog(Cartina.this);
				File files[] = fileChooser.getSelectedFiles();
				for(File f: files) {
					if(f!=null) {
						try {
							// The lists are replaced before the Matri is built, so the Matri holds
							// the very lists that start and KalmanThread fill; reusing old lists
							// would change earlier files' tracks.
							google= new ArrayList<Coordinate>();
							gio=new ArrayList<Coordinate>();
							real= new ArrayList<Coordinate>();
							kalman= new ArrayList<Coordinate>();
							matrix.add(new Matri(real,google,gio,kalman));
							// start gets the file and the three empty lists; its returned array is
							// kept for printError, which reads indices 0 to 3.
							errorgooglegio=c.start(f,google,gio,real);
							c.saveDistance(real, google, 0);
							c.saveDistance(real, gio, 1);
							// run is called directly, so the Kalman pass finishes on this event
							// thread before the next file is handled or the repaint is requested.
							KalmanThread kalmanThread= new KalmanThread(c,Cartina.this,real,google,gio, kalman);
							kalmanThread.run();
						} catch (IOException e) {
							e.printStackTrace();
						}
					 }
				}
				// One repaint after all selected files, so the map shows every Matri at once.
				Cartina.this.repaint();
			}
		});
		
		btnCalcolo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				// The six values are printed as pairs labelled Google, GIO and KALMAN, in that
				// order.
				double resultprint[]= c.printResult();
				System.out.printf("Google %f %f GIO %f %f  KALMAN %f %f\n", resultprint[0],resultprint[1],resultprint[2],resultprint[3],resultprint[4],resultprint[5]);
			}
		});
		
		btnPrint.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				try {
					c.saveFile(matrix);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
	}
	
	public void paintComponent(Graphics g) {

		super.paintComponent(g);
		
		 Graphics2D g2D = (Graphics2D) g;
	     g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	     g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
	               RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.drawImage(scaledImage, xcartina, ycartina, this);
		synchronized(obj) {
			for(Matri m: matrix) {
				// Empty tracks are skipped; otherwise google, gio and kalman must each be at least
				// as long as real, since all are read with the same index i.
				if(m.getReal().size()>0) {
					// Starting the previous points at element 0 makes the first line segment zero
					// length, so each polyline begins at its first point.
					float prevresreal[]=getCoordinateXY(m.getReal().get(0).getLatitudine(),m.getReal().get(0).getLongitudine());
					float prevresgoogle[]= getCoordinateXY (m.getGoogle().get(0).getLatitudine(),m.getGoogle().get(0).getLongitudine());
					for(int i = 0; i < m.getReal().size(); i++) {   
						float resreal[]=getCoordinateXY(m.getReal().get(i).getLatitudine(),m.getReal().get(i).getLongitudine());
						float resgio[]= getCoordinateXY (m.getGio().get(i).getLatitudine(),m.getGio().get(i).getLongitudine());
						float resgoogle[]= getCoordinateXY (m.getGoogle().get(i).getLatitudine(),m.getGoogle().get(i).getLongitudine());
						float reskalman[]= getCoordinateXY (m.getKalman().get(i).getLatitudine(),m.getKalman().get(i).getLongitudine());
						// Real is drawn as a blue polyline, gio as green filled dots, google as a
						// red polyline and kalman as black outlined circles.
						g2D.setColor(Color.BLUE);
						g2D.drawLine((int)prevresreal[0], (int)prevresreal[1],(int)resreal[0],(int)resreal[1]);
						prevresreal=resreal;
						g2D.setColor(Color.GREEN);
						g2D.fill(new Ellipse2D.Float(resgio[0],resgio[1], 5, 5));
						g2D.setColor(Color.RED);
						g2D.drawLine((int)prevresgoogle[0], (int)prevresgoogle[1],(int)resgoogle[0],(int)resgoogle[1]);
						prevresgoogle=resgoogle;
						g2D.setColor(Color.BLACK);
						g2D.draw(new Ellipse2D.Float(reskalman[0],reskalman[1], 6, 6));
						// AA marks the first and BB the last point of the real track.
						if(i==0)g2D.drawString("AA", resreal[0], resreal[1]);
						if(i==m.getReal().size()-1)g2D.drawString("BB", resreal[0], resreal[1]);
					}
				}
			}
		}
		
	}

	// Maps a latitude/longitude to pixel coordinates on the scaled map image
	private float[] getCoordinateXY(double lat,double longi) {
		
		// Both spans come from the corner constants: latitude from north-west down to south-west,
		// longitude from north-west across to north-east.
		double distanceLatA=UniversityCoordinate.NORDOVEST[0]-UniversityCoordinate.SUDOVEST[0];
		double distanceLongA=UniversityCoordinate.NORDEST[1]-UniversityCoordinate.NORDOVEST[1];

		float distanceLatinPixel=cartinaheight;
		float distanceLonginPixel=cartinawidth;
		double latdifference=UniversityCoordinate.NORDOVEST[0]-lat;
		double longdifference=longi-UniversityCoordinate.NORDOVEST[1];

		// Linear scaling: the north-west latitude gives y = 0 + 10 = 10 and the south-west
		// latitude gives 600 + 10 = 610; the north-east longitude gives x = 300 + 150 = 450.
		// Points beyond the corners fall outside the image.
		float ypixel= (float) (distanceLatinPixel*latdifference/distanceLatA+ycartina);
		float xpixel= (float) (distanceLonginPixel*longdifference/distanceLongA+xcartina);

		return new float[] {xpixel,ypixel};
	}
	
	/**
	 * Reads the real, google, gio and kalman fields, which hold the last file loaded. At least
	 * one file must be loaded first, or errorgooglegio is null.
	 */
	public void printError() throws InterruptedException {
		double resultphone[]=c.resultError(real,google);
		double resulthand[]=c.resultError(real,gio);
		double resultkalman[]=c.resultError(real,kalman);
		
		System.out.printf("****Error Google 90: %f 4 %f Error GIO 90: %f 4 %f\n", errorgooglegio[0],errorgooglegio[1],errorgooglegio[2],errorgooglegio[3]);
		System.out.printf("Error Google 90: %f 4 %f\nError GIO 90: %f 4 %f\nError Kalman+Gio 90: %f 4 %f\n", resultphone[0],resultphone[1],resulthand[0],resulthand[1],resultkalman[0],resultkalman[1]);
	}
}
