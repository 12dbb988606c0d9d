package gio;

public class LocalizationGioAisle {

	private History history;
	private int contoutdoor;

	public LocalizationGioAisle() {

		history = new History();
		contoutdoor = 0;

	}

	public double[] getCoordinate(double latitude, double longitude) {

		// The building is the rectangle of UniversityCoordinate: a fix outside it is brought to the
		// nearest point on its edge.
		double lat = Math.min(Math.max(latitude, UniversityCoordinate.SUDOVEST[0]), UniversityCoordinate.NORDOVEST[0]);
		double lon = Math.min(Math.max(longitude, UniversityCoordinate.NORDOVEST[1]), UniversityCoordinate.NORDEST[1]);
		double[] prev = history.getLast();
		if (prev == null || lat != latitude || lon != longitude) {
			history.addinHistory(latitude, longitude, lat, lon);
			return new double[] { lat, lon };
		}
		double direction = degreeEstimate(Math.toRadians(prev[0]), Math.toRadians(prev[1]), Math.toRadians(latitude),
				Math.toRadians(longitude));
		// North or south: the aisle keeps the previous longitude. East or west: the previous latitude.
		if (direction == 0 || direction == 2) {
			history.addinHistory(latitude, longitude, latitude, prev[3]);
			return new double[] { latitude, prev[3] };
		}
		history.addinHistory(latitude, longitude, prev[2], longitude);
		return new double[] { prev[2], longitude };
	}

	/**
	 * Arguments go straight into Math.sin and Math.cos, so they must be in radians. The result is
	 * the bearing from point 1 to point 2, clockwise from north.
	 */
	public static double angleFromCoordinate(double lat1, double long1, double lat2, double long2) {

		double dLon = (long2 - long1);

		double y = Math.sin(dLon) * Math.cos(lat2);
		double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);

		double brng = Math.atan2(y, x);

		brng = Math.toDegrees(brng);
		// Shifts the atan2 range of -180 to 180 into 0 up to 360, for example -90 becomes 270.
		brng = (brng + 360) % 360;

		return brng;
	}

	// ln -> east
	// lt -> north
	public double degreeEstimate(double lat1, double long1, double lat2,// prima
			double long2) {// dopo

		double angle = angleFromCoordinate(lat1, long1, lat2, long2);
		double indice = 0; // north
		// A NaN angle matches no range, so 0 is returned.
		if (angle >= 315 && angle <= 360 || (angle >= 0 && angle < 45))
			indice = 0; // north
		// The ranges never overlap: 90 gives 1, 180 gives 2, 270 gives 3.
		if (angle >= 45 && angle < 135)
			indice = 1;
		if (angle >= 135 && angle < 225)
			indice = 2;
		if (angle >= 225 && angle < 315)
			indice = 3;

		return indice;
	}

}
