/*
 * The tests see which SDK call a button made by reading the AppConnect log lines this stub writes.
 */
package cn.waps;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad, offer-wall, update and feedback SDK, which can't be had here.
 * It shows no ad and fetches nothing: each call is only logged under the tag "AppConnect".
 */
public class AppConnect {

	private static final String TAG = "AppConnect";
	private static AppConnect instance;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		Log.i(TAG, "init " + appId + " " + channel);
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void checkUpdate(Context context) {
		Log.i(TAG, "checkUpdate");
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		Log.i(TAG, "showBannerAd");
	}

	public void showOffers(Context context) {
		Log.i(TAG, "showOffers");
	}

	public void showFeedback(Context context) {
		Log.i(TAG, "showFeedback");
	}

	public void close() {
		Log.i(TAG, "close");
	}
}
