package com.sysazo.asian.girls.hd.gallery;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.io.InputStream;

/**
 * Sets the wallpaper off the UI thread and reports to the handler: what 0 on success, 1 on failure.
 */
public class HeavyLifter {

	private final Context context;
	private final Handler callback;

	public HeavyLifter(Context context, Handler callback) {
		this.context = context;
		this.callback = callback;
	}

	public void setResourceAsWallpaper(final int resID) {
		// Each call starts its own thread, so messages from two calls may arrive in either order.
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream is = context.getResources().openRawResource(resID);
					try {
						WallpaperManager.getInstance(context).setStream(is);
					} finally {
						is.close();
					}
					callback.sendEmptyMessage(0);
				} catch (Exception e) {
					// Any Exception reports 1, including Resources.NotFoundException for an id no
					// resource has, such as 0.
					callback.sendEmptyMessage(1);
				}
			}
		}.start();
	}
}
