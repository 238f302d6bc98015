package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics SDK: no registry serves it. Each call only writes a log line.
 */
public class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	/**
	 * Only logs; Flurry's real call starts a session.
	 */
	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "onStartSession(" + context.getClass().getSimpleName() + ", " + apiKey + ")");
	}

	public static void onEndSession(Context context)
	{
		Log.i(TAG, "onEndSession(" + context.getClass().getSimpleName() + ")");
	}

	public static void onEvent(String eventName)
	{
		Log.i(TAG, "onEvent(" + eventName + ")");
	}
}
