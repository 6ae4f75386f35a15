/*
 * Shows one section's list of items. The "Option" extra picks an asset XML file and the action bar
 * title and icon, and the parsed items become an adapter held in a static field. The nested
 * fragment reads that static adapter and the static option when it builds its ListView, so
 * onCreate must build the adapter before the fragment's view is created. Clicking a non-header row
 * either hands a PDF location to the shared DownloadHelper or opens ArticleViewActivity with the
 * row's title, section and location. Up and Back both finish this screen and start either the
 * Teamwork list (when leaving Games) or BRCMenu6Activity.
 */
package mainActivities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import bla.brctake1L.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import listAdapters.MenuItemRepresantation;
import listAdapters.MenuItemRepresantationAdapter;

public class ListWithHeaders extends Activity {


	/**
	 * Static so that the static PlaceholderFragment can reach it without an activity reference;
	 * each onCreate replaces it, so the most recently created instance's list is the one shown.
	 */
	static MenuItemRepresantationAdapter contextAdapter;
    //for open files in vault
    static DownloadHelper downloadHelper;
    MyApplicationClass myApplicationClass;
	/**
	 * The current section key, read later by theVault, the Up and Back handlers and the fragment's
	 * click listener to tell other screens which section they came from.
	 */
	static String option;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_with_headers);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		
		InputStream contextInputStream = null;
		myApplicationClass = (MyApplicationClass) getApplication();
        // A new helper is made on every onCreate; onDestroy releases its receiver through this
        // same static field.
        downloadHelper = new DownloadHelper(myApplicationClass,this,this);
		Intent intent = getIntent();
		if(intent!=null){
			// The launching intent must carry an "Option" string extra, because equals is called
			// on it straight away.
			option = intent.getExtras().getString("Option"); 
			// Each branch sets the title and icon and opens its asset. An option that matches no
			// branch, or an asset that fails to open, leaves contextInputStream null when it
			// reaches getListAdapter.
			if(option.equals("Leading") ){
				 try {
					 
					 	getActionBar().setTitle("Leading");
						getActionBar().setIcon(R.drawable.leading);
					contextInputStream = getAssets().open("leading/context_list.xml");

				}catch(Exception ee){
					ee.printStackTrace();
				}
				
			}
			else if(option.equals("TheVault")){
				
				getActionBar().setTitle("The Vault");
				getActionBar().setIcon(R.drawable.vault);
				try {
					contextInputStream = getAssets().open("the_vault.xml");
				} catch (IOException e) {
					e.printStackTrace();
				}
			
				
			}else if(option.equals("Teamwork")){
				
				getActionBar().setTitle("Team Work");
				
				 try {
					 	
					    getActionBar().setTitle("Teamwork");
						getActionBar().setIcon(R.drawable.teamwork);
					    
					    contextInputStream = getAssets().open("teamwork/context_list.xml");
				    
				}catch(Exception ee){
					ee.printStackTrace();
				}
				
			}
            else if(option.equals("Games")){

                try {

                    getActionBar().setTitle("Team Games and Activities");
                    // Games reuses the teamwork icon and asset folder, and the Up and Back
                    // handlers send it back to the Teamwork list instead of the main menu.
                    getActionBar().setIcon(R.drawable.teamwork);

                    contextInputStream = getAssets().open("teamwork/games_list.xml");

                }catch(Exception ee){
                    ee.printStackTrace();
                }

            }
			else if(option.equals("OneToOne")){
				
				 try {
					    getActionBar().setTitle("Conversations");
						getActionBar().setIcon(R.drawable.one2one);
					    contextInputStream = getAssets().open("onetoone/context_list.xml");
				    
				}catch(Exception ee){
					ee.printStackTrace();
				}
			}
			
			else if(option.equals("Millennials")){
				
				getActionBar().setTitle("The Millenials");	
				 try {
					 	getActionBar().setTitle("Millennials");
					 	
						getActionBar().setIcon(R.drawable.millenials);
					    contextInputStream = getAssets().open("millennials/context_list.xml");       
				}catch(Exception ee){
					ee.printStackTrace();
				}
				
				
			}
			
			else if(option.equals("Coaching")){
				
				getActionBar().setTitle("Coaching");
				try {
					getActionBar().setIcon(R.drawable.coaching);
					 contextInputStream = getAssets().open("coaching/context_list.xml");
	         
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
			 
			// Built before the fragment is added, so the adapter is in place when the fragment's
			// onCreateView reads it.
			contextAdapter = getListAdapter(contextInputStream);
			
			// On recreation the FragmentManager restores the fragment it already holds, so adding
			// another one here would stack a duplicate in the container.
			if (savedInstanceState == null) {
				getFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
			}
		}
		
	}
	@Override
	protected void onDestroy() {
		// The helper's receiver is released before the base class tears down the activity.
		downloadHelper.releaseReceiver(this);
		super.onDestroy();
	}

	 /**
	  * Handles only menu_vault. It opens VaultListActivity with the current section as "Section",
	  * and any other item goes to the base handler.
	  */
	 public boolean theVault(MenuItem item) {
	        switch (item.getItemId()) {
	        case R.id.menu_vault:
	            Intent intent = new Intent(ListWithHeaders.this,VaultListActivity.class);
	            // NO_HISTORY keeps the vault screen off the back stack once the user leaves it.
	            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            intent.putExtra("Section", option);
	            startActivity(intent);
	            return true;
	        default:
	    	return super.onOptionsItemSelected(item);
	        }
	    }	
	
	/**
	 * Parses the stream with XmlParser and copies its menuItemsList into an array of the same
	 * size. It then wraps that array in an adapter that uses the three-image row layout.
	 */
	public MenuItemRepresantationAdapter getListAdapter(InputStream inputStream){

		XmlParser menuXmlParser = new XmlParser(inputStream);
		List<MenuItemRepresantation> representation = menuXmlParser.menuItemsList;
		MenuItemRepresantation[] arrayOfMenuItems = representation.toArray(new MenuItemRepresantation[representation.size()]);
		return new MenuItemRepresantationAdapter(this, R.layout.listview_item_three_image, arrayOfMenuItems,getApplicationContext());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list_with_headers, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Because android.R.id.home is not action_settings, the first test adds nothing, so only
		// the Up button is handled here and every other item returns true.
		if (id != R.id.action_settings && id == android.R.id.home) {
		

            // Leaving Games restarts this activity with Option "Teamwork"; finish comes first so
            // the Games instance does not stay underneath.
            if (option.equals("Games")) {
                finish();
                Intent intent = new Intent(this, ListWithHeaders.class);
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("Option", "Teamwork");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                finish();
                Intent intent = new Intent(getApplicationContext(), BRCMenu6Activity.class);
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                // Only this branch also returns the base handler's result; the Games branch falls
                // through to return true.
                return super.onOptionsItemSelected(item);

            }
		}
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
		// Back follows the same routes as Up. In both cases super.onKeyDown is still called after
		// the new activity has been started.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (option.equals("Games")) {

                finish();
                Intent intent = new Intent(this, ListWithHeaders.class);
                intent.putExtra("Option", "Teamwork");
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return super.onKeyDown(keyCode, event);
            }
            else {
                finish();
                Intent intent = new Intent(getApplicationContext(), BRCMenu6Activity.class);

                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_list_with_headers, container, false);
			// The list gets the static adapter that onCreate filled in before this fragment was
			// added.
			final ListView listViewWithHeaders = (ListView) rootView.findViewById(R.id.listViewWithHeaders);
			listViewWithHeaders.setAdapter(contextAdapter);
			listViewWithHeaders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View v,int position, long id) {
					
		             // Header rows only label groups, so clicks on them do nothing.
		             if(!contextAdapter.getItem(position).isHeader ){
		            		        
		            	 	// For an item, note holds the location to open and header holds its
		            	 	// display title; both are trimmed before the tests below.
		            	 	String locationToDownloadOrOpen = contextAdapter.getItem(position).note.trim();               
					        	String titleOfListItem = contextAdapter.getItem(position).header.trim();
					       
					        	// Any location containing ".pdf" or "downloadpdf.php" is passed to
					        	// downloadOrOpen, so "guide.pdf" is downloaded or opened. Anything
					        	// else, such as a path to an html asset, is opened as an article.
					        	if (locationToDownloadOrOpen.contains(".pdf")){
			                        //pdf link
					        		downloadHelper.downloadOrOpen(locationToDownloadOrOpen,titleOfListItem);
			                    } 
					         
						         else if (locationToDownloadOrOpen.contains("downloadpdf.php")){
			                        //pdf link
						        	 downloadHelper.downloadOrOpen(locationToDownloadOrOpen,titleOfListItem);
			                    }
						         
						         else {
			                        //assetes html link
						        	 
						        	 Log.d("pressedTitle", "Hello: "+titleOfListItem);
						        	 
						        	 // The adapter's context is used because this static fragment
						        	 // has no direct handle on the activity's fields.
						        	 Intent i = new Intent(contextAdapter.getContext(),
						        	 		               ArticleViewActivity.class);
						        	 // The article screen is not kept in history. Its three extras
						        	 // carry the title, the section from the static option and the
						        	 // location.
						        	 i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
						        	 i.putExtra("Article", titleOfListItem);
						        	 i.putExtra("Option", option);
						        	 i.putExtra("Location", locationToDownloadOrOpen);
						        	 startActivity(i);
						         
			                    }	
		
		             }

				}
			});

			
			return rootView;
		}
	}

}
