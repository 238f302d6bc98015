/*
 * Turns touch events into a button state: a down inside the rectangle starts holding, a move or an
 * up outside while holding drops it, and an up inside while holding gives a release that lasts
 * until the next onExec. The rectangle is the object's point and size, moved by the parent's point
 * when there is one.
 */
package framework.base;

/**
 * ボタン：矩形内で押して矩形内で離すとリリースになる
 */
public class ObjectButton extends ObjectText
{
//----------------------------------------------
// Constants
//----------------------------------------------

	/** ステート */
	public static final int STATE_HOLDING = 1;
	public static final int STATE_RELEASED = 2;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * 押されているか
	 */
	public boolean isHolding()
	{
		return state == STATE_HOLDING;
	}

	/**
	 * 離されたか（次のonExecまで真）
	 */
	public boolean isReleased()
	{
		return state == STATE_RELEASED;
	}

	/**
	 * 座標が矩形内か
	 */
	protected boolean contains(Point p)
	{
		// The point is relative to the parent, so the parent's point is added to compare in
		// drawing coordinates.
		int x = point.x;
		int y = point.y;
		if(parent != null)
		{
			x += parent.point.x;
			y += parent.point.y;
		}
		// Right and bottom edges are excluded: with point 10 and width 50, x from 10 to 59 hits.
		return p.x >= x && p.x < x + size.w && p.y >= y && p.y < y + size.h;
	}

	/**
	 * 実行
	 */
	@Override
	public void onExec()
	{
		super.onExec();

		// リリースは1フレームだけ有効
		if(state == STATE_RELEASED)
			resetState();
	}

	/**
	 * タッチ
	 */
	@Override
	public void onTouch(Touch touch)
	{
		boolean inside = contains(touch.point);

		switch(touch.getState())
		{
		case Touch.STATE_DOWN:
			if(inside)
				setState(STATE_HOLDING);
			break;

		case Touch.STATE_MOVE:
			if(state == STATE_HOLDING && !inside)
				resetState();
			break;

		case Touch.STATE_UP:
			if(state == STATE_HOLDING)
			{
				if(inside)
					setState(STATE_RELEASED);
				else
					resetState();
			}
			break;
		}

		// 押されている間はハイライト表示
		setHighlight(state == STATE_HOLDING);
	}
}
