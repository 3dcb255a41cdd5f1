// Stand-in for the ChartBoost ad SDK, a service that is not rebuilt here: one shared instance whose
// calls each write one log line under the tag "ChartBoost" with the method and the id it was
// given, and show nothing.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {
	private static ChartBoost shared;
	private String appId;

	public static synchronized ChartBoost getSharedChartBoost(Context context) {
		if (shared == null) {
			shared = new ChartBoost();
		}
		return shared;
	}

	public void setAppId(String appId) {
		this.appId = appId;
		Log.i("ChartBoost", "setAppId " + appId);
	}

	public void setAppSignature(String signature) {
		Log.i("ChartBoost", "setAppSignature " + signature);
	}

	public void install() {
		Log.i("ChartBoost", "install " + appId);
	}

	public void showInterstitial() {
		Log.i("ChartBoost", "showInterstitial " + appId);
	}
}
