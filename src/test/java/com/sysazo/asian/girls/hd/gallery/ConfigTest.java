package com.sysazo.asian.girls.hd.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;

import cmsserver.CmsServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	@Rule public TemporaryFolder cms = new TemporaryFolder();
	private CmsServer server;
	private final Context app = RuntimeEnvironment.getApplication();
	private final File config = new File(Environment.getExternalStorageDirectory(), "." + app.getPackageName());
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	private final ShadowNotificationManager notifications = shadowOf(manager);

	@After
	public void stopServer() {
		if (server != null) server.stop();
	}

	/** Items 1..70 of a document: notification 1 on at once with icon 7, notification 2 off, the icon on. */
	private static List<String> items() {
		// Index i holds item i + 1. Index 0 sets the refresh period to one day. Indexes 4 to 10
		// fill items 5 to 11 of notification 1, from its on switch through title, text and link to
		// icon number 7. Indexes 65 and 66 switch the icon ad on and give its id.
		List<String> items = new ArrayList<String>(Collections.nCopies(70, "0"));
		items.set(0, "1");
		List<String> first = Arrays.asList("1", "Title", "Text", "http://cms.example/new.html", "0", "-1", "7");
		for (int i = 0; i < first.size(); i++) items.set(4 + i, first.get(i));
		items.set(65, "1");
		items.set(66, "icon-id");
		return items;
	}

	private void serve(List<String> items) throws Exception {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<cms>\n");
		// Items are padded with spaces that CmsXMLHandler's trim removes, so the cache must hold
		// the bare values.
		for (String item : items) xml.append("<item> ").append(item).append(" </item>\n");
		// The server maps GET /gallery.xml to this file by its name.
		Files.write(new File(cms.getRoot(), "gallery.xml").toPath(), xml.append("</cms>\n").toString().getBytes());
		server = CmsServer.start(cms.getRoot());
	}

	/** Runs GlavniAct as the app does and waits for its WorkTask to finish. */
	private GlavniAct run() throws Exception {
		GlavniAct main = Robolectric.buildActivity(GlavniAct.class).create().get();
		FutureTask<Void> after = new FutureTask<Void>(() -> null);
		// SERIAL_EXECUTOR runs its tasks one after another, so this empty task ends only after the
		// task that create queued ahead of it.
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		// Throws TimeoutException if the background work takes longer than 30 s.
		after.get(30, TimeUnit.SECONDS);
		// onPostExecute and other work posted to the main thread run only when the paused main
		// looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private Notification awaitNotification(int id) throws InterruptedException {
		// Polls every 50 ms for at most 100 rounds, about 5 s, and returns null if nothing is
		// posted under that id by then.
		for (int i = 0; i < 100 && notifications.getNotification(id) == null; i++) Thread.sleep(50);
		return notifications.getNotification(id);
	}

	@Test
	public void firstRunFetchesTheDocumentCachesItAndPostsItsNotification() throws Exception {
		serve(items());
		run();
		List<String> lines = Files.readAllLines(config.toPath());
		// 71 lines: the time line followed by the 70 items.
		assertEquals(71, lines.size());
		assertEquals(items(), lines.subList(1, 71));

		Notification posted = awaitNotification(1);
		assertNotNull(posted);
		assertEquals("Title", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Text", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Item 11 is 7, so the icon is R.drawable.ic7.
		assertEquals(R.drawable.ic7, posted.icon);
		Intent view = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://cms.example/new.html", view.getDataString());
		assertNull(notifications.getNotification(2));
		// Item 66 is 1, so the icon ad is loaded with item 67 as its id.
		assertTrue(Logs.has("LeadBolt", "loadIcon icon-id"));
	}

	@Test
	public void aFreshCacheIsUsedAStaleOneIsKeptUntilFetchedAndABrokenOneIsFetchedAgain() throws Exception {
		List<String> cached = new ArrayList<String>(items());
		cached.set(5, "Cached title");
		// The current time makes the cache fresh under the one-day period, so the run must use it
		// and leave the file untouched.
		cached.add(0, String.valueOf(System.currentTimeMillis()));
		Files.write(config.toPath(), cached);
		server = CmsServer.start(cms.getRoot()); // answers the probe, but holds no document
		run();
		// The title can only come from the cache, because the server has no document to give.
		assertEquals("Cached title", awaitNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(cached, Files.readAllLines(config.toPath()));

		// Two days old against a period of one day makes the cache stale, yet the fetch gets a
		// 404, so the file must stay as it was.
		String stale = String.valueOf(System.currentTimeMillis() - 2 * 86400000L);
		cached.set(0, stale);
		Files.write(config.toPath(), cached);
		run();
		assertEquals(cached, Files.readAllLines(config.toPath()));
		// Stopped before serve, which starts a new server on the same port.
		server.stop();

		// Removes notification 1 from the earlier runs, so awaitNotification can only find one
		// posted by the next run.
		manager.cancelAll();
		serve(items());
		run();
		List<String> lines = Files.readAllLines(config.toPath());
		assertNotEquals(stale, lines.get(0));
		assertEquals(items(), lines.subList(1, 71));
		assertNotNull(awaitNotification(1));

		// A cache with only a stale time line and no items; the run must fetch again and write all
		// 70 items.
		Files.write(config.toPath(), Arrays.asList(stale));
		manager.cancelAll();
		run();
		assertEquals(items(), Files.readAllLines(config.toPath()).subList(1, 71));
		assertNotNull(awaitNotification(1));
	}

	@Test
	public void noServerOrAShortDocumentPostsNothing() throws Exception {
		// No server runs yet, so the fetch fails: nothing is cached and no configuration value is
		// loaded.
		GlavniAct main = run();
		assertFalse(config.exists());
		assertEquals(0, main.konfiguracionePromenjive.size());

		serve(items().subList(0, 20));
		main = run();
		// A 20-item document is too short: all 71 slots, 0 through 70, are set to -1 instead of
		// the served values.
		assertEquals(Collections.nCopies(71, "-1"), main.konfiguracionePromenjive);
		assertTrue(notifications.getAllNotifications().isEmpty());
		assertFalse(Logs.has("LeadBolt", "loadIcon icon-id"));

		// With no usable configuration, both 27 and 0 map to R.drawable.ic1.
		assertEquals(R.drawable.ic1, main.vratiIkonicu(27));
		assertEquals(R.drawable.ic1, main.vratiIkonicu(0));
	}
}
