/*
 * Binds an array of MenuItemRepresantation entries to a list view, showing each either as a
 * section header or as a content row. getView inflates the given layout when no row is recycled,
 * looks up the header and content views, loads the entry's image from the application context's
 * assets, then makes one of the two sub-layouts visible and hides the other. The note text is
 * shown only when the entry's showNote is set. The adapter itself also implements Item and reports
 * itself as not a section.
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

/**
 * enable an array adapter that is capable of displaying a image and a text
 */
public class MenuItemRepresantationAdapter extends ArrayAdapter<MenuItemRepresantation> implements Item {

    Context context;

    /**
     * Asset images are opened through this context, while context is used for inflating and must
     * be an Activity.
     */
    Context applicationContext;

    int layoutResourceId;
    /**
     * Indexed directly with the getView position, so its length must cover every position the list
     * view asks for.
     */
    MenuItemRepresantation data[] = null;

    public MenuItemRepresantationAdapter(Context context, int layoutResourceId, MenuItemRepresantation[] data, Context appContext) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.applicationContext = appContext;

    }
    
    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        View listViewRow = convertView;
        DataMenuItemHolder holder = null;

        if (listViewRow == null) {
            // Runs only for a fresh row; the cast needs context to be an Activity and is outside
            // the try, so any other context throws to the caller.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            listViewRow = inflater.inflate(layoutResourceId, parent, false);
            holder = new DataMenuItemHolder();
            holder.header = (TextView) listViewRow.findViewById(R.id.textViewHeader);
            holder.headerSection = (TextView) listViewRow.findViewById(R.id.textViewHeaderHeader);
            holder.note = (TextView)listViewRow.findViewById(R.id.textViewNote);
            holder.imageSection = (ImageView) listViewRow.findViewById(R.id.imageViewList);
            holder.imageHeader = (ImageView) listViewRow.findViewById(R.id.imageViewListHeader);
            holder.sectionLayout = (LinearLayout) listViewRow.findViewById(R.id.linearLayoutListContent);
            holder.headerLayout = (LinearLayout) listViewRow.findViewById(R.id.linearLayoutListHeader);
        } else {
            holder = (DataMenuItemHolder) listViewRow.getTag();
        }

        try {

            // Views are looked up again on every call, so the holder built above or read from the
            // tag is not what the rest of the method uses.
            holder = new DataMenuItemHolder();
            holder.header = (TextView) listViewRow.findViewById(R.id.textViewHeader);
            holder.note = (TextView)listViewRow.findViewById(R.id.textViewNote);

            holder.sectionLayout = (LinearLayout) listViewRow.findViewById(R.id.linearLayoutListContent);
            holder.headerLayout = (LinearLayout) listViewRow.findViewById(R.id.linearLayoutListHeader);
            holder.headerSection = (TextView) listViewRow.findViewById(R.id.textViewHeaderHeader);

            holder.imageSection = (ImageView) listViewRow.findViewById(R.id.imageViewList);
            holder.imageHeader = (ImageView) listViewRow.findViewById(R.id.imageViewListHeader);

            // A null entry skips all binding and returns the row as inflated or recycled.
            MenuItemRepresantation menuElement = data[position];
            if (menuElement != null) {
                // The image is decoded before the branch so both row kinds share it; a missing
                // asset throws IOException here, skipping every text and visibility update below.
                InputStream imageStream = applicationContext.getAssets().open(menuElement.imagePath.trim());
                Drawable d = Drawable.createFromStream(imageStream, null);
                imageStream.close();
                // Example: an entry built with isHead true shows its trimmed header in
                // textViewHeaderHeader and its image in imageViewListHeader, with the content
                // layout GONE so it takes no space.
                if (menuElement.isHeader) {
                    holder.imageSection = (ImageView) listViewRow.findViewById(R.id.imageViewListHeader);
                    holder.headerSection.setText(menuElement.header.trim());
                    holder.imageHeader.setImageDrawable(d);
                    holder.headerLayout.setVisibility(View.VISIBLE);
                    holder.sectionLayout.setVisibility(View.GONE);
                    Log.d("nonclickableList","" + holder.header.getText().toString());

                }
                else {
                    holder.imageHeader = (ImageView) listViewRow.findViewById(R.id.imageViewList);
                    holder.header.setText(menuElement.header.trim());
                    holder.note.setText(menuElement.note.trim());
                    holder.imageSection.setImageDrawable(d);
                    holder.headerLayout.setVisibility(View.GONE);
                    holder.sectionLayout.setVisibility(View.VISIBLE);
                }
                Log.d("imnage name:", menuElement.imagePath);

                // Applied after either branch, so a header row also has its note view hidden
                // unless showNote is true; the constructor leaves it false.
                if (menuElement.showNote) {
                    holder.note.setVisibility(View.VISIBLE);
                }
                else {
                    holder.note.setVisibility(View.GONE);
                }
            }
        }

        catch (IOException e) {

            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Returned even when binding threw, so a failed row still appears with whatever content it
        // already had.
        return listViewRow;

    }

    @Override
    public boolean isSection(){
        return false;
    }


    static class DataMenuItemHolder
    {
        LinearLayout layout;
        LinearLayout sectionLayout;
        LinearLayout headerLayout;
        TextView note;
        TextView header;
        TextView headerSection;
        ImageView imageSection;     // is section content
        ImageView imageHeader;   //  is header 
    }
}
