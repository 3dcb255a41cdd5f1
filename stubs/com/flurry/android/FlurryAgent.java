// Stand-in for the Flurry analytics SDK, a service that is not rebuilt here: each call writes one
// log line under the tag "Flurry" with the method and the id it was given, and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	public static void onStartSession(Context context, String id) {
		Log.i("Flurry", "onStartSession " + id);
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "onEndSession " + context.getClass().getSimpleName());
	}
}
