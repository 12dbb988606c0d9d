package gio;

import java.util.ArrayList;

/**
 * Records of the Gio layer: {Google latitude, Google longitude, result latitude, result longitude}.
 */
public class History {

	private ArrayList<double[]> records = new ArrayList<double[]>();

	public void addinHistory(double latgoogle, double longgoogle, double latgio, double longgio) {
		records.add(new double[] { latgoogle, longgoogle, latgio, longgio });
	}

	/**
	 * The last record, or null when nothing has been recorded yet.
	 */
	public double[] getLast() {
		return records.isEmpty() ? null : records.get(records.size() - 1);
	}

}
