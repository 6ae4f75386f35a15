/*
 * Robolectric tests of the Vault screens, reached from the launcher's vault button and from a
 * section's menu. They also cover tapping vault entries: an article page, a PDF that is either
 * opened from a local copy or downloaded through DownloadManager, and a link that needs a network.
 * Screen changes are checked as Intents from the Screens helpers. tapEntry gives null when no
 * activity is started, and next() gives null when none is pending. The only state shared between
 * tests is the file COPY, which removeCopy deletes after each one.
 */
package mainActivities;

import static mainActivities.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bla.brctake1L.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {

	// where DownloadHelper looks for a copy, relative to the working directory as written
	static final File COPY = new File("sdcard/Download/Coaching skills guide.pdf");

	@After
	public void removeCopy() {
		// The file goes first because File.delete does not remove a folder that still has entries.
		// Each delete just returns false when there is nothing to remove.
		COPY.delete();
		COPY.getParentFile().delete();
		COPY.getParentFile().getParentFile().delete();
	}

	@Test
	public void homeVaultShowsLoadingAndOpensTheVaultWhoseArticleReturnsToIt() throws Exception {
		app().setDeviceRegisteredFlag(true);
		Activity home = startLauncher();
		home.findViewById(R.id.imageButton3).performClick();
		assertEquals("Loading...", ((TextView) home.findViewById(R.id.textView1c)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.progressBarVault).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.imageButton3).getVisibility());
		// The vault only opens once the pending Intent from the button is taken with next(). Until
		// then the home screen shows the loading state checked above.
		Activity vault = open(next());
		assertEquals("The Vault", vault.getActionBar().getTitle());
		Activity page = open(tapEntry(vault, "Leading virtual teams"));
		back(page);
		Intent backToVault = next();
		assertEquals(VaultActivity.class.getName(), backToVault.getComponent().getClassName());
		// The way back from an article is a bare Intent for VaultActivity, with no extras carried
		// over.
		assertNull(backToVault.getExtras());
		assertEquals("The Vault", open(backToVault).getActionBar().getTitle());
	}

	private static Activity vault() throws Exception {
		return open(new Intent(app(), VaultActivity.class));
	}

	private static void makeCopy(long bytes) throws Exception {
		COPY.getParentFile().mkdirs();
		// Mode "rw" creates the file if it is absent, and setLength makes it exactly this many
		// bytes, truncating an older, longer copy.
		RandomAccessFile copy = new RandomAccessFile(COPY, "rw");
		copy.setLength(bytes);
		copy.close();
	}

	private static DownloadManager downloads() {
		return (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
	}

	@Test
	public void aPdfWithNoCopyIsDownloadedAndOpensWhenComplete() throws Exception {
		Activity vault = vault();
		// The null means no activity is started when there is no copy. Only a toast and one
		// DownloadManager request result.
		assertNull(tapEntry(vault, "Coaching skills guide"));
		assertEquals("Download started. Please Wait.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shadowOf(downloads()).getRequestCount());
		assertEquals(Uri.parse("http://brc-server.example/brc/docs/coaching_skills.pdf"), shadowOf(shadowOf(downloads()).getRequest(0)).getUri());
		vault.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		// The completion broadcast alone starts nothing. The viewer Intent appears only after
		// three seconds of main-looper time have run.
		assertNull(next());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent view = next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(Uri.fromFile(COPY), view.getData());
	}

	@Test
	public void aDownloadStillRunningWhenTheListIsDestroyedNoLongerReportsToIt() throws Exception {
		// setup() takes the activity through create, start and resume, so the list is live before
		// the tap.
		ActivityController<VaultActivity> controller = Robolectric.buildActivity(VaultActivity.class, new Intent(app(), VaultActivity.class)).setup();
		assertNull(tapEntry(controller.get(), "Coaching skills guide"));
		Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		// The completion receiver exists only after a download has been requested from the list.
		// Destroying the list must unregister it, as the next check shows.
		assertTrue(shadowOf(app()).hasReceiverForIntent(complete));
		controller.pause().stop().destroy();
		assertFalse(shadowOf(app()).hasReceiverForIntent(complete));
	}

	@Test
	public void downloadHelperOpensAFullCopyAndReplacesAShortOne() throws Exception {
		// A copy of 12 * 1024 = 12288 bytes counts as complete: it is opened straight away and no
		// request is made. One byte less (12287) makes it a short copy, which is deleted and
		// downloaded again.
		makeCopy(12 * 1024);
		assertEquals(Uri.fromFile(COPY), tapEntry(vault(), "Coaching skills guide").getData());
		assertEquals(0, shadowOf(downloads()).getRequestCount());
		makeCopy(12 * 1024 - 1);
		assertNull(tapEntry(vault(), "Coaching skills guide"));
		assertFalse(COPY.exists());
		assertEquals(1, shadowOf(downloads()).getRequestCount());
	}

	@Test
	public void aDownloadScriptLinkGoesToTheHelperWhichNeedsANetwork() throws Exception {
		// Setting the active network to null makes the device look offline, so the helper refuses
		// with a toast and files no download request.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(tapEntry(vault(), "Delegation guide"));
		assertEquals("No network connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, shadowOf(downloads()).getRequestCount());
	}

	@Test
	public void theVaultFromASectionReturnsToThatSection() throws Exception {
		Activity leading = section("Leading");
		menu(leading, R.id.menu_vault);
		Intent vaultIntent = next();
		assertEquals(VaultListActivity.class.getName(), vaultIntent.getComponent().getClassName());
		// The section's name travels in the "Section" extra, which lets the vault lead back to
		// that section.
		assertEquals("Leading", vaultIntent.getStringExtra("Section"));
		Activity vault = open(vaultIntent);
		assertEquals("The Vault", vault.getActionBar().getTitle());
		upAndBackReturnTo(vaultIntent, "Leading");
	}
}
