package com.sysazo.asian.girls.hd.gallery;

import org.robolectric.shadows.ShadowLog;

/** What the ad and analytics stand-ins logged. */
final class Logs {
	static boolean has(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// This matches the whole message exactly, not a substring.
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}
}
