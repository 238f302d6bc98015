package framework.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.Rect;

public class Graphics
{
//---------------------------------------------------
// Constants
//---------------------------------------------------

	/** 透明度定数 */
	public static final int ALPHA_MAX = 255;
	public static final int ALPHA_MIN = 0;
	public static final int ALPHA_HALF = 128;

	/** 文字サイズ定数 */
	public static final int TEXT_DEFAULT_SIZE = 12;

//---------------------------------------------------
// Fields
//---------------------------------------------------

	/** キャンバス */
	protected Canvas canvas;

	/** ペイント */
	protected Paint paint;

	/** 透明度 */
	protected int alpha;

	/** 文字サイズ */
	protected int textSize;

//---------------------------------------------------
// Methods
//---------------------------------------------------

	/**
	 * コンストラクタ
	 * @param canvas キャンバス
	 */
	public Graphics(Canvas canvas)
	{
		// Canvasを設定
		this.canvas = canvas;

		// ペイントの作成
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The flag from the constructor is switched off at once; drawText turns it on only while
		// drawing text.
		paint.setAntiAlias(false);
		paint.setColor(Color.BLACK);

		// Draws are opaque until setAlpha is called.
		alpha = ALPHA_MAX;

		// 文字サイズの初期化
		textSize = TEXT_DEFAULT_SIZE;
	}

	/**
	 * 矩形の取得
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return 矩形
	 */
	protected Rect getRect(int x, int y, int w, int h)
	{
		// 矩形生成
		return new Rect(x, y, x + w, y + h);
	}

	/**
	 * キャンバスの取得
	 */
	public Canvas getCanvas()
	{
		// キャンバスを返す
		return canvas;
	}

	/**
	 * 透明度の設定
	 * @param alpha 透明度
	 */
	public void setAlpha(int alpha)
	{
		// 透明度の制限
		if(alpha < ALPHA_MIN)
			alpha = ALPHA_MIN;
		else if(alpha > ALPHA_MAX)
			alpha = ALPHA_MAX;

		// 透明度の設定
		this.alpha = alpha;
	}

	/**
	 * 透明度の取得
	 * @return 透明度
	 */
	public int getAlpha()
	{
		// 透明度を返す
		return alpha;
	}

	/**
	 * 文字サイズの設定
	 * @param textSize 文字サイズ
	 */
	public void setTextSize(int textSize)
	{
		this.textSize = textSize;
	}

	/**
	 * 文字サイズの取得
	 * @return textSize 文字サイズ
	 */
	public int getTextSize()
	{
		return textSize;
	}

	/**
	 * 文字幅の取得
	 * @param text 文字列
	 * @return width 文字幅
	 */
	public int getTextWidth(String text)
	{
		int width = 0;

		// 文字列がある場合のみ
		if (text != null)
		{
			// 文字サイズの設定
			paint.setTextSize(textSize);

			// 文字幅の取得
			width = (int) paint.measureText(text);
		}

		// 文字幅の返却
		return width;
	}

	/**
	 * 文字高さの取得
	 * @param text 文字列
	 * @return height 文字高さ
	 */
	public int getTextHeight(String text)
	{
		int height = 0;

		// 文字列がある場合のみ
		if (text != null)
		{
			// 文字サイズの設定
			paint.setTextSize(textSize);

			// フォントメトリックを取得
			FontMetrics fontMetrics = paint.getFontMetrics();

			// 文字高さの計算
			height = (int) (fontMetrics.descent + Math.abs(fontMetrics.ascent));
		}

		// 文字高さの返却
		return height;
	}

	/**
	 * 文字描画
	 * @param text 文字列
	 * @param x X座標
	 * @param y Y座標
	 * @param color 内部の描画色
	 * @param shadowColor アウトライン（枠線）の描画色
	 */
	public void drawText(String text, int x, int y, int color, int shadowColor)
	{
		// Canvasの存在を確認
		if(canvas != null)
		{
			// オプションの指定
			paint.setAntiAlias(true);

			// フォントサイズ
			paint.setTextSize(textSize);

			// フォントメトリックを取得
			FontMetrics fontMetrics = paint.getFontMetrics();

			// Y座標をアライメントの高さ分移動
			y += Math.abs(fontMetrics.ascent);

			// アウトライン（枠線）の描画
			paint.setStrokeWidth(2);
			// The 2 px stroke draws an outline first, and the fill is drawn over it so the outline
			// shows only at the edges.
			paint.setColor(shadowColor);
			paint.setStyle(Style.STROKE);
			canvas.drawText(text, x, y, paint);

			// 文字の内側を描画
			paint.setStrokeWidth(0);
			paint.setColor(color);
			paint.setStyle(Style.FILL);
			canvas.drawText(text, x, y, paint);

			// アンチエイリアス設定を解除
			paint.setAntiAlias(false);
		}
	}

	/**
	 * キャンバスのクリア
	 * @param color クリアカラー
	 */
	public void clear(int color)
	{
		// キャンバスの存在を確認
		if(canvas != null)
		{
			// 画面全体を指定色で塗りつぶし
			canvas.drawColor(color);
		}
	}

	/**
	 * 透明でクリア
	 */
	public void clearTransparent()
	{
		// キャンバスの存在を確認
		if(canvas != null)
		{
			// 画面全体を透明でクリア
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
	}

	/**
	 * 長方形の描画
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param color
	 */
	public void drawRect(int x, int y, int w, int h, int color)
	{
		// キャンバスの存在を確認
		if(canvas != null)
		{
			// 色の設定
			paint.setColor(color);
			// setColor resets the alpha channel, so the stored alpha has to be applied after it.
			paint.setAlpha(alpha);

			// オプションの指定
			paint.setStyle(Style.STROKE);

			// 矩形の描画
			canvas.drawRect(getRect(x, y, w, h), paint);
		}
	}

	/**
	 * 長方形の塗りつぶし
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param color
	 */
	public void fillRect(int x, int y, int w, int h, int color)
	{
		// キャンバスの存在を確認
		if(canvas != null)
		{
			// 色の設定
			paint.setColor(color);
			paint.setAlpha(alpha);

			// オプションの指定
			paint.setStyle(Paint.Style.FILL);

			// 矩形の描画
			canvas.drawRect(getRect(x, y, w, h), paint);
		}
	}

	/**
	 * 画像描画（サイズ・透明度の設定可）
	 * @param image 画像
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public void drawImage(Image image, int x, int y, int w, int h)
	{
		// Canvasの存在を確認
		if(canvas != null && image != null && w > 0 && h > 0)
		{
			// 描画先の矩形を取得
			Rect dst = getRect(x, y, w, h);

			// 元画像の矩形を取得
			Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());

			// 透明度設定
			paint.setAlpha(alpha);

			// 描画
			canvas.drawBitmap(image.getBitmap(), src, dst, paint);
		}
	}

	/**
	 * 画像描画
	 * @param image 画像
	 * @param x
	 * @param y
	 */
	public void drawImage(Image image, float x, float y)
	{
		// Canvasの存在を確認
		if(canvas != null && image != null)
		{
			// 描画
			canvas.drawBitmap(image.getBitmap(), x, y, paint);
		}
	}
}
