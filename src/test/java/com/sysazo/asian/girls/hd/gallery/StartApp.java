/*
 * Walks the app's start chain as a device would: each screen is built from the intent the previous
 * one started, until a screen starts nothing. Each screen is printed as its visible texts and its
 * count of image views. The run then waits for queued background work and the main looper, polls
 * for notifications and draws the last screen into a bitmap. Native graphics mode makes that
 * drawing produce real pixels.
 */
package com.sysazo.asian.girls.hd.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cmsserver.CmsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, from its launcher, with the CMS stand-in serving stubs/cms:
 * mvn -q test -Dtest=StartApp. Prints each screen reached and the notifications, and saves a PNG
 * of the last screen under target/. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		CmsServer server = CmsServer.start(new File("stubs/cms"));
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity screen = null;
			while (intent != null) {
				// The activity class is loaded by the name in the intent, so any screen in the
				// chain can be built without being named here.
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				screen = Robolectric.buildActivity(type, intent).setup().get();
				print(screen);
				// null once a screen starts no activity, which ends the loop; screen then holds
				// the last screen.
				intent = shadowOf(screen).getNextStartedActivity();
			}
			// An empty task on the serial executor finishes only after every background task
			// queued before it.
			FutureTask<Void> after = new FutureTask<Void>(() -> null);
			AsyncTask.SERIAL_EXECUTOR.execute(after);
			after.get(30, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
			NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			// Waits up to 200 rounds of 50 ms, about 10 s, for a first notification; if none
			// comes, nothing is printed.
			for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) Thread.sleep(50);
			for (Notification posted : shadowOf(manager).getAllNotifications()) {
				System.out.println("Notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
						+ " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
			View root = screen.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			File png = new File("target/start-screen.png").getAbsoluteFile();
			try (FileOutputStream out = new FileOutputStream(png)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Last screen saved to " + png);
		} finally {
			server.stop();
		}
	}

	private static void print(Activity screen) {
		List<String> texts = new ArrayList<String>();
		int thumbnails = collect(screen.getWindow().getDecorView(), texts);
		System.out.println("Screen " + screen.getClass().getSimpleName() + ": texts " + texts + ", thumbnails " + thumbnails);
	}

	private static int collect(View view, List<String> texts) {
		// A hidden or gone view is skipped with its whole subtree, so no text beneath it is
		// listed.
		if (view.getVisibility() != View.VISIBLE) return 0;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
		// Every ImageView counts, whether or not it holds a thumbnail.
		int thumbnails = view instanceof ImageView ? 1 : 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) thumbnails += collect(((ViewGroup) view).getChildAt(i), texts);
		}
		return thumbnails;
	}
}
