package framework.base;

import android.view.MotionEvent;

/**
 * BaseSurfaceViewが受け取ったタッチイベントを渡す先
 */
public interface TouchEventDelegate
{
	/**
	 * タッチイベント
	 * @param event タッチイベント
	 */
	public void onTouchEvent(MotionEvent event);
}
