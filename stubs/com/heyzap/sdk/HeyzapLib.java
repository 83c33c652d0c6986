// Stand-in for the check-in SDK (com.heyzap.sdk), which no registry serves: there is no check-in
// service here, so it shows the player the message that would be checked in.
package com.heyzap.sdk;

import android.app.Activity;
import android.widget.Toast;

public class HeyzapLib {

	public static void checkin(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
