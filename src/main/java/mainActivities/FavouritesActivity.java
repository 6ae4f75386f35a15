/*
 * Shows a bundled HTML page in a WebView under an action bar whose Up button closes the screen.
 */
package mainActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bla.brctake1L.R;

/**
 * Shows assets/favourites.html, a page of links to article pages; its WebViewClient keeps the
 * links in this view.
 */
public class FavouritesActivity extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourites);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webViewFavourites);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("file:///android_asset/favourites.html");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up just finishes, returning to whatever screen started this one instead of launching a
		// parent activity.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
