/*
 * Starts the app through the shared Screens helpers, renders the launcher's decor view into an
 * ARGB_8888 bitmap saved as a PNG, then walks the view tree depth first. The PNG is written into
 * the target folder, so that folder must already exist or FileOutputStream throws.
 */
package mainActivities;

import static mainActivities.Screens.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): starts the launcher that the manifest names, as Android does, lets the
 * fade-in finish, writes a picture of the screen to target/screen.png and prints its texts. Its
 * name matches no test pattern, so the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity home = startLauncher();
		// The pause runs in real time, before idle() is called.
		Thread.sleep(1500);
		idle();
		View root = home.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException if the decor view has zero width or height,
		// so the window must have been laid out by this point.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
		System.out.println("Started " + home.getClass().getName() + ", picture in target/screen.png");
		printTexts(root);
	}

	private static void printTexts(View view) {
		// A shown TextView with text is printed and its walk stops there, since a TextView has no
		// children. A hidden or empty TextView is skipped, and only ViewGroups are walked further.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			// Children are visited in index order, so texts print in the order of the tree, depth
			// first.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
