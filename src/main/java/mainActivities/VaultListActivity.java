/*
 * A vault list that remembers the section it came from and, on Up or Back, closes itself and
 * starts that section's list instead of popping the back stack.
 */
package mainActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

/**
 * The vault list opened from a section's menu. Up and back return to the list of the section
 * named by the extra "Section".
 */
public class VaultListActivity extends VaultActivity {

	String section;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate; a missing extra leaves section null, which is then passed on
		// as the Option.
		section = getIntent().getStringExtra("Section");
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			returnToSection();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToSection();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void returnToSection() {
		finish();
		Intent intent = new Intent(this, ListWithHeaders.class);
		// NO_HISTORY keeps the reopened section list off the back stack once the user leaves it.
		intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("Option", section);
		startActivity(intent);
	}
}
