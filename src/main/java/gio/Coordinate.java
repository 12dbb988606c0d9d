/*
 * Holds one position as a latitude and a longitude, plus an int n that is set when the object is
 * built and never read back.
 */
package gio;

public class Coordinate {

	private double latitudine;
	private double longitudine;
	private int n;

	public Coordinate(double latitudine, double longitudine, int n) {
		this.latitudine = latitudine;
		this.longitudine = longitudine;
		this.n = n;
	}

	public double getLatitudine() {
		return latitudine;
	}

	public double getLongitudine() {
		return longitudine;
	}

}
