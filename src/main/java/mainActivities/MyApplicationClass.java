/*
 * Application-wide helpers. onCreate builds a two-thread pool, isNetworkAvailable checks for an
 * active connection, and a setter and getter store a boolean under "isregistered" in the
 * "registration" preferences file. When the network is up, getDeviceDetails posts the device
 * serial number to a server script through JSONParser on that pool and logs the success and
 * message fields of the reply. It needs onCreate to have built the pool first.
 */
package mainActivities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import genericHelper.JSONParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplicationClass extends Application {

	public static final String REGISTRATION_FLAGS = "registration";
	public ExecutorService threadExecutor;
	JSONParser jParser = new JSONParser();

	private static final String TAG_SUCCESS = "success";

	// url to check if the current device is registered
	private static final String url_check_if_registered = "http://brc-server.example/brc/scripts/isUserRegistered.php";

	/**
	 * Pool size read only in onCreate, so changing it afterwards has no effect on threadExecutor.
	 */
	int MAX_NUMBER_OF_THREADS = 2;

	public MyApplicationClass() {

	}

	/*
	 * This function returns true if the network is available or false if it is not available.
	 */
	public synchronized boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		return false;
	}

	public void onCreate() {
		super.onCreate();

		try {
			threadExecutor = Executors.newFixedThreadPool(MAX_NUMBER_OF_THREADS);
		}
		catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	// set the device registration flag
	public void setDeviceRegisteredFlag(boolean doesRegisterFlag) {
		// Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, and its boolean result is
		// ignored.
		SharedPreferences settings = getSharedPreferences(REGISTRATION_FLAGS, 0); // 0 - for private mode
		// Writing data to SharedPreferences
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isregistered", doesRegisterFlag);
		editor.commit();	
	}

	// get the device registration flag
	public boolean getDeviceRegisteredFlag() {
		boolean flag = false;
		SharedPreferences pref = getSharedPreferences(REGISTRATION_FLAGS, 0);
		// Returns false when the flag was never saved.
		flag = pref.getBoolean("isregistered", false);
		return flag;
	}

	public void registerDevice() {
	}

	public boolean checkIfDeviceRegistered() {
		return false;
	}

	public void getDeviceDetails() {
		if (isNetworkAvailable()) {
			// The Thread object serves only as a Runnable: the pool calls its run method and start
			// is not called.
			Thread checkForDetails = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						List<NameValuePair> paramsTemp = new ArrayList<NameValuePair>();
						Log.d("Serial Number: ", Build.SERIAL);
						paramsTemp.add(new BasicNameValuePair("devicesn", Build.SERIAL.toString()));
						// getting JSON string from URL
						JSONObject json = jParser.makeHttpRequest(url_check_if_registered, "POST", paramsTemp);
						// A reply missing success or message throws JSONException, which is logged
						// and ends the task.
						int success = json.getInt(TAG_SUCCESS);
						String message = json.getString("message");
						Log.d("The is user registered feedback: ", "success: " + success + " message: " + message);
					}
					catch (JSONException e) {
						e.printStackTrace();
					}
					catch (Exception ee) {
						ee.printStackTrace();
					}
				}
			});

			// If onCreate failed to create the pool, the request is dropped without running.
			if (threadExecutor != null) {											
				threadExecutor.execute(checkForDetails);
			}
		}
	}
}
