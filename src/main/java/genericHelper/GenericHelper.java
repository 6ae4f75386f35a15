/*
 * Two small static helpers: read a whole stream into a string, and shuffle an array in place.
 */
package genericHelper;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

public class GenericHelper {

	/**
	 * Reads the whole stream as UTF-8 text; an empty stream gives "".
	 */
	public static String convertStreamToString(InputStream is) {
		// The \A delimiter matches only at the start of input, so the single token is the entire
		// stream.
		Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		// Closing the scanner also closes the stream it reads.
		scanner.close();
		return text;
	}

	/**
	 * Shuffles the array in place: the list view of it writes through to the array.
	 */
	public static <T> void shuffleArray(T[] array) {
		Collections.shuffle(Arrays.asList(array));
	}
}
