/*
 * Rebuilds one file's real, google and gio lists in place and fills kalman with a filtered track.
 * run copies and clears the first three lists, then refills all four point by point, so callers
 * holding these list objects see the new contents. A step where the google point moves feeds a
 * velocity and the point to KalmanFilterImp and maps the estimate through LocalizationGioAisle.
 * run executes on the calling thread and ends by passing real and kalman to saveDistance with 3.
 */
package gio;

import java.util.ArrayList;

public class KalmanThread  {

	private ArrayList<Coordinate> real;
	private ArrayList<Coordinate> google;
	private ArrayList<Coordinate> gio;
	private ArrayList<Coordinate> kalman;
	private Cartina c;
	private Calcolo calc;
	
	public KalmanThread(Calcolo calc,Cartina c, ArrayList<Coordinate> real, ArrayList<Coordinate> google,ArrayList<Coordinate> gio, ArrayList<Coordinate> kalman ) {
		this.real=real;
		this.google=google;
		this.kalman=kalman;
		this.gio=gio;
		this.c=c;
		this.calc=calc;
	}
	public void run() {
		LocalizationGioAisle giolayer= new LocalizationGioAisle();
		LocalizationGioAisle giolayergio= new LocalizationGioAisle();
		// clone is shallow: the copies hold the same Coordinate objects.
		ArrayList<Coordinate> realnew = (ArrayList<Coordinate>) real.clone();
		ArrayList<Coordinate> googlenew = (ArrayList<Coordinate>) google.clone();
		ArrayList<Coordinate> giocopy = (ArrayList<Coordinate>) gio.clone();
		real.clear();
		google.clear();
		gio.clear();
		// All lists must be non-empty, and google and gio must be at least as long as real, or
		// get throws.
		KalmanFilterImp filter= new KalmanFilterImp(googlenew.get(0).getLatitudine(),googlenew.get(0).getLongitudine(),1.8); 
		real.add(realnew.get(0));
		google.add(googlenew.get(0));
		giolayer.getCoordinate(googlenew.get(0).getLatitudine(),googlenew.get(0).getLongitudine());
		giolayergio.getCoordinate(googlenew.get(0).getLatitudine(),googlenew.get(0).getLongitudine());
		gio.add(giocopy.get(0));
		kalman.add(giocopy.get(0));
		Coordinate prevkalman=kalman.get(0);
		for(int i=1;i<realnew.size();i++) {
			if(googlenew.get(i).getLatitudine()!=googlenew.get(i-1).getLatitudine() || googlenew.get(i).getLongitudine()!=googlenew.get(i-1).getLongitudine()) {
				// Each coordinate change is divided by 1.2; a latitude change of 0.000012 gives
				// 0.00001.
				double velocity[] = {(googlenew.get(i).getLatitudine()-googlenew.get(i-1).getLatitudine())/1.2,(googlenew.get(i).getLongitudine()-googlenew.get(i-1).getLongitudine())/1.2};
				for(int j=0;j<1;j++) {
					double[]resultkalman=filter.correctAndStimate(velocity, new double[] {googlenew.get(i).getLatitudine(),googlenew.get(i).getLongitudine()});
					// Rounds each estimate up at the seventh decimal, so 45.12345671 becomes
					// 45.1234568.
					double resultgio[]=giolayer.getCoordinate(Math.ceil(resultkalman[0]*10000000)/10000000,Math.ceil(resultkalman[1]*10000000)/10000000);
					real.add(realnew.get(i));
					google.add(googlenew.get(i));
					double resultgio2[]=giolayergio.getCoordinate(googlenew.get(i).getLatitudine(),googlenew.get(i).getLongitudine());
					gio.add(new Coordinate(resultgio2[0], resultgio2[1],j));
				    kalman.add(new Coordinate(resultgio[0], resultgio[1],j));
					prevkalman=new Coordinate(resultgio[0], resultgio[1],j);
				}
			}else {
				real.add(realnew.get(i)); 
				google.add(googlenew.get(i));
				gio.add(giocopy.get(i));
				// Repeating the previous kalman value keeps all four lists as long as realnew,
				// which painting needs.
				kalman.add(prevkalman);
			}
		}
		calc.saveDistance(real,kalman, 3);
	}
}
