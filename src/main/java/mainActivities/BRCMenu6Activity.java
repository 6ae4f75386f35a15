/*
 * Shows a main menu screen that fades its header, bars, button rows and a random quotation in one
 * view after another on a background thread. Each menu button either opens a list or vault screen
 * or, on a device the application object marks as unregistered, sends the user to registration.
 * Action-bar items open external web pages, a version toast or the favourites screen. The back key
 * raises a confirmation dialog, and only its positive answer finishes the activity. The
 * compilation-mode field decides whether the registered flag is forced on at start-up.
 */
package mainActivities;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bla.brctake1L.R;

import genericHelper.GenericDialogBox;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the dialog's listener interface; the two callbacks at the end of the class handle the
 * answers from the back-key dialog.
 */
public class BRCMenu6Activity extends Activity implements GenericDialogBox.NoticeDialogListener{
	/**
	 * Maps quotation text to author. As a TreeMap its keys stay sorted, so keySet() and values()
	 * iterate in the same order, and displayRandomQuote relies on that to pair a quote with its
	 * author by index.
	 */
	Map<String,String> allQuotes;
	TextView theQuotesTextView;
	TextView theQuotesAuthorTextView;

	MyApplicationClass myApplicationClass;
	ImageButton coachingButton; 
	LinearLayout firstRow;
	LinearLayout secondRow;
	View secondBar;
	View firstBar;
	TextView headerTextView;
	/**
	 * Fade-in order: the animation thread walks this list from first to last, so position here
	 * decides when each view appears.
	 */
	List<View> allViews;

