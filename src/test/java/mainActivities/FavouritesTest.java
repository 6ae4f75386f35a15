/*
 * Opens favourites from the home menu and checks that the page loads from assets and that its
 * first link points at an existing article page that stays inside the WebView.
 */
package mainActivities;

import static mainActivities.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import bla.brctake1L.R;

import genericHelper.GenericHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Test
	public void favouritesShowsItsPageWhoseLinksOpenArticlesInTheSameView() throws Exception {
		Activity home = startLauncher();
		shadowOf(home).clickMenuItem(R.id.menu_favourites);
		Activity favourites = open(next());
		WebView webView = (WebView) favourites.findViewById(R.id.webViewFavourites);
		assertEquals("file:///android_asset/favourites.html", shadowOf(webView).getLastLoadedUrl());
		String page = GenericHelper.convertStreamToString(favourites.getAssets().open("favourites.html"));
		// Takes the first href in the page; the linked asset must exist, since open throws
		// otherwise, and must contain a heading.
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
		assertTrue(link.find());
		assertTrue(GenericHelper.convertStreamToString(favourites.getAssets().open(link.group(1))).contains("<h1>"));
		// false from shouldOverrideUrlLoading means the WebView loads the link itself.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/" + link.group(1)));
		up(favourites);
		assertTrue(favourites.isFinishing());
	}
}
