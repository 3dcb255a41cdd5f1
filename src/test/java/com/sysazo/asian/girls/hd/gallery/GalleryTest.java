/*
 * Exercises the gallery screens through Robolectric. SelectorActivity shows the thumbnail grid and
 * stores its tap count in the private file cbFile. SingleActivity shows one image at the
 * zero-based position passed as the "position" extra. Each screen change is read back as the next
 * activity the screen started. Helpers write the app's private files before the action that reads
 * them.
 */
package com.sysazo.asian.girls.hd.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.sysazo.asian.girls.hd.gallery";

	/**
	 * getFileStreamPath gives the path of the named file in the app's private files directory.
	 */
	private void save(String file, String content) throws Exception {
		Files.write(app.getFileStreamPath(file).toPath(), content.getBytes());
	}

	/**
	 * Tap count as the grid stored it, e.g. "1" after one tap on a fresh install.
	 */
	private String counter() throws Exception {
		return new String(Files.readAllBytes(app.getFileStreamPath("cbFile").toPath()));
	}

	private SelectorActivity grid() {
		// setup runs the lifecycle through resume and makes the window visible, so the layout and
		// its click listeners exist.
		return Robolectric.buildActivity(SelectorActivity.class).setup().get();
	}

	private ActivityController<SingleActivity> single(int position) {
		Intent open = new Intent(app, SingleActivity.class).putExtra("position", position);
		return Robolectric.buildActivity(SingleActivity.class, open).setup();
	}

	/**
	 * Takes the next intent the activity started. A null expected skips the class check, for the
	 * chooser and store intents that are checked by action or data instead.
	 */
	private static Intent started(Activity activity, Class<?> expected) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (expected != null) assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	private static String shown(SingleActivity single) {
		// The counter shows position + 1 over the image count, e.g. "5 / 6" for position 4.
		return ((TextView) single.findViewById(R.id.textBrojac)).getText().toString();
	}

	private static void swipe(SingleActivity single, int fromX, int toX) {
		// Down and up events at the same height, so only the horizontal distance differs. The test
		// shows that 200 px changes the image and 50 px does not.
		View switcher = single.findViewById(R.id.imageswitcher);
		switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	private static void assertShares(Intent chooser) {
		// Sharing goes through a chooser that wraps an ACTION_SEND intent whose text is the store
		// page.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void freshInstallGridOpensTheTappedImageAndCountsTheTap() throws Exception {
		SelectorActivity selector = grid();
		GridView grid = selector.findViewById(R.id.gridview);
		assertEquals(6, grid.getAdapter().getCount());
		// Taps the fifth thumbnail; with 6 items, positions run from 0 to 5.
		grid.performItemClick(null, 4, 0);
		// One tap on a fresh install writes "1", and the grid finishes as it opens the single
		// view.
		assertEquals("1", counter());
		assertTrue(selector.isFinishing());
		Intent open = started(selector, SingleActivity.class);
		assertEquals(4, open.getIntExtra("position", -1));
		assertEquals("5 / 6", shown(Robolectric.buildActivity(SingleActivity.class, open).setup().get()));
	}

	@Test
	public void interstitialIsAskedForOnlyAtTheSecondCount() throws Exception {
		// A count of 1 to 3 is written before each grid is built, and only a count of 2 should log
		// the interstitial.
		for (int count = 1; count <= 3; count++) {
			// Drops earlier rounds' log lines, so count 3 can't pass on the line logged for count
			// 2.
			ShadowLog.clear();
			save("cbFile", String.valueOf(count));
			grid();
			assertEquals(count == 2, Logs.has("ChartBoost", "showInterstitial chartboost-app-id"));
		}
	}

	@Test
	public void singleViewStepsWrapsSwipesAndKeepsItsPlace() throws Exception {
		ActivityController<SingleActivity> controller = single(5);
		SingleActivity single = controller.get();
		assertEquals("6 / 6", shown(single));
		// From the last image, right wraps to the first and left wraps back to the last.
		single.findViewById(R.id.menuRight).performClick();
		assertEquals("1 / 6", shown(single));
		single.findViewById(R.id.menuLeft).performClick();
		assertEquals("6 / 6", shown(single));
		// Swiping from x 300 to 100 acts like right: "6 / 6" becomes "1 / 6".
		swipe(single, 300, 100);
		assertEquals("1 / 6", shown(single));
		// A 50 px swipe is too short to move and leaves "1 / 6".
		swipe(single, 300, 250);
		assertEquals("1 / 6", shown(single));
		// Two swipes toward the right step back twice with wrapping: 1, then 6, then 5.
		swipe(single, 100, 300);
		swipe(single, 100, 300);
		assertEquals("5 / 6", shown(single));

		// recreate rebuilds the activity; right then gives "6 / 6", so the shown position 4
		// survived, not the extra's 5.
		single = controller.recreate().get();
		single.findViewById(R.id.menuRight).performClick();
		assertEquals("6 / 6", shown(single));

		// The middle button and, below, the back key both return to the grid and finish the single
		// view.
		single.findViewById(R.id.menuMid).performClick();
		started(single, SelectorActivity.class);
		assertTrue(single.isFinishing());
		single = single(0).get();
		single.onBackPressed();
		started(single, SelectorActivity.class);
		assertTrue(single.isFinishing());
	}

	@Test
	public void infoShowsTheCreditsAndShareOffersTheStorePage() {
		SingleActivity single = single(0).get();
		// The info button opens a dialog that holds the credits string.
		single.findViewById(R.id.info).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(app.getString(R.string.credits), ((TextView) about.findViewById(R.id.TextView01)).getText().toString());
		single.findViewById(R.id.share).performClick();
		assertShares(started(single, null));

		SelectorActivity selector = grid();
		// The grid's options menu shares the same store text.
		selector.openOptionsMenu();
		assertShares(started(selector, null));
	}

	@Test
	public void backInTheGridShowsTheExitDialog() throws Exception {
		// With pomocni at "1", the dialog hides the more-apps button and offers rating.
		save("pomocni", "1");
		SelectorActivity selector = grid();
		selector.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals(View.GONE, exit.findViewById(R.id.more).getVisibility());
		// Rating opens the app's details page in the store.
		exit.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=com.sysazo.asian.girls.hd.gallery", started(selector, null).getDataString());

		// With "2", the next back press switches the dialog to the more-apps offer; the checks
		// read the dialog kept from the first press.
		save("pomocni", "2");
		selector.onBackPressed();
		assertEquals(View.GONE, exit.findViewById(R.id.rate).getVisibility());
		assertEquals(View.VISIBLE, exit.findViewById(R.id.more).getVisibility());
		assertEquals("Want more  FREE apps?", ((TextView) exit.findViewById(R.id.textView1)).getText().toString());
		exit.findViewById(R.id.more).performClick();
		assertEquals("market://search?q=pub:\"Gallery Apps\"", started(selector, null).getDataString());
		// Exit logs the app wall call and finishes the grid.
		exit.findViewById(R.id.exit).performClick();
		assertTrue(Logs.has("AirPush", "startAppWall " + app.getPackageName()));
		assertTrue(selector.isFinishing());
	}
}
