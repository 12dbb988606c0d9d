/*
 * Keeps one commons-math Kalman filter for the whole life of the instance, so its state and
 * covariance carry over from one correctAndStimate call to the next and each instance follows a
 * single track from the start position given to the constructor.
 */
package gio;

import org.apache.commons.math3.filter.DefaultMeasurementModel;
import org.apache.commons.math3.filter.DefaultProcessModel;
import org.apache.commons.math3.filter.KalmanFilter;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * Kalman filter over the position {latitude, longitude}: the velocity moves the state, the
 * measured position corrects it.
 */
public class KalmanFilterImp {

	private KalmanFilter filter;

	public KalmanFilterImp(double latitude, double longitude, double measurementNoise) {
		RealMatrix identity = MatrixUtils.createRealIdentityMatrix(2);
		// The transition, control, process noise and initial covariance are all the identity, so
		// predict adds the velocity to the state and adds 1 to each variance.
		DefaultProcessModel process = new DefaultProcessModel(identity, identity, identity,
				new ArrayRealVector(new double[] { latitude, longitude }), identity);
		// With noise r, one predict from the start gives a gain of 2/(2+r): for r=1.8 a prediction
		// of 1 and a measurement of 3 give about 1+0.526*2=2.05.
		DefaultMeasurementModel measurement = new DefaultMeasurementModel(identity,
				identity.scalarMultiply(measurementNoise));
		filter = new KalmanFilter(process, measurement);
	}

	/**
	 * Predict must come before correct, so the measurement is weighed against the already moved
	 * state.
	 */
	public double[] correctAndStimate(double[] velocity, double[] position) {
		filter.predict(velocity);
		filter.correct(position);
		return filter.getStateEstimation();
	}

}
