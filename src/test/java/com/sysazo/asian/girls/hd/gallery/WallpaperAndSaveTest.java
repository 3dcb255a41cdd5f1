/*
 * Checks the two storage-bound actions of the single view, opened at position 2, the third image.
 * Setting the wallpaper runs on a background thread and reports through a toast. Saving to the SD
 * card depends on the external storage state.
 */
package com.sysazo.asian.girls.hd.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndSaveTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity.
	 */
	private final SingleActivity single = Robolectric.buildActivity(SingleActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), SingleActivity.class).putExtra("position", 2)).setup().get();

	/**
	 * The result arrives from another thread as a message, so each round sleeps 50 ms and idles
	 * the main looper, for up to about 5 s.
	 */
	private String awaitToast(String text) throws InterruptedException {
		for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void setAsWallpaperSetsTheShownImage() throws Exception {
		single.findViewById(R.id.setAsWall).performClick();
		assertEquals("Wallpaper set", awaitToast("Wallpaper set"));
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(single)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		Bitmap shown = BitmapFactory.decodeResource(single.getResources(), R.drawable.big_image3);
		// Compares one pixel of the stored wallpaper with big_image3, the image shown at position
		// 2.
		assertEquals(shown.getPixel(0, 0), wallpaper.getPixel(0, 0));

		// Resource id 0 can't be opened, so HeavyLifter sends 1 and the failure toast follows.
		single.chuckNorris.setResourceAsWallpaper(0);
		assertEquals("Uh oh, can't do that right now", awaitToast("Uh oh, can't do that right now"));
	}

	@Test
	public void saveToSdWritesAJpegOnlyWhenStorageIsMounted() {
		File dir = new File(Environment.getExternalStorageDirectory(), "HD Gallery");
		single.findViewById(R.id.saveToSD).performClick();
		// The test relies on external storage not counting as mounted at first, so nothing is
		// written.
		assertEquals("External memory not available!", ShadowToast.getTextOfLatestToast());
		assertFalse(dir.exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		single.findViewById(R.id.saveToSD).performClick();
		assertEquals("Image HD Gallery 3 saved to external memory", ShadowToast.getTextOfLatestToast());
		// Decoding the file shows it holds a valid image under the name built from the image
		// number, 3.
		Bitmap saved = BitmapFactory.decodeFile(new File(dir, "HD Gallery 3.jpg").getPath());
		assertNotNull(saved);
		assertEquals(360, saved.getWidth());
	}
}
