/*
 * Checks the section lists and the article pages they open: list titles and row layouts, header
 * rows that start nothing, page loading, sharing and export, the games list reached from Teamwork,
 * the row adapter and the list file parser. Tests that go through the home buttons set the
 * registered flag first so gated buttons open their lists.
 */
package mainActivities;

import static mainActivities.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bla.brctake1L.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import listAdapters.EntryAdapter;
import listAdapters.Item;
import listAdapters.MenuItemRepresantation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionListsTest {

	@Test
	public void eachSectionOpensWithItsTitleAndRows() throws Exception {
		// Registered, so every gated button opens its list rather than registration.
		app().setDeviceRegisteredFlag(true);
		Activity home = startLauncher();
		// buttons, titles and firstEntries are parallel arrays over five sections.
		int[] buttons = {R.id.imageButton1a, R.id.imageButton2a, R.id.imageButton3a, R.id.imageButton1, R.id.imageButton2};
		String[] titles = {"Coaching", "Leading", "Teamwork", "Conversations", "Millennials"};
		String[] firstEntries = {"What is coaching", "Management styles", "Stages of team development", "Structured 1:1 discussions",
				"Who are the millennials"};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Activity list = open(next());
			assertEquals(titles[i], list.getActionBar().getTitle());
			ListView rows = (ListView) list.findViewById(R.id.listViewWithHeaders);
			assertTrue(rows.getCount() >= 3);
			// Row 0 is a header row: its header part shows, its content part is gone and it
			// carries an image.
			View header = rows.getAdapter().getView(0, null, rows);
			assertEquals(View.VISIBLE, header.findViewById(R.id.linearLayoutListHeader).getVisibility());
			assertEquals(View.GONE, header.findViewById(R.id.linearLayoutListContent).getVisibility());
			assertNotNull(((ImageView) header.findViewById(R.id.imageViewListHeader)).getDrawable());
			// Row 1 is an entry: the reverse layout, the expected title, a hidden note and an
			// image.
			View entry = rows.getAdapter().getView(1, null, rows);
			assertEquals(View.GONE, entry.findViewById(R.id.linearLayoutListHeader).getVisibility());
			assertEquals(View.VISIBLE, entry.findViewById(R.id.linearLayoutListContent).getVisibility());
			assertEquals(firstEntries[i], ((TextView) entry.findViewById(R.id.textViewHeader)).getText().toString());
			assertEquals(View.GONE, entry.findViewById(R.id.textViewNote).getVisibility());
			assertNotNull(((ImageView) entry.findViewById(R.id.imageViewList)).getDrawable());
		}
	}

	@Test
	public void headerRowsDoNothingWhenTapped() throws Exception {
		// tapEntry returns next's result, which is null because tapping a header starts nothing.
		assertNull(tapEntry(section("Coaching"), "Coaching"));
	}

	@Test
	public void anEntryOpensItsPageAndUpAndBackReturnToTheList() throws Exception {
		Intent article = tapEntry(section("OneToOne"), "Giving constructive feedback");
		Activity page = open(article);
		assertEquals("Giving constructive feedback", page.getActionBar().getTitle());
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/onetoone/giving_feedback.html", shadowOf(webView).getLastLoadedUrl());
		// Opening and closing the asset fails the test if the page the WebView loads is missing.
		page.getAssets().open("onetoone/giving_feedback.html").close();
		upAndBackReturnTo(article, "OneToOne");
	}

	@Test
	public void shareSendsTheSavedPageAndTheImageItNames() throws Exception {
		Activity page = open(tapEntry(section("Coaching"), "What is coaching"));
		// Goes through menu so the item's android:onClick handler runs.
		menu(page, R.id.menu_shareArticle);
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		// The page is saved in the files directory under its title plus .html and sent first, with
		// the image it names second; the saved HTML must refer to the image by bare file name,
		// which is the copy beside it.
		File saved = new File(page.getFilesDir(), "What is coaching.html");
		List<Uri> expected = new ArrayList<Uri>();
		expected.add(Uri.parse("file:///" + saved.getPath()));
		expected.add(Uri.fromFile(new File(page.getFilesDir(), "coaching.png")));
		assertEquals(expected, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
		String html = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
		assertTrue(html.contains("<img src=\"coaching.png\" />"));
		assertTrue(new File(page.getFilesDir(), "coaching.png").length() > 0);
	}

	@Test
	public void exportSharesTheFileThatItCopiesUnderEachTitle() throws Exception {
		ArticleViewActivity page = (ArticleViewActivity) open(tapEntry(section("Coaching"), "What is coaching"));
		// Each pair is an export title and the file name it is expected to be shared under from
		// the files directory.
		String[][] exports = {{"Skills", "coaching_skills.pdf"}, {"Effective delegation", "Delegation.pdf"}};
		for (String[] export : exports) {
			page.exportAsPdfFile(export[0]);
			assertEquals(Uri.parse("file://" + page.getFilesDir() + "/" + export[1]), next().getParcelableExtra(Intent.EXTRA_STREAM));
		}
	}

	@Test
	public void teamGamesOpenTheGamesListWhoseUpAndBackReturnToTeamwork() throws Exception {
		app().setDeviceRegisteredFlag(true);
		startLauncher().findViewById(R.id.imageButton3a).performClick();
		// Opening that Teamwork entry's page itself starts the games list, so the next started
		// intent is the games list with Option Games.
		open(tapEntry(open(next()), "Team games and activities"));
		Intent gamesIntent = next();
		assertEquals("Games", gamesIntent.getStringExtra("Option"));
		Activity games = open(gamesIntent);
		assertEquals("Team Games and Activities", games.getActionBar().getTitle());
		assertNotNull(tapEntry(games, "Two truths and a lie"));
		// Up and Back from games return to Teamwork, not to the page that opened them.
		upAndBackReturnTo(gamesIntent, "Teamwork");
	}

	@Test
	public void entryAdapterMakesARowAndFillsARecycledOne() throws Exception {
		Activity list = section("Coaching");
		ListView parent = (ListView) list.findViewById(R.id.listViewWithHeaders);
		ArrayList<Item> items = new ArrayList<Item>();
		items.add(new MenuItemRepresantation("images/article.png", "Page", "folder/page.html", false));
		EntryAdapter adapter = new EntryAdapter(list, items);
		// With no recycled row the adapter makes its own; the second call fills a row inflated
		// here, which the asserts then read.
		adapter.displayElement(0, null, parent);
		View row = list.getLayoutInflater().inflate(R.layout.listview_item_three_image, parent, false);
		adapter.displayElement(0, row, parent);
		assertEquals("Page", ((TextView) row.findViewById(R.id.textViewHeader)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.imageViewList)).getDrawable());
	}

	@Test
	public void theParserReadsEachItemInOrderAndANullStreamGivesNoRows() throws Exception {
		// A null stream gives an empty list without throwing.
		assertTrue(new XmlParser(null).menuItemsList.isEmpty());
		String list = "<list><item imagePath=\"images/a.png\" header=\"Section\" isHeader=\"true\" />"
				+ "<item imagePath=\"images/b.png\" header=\"Page\" note=\"folder/page.html\" /></list>";
		List<MenuItemRepresantation> items = new XmlParser(new ByteArrayInputStream(list.getBytes("UTF-8"))).menuItemsList;
		assertEquals(2, items.size());
		// toString puts a space before each of image path, header and note, so the first item's
		// missing note leaves a trailing space.
		assertEquals(" images/a.png Section ", items.get(0).toString());
		assertTrue(items.get(0).isHeader);
		assertEquals(" images/b.png Page folder/page.html", items.get(1).toString());
		assertFalse(items.get(1).isHeader);
	}
}
