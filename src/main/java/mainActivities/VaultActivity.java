/*
 * Opens the shared list screen fixed to the vault list.
 */
package mainActivities;

import android.os.Bundle;

/**
 * The vault list: ListWithHeaders with Option "TheVault", which it sets itself, so it also opens
 * when started with no extras (as ArticleViewActivity's goBack starts it).
 */
public class VaultActivity extends ListWithHeaders {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, replacing any Option the starter sent.
		getIntent().putExtra("Option", "TheVault");
		super.onCreate(savedInstanceState);
	}
}
