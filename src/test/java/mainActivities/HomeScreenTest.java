/*
 * Checks the launcher screen: its title, fade-in, quote and buttons, the web pages its menu opens,
 * the about toast, and the leave confirmation that back raises. Each test starts a fresh launcher
 * through Screens and reads started intents with next.
 */
package mainActivities;

import static mainActivities.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import bla.brctake1L.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void startShowsTitleFadedInViewsQuoteAndSixButtons() throws Exception {
		BRCMenu6Activity home = (BRCMenu6Activity) startLauncher();
		assertEquals("samplecompany.example", home.getActionBar().getTitle());
		// Real time must pass for the fade-in, then idle runs the main-looper work queued
		// meanwhile, after which every view must be nearly opaque.
		Thread.sleep(1500);
		idle();
		for (View view : home.allViews) {
			assertTrue(view.getAlpha() > 0.9f);
		}
		String quote = home.theQuotesTextView.getText().toString();
		// allQuotes maps each quote to its author, so the shown author must match the shown quote.
		assertEquals(home.allQuotes.get(quote), home.theQuotesAuthorTextView.getText().toString());
		assertEquals(List.of("Coaching", "Leading", "Teamwork", "One to one", "Millennials", "Vault"), buttonWords(home));
	}

	/**
	 * Walks both button rows; each button is a group holding an image button, which must have a
	 * click listener, and a label, whose text is collected in row order.
	 */
	static List<String> buttonWords(Activity home) {
		List<String> words = new ArrayList<String>();
		for (int row : new int[] {R.id.firstButtonsLinearLayout, R.id.secondButtonsLinearLayout}) {
			ViewGroup buttons = (ViewGroup) home.findViewById(row);
			for (int i = 0; i < buttons.getChildCount(); i++) {
				ViewGroup button = (ViewGroup) buttons.getChildAt(i);
				for (int j = 0; j < button.getChildCount(); j++) {
					if (button.getChildAt(j) instanceof ImageButton) {
						assertTrue(button.getChildAt(j).hasOnClickListeners());
					} else if (button.getChildAt(j) instanceof TextView) {
						words.add(((TextView) button.getChildAt(j)).getText().toString());
					}
				}
			}
		}
		return words;
	}

	@Test
	public void upAndMenuOpenTheCompanyPages() throws Exception {
		Activity home = startLauncher();
		// items and pages are parallel arrays: clicking items[i] must start an ACTION_VIEW intent
		// for pages[i], Up included.
		int[] items = {android.R.id.home, R.id.menu_twitter, R.id.menu_youtube, R.id.menu_linkedin, R.id.menu_facebook};
		String[] pages = {"http://samplecompany.example/", "https://twitter.com/sample_company", "https://www.youtube.com/user/samplecompany",
				"https://www.linkedin.com/company/sample-company", "https://www.facebook.com/samplecompany"};
		for (int i = 0; i < items.length; i++) {
			shadowOf(home).clickMenuItem(items[i]);
			Intent page = next();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(pages[i], page.getDataString());
		}
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		Activity home = startLauncher();
		shadowOf(home).clickMenuItem(R.id.menu_about);
		assertEquals("Version: " + home.getString(R.string.app_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksAndOnlyYesCloses() throws Exception {
		Activity home = startLauncher();
		// idle lets the dialog fragment's transaction run so it can be found by its tag.
		back(home);
		idle();
		AlertDialog dialog = leaveDialog(home);
		assertEquals("Do you want to leave?", shadowOf(dialog).getMessage());
		// No must leave the screen running; only Yes finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(home.isFinishing());
		back(home);
		idle();
		leaveDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
	}

	private static AlertDialog leaveDialog(Activity home) {
		// Finds the shown dialog fragment by the tag the home screen uses and takes its
		// AlertDialog.
		return (AlertDialog) ((DialogFragment) home.getFragmentManager().findFragmentByTag("NoticeDialogFragment")).getDialog();
	}
}
