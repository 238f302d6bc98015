package jp.co.ralberix.kohaku_gp;

import android.content.Context;
import android.content.Intent;

import com.cn.avggame2.ban.BR;

/**
 * Broadcast receiver that hands every broadcast to the BR base class.
 */
public class gamebanSevr extends BR {

	/**
	 * Adds nothing of its own; every broadcast goes straight to BR's handling.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

}
