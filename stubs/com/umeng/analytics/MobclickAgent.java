package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK: no registry serves it. Each call only writes a log line.
 */
public class MobclickAgent
{
	private static final String TAG = "MobclickAgent";

	public static void onError(Context context)
	{
		Log.i(TAG, "onError(" + context.getClass().getSimpleName() + ")");
	}

	public static void onPause(Context context)
	{
		Log.i(TAG, "onPause(" + context.getClass().getSimpleName() + ")");
	}

	/**
	 * Only logs; Umeng's real call starts session statistics.
	 */
	public static void onResume(Context context)
	{
		Log.i(TAG, "onResume(" + context.getClass().getSimpleName() + ")");
	}
}
