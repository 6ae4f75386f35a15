/*
 * Pulls item elements out of an XML list with the platform pull parser and turns each into a menu
 * entry; callers read the public list after construction.
 */
package mainActivities;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import listAdapters.MenuItemRepresantation;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a list file from assets, one MenuItemRepresantation per item element, in file order:
 * {@code <item imagePath="images/a.png" header="Title" note="folder/page.html" isHeader="true" />}.
 * A missing attribute reads as "" (isHeader as false). A null stream gives an empty list.
 */
public class XmlParser {

	public List<MenuItemRepresantation> menuItemsList = new ArrayList<MenuItemRepresantation>();

	public XmlParser(InputStream inputStream) {
		if (inputStream == null) {
			return;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			// Walks every event to the end of the document; only start tags named item count,
			// whatever their nesting, and other elements are skipped.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
					// isHeader is true only for the exact text "true", so "True" or "1" reads as
					// false.
					menuItemsList.add(new MenuItemRepresantation(attribute(parser, "imagePath"), attribute(parser, "header"),
							attribute(parser, "note"), attribute(parser, "isHeader").equals("true")));
				}
			}
			inputStream.close();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	private static String attribute(XmlPullParser parser, String name) {
		String value = parser.getAttributeValue(null, name);
		return value == null ? "" : value;
	}
}
