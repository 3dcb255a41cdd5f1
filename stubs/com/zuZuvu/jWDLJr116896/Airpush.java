// Stand-in for the AirPush ad SDK, a service that is not rebuilt here: each call writes one log
// line under the tag "AirPush" with the method and the package of the app that called it, and
// shows nothing.
package com.zuZuvu.jWDLJr116896;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private final String id;

	public Airpush(Context context) {
		this.id = context.getPackageName();
	}

	public void startPushNotification(boolean test) {
		Log.i("AirPush", "startPushNotification " + test + " " + id);
	}

	public void startAppWall() {
		Log.i("AirPush", "startAppWall " + id);
	}

	public void startSmartWallAd() {
		Log.i("AirPush", "startSmartWallAd " + id);
	}

	public void startIconAd() {
		Log.i("AirPush", "startIconAd " + id);
	}
}
