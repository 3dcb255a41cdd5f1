/*
 * Starts two ad push-notification services whenever a broadcast is received: LeadBolt, keyed by a
 * string resource ID, then Airpush.
 */
package com.sysazo.asian.girls.hd.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;
import com.zuZuvu.jWDLJr116896.Airpush;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		//LeadBolt
		String leadboltPushID=context.getString(R.string.leadboltPushID);
		// The push ID comes from the leadboltPushID string resource.
		AdController mycontroller = new AdController(context, leadboltPushID);
		mycontroller.loadNotification();
		
		//AirPush
		Airpush airpush=new Airpush(context);
		airpush.startPushNotification(false);

	}

}
