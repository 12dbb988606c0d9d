/*
 * Reads an index per input line, passes that pair from the six fixed coordinates to one
 * LocalizationGioAisle, and prints each result until "quit".
 */
package gio;

import java.util.Scanner;

public class TestGio {

	public static void main(String[] args) throws InterruptedException {

		LocalizationGioAisle localization = new LocalizationGioAisle();
		double[] latitudine = { 43.721215, 43.720086, 43.720091, 43.721215, 43.721300, 43.721108 };
		double[] longitudine = { 10.408179, 10.408623, 10.408179, 10.408628, 10.408179, 10.408400 };
		Scanner s = new Scanner(System.in);
		String input = s.nextLine();
		while (!input.equals("quit")) {

			// The same instance keeps its history across lines, so the order of indices changes
			// the results; an index outside 0 to 5 throws.
			double[] ris=localization.getCoordinate(latitudine[Integer.valueOf(input)], longitudine[Integer.valueOf(input)]);
			System.out.printf("Risultato: %f %f\n", ris[0], ris[1]);
			input = s.nextLine();
		}

	}

}
