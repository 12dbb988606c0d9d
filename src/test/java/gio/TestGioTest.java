/*
 * Runs TestGio.main with standard input holding an index and then quit, captures standard output
 * and compares it with the one expected result line.
 */
package gio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class TestGioTest {

	@Test
	public void indexPrintsTheGioAnswerAndQuitEnds() throws InterruptedException {
		// The original streams are kept so the finally block puts them back even when main throws.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream("4\nquit\n".getBytes()));
			// Autoflush makes every printed line reach the buffer before the comparison.
			System.setOut(new PrintStream(printed, true));
			TestGio.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// Point 4 lies north of the building: it comes back on the corner NORDOVEST.
		assertEquals(String.format("Risultato: %f %f\n", 43.721215, 10.408179), printed.toString());
	}

}