	enum APP_COMILATION_MODES{PAID,LITE};
	/**
	 * Defaults to LITE; PAID forces the registered flag on in onCreate, and checkForRegistration
	 * only redirects in LITE.
	 */
	APP_COMILATION_MODES current_compilation_mode=APP_COMILATION_MODES.LITE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brcmenu6);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		try {
			// If the application object is not a MyApplicationClass, the cast throws, the catch
			// below swallows it, and the rest of the setup (views, quote, animation) is skipped.
			myApplicationClass=(MyApplicationClass)getApplication();
			//false if compilation is lite
			if(current_compilation_mode==APP_COMILATION_MODES.PAID){
				myApplicationClass.setDeviceRegisteredFlag(true);
			}
			getActionBar().setTitle("samplecompany.example");
			getIntent().setFlags(getIntent().getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			coachingButton=(ImageButton)findViewById(R.id.imageButton1a);
			headerTextView=(TextView)findViewById(R.id.textViewAppTitle);
			firstBar=findViewById(R.id.firstBar);
			secondBar=findViewById(R.id.secondBar);
			firstRow=(LinearLayout)findViewById(R.id.firstButtonsLinearLayout);
			secondRow=(LinearLayout)findViewById(R.id.secondButtonsLinearLayout);
			theQuotesTextView=(TextView)findViewById(R.id.textViewQuotations);
			theQuotesAuthorTextView=(TextView)findViewById(R.id.textViewAuthor);
			
			allViews=new ArrayList<View>();
			allViews.add(headerTextView);
			allViews.add(firstBar);
			allViews.add(firstRow);
			allViews.add(secondRow);
			allViews.add(secondBar);
			allViews.add(theQuotesTextView);
			allViews.add(theQuotesAuthorTextView);
			// Must exist before hardcodeAllQuotes fills it and displayRandomQuote reads it.
			allQuotes=new TreeMap<String,String>();

			//fade everything out
			for(int i=0;i<allViews.size();i++){
				// Starting at zero alpha lets startAnimationThread fade each view in from
				// invisible.
				allViews.get(i).setAlpha(0f);
			}
			// The order matters here: the map is filled before a quote is picked, and the quote
			// text is set before its views fade in.
			hardcodeAllQuotes();
			displayRandomQuote();
			startAnimationThread();	
		} catch (Exception ee) {
			ee.printStackTrace();
		}

	}
	@Override
	protected void onResume(){
		// Restores the vault button's idle state ("Vault" label, spinner hidden, button shown),
		// undoing the loading state theVault sets just before it leaves for VaultActivity.
		super.onResume();

		((TextView)findViewById(R.id.textView1c)).setText("Vault");
		((ProgressBar)findViewById(R.id.progressBarVault)).setVisibility(View.GONE);
		((ImageButton)findViewById(R.id.imageButton3)).setVisibility(View.VISIBLE);
	}
	/**
	 * Holds 22 entries keyed by quote text, so a repeated quote would overwrite the earlier author
	 * while a repeated author is harmless. Author strings are shown exactly as written, leading
	 * spaces included.
	 */
	private void hardcodeAllQuotes() {

		allQuotes.put("Don't waste time counting your followers, count the number of leaders you are reproducing.","Bill Roy");
		allQuotes.put("You must be the change you wish to see.","Mahatma Gandhi");
		allQuotes.put("Life is either a daring adventure or it is nothing at all.","Hellen Keller");
		allQuotes.put("A leader is a dealer in hope.","Napolean Bonaparte");
		allQuotes.put("To lead people, walk behind them.","Lao Tzu");
		allQuotes.put("People buy into the leader before they buy into the vision.","John Maxwell");
		allQuotes.put("A man who wants to lead the orchestra must turn his back on the crowd."," Max Lucado");
		allQuotes.put("The only safe ship in a storm is leadership."," F Watterton");
		allQuotes.put("A good leader takes a little more than his fair share of the blame, a little less than his share of the credit.","  Arnold Glasow");
		allQuotes.put("Some men see things as they are and ask why. Others dream things that never were and ask why not.", " George Bernard Shaw");
		allQuotes.put("The important thing is not to stop questioning. Curiosity has its own reason for existing."," Einstein");
		allQuotes.put("One sees great things from the valley; only small things from the peak."," G. K. Chesterton");
		allQuotes.put("What I do best is share my enthusiasm.","Bill Gates");
		allQuotes.put("Leadership is a privilege with great responsibility not a responsibility with great privilege.","Charlie Efford");
		allQuotes.put("It is amazing what you can accomplish if you do not care who gets the credit.","Harry S. Truman");
		allQuotes.put("Some people dream of success while others wake up and work hard at it.","Colin Powell");
		allQuotes.put("Your job gives you authority. Your behaviour gives you respect.","Irwin Federman");
		allQuotes.put("Good Leaders inspire people to have confidence in the leader. Great Leaders inspire people to have confidence in themselves.","Eleanor Roosevelt");
		allQuotes.put("There are two things you should never delegate; your own learning and saying thank you.","Peter Honey");
		allQuotes.put("Before you are a leader, success is all about growing yourself. When you become a leader, success is all about growing others.","Jack Welch");
		allQuotes.put("A leader is one who knows the way, goes the way, and shows the way.","John Maxwell");
		allQuotes.put("A great leader's courage to fulfill his vision comes from passion, not position.","John Maxwell");

	}
	private void displayRandomQuote() {
		try {
			// Math.random() is in [0,1), so the index runs from 0 to size-1; with 22 entries, 0.5
			// gives index 11. On an empty map the index is 0 and keys[0] throws, which the catch
			// absorbs, leaving the text views unchanged.
			int randomIndex=(int)(Math.random() * allQuotes.size());
			// Both arrays come out in sorted-key order, so the same index gives a quote and its
			// own author.
			Object[] keys=allQuotes.keySet().toArray();
			Object[] values=allQuotes.values().toArray();
			theQuotesTextView.setText((String)(keys[randomIndex]));
			theQuotesAuthorTextView.setText((String)values[randomIndex]);

		} catch (Exception ee) {
			ee.printStackTrace();
		}

	}
	/**
	 * For each view it waits 20 ms, then runs 21 steps from alpha 0 to about 1 in 0.05 increments,
	 * 6 ms apart. That is roughly 20 + 21×6 = 146 ms of sleep per view, or about one second for
	 * all seven, plus posting delays.
	 */
	private void startAnimationThread() {
		Thread t=new Thread(new Runnable() {

			@Override
			public void run() {
				for(int ii=0;ii<allViews.size();ii++){
					// A final local is needed so the posted Runnables can capture the view.
					final View currentView=allViews.get(ii);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					for(int step=0;step<=20;step++){
						// Computed fresh and final on each step, so every posted Runnable applies
						// its own alpha value; step 20 gives about 1.0.
						final float j=step*0.05f;
						// View properties must be changed on the UI thread, so each alpha change
						// is posted there instead of being set from this worker thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								 currentView.setAlpha(j);
							}
						});
						try {
							Thread.sleep(6);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

			}
		});
		t.start();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.brcmenu6, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for every id handled here; only unknown ids defer to the superclass result.
		boolean itemHandled=true;
		int id = item.getItemId();
		// The up arrow enabled in onCreate opens the company website in a browser instead of
		// navigating back.
		if (id == android.R.id.home) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://samplecompany.example/"));
			browserIntent.setFlags(browserIntent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(browserIntent);
		} else if	(id == R.id.menu_twitter) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_company"));
			browserIntent.setFlags(browserIntent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(browserIntent);
		} else if(id==R.id.menu_youtube){
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/samplecompany"));
			browserIntent.setFlags(browserIntent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(browserIntent);
		} else if(id==R.id.menu_linkedin){
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/sample-company"));
			browserIntent.setFlags(browserIntent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(browserIntent);
		} else if(id==R.id.menu_facebook){
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/samplecompany"));
			browserIntent.setFlags(browserIntent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(browserIntent);
		} else if(id==R.id.menu_about){
			// Reads the version from a string resource rather than from the package info.
			Toast.makeText(this, "Version: "+getString(R.string.app_version), Toast.LENGTH_LONG).show();
		}else if(id==R.id.menu_favourites){
			Intent intent=new Intent(this, FavouritesActivity.class);
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
		}else{
			itemHandled=super.onOptionsItemSelected(item);
		}
		return itemHandled;
	}

	private boolean isExpired() {
		Calendar cal=Calendar.getInstance();
		if(cal.get(Calendar.MONTH)>7){
			if(cal.get(Calendar.DAY_OF_MONTH)>28){
				return true;	
			}
		}
		return false;
	}
	/**
	 * Unregistered devices go to checkForRegistration instead; registered ones open the list
	 * screen with the "Option" extra telling it which section to show.
	 */
	public void leading(View view){
		if(!myApplicationClass.getDeviceRegisteredFlag()){
			checkForRegistration();
		}else{
			Intent intent=new Intent(this,ListWithHeaders.class);
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("Option", "Leading");
			startActivity(intent);
		}
	}
	private void checkForRegistration() {

		// In PAID mode nothing happens here, so a tap from a device whose flag is still false has
		// no effect.
		if(current_compilation_mode==APP_COMILATION_MODES.LITE &&!myApplicationClass.getDeviceRegisteredFlag()){
			Intent intent=new Intent(this,RegisterAppActivity.class);
			//clears activities above the register view in the stack
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);	
		}

	}
	public void theVault(View view){
		if(!myApplicationClass.getDeviceRegisteredFlag()){
			checkForRegistration();
		}else{
			((TextView)findViewById(R.id.textView1c)).setText("Loading...");
			((ProgressBar)findViewById(R.id.progressBarVault)).setVisibility(View.VISIBLE);
			((ImageButton)findViewById(R.id.imageButton3)).setVisibility(View.GONE);
			Intent intent=new Intent(this,VaultActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("Option", "TheVault");
			startActivity(intent);
		}
	}
	public void teamWork(View view){
		if(!myApplicationClass.getDeviceRegisteredFlag()){
			checkForRegistration();
		}else{
			Intent intent=new Intent(this,ListWithHeaders.class);
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("Option", "Teamwork");
			startActivity(intent);
		}
	}
	public void theMillenials(View view){
		if(!myApplicationClass.getDeviceRegisteredFlag()){
			checkForRegistration();
		}else{
			Intent intent=new Intent(this,ListWithHeaders.class);
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("Option", "Millennials");
			startActivity(intent);
		}
	}
	/**
	 * Has no registration check, so this section opens in both modes.
	 */
	public void coaching(View view){
		Intent intent=new Intent(this,ListWithHeaders.class);
		intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("Option", "Coaching");
		startActivity(intent);
	}
	public void oneToOne(View view){
		if(!myApplicationClass.getDeviceRegisteredFlag()){
			checkForRegistration();
		}else{
			Intent intent=new Intent(this,ListWithHeaders.class);
			intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("Option", "OneToOne");
			startActivity(intent);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is acted on here: it raises the confirmation dialog, and the activity
		// closes only through onDialogPositiveClick.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			GenericDialogBox dialog=new GenericDialogBox();
			dialog.show(getFragmentManager(), "NoticeDialogFragment");
		}
		return false;

	}
	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		// Confirming the dialog ends the activity.
		finish();

	}
	/**
	 * Declining keeps the menu open.
	 */
	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {
		
	}
}
