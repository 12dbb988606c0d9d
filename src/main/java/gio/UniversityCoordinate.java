package gio;

/**
 * Corners of the building that the map shows, each {latitude, longitude}.
 */
public class UniversityCoordinate {

	public static final double[] NORDOVEST = { 43.721215, 10.408179 };
	public static final double[] SUDOVEST = { 43.720091, 10.408179 };
	public static final double[] NORDEST = { 43.721215, 10.408628 };

}
