/*
 * Builds the leave confirmation as a DialogFragment with Yes and No buttons and routes each click
 * to the host activity through NoticeDialogListener. onAttach stores the host as the listener, so
 * the click handlers made in onCreateDialog rely on attachment having happened first.
 */
package genericHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks whether to leave. The answer goes to the activity that shows the dialog, which must
 * implement NoticeDialogListener.
 */
public class GenericDialogBox extends DialogFragment {

	public interface NoticeDialogListener {
		public void onDialogPositiveClick(DialogFragment dialog);
		public void onDialogNegativeClick(DialogFragment dialog);
	}

	NoticeDialogListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement the interface fails here with ClassCastException, at
		// attach time rather than at the first click.
		listener = (NoticeDialogListener) activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Do you want to leave?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Hands over the fragment itself rather than the DialogInterface, so the host
				// works with the DialogFragment.
				listener.onDialogPositiveClick(GenericDialogBox.this);
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onDialogNegativeClick(GenericDialogBox.this);
			}
		});
		return builder.create();
	}
}
