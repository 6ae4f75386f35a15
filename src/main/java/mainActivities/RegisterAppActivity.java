/*
 * Collects a username and key, checks them and the network on the UI thread, then posts them with
 * the device serial from a background thread and comes back to the UI thread with the outcome.
 * register starts the request and showResult ends it; the progress layout stays visible while a
 * request is in flight.
 */
package mainActivities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bla.brctake1L.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Registers the device: the username, the key and the device serial go to the registration
 * server. Its "success" 1 sets the registered flag and closes the screen; any other reply shows
 * its "message".
 */
public class RegisterAppActivity extends Activity {

	// on the same server as isUserRegistered.php
	private static final String url_register_device = "http://brc-server.example/brc/scripts/registerDevice.php";

	MyApplicationClass myApplicationClass;
	EditText usernameEditText;
	EditText keyEditText;
	LinearLayout registrationInProgressLayout;
	TextView registrationResultTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_app);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		myApplicationClass = (MyApplicationClass) getApplication();
		usernameEditText = (EditText) findViewById(R.id.editTextUsername);
		keyEditText = (EditText) findViewById(R.id.editTextKey);
		registrationInProgressLayout = (LinearLayout) findViewById(R.id.linearLayoutRegistratinInProgress);
		registrationResultTextView = (TextView) findViewById(R.id.textViewRegistrationResult);
	}

	/**
	 * Checks run in order, empty fields first and then the network, so a blank key with no network
	 * shows the field prompt. Input is trimmed, so a key of " " counts as empty.
	 */
	public void register(View view) {
		final String username = usernameEditText.getText().toString().trim();
		final String key = keyEditText.getText().toString().trim();
		if (username.isEmpty() || key.isEmpty()) {
			registrationResultTextView.setText("Please enter your username and key.");
			return;
		}
		if (!myApplicationClass.isNetworkAvailable()) {
			registrationResultTextView.setText("No network connection.");
			return;
		}
		// Clears any earlier error before the progress layout appears, so a stale message does not
		// sit beside it.
		registrationResultTextView.setText("");
		registrationInProgressLayout.setVisibility(View.VISIBLE);
		// The request blocks, so it runs on the application's shared executor; the trimmed strings
		// are captured as finals so the worker does not touch the views.
		myApplicationClass.threadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				boolean registered = false;
				String message;
				try {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("username", username));
					params.add(new BasicNameValuePair("key", key));
					params.add(new BasicNameValuePair("devicesn", Build.SERIAL));
					JSONObject json = myApplicationClass.jParser.makeHttpRequest(url_register_device, "POST", params);
					// registered is set before message is read, so a reply with success 1 but no
					// message still registers; a missing success, an unreadable reply or a network
					// error leaves registered false with the message built in the catch.
					registered = json.getInt("success") == 1;
					message = json.getString("message");
				} catch (Exception ee) {
					ee.printStackTrace();
					message = "Registration failed: " + ee.getMessage();
				}
				showResult(registered, message);
			}
		});
	}

	private void showResult(final boolean registered, final String message) {
		// Views and finish are touched only here, on the UI thread; the progress layout is hidden
		// on both outcomes.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				registrationInProgressLayout.setVisibility(View.GONE);
				if (registered) {
					// The flag is stored before finish, so it is set by the time the previous
					// screen resumes.
					myApplicationClass.setDeviceRegisteredFlag(true);
					finish();
				} else {
					registrationResultTextView.setText(message);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
