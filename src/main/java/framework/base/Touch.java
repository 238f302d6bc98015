/*
 * Holds the latest touch in drawing coordinates. set maps a MotionEvent action to DOWN, MOVE or UP
 * and stores the point, and getState reports it. onExec turns a finished UP into NONE, so a lift
 * is seen for one frame. ObjectButton and ObjectScroll read the state in onTouch.
 */
package framework.base;

import android.view.MotionEvent;

/**
 * 現在のタッチ（描画座標系）
 */
public class Touch
{
//----------------------------------------------
// Constants
//----------------------------------------------

	/** ステート */
	public static final int STATE_NONE = 0;
	public static final int STATE_DOWN = 1;
	public static final int STATE_MOVE = 2;
	public static final int STATE_UP = 3;

//----------------------------------------------
// Fields
//----------------------------------------------

	/** 位置 */
	public Point point = new Point();

	/** ステート */
	protected int state = STATE_NONE;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * タッチイベントの設定
	 * @param action MotionEventのアクション
	 * @param x 描画座標X
	 * @param y 描画座標Y
	 */
	public void set(int action, int x, int y)
	{
		// The point is stored for every action, even ones that leave the state unchanged.
		point.set(x, y);

		// Other actions, such as extra pointers, keep the previous state.
		switch(action)
		{
		case MotionEvent.ACTION_DOWN:
			state = STATE_DOWN;
			break;

		case MotionEvent.ACTION_MOVE:
			state = STATE_MOVE;
			break;

		case MotionEvent.ACTION_UP:
		// A cancelled gesture ends like a lift, so a held button sees an up.
		case MotionEvent.ACTION_CANCEL:
			state = STATE_UP;
			break;
		}
	}

	/**
	 * ステートの取得
	 */
	public int getState()
	{
		return state;
	}

	/**
	 * 実行（終わったタッチを消す）
	 */
	public void onExec()
	{
		// DOWN and MOVE persist across frames until the next event.
		if(state == STATE_UP)
			state = STATE_NONE;
	}
}
