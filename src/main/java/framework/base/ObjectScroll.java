/*
 * Lets the user drag content larger than the view. A down records the touch and the content
 * position. Once the finger has moved more than SCROLL_START in either axis, each later move or up
 * places the content at its start position plus the drag, clamped so it keeps covering the view.
 * onDraw draws the image at the object's point plus that offset, at the content size.
 */
package framework.base;

/**
 * スクロールするオブジェクト：表示サイズより大きい画像を指でドラッグして動かす
 */
public class ObjectScroll extends Object
{
//----------------------------------------------
// Constants
//----------------------------------------------

	/** スクロール開始とみなす移動量 */
	protected static final int SCROLL_START = 8;

//----------------------------------------------
// Fields
//----------------------------------------------

	/** 内容の左上の位置 */
	protected Point scrollPoint = new Point();

	/** 内容のサイズ */
	protected Size scrollSize = new Size();

	/** スクロール中か */
	protected boolean isScroll = false;

	/** タッチ開始位置 */
	private Point touchStart = new Point();

	/** タッチ開始時の内容の位置 */
	private Point scrollStart = new Point();

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * 内容のサイズの設定
	 */
	public void setScrollSize(int w, int h)
	{
		scrollSize.set(w, h);
	}

	/**
	 * 内容の位置の設定（表示範囲を覆うように制限）
	 */
	public void setScrollPoint(int x, int y)
	{
		// With view width 100 and content width 300, x is kept in -200..0: x 20 becomes 0 and x
		// -250 becomes -200.
		scrollPoint.set(Math.max(Math.min(x, 0), size.w - scrollSize.w),
				Math.max(Math.min(y, 0), size.h - scrollSize.h));
	}

	/**
	 * タッチ
	 */
	@Override
	public void onTouch(Touch touch)
	{
		switch(touch.getState())
		{
		case Touch.STATE_DOWN:
			// Every new gesture starts below the threshold and measures from this touch and this
			// content position.
			isScroll = false;
			touchStart.set(touch.point);
			scrollStart.set(scrollPoint);
			break;

		case Touch.STATE_MOVE:
		case Touch.STATE_UP:
			int dx = touch.point.x - touchStart.x;
			int dy = touch.point.y - touchStart.y;
			// isScroll stays true until the next down, so once the threshold is passed even small
			// moves keep scrolling.
			if(Math.abs(dx) > SCROLL_START || Math.abs(dy) > SCROLL_START)
				isScroll = true;
			if(isScroll)
				setScrollPoint(scrollStart.x + dx, scrollStart.y + dy);
			break;
		}
	}

	/**
	 * 描画
	 */
	@Override
	public void onDraw(Graphics g)
	{
		if(isDraw() && image != null)
		{
			g.setAlpha(alpha);
			g.drawImage(image, point.x + scrollPoint.x, point.y + scrollPoint.y, scrollSize.w, scrollSize.h);
		}
	}
}
