package com.sysazo.asian.girls.hd.gallery;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.pad.android.xappad.AdController;
import com.zuZuvu.jWDLJr116896.Airpush;

public class widget extends Activity {
	
	RelativeLayout relative;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
	super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
		FlurryAgent.onStartSession(this, flurryAnalyticsID);
		
		setContentView(R.layout.relative);
		
		String leadboltAppiconID = getResources().getString(R.string.leadboltAppiconID);
		relative = (RelativeLayout) findViewById(R.id.relative);
		 // Posting to the main thread delays the push and notification ad setup until onCreate has
		 // returned. The layout is never attached, because the activity finishes in onCreate.
		 new Handler().post(new Runnable(){
		    @Override
		    public void run() {
		    	
		    	
		    	getResources().getString(R.string.leadboltWidgetID);
		    	String leadboltPushID = getResources().getString(R.string.leadboltPushID); 

	    	    Airpush airpush=new Airpush(getApplicationContext());
	    	    airpush.startPushNotification(false);
	    	    airpush.startIconAd();
				AdController controlerNot = new AdController(getApplicationContext(), leadboltPushID);
				controlerNot.loadNotification();
				
		    }});
		 
		 AdController myControllerIcon = new AdController(getApplicationContext(), leadboltAppiconID);
         myControllerIcon.loadIcon();
         
		 // This activity only starts the ad SDKs. It hands off to GlavniAct at once and finishes,
		 // so back never returns here.
		 nastavi();
		}
		
		public void nastavi() {
			Intent intent = new Intent(getApplicationContext(), GlavniAct.class);
			startActivity(intent);
			finish();
		}
		@Override
		   protected void onDestroy()
		   {
		      super.onDestroy();
		      // Ends the Flurry session opened in onCreate. An activity that finishes in onCreate
		      // is never started or stopped, only destroyed.
		      FlurryAgent.onEndSession(this);
		   }
}
