/*
 * Checks that one predict and correct step lands between the prediction and the measurement, and
 * lands nearer the prediction when the measurement noise is larger.
 */
package gio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class KalmanFilterImpTest {

	@Test
	public void estimateLiesBetweenPredictionAndMeasurementByTheNoise() {
		// Predicted {1, 1} from {0, 0} moved by the velocity, measured {3, 3}.
		double[] low = new KalmanFilterImp(0, 0, 1.8).correctAndStimate(new double[] { 1, 1 }, new double[] { 3, 3 });
		double[] high = new KalmanFilterImp(0, 0, 18).correctAndStimate(new double[] { 1, 1 }, new double[] { 3, 3 });
		for (int i = 0; i < 2; i++) {
			assertTrue(low[i] > 1 && low[i] < 3);
			// The gain 2/(2+r) is about 0.526 for r=1.8, giving about 2.05, and 0.1 for r=18,
			// giving 1.2.
			assertTrue(high[i] > 1 && high[i] < low[i]);
		}
	}

}
