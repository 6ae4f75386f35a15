/*
 * Test helpers shared by the screen tests: started intents are taken from the application's shadow
 * with next, and open turns one into a created, resumed activity. next idles first so posted
 * main-looper work, such as fragment transactions or runOnUiThread results, has already run.
 */
package mainActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;

import bla.brctake1L.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app's screens as a user does, under Robolectric: each started intent is opened as
 * the screen that it names.
 */
final class Screens {

	static MyApplicationClass app() {
		return (MyApplicationClass) RuntimeEnvironment.getApplication();
	}

	/** Starts the activity that the manifest names as the launcher, as Android starts it. */
	static Activity startLauncher() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
		ResolveInfo launcher = app().getPackageManager().resolveActivity(launch, 0);
		return open(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
	}

	static Activity open(Intent intent) throws Exception {
		// The intent must name a component; the class named there is loaded and must be an
		// Activity subclass.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent next() {
		idle();
		// Each call removes the intent it returns and gives null when nothing was started, which
		// headerRowsDoNothingWhenTapped relies on.
		return shadowOf(app()).getNextStartedActivity();
	}

	static Activity section(String option) throws Exception {
		return open(new Intent(app(), ListWithHeaders.class).putExtra("Option", option));
	}

	/** Taps the list row with this title and returns the intent that it starts, if any. */
	static Intent tapEntry(Activity list, String title) {
		ListView listView = (ListView) list.findViewById(R.id.listViewWithHeaders);
		for (int i = 0; i < listView.getCount(); i++) {
			// Titles come from the static ListWithHeaders.contextAdapter, not from list, so this
			// expects that field to hold list's adapter.
			if (ListWithHeaders.contextAdapter.getItem(i).header.equals(title)) {
				listView.performItemClick(null, i, i);
				return next();
			}
		}
		throw new AssertionError("no row " + title);
	}

	static void back(Activity screen) {
		// Calls onKeyDown directly, so only the screen's own back handling runs.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void up(Activity screen) {
		shadowOf(screen).clickMenuItem(android.R.id.home);
	}

	/** Opens the screen twice and leaves it by up, then by back: each time it closes and opens the list of this Option. */
	static void upAndBackReturnTo(Intent screen, String option) throws Exception {
		// Two fresh screens are needed because the first one is finishing after it is left.
		for (boolean byUp : new boolean[] {true, false}) {
			Activity opened = open(screen);
			if (byUp) {
				up(opened);
			} else {
				back(opened);
			}
			assertTrue(opened.isFinishing());
			assertEquals(option, next().getStringExtra("Option"));
		}
	}

	/**
	 * Taps an item of the options menu that the screen's onCreateOptionsMenu fills, so that an
	 * android:onClick handler runs too.
	 */
	static void menu(Activity screen, int id) {
		// The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
		screen.onCreateOptionsMenu(menu);
		menu.performIdentifierAction(id, 0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
