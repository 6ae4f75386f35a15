/*
 * Covers registration: which home buttons are gated until the device is registered, a refused
 * registration, the checks that stop a request before it is sent, and the device check that logs
 * the server's answer.
 */
package mainActivities;

import static mainActivities.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bla.brctake1L.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Needs the registration server's stand-in that the build starts (stubs/RegistrationServer.java). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	@Test
	public void unregisteredGatedButtonsOpenRegistrationAndCoachingOpensItsList() throws Exception {
		Activity home = startLauncher();
		// In a fresh app the registered flag is false, so each of these buttons starts
		// RegisterAppActivity instead of its list.
		for (int button : new int[] {R.id.imageButton2a, R.id.imageButton3a, R.id.imageButton1, R.id.imageButton2, R.id.imageButton3}) {
			home.findViewById(button).performClick();
			assertEquals(RegisterAppActivity.class.getName(), next().getComponent().getClassName());
		}
		// Coaching is open to everyone and starts its list with Option Coaching.
		home.findViewById(R.id.imageButton1a).performClick();
		assertEquals("Coaching", next().getStringExtra("Option"));
	}

	@Test
	public void theServerRefusesAndTheFlagStaysFalse() throws Exception {
		RegisterAppActivity register = (RegisterAppActivity) open(screenFromHome());
		TextView result = fill(register, "ann", "1234");
		register.findViewById(R.id.buttonRegister).performClick();
		assertEquals(View.VISIBLE, register.registrationInProgressLayout.getVisibility());
		// Polls up to 100 times at 100 ms, about ten seconds, idling each time so the result
		// posted through runOnUiThread gets to run.
		for (int i = 0; i < 100 && result.getText().length() == 0; i++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals("The key given for ann is not valid.", result.getText().toString());
		assertEquals(View.GONE, register.registrationInProgressLayout.getVisibility());
		assertFalse(register.isFinishing());
		assertFalse(app().getDeviceRegisteredFlag());
	}

	/**
	 * Opens the registration screen the way a user reaches it, through an unregistered gated
	 * button.
	 */
	private static android.content.Intent screenFromHome() throws Exception {
		startLauncher().findViewById(R.id.imageButton2a).performClick();
		return next();
	}

	private static TextView fill(Activity register, String username, String key) {
		((EditText) register.findViewById(R.id.editTextUsername)).setText(username);
		((EditText) register.findViewById(R.id.editTextKey)).setText(key);
		return (TextView) register.findViewById(R.id.textViewRegistrationResult);
	}

	@Test
	public void anEmptyFieldOrNoNetworkSendsNothing() throws Exception {
		RegisterAppActivity register = (RegisterAppActivity) open(screenFromHome());
		// A key of one space is trimmed to empty, so the prompt shows and no request starts.
		TextView result = fill(register, "ann", " ");
		register.findViewById(R.id.buttonRegister).performClick();
		assertEquals("Please enter your username and key.", result.getText().toString());
		assertEquals(View.GONE, register.registrationInProgressLayout.getVisibility());

		// A null active network makes the availability check fail, so the second click stops at
		// the network message.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fill(register, "ann", "1234");
		register.findViewById(R.id.buttonRegister).performClick();
		assertEquals("No network connection.", result.getText().toString());
		assertEquals(View.GONE, register.registrationInProgressLayout.getVisibility());
	}

	@Test
	public void deviceCheckPostsTheSerialAndLogsTheAnswer() throws Exception {
		app().getDeviceDetails();
		String expected = "success: 0 message: Device " + Build.SERIAL + " is not registered.";
		// Polls for about ten seconds for the DEBUG log line that carries the serial.
		for (int i = 0; i < 100 && !logged(expected); i++) {
			Thread.sleep(100);
		}
		assertTrue(logged(expected));
	}

	private static boolean logged(String message) {
		// Matches by tag, DEBUG level and exact message text.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("The is user registered feedback: ")) {
			if (item.type == Log.DEBUG && item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}
}
