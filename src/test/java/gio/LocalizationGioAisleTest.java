/*
 * Checks LocalizationGioAisle's two answers: a fix outside the building is moved onto its edge,
 * and a fix inside keeps one coordinate of the previous result, chosen by the direction of
 * movement.
 */
package gio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

public class LocalizationGioAisleTest {

	private LocalizationGioAisle gio = new LocalizationGioAisle();

	@Test
	public void fixOutsideComesBackOnTheEdge() {
		// 43.7213 lies north of the edge at 43.721215, so only the latitude is moved.
		assertArrayEquals(new double[] { 43.721215, 10.408179 }, gio.getCoordinate(43.721300, 10.408179), 0);
		assertArrayEquals(new double[] { 43.720091, 10.408623 }, gio.getCoordinate(43.720086, 10.408623), 0);
	}

	@Test
	public void movingNorthKeepsThePreviousLongitude() {
		gio.getCoordinate(43.7205, 10.4082);
		// The step is 0.0003 degrees north and about 0.00002 east, a bearing near 4 degrees, so
		// the move counts as north.
		assertArrayEquals(new double[] { 43.7208, 10.4082 }, gio.getCoordinate(43.7208, 10.40823), 0);
	}

	@Test
	public void movingEastKeepsThePreviousLatitude() {
		gio.getCoordinate(43.7205, 10.4082);
		// Here the step is about 0.00014 east and 0.00001 north, near 86 degrees, so the move
		// counts as east.
		assertArrayEquals(new double[] { 43.7205, 10.4084 }, gio.getCoordinate(43.72051, 10.4084), 0);
	}

}
