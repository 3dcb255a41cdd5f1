// Stand-in for the LeadBolt ad SDK, a service that is not rebuilt here: each call writes one log
// line under the tag "LeadBolt" with the method and the id it was given, and shows nothing.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String id;

	public AdController(Context context, String id) {
		this.id = id;
	}

	public void loadNotification() {
		Log.i("LeadBolt", "loadNotification " + id);
	}

	public void setAsynchTask(boolean asynch) {
		Log.i("LeadBolt", "setAsynchTask " + asynch + " " + id);
	}

	public void loadIcon() {
		Log.i("LeadBolt", "loadIcon " + id);
	}
}
