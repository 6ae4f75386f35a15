/*
 * Opens a named PDF from the public Downloads folder, or downloads it when it is missing or
 * smaller than 12 KB and opens it once the download completes. downloadOrOpen checks the file, and
 * downloadPdf enqueues a DownloadManager request and registers a one-shot completion receiver on
 * the activity. The downloadAlreadyRequested flag blocks further requests until that receiver
 * runs, and releaseReceiver drops the receiver if the activity goes away first.
 */
package mainActivities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * Opens a PDF already in the public Downloads folder, or fetches it with DownloadManager. Messages
 * are posted to the main looper, so showMessage works from any thread.
 */
public class DownloadHelper {
	Activity mainActivity;
	Handler UIHandler=new Handler(Looper.getMainLooper());
	/**
	 * Set after a successful enqueue and cleared by the completion receiver; while it is set,
	 * downloadPdf silently ignores new requests.
	 */
	boolean downloadAlreadyRequested;
	BroadcastReceiver onComplete;
	MyApplicationClass myApplicationClass;
	Context context;

	public DownloadHelper(MyApplicationClass myAppClass, Context con, Activity mainAct) {
		myApplicationClass=myAppClass;
		context=con;
		mainActivity=mainAct;
	}


	public void downloadOrOpen(String url,String title) {
		// The title becomes the file name, and the receiver rebuilds this same path, so it must
		// match the setDestinationInExternalPublicDir call.
		String filePathFull="sdcard/"+Environment.DIRECTORY_DOWNLOADS+"/"+title+".pdf";
		Log.d("article directory",filePathFull);
		Log.d("article url",url);
		File pdfFile=new File(filePathFull); 
		if(pdfFile.exists()){
			long fileSize=pdfFile.length();
			fileSize/=1024; //to be in  KB
			// Integer division floors the size, so 11,000 bytes gives 10 KB and is treated as
			// broken: the file is deleted and downloaded again.
			if(fileSize<12){
				//file corrupted, delete and download
				pdfFile.delete();
				downloadPdf(url,title);
			}else{
				showMessage(title+" is already downloaded");
				openFile(filePathFull);
			}
		}else{
			downloadPdf(url,title);	
		}
	}
	/**
	 * Synchronized so that two callers cannot both pass the flag check before either of them sets
	 * it.
	 */
	private synchronized  void downloadPdf(String url,final String title)  {
		if(myApplicationClass.isNetworkAvailable()){
			try {
				if(!downloadAlreadyRequested){
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
					request.setDescription(title);
					request.setTitle(title);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						request.allowScanningByMediaScanner();
						request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					}
					Log.d("external storage",Environment.DIRECTORY_DOWNLOADS);
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title+".pdf");

					// start download
					final DownloadManager manager = (DownloadManager) mainActivity.getSystemService(Context.DOWNLOAD_SERVICE);
					showMessage("Download started. Please Wait.");
					onComplete = new BroadcastReceiver() {

						@Override
						public void onReceive(Context ctxt, Intent intent) {
							try {
								// The filter is not tied to the enqueued download id, so a
								// completion broadcast for any download resets the flag and
								// triggers the open.
								downloadAlreadyRequested=false;
								onComplete=null;
								final String filePathFull="sdcard/"+Environment.DIRECTORY_DOWNLOADS+"/"+title+".pdf";
								// opens three seconds later, without holding up the main thread
								UIHandler.postDelayed(new Runnable() {

									@Override
									public void run() {
										showMessage("download completed");
										openFile(filePathFull);
									}
								}, 3000);
								// The receiver unregisters itself, so it fires at most once per
								// request.
								mainActivity.unregisterReceiver(this);
							} catch (Exception e) {
								mainActivity.unregisterReceiver(this);
								showMessage(e.toString());
								e.printStackTrace();
							}

						}
					};

					//register receiver for when the download is complete
					mainActivity.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
					manager.enqueue(request);
					// Set only after enqueue returns, so if enqueue throws, the flag stays false
					// and a retry can be made.
					downloadAlreadyRequested=true;			
				}

			} catch (Exception ee) {
				showMessage(ee.toString());
				ee.printStackTrace();
			}
		}else{
			showMessage("No network connection.");
		}
	}
	/**
	 * Called when the activity is destroyed: a download still in flight no longer reports to it.
	 */
	public void releaseReceiver(Activity activity) {
		// Acts only for the activity this helper was built with; after completion onComplete is
		// already null, so nothing is unregistered twice.
		if (activity == mainActivity && onComplete != null) {
			mainActivity.unregisterReceiver(onComplete);
			onComplete = null;
		}
	}

	public void showMessage(final String message)
	{
		// Posting to the main looper lets the receiver and background callers show a toast safely.
		UIHandler.post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(context, message , Toast.LENGTH_LONG).show();
			}
		});


	}
	
	protected void openFile(String filePathFull) {
		try {
			Intent viewPdf=new Intent(Intent.ACTION_VIEW);
			// A file URI with the PDF MIME type; if no installed app handles it, startActivity
			// throws and the catch shows the "not installed" message.
			viewPdf.setDataAndType(Uri.fromFile(new File(filePathFull)),
			    "application/pdf");
			mainActivity.startActivity(viewPdf);
		} catch (Exception e) {
			e.printStackTrace();
			showMessage("Software for opening this document is not instaled on your device.");
		}
		
	}

}
