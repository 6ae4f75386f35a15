/*
 * Wraps a list of Item objects for an Android list view. displayElement fills a row from the three
 * image layout: it reuses or inflates the row view, looks up the header, note and image views,
 * casts the item at the position to MenuItemRepresantation, sets its trimmed header and note text,
 * and loads a drawable from the app assets named by imagePath. getView reads the item at the
 * position and returns the supplied convertView as the row. The constructor stores the context and
 * list that both methods read.
 */
package listAdapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bla.brctake1L.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * enable an array adapter that is capable of displaying a image and a text
 *
 */
public class EntryAdapter extends ArrayAdapter {

    int layoutResourceId;

    private Context context;
    private ArrayList<Item> items;
    private LayoutInflater vi;

    /**
     * The base class is given resource id 0; displayElement inflates the three image row.
     */
    public EntryAdapter(Context context, ArrayList<Item> items) {
        // Resource id 0 goes to the base class; the row layout is kept in layoutResourceId
        // instead.
        super(context, 0,  items);
        layoutResourceId = R.layout.listview_item_three_image;
        try {
            this.context = context;
            this.items = items;
            // If the inflater lookup throws, the exception is only printed and vi stays null;
            // displayElement inflates through the Activity instead.
            vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void displayElement(int position,View convertView, ViewGroup parent){
        View listViewRow = convertView;
        DataMenuItemHolder holder = null;

        if (listViewRow == null) {
            // This cast sits outside the try, so a context that is not an Activity throws
            // ClassCastException to the caller.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            listViewRow = inflater.inflate(layoutResourceId, parent, false);
            holder = new DataMenuItemHolder();
            holder.header = (TextView) listViewRow.findViewById(R.id.textViewHeader);
            holder.note = (TextView)listViewRow.findViewById(R.id.textViewNote);
            holder.image = (ImageView) listViewRow.findViewById(R.id.imageViewList);
        } else {
            holder = (DataMenuItemHolder) listViewRow.getTag();
        }

        try {

            holder = new DataMenuItemHolder();
            holder.header = (TextView) listViewRow.findViewById(R.id.textViewHeader);
            holder.note = (TextView)listViewRow.findViewById(R.id.textViewNote);
            holder.image = (ImageView) listViewRow.findViewById(R.id.imageViewList);

            // A SectionItem at this position fails the cast and lands in the generic catch,
            // leaving the row's views unchanged; a position past the list end is caught the same
            // way.
            MenuItemRepresantation menuElement = (MenuItemRepresantation)items.get(position);
            if (menuElement != null) {
                holder.header.setText(menuElement.header.trim());
                holder.note.setText(menuElement.note.trim());
            }
            if (menuElement != null) {

                Log.d("imnage name:", menuElement.imagePath);
                // The asset path is trimmed before opening; a missing file raises IOException,
                // which is printed and leaves the old image in place.
                InputStream imageStream = context.getAssets().open(menuElement.imagePath.trim());
                Drawable d1 = Drawable.createFromStream(imageStream, null);
                imageStream.close();
                holder.image.setImageDrawable(d1);

            }
        }

        catch (IOException e) {

            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // the row view is handed back unchanged
        View v = convertView;
        try {
            // A position outside the list throws and is only printed; the returned view is still
            // convertView, which may be null.
            Item i = items.get(position);
            if (i != null) {
                i.isSection();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return v;
    }

    static class DataMenuItemHolder
    {
        LinearLayout layout;
        TextView note;
        TextView header;
        ImageView image;
    }
}
