/*
 * Cancels the clicked dialog, so the confirmation closes without any change.
 */
package data;

import android.content.DialogInterface;

/**
 * Cancels the dialog.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
	public DialogCancelListener(int mode) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
