/*
 * Draws each frame into a fixed-size off-screen image and shows it letterboxed on the surface.
 * setSize creates the image, create computes the largest aspect-preserving scale and the centred
 * target rectangle, and unlock copies the image there. Touches are mapped back through the same
 * rectangle and scale, so objects see drawing coordinates. lock and unlock rely on setSize having
 * run.
 */
package framework.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * 画面：固定サイズのオフスクリーン画像に描き、サーフェースに合わせて拡大して表示する
 */
public class Screen
{
//----------------------------------------------
// Fields
//----------------------------------------------

	/** タッチ */
	public Touch touch = new Touch();

	/** コンテキスト */
	private Context context;

	/** SurfaceHolder */
	private SurfaceHolder holder;

	/** オフスクリーン画像 */
	private Image image;

	/** オフスクリーン画像のグラフィックス */
	private Graphics graphics;

	/** 描画サイズ */
	private Size size = new Size();

	/** 表示先の矩形 */
	private Rect dst = new Rect();

	/** 拡大率 */
	private float scale = 1.0f;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * コンストラクタ
	 * @param context
	 */
	public Screen(Context context)
	{
		this.context = context;
	}

	/**
	 * SurfaceHolderの設定
	 */
	public void setHolder(SurfaceHolder holder)
	{
		this.holder = holder;
	}

	/**
	 * 描画サイズの設定
	 */
	public void setSize(int w, int h)
	{
		size.set(w, h);
		image = Image.create(w, h, context);
		graphics = image.getGraphics();
		// Fits to the drawing size itself, at scale 1, until the surface reports its real size.
		create(w, h);
	}

	/**
	 * サーフェースのサイズに合わせる
	 */
	public void create(int width, int height)
	{
		// Skips fitting while no drawing size is set, avoiding a division by a zero size.
		if(size.w <= 0 || size.h <= 0)
			return;

		// 縦横比を保って収まる拡大率
		scale = Math.min((float)width / size.w, (float)height / size.h);
		int w = (int)(size.w * scale);
		int h = (int)(size.h * scale);
		int x = (width - w) / 2;
		int y = (height - h) / 2;
		dst.set(x, y, x + w, y + h);
	}

	/**
	 * タッチイベントを描画座標に変換して渡す
	 */
	public void onTouchEvent(MotionEvent event)
	{
		// Inverse of create: with the rectangle above, a touch at 100, 140 maps to (100 - 0) / 2 =
		// 50 and (140 - 40) / 2 = 50.
		int x = (int)((event.getX() - dst.left) / scale);
		int y = (int)((event.getY() - dst.top) / scale);
		touch.set(event.getActionMasked(), x, y);
	}

	/**
	 * 描画開始
	 */
	public Graphics lock()
	{
		return graphics;
	}

	/**
	 * 描画終了：オフスクリーン画像をサーフェースに表示
	 */
	public void unlock()
	{
		// With no canvas, because there is no holder yet or the surface is not ready, the frame is
		// skipped.
		Canvas canvas = holder != null ? holder.lockCanvas() : null;
		if(canvas == null)
			return;

		// Black fills the bars left around the rectangle when the aspect ratios differ.
		canvas.drawColor(0xff000000);
		// FILTER_BITMAP_FLAG smooths the bitmap when it is stretched.
		canvas.drawBitmap(image.getBitmap(), null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
		holder.unlockCanvasAndPost(canvas);
	}

	/**
	 * オフスクリーン画像の取得
	 */
	public Image getImage()
	{
		return image;
	}
}
