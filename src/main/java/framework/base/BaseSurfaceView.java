/*
 * Links a SurfaceView to a Screen. The constructor registers the view for surface callbacks and
 * hands the holder to the Screen, each surface size change calls Screen.create with the new width
 * and height, and every touch goes first to the Screen and then to the optional delegate.
 */
package framework.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Creation and destruction callbacks do nothing, and onTouchEvent always returns true, so the view
 * keeps receiving the rest of each gesture.
 */
public class BaseSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
//----------------------------------------------
// Fields
//----------------------------------------------

	/** スクリーン */
	public Screen screen;

	/** タッチイベントデリゲート */
	public TouchEventDelegate touchEventDelegate;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * コンストラクタ
	 * @param context
	 */
	public BaseSurfaceView(Context context)
	{
		// 基底クラスのコンストラクタを呼ぶ
		super(context);

		// コールバックの設定
		getHolder().addCallback(this);

		// スクリーンを生成
		screen = new Screen(context);

		// SurfaceHolderの設定
		screen.setHolder(getHolder());
	}

	/**
	 * Surfaceの生成
	 */
	public void surfaceCreated(SurfaceHolder holder)
	{
	}

	/**
	 * Surfaceの変更
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// スクリーンを生成
		screen.create(width, height);
	}

	/**
	 * Surfaceの破棄
	 */
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	/**
	 * タッチイベントの取得
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		// スクリーンにタッチイベントを渡す
		screen.onTouchEvent(event);

		// デリゲートが設定されている場合は
		// デリゲートにもタッチイベントを渡す
		if(touchEventDelegate != null)
			touchEventDelegate.onTouchEvent(event);

		// タッチイベント処理済みフラグを返す
		return true;
	}
}
