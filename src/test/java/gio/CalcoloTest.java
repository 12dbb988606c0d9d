/*
 * Checks Calcolo's error figures on synthetic tracks: the first value of resultError is expected
 * in metres and then as percentiles, and getMediaVariance is expected to give the mean and the
 * sample variance.
 */
package gio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class CalcoloTest {

	private Calcolo c = new Calcolo();

	/**
	 * All points share longitude 10.4 and n 0, so every distance depends only on latitude.
	 */
	private static ArrayList<Coordinate> points(double... latitudes) {
		ArrayList<Coordinate> list = new ArrayList<Coordinate>();
		for (double lat : latitudes)
			list.add(new Coordinate(lat, 10.4, 0));
		return list;
	}

	@Test
	public void distanceIsInMetresAndZeroForTheSamePoint() {
		// One degree of arc is about 111190 m.
		assertEquals(111189.6, c.resultError(points(43), points(44))[0], 0.5);
		assertEquals(0.0, c.resultError(points(43.7207), points(43.7207))[0], 0);
	}

	@Test
	public void percentilesTakeTheValueAtCeilOfShareTimesSizeAfterSorting() {
		double[] real = new double[20];
		double[] measured = new double[20];
		for (int k = 0; k < 20; k++) {
			real[k] = 43;
			// The errors are 20 down to 1 steps, so sorted they are 1..20 steps: ceil(0.9*20)=18
			// picks 18 steps and ceil(0.75*20)=15 picks 15.
			measured[k] = 43 + (20 - k) * 0.001;
		}
		double step = c.resultError(points(43), points(43.001))[0];
		double[] result = c.resultError(points(real), points(measured));
		assertEquals(18 * step, result[0], 0.05);
		assertEquals(15 * step, result[1], 0.05);
	}

	@Test
	public void meanAndSampleVariance() {
		// Squared deviations from 2.5 sum to 2.25+0.25+0.25+2.25=5, and dividing by n-1=3 gives
		// 5/3.
		assertArrayEquals(new double[] { 2.5, 5.0 / 3 },
				c.getMediaVariance(new ArrayList<Double>(Arrays.asList(1.0, 2.0, 3.0, 4.0))), 1e-12);
	}

}
