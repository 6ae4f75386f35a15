/*
 * Holds the text, asset image path and display flags for one list row; isSection returns the
 * header flag given at construction.
 */
package listAdapters;

import android.util.Log;

/**
 * a class to represent a menu element
 * 
 *
 */
public class MenuItemRepresantation implements Item{

	public String header;
	public String note;
	public String imagePath;
	public boolean isHeader = false;
    public int imageResource;
    /**
     * Left false by the constructor, so a row hides its note unless this is set afterwards.
     */
    public boolean showNote = false;

    public MenuItemRepresantation(String path, String head, String not, boolean isHead){

		imagePath = path;
		header = head;
		note = not;
        isHeader = isHead;
		Log.d("MenuItemRepresantation created","header " + header+ " : isHeader " +isHead);
	}
	
	/**
	 * A header row labels a section.
	 */
	@Override
	public boolean isSection() {
		return isHeader;
	}

	public String toString(){
		
		return " "+ imagePath + " " + header + " " + note;
		
	}
}
