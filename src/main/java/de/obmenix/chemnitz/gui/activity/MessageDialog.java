package de.obmenix.chemnitz.gui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs.
 */
public class MessageDialog {
	/** Shows the message with an OK button; with finish, OK also closes the activity. */
	public static void show(final Context context, String message, boolean finish) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, !finish ? null : new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				((Activity) context).finish();
			}
		});
		builder.show();
	}
}
