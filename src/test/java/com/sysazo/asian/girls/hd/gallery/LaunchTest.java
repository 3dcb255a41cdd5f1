package com.sysazo.asian.girls.hd.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final String pkg = app.getPackageName();

	@Test
	public void launcherStartsTheAdsAndHandsOnToTheGallery() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
		// As on a device, an activity that finishes in onCreate is never started nor attached.
		widget start = Robolectric.buildActivity(widget.class, launch).create().get();
		// Runs the work posted to the main looper before the log is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Logs.has("LeadBolt", "loadIcon leadbolt-icon-id"));
		assertTrue(Logs.has("LeadBolt", "loadNotification leadbolt-push-id"));
		assertTrue(Logs.has("AirPush", "startPushNotification false " + pkg));
		assertTrue(start.isFinishing());

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(GlavniAct.class.getName(), next.getComponent().getClassName());
		// Only create runs, which is enough for GlavniAct to start the grid and finish.
		GlavniAct main = Robolectric.buildActivity(GlavniAct.class, next).create().get();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(SelectorActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void bootStartsThePushAds() {
		// setPackage limits the broadcast to this app's receivers.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(pkg));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Logs.has("LeadBolt", "loadNotification leadbolt-push-id"));
		assertTrue(Logs.has("AirPush", "startPushNotification false " + pkg));
	}
}
