package com.cn.avggame2.ban;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the banner ad SDK's broadcast receiver: no registry serves it. It only logs the
 * action of each broadcast it receives.
 */
public class BR extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i("BR", "onReceive(" + intent.getAction() + ")");
	}
}
