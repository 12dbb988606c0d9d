/*
 * Drives Calcolo and KalmanThread over a six-step walk written to a temporary file, then checks
 * the track sizes, the percentiles and the files written to the working directory. Each test
 * starts from load, which fills the Google, Gio, real and Kalman lists held by one Matri, and ends
 * by deleting the "All" files it created.
 */
package gio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The four buttons of Cartina, through the calls their listeners make.
 */
public class CartinaJobsTest {

	/**
	 * Each step is a real position (R) followed by a Google fix (G), both as "latitude x
	 * longitude".
	 */
	private static final String WALK = "R 43.7205 x 10.4082\nG 43.72052 x 10.40822\n"
			+ "R 43.7206 x 10.4082\nG 43.72063 x 10.40819\n"
			+ "R 43.7207 x 10.4082\nG 43.72063 x 10.40819\n"
			+ "R 43.7208 x 10.4082\nG 43.72083 x 10.40824\n"
			+ "R 43.7208 x 10.4083\nG 43.72078 x 10.40833\n"
			+ "R 43.7208 x 10.4084\nG 43.72131 x 10.40845\n";

	@TempDir
	File folder;

	private Calcolo c = new Calcolo();
	private ArrayList<Matri> matrix = new ArrayList<Matri>();
	private double[] errorgooglegio;
	private List<String> before;

	@BeforeEach
	public void load() throws IOException {
		// Names present before the test run let writtenFiles tell new output from files that were
		// already there.
		before = Arrays.asList(new File(".").list());
		File f = new File(folder, "walk.txt");
		Files.writeString(f.toPath(), WALK);
		ArrayList<Coordinate> google = new ArrayList<Coordinate>();
		ArrayList<Coordinate> gio = new ArrayList<Coordinate>();
		ArrayList<Coordinate> real = new ArrayList<Coordinate>();
		ArrayList<Coordinate> kalman = new ArrayList<Coordinate>();
		// The Matri holds the very lists that start and KalmanThread fill, so its sizes show their
		// work.
		matrix.add(new Matri(real, google, gio, kalman));
		errorgooglegio = c.start(f, google, gio, real);
		c.saveDistance(real, google, 0);
		c.saveDistance(real, gio, 1);
		// Calling run directly fills the Kalman track on this thread before any test reads it.
		new KalmanThread(c, null, real, google, gio, kalman).run();
	}

	/** The AllExperiment, AllCoordinate and AllDistance files written since load. */
	private List<File> writtenFiles() {
		List<File> files = new ArrayList<File>();
		// Only files whose names start with "All" and were absent at load count, so other files in
		// the directory are never deleted.
		for (File f : new File(".").listFiles())
			if (f.getName().startsWith("All") && !before.contains(f.getName()))
				files.add(f);
		return files;
	}

	@AfterEach
	public void removeWritten() {
		writtenFiles().forEach(File::delete);
	}

	private List<String> written(String prefix) throws IOException {
		for (File f : writtenFiles())
			if (f.getName().startsWith(prefix))
				return Files.readAllLines(f.toPath());
		// Fails the test when no file with the prefix was written.
		throw new AssertionError("no " + prefix + " file written");
	}

	private static long count(List<String> lines, String regex) {
		return lines.stream().filter(l -> l.matches(regex)).count();
	}

	@Test
	public void insertFillsFourTracksOfEqualLength() {
		Matri m = matrix.get(0);
		assertEquals(6, m.getReal().size());
		assertEquals(6, m.getGoogle().size());
		assertEquals(6, m.getGio().size());
		assertEquals(6, m.getKalman().size());
		assertEquals(4, errorgooglegio.length);
		for (double e : errorgooglegio)
			assertTrue(Double.isFinite(e) && e > 0);
		assertEquals(6, c.distancekalman.size());
	}

	@Test
	public void calcoloGivesNinetiethAndSeventyFifthPercentileOfEachTrack() {
		double[] result = c.printResult();
		List<ArrayList<Double>> lists = Arrays.asList(c.distancegoogle, c.distancegio, c.distancekalman);
		for (int k = 0; k < 3; k++) {
			// With six distances, ceil(0.9*6)=6 picks index 5 and ceil(0.75*6)=5 picks index 4.
			assertEquals(lists.get(k).get(5), result[2 * k], 0);
			assertEquals(lists.get(k).get(4), result[2 * k + 1], 0);
		}
	}

	@Test
	public void printWritesOneCoordinateRowPerPosition() throws IOException {
		c.saveFile(matrix);
		List<String> lines = written("AllExperiment");
		// A row holds four "latitude,longitude" pairs separated by spaces, one pair per track.
		assertEquals(6, count(lines, "([0-9.]+,[0-9.]+ ){3}[0-9.]+,[0-9.]+"));
	}

	@Test
	public void csvWritesCoordinatesAndDistancesPerPosition() throws IOException {
		c.createCSV(matrix);
		// A coordinate row is one digit followed by four pairs, each ending in a semicolon; a
		// distance row is one digit followed by three distances.
		assertEquals(6, count(written("AllCoordinate"), "\\d;([0-9.]+,[0-9.]+;){4}"));
		assertEquals(6, count(written("AllDistance"), "\\d(;[0-9.]+){3}"));
	}

}
