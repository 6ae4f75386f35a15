/*
 * Shows one article in a WebView, picked by the "Article", "Option" and "Location" intent extras,
 * or sends the user to another activity when the title matches certain topics. The fields that
 * onCreate fills (message, option, location) are read later by goBack, the share menu and
 * exportAsPdfFile, so those methods assume onCreate has already run. Back and Up both go through
 * goBack, which finishes this screen and starts the list or vault screen given by option. Sharing
 * reads the page's HTML from assets, trims it, writes it and the asset images it mentions into the
 * app files directory, and offers them as attachments. exportAsPdfFile maps a title to a PDF
 * asset, copies it out and sends it.
 */
package mainActivities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import bla.brctake1L.R;

import genericHelper.GenericHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArticleViewActivity extends Activity {
	WebView webView;
	/**
	 * Holds the "Article" extra, which is either a title or a URL; it is reused as the share
	 * subject, the exported HTML file name and the body text.
	 */
	String message="";
	/**
	 * Holds the "Option" extra; goBack uses it to pick the screen to return to, and null means no
	 * screen is started.
	 */
	String option="";
	String location = "";
	/**
	 * Set by shareAsEmail to the file URI of the written HTML, which becomes the first attachment.
	 */
	Uri exportedPageUri = null;

	/**
	 * Names, not paths, of the files in the assets "images" folder; shareAsEmail clears it before
	 * each refill so names don't pile up across shares.
	 */
	List<String> namesOfImages = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_view);
		
		// The Up arrow arrives in onOptionsItemSelected as android.R.id.home and is routed to
		// goBack.
		getActionBar().setDisplayHomeAsUpEnabled(true);  
		getActionBar().setIcon(R.drawable.ic_launcher);
		
		Intent intent = getIntent();
		  // Extras are read only when an intent exists.
		  if(intent != null) {
		   message = intent.getExtras().getString("Article");
		   option=intent.getExtras().getString("Option");
		   location=intent.getExtras().getString("Location");
		   
		 // Any message containing "http" counts as a URL, so a fixed title is shown instead of the
		 // raw address.
		 if(message.contains("http")){
			getActionBar().setTitle("vault content");
		 }else{
			getActionBar().setTitle(message);
		 }
		  
		   Log.d("sub menu message",message);
		  try{

			 
		     webView = (WebView) findViewById(R.id.webView1);
			  
		     WebSettings settings = webView.getSettings();
		     
		      settings.setJavaScriptEnabled(true);
		      settings.setDomStorageEnabled(true);
		      settings.setDatabaseEnabled(true);
		      // Web databases are kept in the app-private "database" directory.
		      String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		      settings.setDatabasePath(databasePath);
		      settings.setAllowUniversalAccessFromFileURLs(false);
		      // When a page runs over its database quota, the quota becomes twice the estimated
		      // size; for example, an estimate of 5 MB grants 10 MB.
		      webView.setWebChromeClient(new WebChromeClient()
		      {
		        @Override
		        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
		                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
		        {
		            quotaUpdater.updateQuota(estimatedSize * 2);
		        }
		      });
		  // we want to launch games
		  if (message.toLowerCase().contains("team games and activities")){
		   // NO_HISTORY keeps the launched screen out of the back stack once the user leaves it.
		   Intent newIntent2= new Intent(this, ListWithHeaders.class);
		   newIntent2.setFlags(newIntent2.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
		   newIntent2.putExtra("Option", "Games");
		   startActivity(newIntent2);
		  }
		  // These title checks are separate ifs, so a title matching more than one starts each
		  // matching activity in turn.
		  if (message.toLowerCase().contains("management styles")){
			   Intent newIntent2= new Intent(getApplicationContext(), ManagementStylesActivity.class);
			   newIntent2.setFlags(newIntent2.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
			   newIntent2.putExtra("Questionaire", "leading");
			   startActivity(newIntent2);
			 }
		  // The else belongs only to this check, so the games and management styles cases still
		  // fall through to loading content below; only the teamwork questionnaire finishes this
		  // screen.
		  if (message.toLowerCase().contains("stages of teamwork questionnaire")){
			   Intent newIntent2= new Intent(getApplicationContext(), ManagementStylesActivity.class);
			   newIntent2.setFlags(newIntent2.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
			   newIntent2.putExtra("Questionaire", "teamwork");
			   startActivity(newIntent2);
			   finish();
			 }else{
		  // A URL message is loaded directly; if a location is also set, the second loadUrl
		  // replaces it.
		  if (message.toLowerCase().contains("http")){
				  webView.loadUrl(message);
		  }
		  // A null or blank location loads nothing from assets.
		  if (location!=null && !location.trim().isEmpty()){
			  webView.loadUrl("file:///android_asset/"+location); 
			  // Zoom controls are turned on for this one article only.
			  if (message.toLowerCase().contains("who are the millennials")){
			  webView.getSettings().setBuiltInZoomControls(true);
			 }
		 }
		 }
		 }catch (Exception ee) {
		 ee.printStackTrace();
		 // Any setup failure is shown to the user as a long toast with the exception text, and the
		 // activity stays open.
		 Toast.makeText(this, ee.toString(), Toast.LENGTH_LONG).show();
		 } 
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		
		getMenuInflater().inflate(R.menu.article_view, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action.
		if (id == R.id.action_settings) {
			return true;
		}
		else if (id == android.R.id.home) {
			// After goBack, control still falls through to super, whose result is returned.
			goBack();
		}

		return super.onOptionsItemSelected(item);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	 {

	    // goBack finishes this screen and starts the next one; super then also handles Back on the
	    // already finishing activity.
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	goBack();
	    }

	    return super.onKeyDown(keyCode, event);
	 }

/**
 * Finishing first does not end this method, so the new screen still starts. "TheVault" replaces
 * the list intent with a plain VaultActivity intent, with no flags and no extra; any other
 * non-null option is passed on as "Option" to ListWithHeaders.
 */
private void goBack(){
	finish();
	try{
		if (option!=null){
			Intent newIntent = new Intent(getApplicationContext(), ListWithHeaders.class);
			newIntent.setFlags(newIntent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
			
			if (option.equals("TheVault")){
				newIntent = new Intent(getApplicationContext(), VaultActivity.class);
		  	}else{
		  	 newIntent.putExtra("Option", option);
		  	}
			startActivity(newIntent);
		}
	}catch (Exception ee){
   	 Toast.makeText(this, ee.toString(), Toast.LENGTH_LONG).show();
   	 ee.printStackTrace();
    }
   
}

/**
 * Only the share item is handled here, by sharing the current message; any other item goes to the
 * standard options handler, and its result is returned.
 */
public boolean onExportData(MenuItem item) {
    boolean result=true;
   
	switch (item.getItemId()) {
		
	    case R.id.menu_shareArticle:
	    		shareAsEmail(message);
	    	result = true;
	    	break;
	    default:
	        result = super.onOptionsItemSelected(item);
	}
	return result;
}

/**
 * Adds each entry name of the given assets folder to namesOfImages; a null listing leaves the list
 * as it was, and AssetManager errors reach the caller as IOException.
 */
private void listFiles(String dirFrom) throws IOException {
	Resources res = getResources();
    AssetManager am = res.getAssets();
    String fileList[] = am.list(dirFrom);
    if (fileList == null)
        return;
    else
    for (int i = 0; i < fileList.length; i++){
        Log.d("", fileList[i]);
         namesOfImages.add(fileList[i]);      
    }
}

/**
 * Scans the images folder on external storage and inserts one MediaStore image row per file,
 * collecting the returned URIs. A failure on one file is logged and that file is skipped. A
 * missing or empty folder gives an empty list, and both return paths return the same list.
 */
private  ArrayList<Uri> getUriListForImages() throws Exception {

	 ArrayList<Uri> myList = new ArrayList<Uri>();
	 String imageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/images/";
	
    File imageDirectory = new File(imageDirectoryPath);
    
    String[] fileList = imageDirectory.list();
    //I added this check because when i select a folder which is not having any images it causes null pointer exception.
  
    if(fileList != null && fileList.length != 0){
    
    for( int i = 0 ; i < fileList.length ; i++){
    
      try {
    	  
           // The capacity of 7 matches the seven columns put below.
           ContentValues values = new ContentValues(7);

           values.put(MediaStore.Images.Media.TITLE, fileList[i]);
           values.put(MediaStore.Images.Media.DISPLAY_NAME, fileList[i]);
           values.put(MediaStore.Images.Media.DATE_TAKEN, new Date().getTime());
           values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
           // Every file gets the hash of the same folder path as its bucket id, so all of them
           // fall in one bucket.
           values.put(MediaStore.Images.ImageColumns.BUCKET_ID, imageDirectoryPath.hashCode());
           values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, fileList[i]);
           // The folder path already ends in "/", so appending the name gives the full file path.
           values.put("_data", imageDirectoryPath + fileList[i]);

           ContentResolver contentResolver = this.getApplicationContext().getContentResolver();
           Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
           
           myList.add(uri);

      } catch(Exception e) {
    		  
           e.printStackTrace();

      }
    }
     return myList;
    }
      return myList;
  
}

private void shareAsEmail(String message){
	try{
		// Refilling here means the attachment loop below checks only current asset image names.
		namesOfImages.clear();
		listFiles("images");

		String urlParts[] = webView.getUrl().split("/");

		InputStream is = getAssets().open(urlParts[(urlParts.length-2)].replace("%20", " ")+"/"+urlParts[(urlParts.length-1)].replace("%20", " "));

		String htmlResult = GenericHelper.convertStreamToString(is);

		// keep only the markup before the jQuery script tag
		String[] htmlParts = htmlResult.split("<script src=\"//ajax.googleapis.com/ajax/libs/jquery/1.11.0/jquery.js\"></script>");
		// If the script tag is absent, split returns the whole document as element 0, and the
		// closing tags are appended anyway.
		String exportedHtml = htmlParts[0]+"</body></html>";

		// Image sources become bare file names, which match the image files attached next to the
		// page.
		exportedHtml = exportedHtml.replace("./../images/", "");

		// Collapsed details sections are opened, so the exported page shows their contents.
		exportedHtml = exportedHtml.replace("<details>", "<details open>");

		// For example, the message "Managing the mix" gives a URL ending in "/Managing the
		// mix.html" inside the files directory.
		String exportedFileUrl = "file:///" +
				getFilesDir()+"/"+message+".html";

		AssetManager assetManager = getAssets();

		// Only the name of this File is used; openFileOutput writes into the same files directory.
		final File file = new File(getFilesDir(),  message+".html");
		try {
			// The HTML is encoded with the platform default charset.
			InputStream in= new ByteArrayInputStream( exportedHtml.getBytes() );
			OutputStream out = openFileOutput( file.getName(), Context.MODE_WORLD_READABLE );
			copyFile(in,out);
			in.close();
			out.flush();
			out.close();

		} catch (Exception e) {
			Log.d("opening asset error", e.getMessage());
			e.printStackTrace();
			// The rethrow sends control to the outer catch, so a failed write shows a toast and no
			// email is offered.
			throw e;
		}
		exportedPageUri = Uri.parse(exportedFileUrl);

		// SEND_MULTIPLE is used because several attachments go out as a list under EXTRA_STREAM.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("plain/text");

		// The recipient list is empty, so the user fills it in within the chosen app.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});

		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, message);


		ArrayList<Uri> uris = new ArrayList<Uri>();

		if (exportedPageUri!=null){
			uris.add(exportedPageUri);
		}
			emailIntent.putExtra(Intent.EXTRA_TEXT, message);
			// attach every asset image referenced by the exported page
			for(String imagefile : namesOfImages){
				// An image is attached when its name appears anywhere in the exported HTML as a
				// plain substring. A failed copy is only logged, and its URI is still added.
				if (exportedHtml.contains(imagefile)){
					final File imageFile = new File(getFilesDir(), imagefile);

					try {
						InputStream in = assetManager.open("images/"+imagefile);
						OutputStream out = openFileOutput( imageFile.getName(), Context.MODE_WORLD_READABLE );
						copyFile(in,out);
						in.close();
						out.flush();
						out.close();

					} catch (Exception e) {
						Log.d("opening asset error", e.getMessage());
						e.printStackTrace();
					}
					Uri u = Uri.fromFile(imageFile);
					uris.add(u);
				}
			}
		
		   emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		   // The chooser lets the user pick which app sends the message.
		   startActivity(Intent.createChooser(emailIntent, "Sending email..."));
	}catch(Exception ee){
		 Toast.makeText(this, ee.toString(), Toast.LENGTH_LONG).show();
	     ee.printStackTrace();
	}
		
}

/**
 * Copies in chunks of up to 1024 bytes and writes only the count actually read, until end of
 * stream; closing and flushing are left to the caller.
 */
private void copyFile(InputStream in, OutputStream out) throws IOException{
    byte[] buffer = new byte[1024];//Your 1024 can be also buffer.length

    int read;

    while((read = in.read(buffer)) != -1){

        out.write(buffer, 0, read);

    }

}
    
	    /**
	     * Two parallel tables map a lower-cased title to a PDF: theExport names the asset to copy,
	     * and exportedFileUrl names the copy to send, so an entry added to one must be added to
	     * the other. Unmatched titles fall back to template.pdf. Only "skills" is trimmed, and
	     * "effective leaders serve" is matched by contains rather than equals.
	     */
	    public void exportAsPdfFile(String article){
	    	   try {
	    		   AssetManager assetManager = getAssets();
	    		   String theExport="template.pdf";
	    		   if (article.toLowerCase().trim().equals("skills")){
 	 theExport="coaching_skills.pdf";
 	}
 if (article.toLowerCase().equals("case for coaching")){
 	 theExport="case for coaching.pdf";
 	}
 if (article.toLowerCase().equals("models")){
 	   theExport="3_coaching_models.pdf";	 
 	}
 if (article.toLowerCase().equals("past")){
	   theExport="COACHING PAST.pdf";	 
	}
 if (article.toLowerCase().equals("present")){
	   theExport="COACHING PRESENT.pdf";	 
	}
 if (article.toLowerCase().equals("future")){
	   theExport="COACHING FUTURE.pdf";	 
	}
 if (article.toLowerCase().equals("process of performance")){
	   theExport="performance process.pdf";	 
	}
 if (article.toLowerCase().equals("effective delegation")){
	   theExport="Delegation.pdf";	 
	}
 if (article.toLowerCase().equals("objective setting")){
	   theExport="Objective setting.pdf";	 
	}
 if (article.toLowerCase().equals("giving constructive feedback")){
	   theExport="EEC for feedback.pdf";	 
	}
 if (article.toLowerCase().equals("structred 1:1 discussions")){
	   theExport="1 to 1s.pdf";	 
	}
 if (article.toLowerCase().equals("10 ways to improve performance")){
	   theExport="10 WAYS.pdf";	 
	}
 if (article.toLowerCase().equals("who are the millennials")){
	   theExport="the millenials.pdf";	 
	}
 if (article.toLowerCase().equals("how do they differ from other generations")){
	   theExport="how do they differ.pdf";	 
	}
 if (article.toLowerCase().equals("the 20/20 challange")){
	   theExport="the2020challange.pdf";	 
	}
 if (article.toLowerCase().equals("engaging and colaborating")){ 
	   theExport="engaging and collaborating.pdf";	 
	}
 if (article.toLowerCase().equals("how to lead and manage them")){
	   theExport="lead and manage.pdf";	 
	}
 if (article.toLowerCase().equals("managing the mix")){
	   theExport="managing the mix.pdf";	 
	}
 
 if (article.toLowerCase().equals("creative leadership")){
	   theExport="Leading Application creative leadership.pdf";	 
	}
 if (article.toLowerCase().equals("why teams fail")){
	   theExport="Leading Context - Why Teams Fail.pdf";	 
	}
 if (article.toLowerCase().equals("functional and dysfunctional teams")){
	   theExport="Leading Context - Functional and dysfunctional Team.pdf";	 
	}
 if (article.toLowerCase().equals("virtual teams")){
	   theExport="Leading Context - Leading  Your Virtual Teams.pdf";	 
	}
 if (article.toLowerCase().contains("effective leaders serve")){
	   theExport="Leading Appication - Effective Leaders Serve.pdf";	 
	}
	    		   
	    		   // The asset PDF is copied under the same name into the files directory; a
	    		   // failed copy is logged, and sending still goes ahead.
	    		   File file = new File(getFilesDir(), theExport);
	    		   try{
	    			   InputStream in = assetManager.open(theExport);
	    			   OutputStream out = openFileOutput( file.getName(), Context.MODE_WORLD_READABLE );
	    			   copyFile(in,out);
	    				    
	    				in.close();
	    				out.flush();
	    				out.close();
	    			
	    				
	    		   } catch (Exception e) {
	    				Log.d("opening asset error", e.getMessage());
	    			   e.printStackTrace();
	    		   }

	    	   Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    	   // Defaults to the template copy, with later matches overriding it.
	    	   String exportedFileUrl = "file://" + getFilesDir()+"/template.pdf";
	    	   
	    	   
	    	   if (article.toLowerCase().trim().equals("skills")){
	    		   
	    		   exportedFileUrl = "file://" + getFilesDir()+"/coaching_skills.pdf";
	    	   
	    	   }
	    	   if (article.toLowerCase().equals("case for coaching")){
		    		   
		    		   exportedFileUrl = "file://" + getFilesDir()+ "/case for coaching.pdf"; 
		    	   
		    	   }
	    		  if (article.toLowerCase().equals("models")){
	     		   
	    			  exportedFileUrl = "file://" + getFilesDir()+"/3_coaching_models.pdf";
	     		  }

	    		  if (article.toLowerCase().equals("past")){
		    		   
		    		   exportedFileUrl = "file://" + getFilesDir()+"/COACHING PAST.pdf";	 
		    		}
	    		  if (article.toLowerCase().equals("present")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/COACHING PRESENT.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("future")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/COACHING FUTURE.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("process of performance")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/performance process.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("effective delegation")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/Delegation.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("objective setting")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/Objective setting.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("giving constructive feedback")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/EEC for feedback.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("structred 1:1 discussions")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/1 to 1s.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("10 ways to improve performance")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/10 WAYS.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("who are the millennials")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/the millenials.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("how do they differ from other generations")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/how do they differ.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("the 20/20 challange")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/the2020challange.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("engaging and colaborating")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/engaging and collaborating.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("how to lead and manage them")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/lead and manage.pdf";	 
			    		}
	    		  if (article.toLowerCase().equals("managing the mix")){
			    		   
			    		   exportedFileUrl = "file://" + getFilesDir()+"/managing the mix.pdf";	 
			    		}
	    		  
	    		  if (article.toLowerCase().equals("creative leadership")){
		    		   
		    		   exportedFileUrl="file://" + getFilesDir()+ "/Leading Application creative leadership.pdf";	 
		    		}
		 if (article.toLowerCase().equals("why teams fail")){
		    		   
		    		   exportedFileUrl="file://" + getFilesDir()+"/Leading Context - Why Teams Fail.pdf";	 
		    		}
		 if (article.toLowerCase().equals("functional and dysfunctional teams")){
		    		   
		    		   exportedFileUrl="file://" + getFilesDir()+"/Leading Context - Functional and dysfunctional Team.pdf";	 
		    		}
		 if (article.toLowerCase().equals("virtual teams")){
		    		   
		    		   exportedFileUrl="file://" + getFilesDir()+"/Leading Context - Leading  Your Virtual Teams.pdf";	 
		    		}
		    		 
		 if (article.toLowerCase().contains("effective leaders serve")){
		    		   
		    		   exportedFileUrl="file://" + getFilesDir()+"/Leading Appication - Effective Leaders Serve.pdf";	 
		    		}
		    		  
		 // These four checks test the message field rather than the article parameter, and when
		 // they match they replace the URL with an asset .htm path.
		 if (message.toLowerCase().contains("4 stages of team development overview")){

			 exportedFileUrl = "file:///android_asset/teamwork/4 stages of team development overview.htm";
		 }
		 if (message.toLowerCase().contains("building the winning team")){

			 exportedFileUrl = "file:///android_asset/teamwork/Building the winning team.htm";
		 }
		 if (message.toLowerCase().contains("considerations for team stages")){

			 exportedFileUrl = "file:///android_asset/teamwork/Considerations for team stages.htm";
		 }
		 if (message.toLowerCase().contains("ways to monitor team development")){

			 exportedFileUrl = "file:///android_asset/teamwork/Ways to monitor team development.htm";
		 }
	    		Log.d("exports 1:", theExport);
	    		   Log.d("exports 2:", exportedFileUrl);
	    		   
	    		   sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(exportedFileUrl));
	    		   // The PDF is sent with a plain ACTION_SEND and no chooser.
	    		   sendIntent.setType("application/pdf");
	    		   startActivity(sendIntent);
	    		   }catch(Exception ee){
	    		   // Any failure, including a missing app to handle the send, ends in a short
	    		   // toast with the exception message.
	    		   Toast.makeText(getApplicationContext(), "Error Sending data: " + ee.getMessage().toString(), Toast.LENGTH_SHORT).show();
	    		   }
	    
}
}
