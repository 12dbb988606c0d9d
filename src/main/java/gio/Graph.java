/*
 * Plots three series of distance values against position in an XChart chart. main parses each of
 * three hardcoded strings of space-separated numbers into a numbered list of doubles. It adds
 * those lists as the Google, Gio and Kalman series and shows the chart in its own window through
 * SwingWrapper. The constructor separately sets up an empty frame with a null-layout content pane;
 * main draws the chart without constructing a Graph.
 */
package gio;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.knowm.xchart.SwingWrapper;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;

public class Graph extends JFrame {

	/**
	 * Set in the constructor; with its null layout, anything added to it needs explicit bounds.
	 */
	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {

	    // Create Chart
	    XYChart chart = new XYChartBuilder().width(800).height(600).title("Graph").xAxisTitle("Position").yAxisTitle("Distance").build();

	    // Customize Chart
	    chart.getStyler().setChartTitleVisible(true);

	    // Series

	    List<Integer> xData = new ArrayList<>();
	    // Holds the y values of the Google series; the matching x values are the token indices.
	    List<Double> yData = new ArrayList<>();
	    // The string ends with two spaces, but split drops trailing empty strings, so no empty
	    // token reaches parseDouble.
	    String google="3.955 5.618 6.52 7.389 8.793 10.413 11.09 10.575 12.055 13.639 13.602 12.912 12.18 13.104 11.323 9.902 8.551 8.102 7.372 6.577 6.058 5.226 5.276 4.457 4.717 5.02 4.94 5.312 4.902 4.119 6.713 9.343 7.129 9.774 12.42 5.204 7.821 10.458 1.704 4.268 2.623 5.263 7.183 9.825 12.007 14.648 7.762 7.111 6.964 8.285 9.961 11.99 5.595 6.499 4.894 5.298 5.828 5.952 5.845 2.948 3.483 3.399 3.368 3.455 6.12 7.295 8.471 9.769 11.038 12.438 12.152 11.292 10.941 11.817 11.24 9.873 8.317 8.343 7.824 7.675 7.362 9.045 6.315 7.326 6.935 7.285 7.256 6.393 6.671 6.64 6.536 6.538 7.309 6.769 6.944 6.18 6.006 5.596 5.011 5.624 5.06 4.461 3.847 4.171 3.431 2.63 1.987 1.386 2.227 4.622 4.676 5.129 5.439 6.952 6.8 6.602 6.23 5.991 5.586 6.172 0.772 0.736 1.26 0.723 1.418 2.144 2.883 3.613 4.356 5.099 5.842 6.586 6.244 6.971 7.702 8.423 9.158 9.894 10.62 11.359 12.098 12.827 10.318 11.031 11.757 12.486 13.205 13.937 14.672 15.396 16.13 9.347 10.066 10.788 11.513 12.24 12.959 13.679 14.412 15.146 15.869 6.699 7.357 8.042 8.729 9.419 10.128 10.836 11.542 12.26 4.084 4.741 5.431 6.132 5.263 5.815 6.401 7.013 7.654 8.31 8.299 8.931 9.574 10.229 10.902 11.583 12.249 12.931 13.616 11.216 11.916 12.62 13.306 14.005 14.706 15.409 16.114 16.82 17.55 12.899 13.606 14.315 15.025 15.736 16.471 17.173 17.887 18.602 8.519 9.22 9.947 10.643 11.353 12.063 12.775 13.489 14.203 3.617 4.237 4.887 5.554 6.234 6.923 7.617 8.327 9.031 9.737  ";	    
	    // Two spaces in the middle of any of these strings would produce an empty token and make
	    // parseDouble throw NumberFormatException, so separators must stay single.
	    String gio ="3.955 5.618 6.41 7.365 8.788 10.411 11.09 10.578 12.057 13.636 13.591 12.912 12.158 13.069 11.25 9.777 8.361 7.843 7.016 6.135 5.49 4.397 4.183 2.395 2.579 2.845 2.507 3.135 4.591 4.103 6.651 9.293 7.135 9.778 12.423 5.204 7.821 10.458 1.672 4.258 2.623 5.263 7.183 9.825 11.99 14.636 21.948 2.273 1.787 4.537 7.047 9.748 0.766 4.369 0.931 5.298 5.828 5.433 5.322 1.693 2.755 3.078 3.281 3.314 2.729 4.262 5.874 7.542 9.11 10.689 10.522 9.8 9.623 10.724 10.424 9.326 8.049 8.106 7.606 7.507 7.265 8.964 6.315 7.326 6.935 7.285 7.256 5.271 5.571 5.572 5.51 5.546 7.309 6.792 6.809 5.945 5.868 5.46 5.011 5.624 5.06 4.461 3.847 4.171 3.434 2.626 1.951 1.205 2.119 4.495 4.513 4.935 5.248 6.781 6.599 6.371 5.952 5.991 5.586 4.019 1.235 1.205 1.578 1.281 1.764 2.379 3.059 3.752 4.469 5.193 5.922 6.655 6.113 6.847 7.584 8.311 9.05 9.791 10.52 11.262 12.004 12.735 9.971 10.701 11.443 12.186 12.917 13.661 14.404 15.136 15.88 8.949 9.692 10.435 11.177 11.921 12.654 13.386 14.131 14.874 15.607 6.699 7.357 8.042 8.729 9.419 10.128 10.836 11.542 12.26 3.558 4.288 5.033 5.776 3.871 4.593 5.317 6.039 6.772 7.507 7.163 7.885 8.607 9.33 10.064 10.798 11.509 12.232 12.955 10.664 11.398 12.131 12.843 13.566 14.289 15.012 15.734 16.457 17.202 12.61 13.332 14.055 14.778 15.501 16.246 16.957 17.68 18.403 8.251 8.973 9.719 10.43 11.153 11.876 12.598 13.321 14.044 3.617 4.237 4.887 5.554 6.234 6.923 7.617 8.327 9.031 9.737 ";
	    String kalman="7.581 7.052 3.915 6.241 8.84 4.205 11.721 7.826 10.565 10.767 11.011 10.744 5.928 7.474 7.95 8.215 4.493 3.659 6.24 8.825 5.515 8.489 11.4 1.725 5.052 8.251 3.235 0.38 1.606 1.894 4.282 7.507 10.009 13.057 5.618 6.415 6.998 8.422 10.067 10.522 9.522 11.135 12.835 12.469 11.336 10.213 11.27 8.869 7.012 5.301 4.787 3.881 2.939 2.308 1.231 1.179 1.589 1.205 0.916 1.095 0.921 7.095 7.528 6.756 6.969 6.726 6.208 7.272 6.763 6.17 5.557 6.098 5.249 4.33 3.593 2.679 4.117 7.249 7.219 7.687 8.023 9.907 9.534 9.198 8.61 6.796 4.999 3.266 7.023 8.176 7.486 9.032 10.589 9.955 8.7 8.256 9.457 8.88 7.349 5.684 5.762 5.143 5.067 5.55 7.41 3.989 4.983 4.483 3.986 3.91 2.579 3.065 3.1 3.074 3.152 0.736 1.26 1.116 1.471 2.098 2.82 3.56 4.306 5.062 5.813 6.567 5.51 6.363 7.198 8.002 8.796 9.592 10.354 11.128 11.893 12.647 8.774 9.736 10.667 11.565 12.418 13.261 14.082 14.881 15.669 6.544 7.761 8.892 9.945 10.933 11.865 12.753 13.619 14.463 15.274 3.969 5.027 6.113 7.158 8.145 9.097 10.004 10.868 11.715 0.766 2.028 3.211 4.322 5.815 6.401 6.039 6.772 7.507 6.684 7.507 8.307 9.085 9.864 10.642 11.387 12.132 12.866 9.596 10.542 11.454 12.298 13.132 13.933 14.733 15.512 16.279 17.057 10.887 11.953 12.943 13.888 14.789 15.679 16.501 17.313 18.113 5.61 6.809 7.584 8.719 9.785 10.786 11.72 12.621 13.477 0.772 0.723 2.037 3.249 4.35 5.382 6.351 7.284 8.173 9.018"; 
	    // split takes the single space as a regex; for "1 2  " it returns ["1", "2"].
	    String splitgoogle[]=google.split(" ");
	    String splitgio[]=gio.split(" ");
	    String splitkalman[]=kalman.split(" ");
	    // Google's x runs 0, 1, 2 and so on, so point i is the i-th number in the string.
	    for(int i =0; i<splitgoogle.length; i++) {
	    	xData.add(i);
		    yData.add(Double.parseDouble(splitgoogle[i]));
	    }
	    
	    List<Integer> xDatagio = new ArrayList<>();
	    List<Double> yDatagio = new ArrayList<>();
	    
	    // Gio uses the same numbering, so Google and Gio points at one x come from the same
	    // position in their strings.
	    for(int i =0; i<splitgio.length; i++) {
	    	xDatagio.add(i);
		    yDatagio.add(Double.parseDouble(splitgio[i]));
	    }
	
	    List<Integer> xDatakalman = new ArrayList<>();
	    List<Double> yDatakalman = new ArrayList<>();
	    
	    for(int i =0; i<splitkalman.length; i++) {
	    	// Kalman's x starts at 1, so its i-th value is drawn one step right of the Google and
	    	// Gio values with the same index; the first value sits at x = 1.
	    	xDatakalman.add(i+1);
		    yDatakalman.add(Double.parseDouble(splitkalman[i]));
	    }
	    
	    // Each x and y list pair has equal length because both are filled in the same loop.
	    chart.addSeries("Google", xData, yData);
	    chart.addSeries("Gio", xDatagio, yDatagio);
	    chart.addSeries("Kalman", xDatakalman, yDatakalman);

	    // Show it
	    new SwingWrapper(chart).displayChart();
	
	}
	/**
	 * Create the frame.
	 */
	public Graph() {
		// Closing this frame ends the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 883, 535);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, components added later need explicit setBounds to be visible.
		contentPane.setLayout(null);
	}

}
