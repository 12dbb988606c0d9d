/*
 * Holds four lists of Coordinate values, named real, google, gio and kalman, with a getter and
 * setter for each; the constructor and setters keep the list references passed in.
 */
package gio;

import java.util.ArrayList;

public class Matri {

	ArrayList<Coordinate> real;
	ArrayList<Coordinate> google;
	ArrayList<Coordinate> gio;
	ArrayList<Coordinate> kalman;

	/**
	 * The parameters come in the order real, google, gio, kalman, but each is stored by name, so
	 * argument order must follow this signature.
	 */
	public Matri(ArrayList<Coordinate> real, ArrayList<Coordinate> google, ArrayList<Coordinate> gio,
			ArrayList<Coordinate> kalman) {
		super();
		this.real = real;
		this.google = google;
		this.kalman = kalman;
		this.gio = gio;
	}

	public ArrayList<Coordinate> getGio() {
		return gio;
	}

	public void setGio(ArrayList<Coordinate> gio) {
		this.gio = gio;
	}

	public ArrayList<Coordinate> getReal() {
		return real;
	}

	public void setReal(ArrayList<Coordinate> real) {
		this.real = real;
	}

	public ArrayList<Coordinate> getGoogle() {
		return google;
	}

	public void setGoogle(ArrayList<Coordinate> google) {
		this.google = google;
	}

	public ArrayList<Coordinate> getKalman() {
		return kalman;
	}

	public void setKalman(ArrayList<Coordinate> kalman) {
		this.kalman = kalman;
	}

}
