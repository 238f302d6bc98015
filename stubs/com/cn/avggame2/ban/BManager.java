package com.cn.avggame2.ban;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the banner ad SDK: no registry serves it, and ads are not rebuilt. Each call only
 * writes a log line; no banner is shown.
 */
public class BManager
{
	private static final String TAG = "BManager";

	public static void showTopBanner(Activity activity, int type, String adId, String name)
	{
		Log.i(TAG, "showTopBanner(" + activity.getClass().getSimpleName() + ", " + type + ", " + adId + ", " + name + ")");
	}

	public static void setAlpha(int alpha)
	{
		Log.i(TAG, "setAlpha(" + alpha + ")");
	}
}
