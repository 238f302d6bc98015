package framework.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public class Image
{
//------------------------------------------------------
// Fields
//------------------------------------------------------

	/** ビットマップ */
	protected Bitmap bitmap;

	/** ビットマップドローアブル */
	protected BitmapDrawable drawable;

//------------------------------------------------------
// Methods
//------------------------------------------------------

	/**
	 * Imageの作成
	 * @param w 幅
	 * @param h 高さ
	 * @param context コンテキスト
	 */
	public static Image create(int w, int h, Context context)
	{
		// ビットマップの生成
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		// 自身を生成して返す
		return new Image(bmp, context);
	}

	/**
	 * Imageの作成（単色での初期化）
	 * @param w 幅
	 * @param h 高さ
	 * @param color 単色
	 * @param context コンテキスト
	 */
	public static Image create(int w, int h, int color, Context context)
	{
		// 配列生成
		int[] colors = new int[w * h];

		// 配列に単色データを格納
		for(int i = 0; i < w * h; i++)
		{
			// w * h is an int, so very large sizes overflow before the array is made.
			colors[i] = color;
		}

		// ビットマップの生成
		// A bitmap made from an array is immutable, so a mutable copy is kept for drawing on.
		Bitmap bmp = Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);

		// 自身を生成して返す
		return new Image(bmp, context);
	}

	/**
	 * Imageの作成（ファイルから）
	 * @param fileName ファイル名
	 * @param context コンテキスト
	 */
	public static Image load(String fileName, Context context)
	{
		// Bitmapの読み込み
		Bitmap bmp = ResourceManager.readBitmap(context, fileName);

		// 読み込みに成功した場合
		if(bmp != null)
		{
			// Imageの生成
			Image image = Image.create(bmp.getWidth(), bmp.getHeight(), context);

			// Canvasの生成
			Canvas canvas = new Canvas(image.getBitmap());

			// Canvasが生成できた場合
			if(canvas != null)
			{
				// 描画
				canvas.drawBitmap(bmp, 0, 0, new Paint());
			}

			// 読み込みデータを返す
			return image;
		}
		else
		{
			// nullを返す
			return null;
		}
	}

	/**
	 * コンストラクタ
	 * @param bmp ビットマップ
	 * @param context コンテキスト
	 */
	protected Image(Bitmap bmp, Context context)
	{
		// 保持
		this.bitmap = bmp;

		// BitmapDrawable生成
		drawable = new BitmapDrawable(context.getResources(), bmp);
	}

	/**
	 * Imageの複製
	 * @param context コンテキスト
	 * @return image コピー先の画像
	 */
	public Image copy(Context context)
	{
		// 自身をコピー
		Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		// copy() makes a mutable ARGB_8888 bitmap, so the copy can be edited through getGraphics.
		if(bmp == null)
			return null;

		// コピーを生成して返す
		return new Image(bmp, context);
	}

	/**
	 * ビットマップの取得
	 * @return bmp ビットマップ
	 */
	public Bitmap getBitmap()
	{
		return bitmap;
	}

	/**
	 * BitmapDrawableの取得
	 * @return drawable BitmapDrawable
	 */
	public BitmapDrawable getBitmapDrawable()
	{
		return drawable;
	}

	/**
	 * 画像の回転
	 * @param angle 回転角度
	 * @param context コンテキスト
	 */
	public void rotate(int angle, Context context)
	{
		// 回転行列の設定
		Matrix mat = new Matrix();
		mat.postRotate(angle);

		// 回転
		Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, getWidth(), getHeight(), mat, true);
		if(bmp == null)
			return;

		// 設定
		bitmap = bmp;
		// The drawable is rebuilt so it tracks the new bitmap; rotation by other than a multiple
		// of 90 changes the width and height.
		drawable = new BitmapDrawable(context.getResources(), bmp);
	}

	/**
	 * 画像を暗くする
	 */
	public void darken()
	{
		// 変数の宣言
		int w, h;
		int[] pixels;
		int rgb;

		// ビットマップが無い場合は何もしない
		if(bitmap == null)
			return;

		// 画サイズ取得
		w = this.getWidth();
		h = this.getHeight();

		// ピクセル配列の確保
		pixels = new int[w * h];

		// ピクセル取得
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

		// R,G,B成分それぞれを1/2に
		for(int y = 0; y < h; y++)
		{
			for(int x = 0; x < w; x++)
			{
				// ピクセルを取り出す
				rgb = pixels[y * w + x];

				// Alphaは保持
				rgb &= 0xff000000;

				// それぞれ1/2に
				rgb |= ((pixels[y * w + x] & 0xff0000) >> 1) & 0xff0000;
				// e.g. 0x80FF8040 becomes 0x807F4020: each channel is halved and alpha is kept.
				rgb |= ((pixels[y * w + x] & 0xff00) >> 1) & 0xff00;
				rgb |= ((pixels[y * w + x] & 0xff) >> 1) & 0xff;

				// ピクセルに格納し直す
				pixels[y * w + x] = rgb;
			}
		}

		// ビットマップにセット
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
	}

	/**
	 * 画像を切り出す
	 * @param x 開始位置X
	 * @param y 開始位置Y
	 * @param w 幅
	 * @param h 高さ
	 * @param context コンテキスト
	 */
	public void clip(int x, int y, int w, int h, Context context)
	{
		// ビットマップサイズの取得
		int sw = getWidth();
		int sh = getHeight();

		// 範囲の指定が不適当な場合は即帰る
		if(x < 0 || x >= sw || y < 0 || y >= sh || w <= 0 || x + w > sw || h <= 0 || y + h > sh)
			return;

		// クリップ
		Bitmap bmp = Bitmap.createBitmap(bitmap, x, y, w, h, null, true);
		if(bmp == null)
			return;

		// 設定
		bitmap = bmp;
		drawable = new BitmapDrawable(context.getResources(), bmp);
	}

	/**
	 * 画像の幅を取得
	 * @return w 幅
	 */
	public int getWidth()
	{
		return bitmap.getWidth();
	}

	/**
	 * 画像の高さを取得
	 * @return h 高さ
	 */
	public int getHeight()
	{
		return bitmap.getHeight();
	}

	/**
	 * 画像のグラフィックスオブジェクトを取得
	 * @return gra グラフィックス
	 */
	public Graphics getGraphics()
	{
		// ビットマップが未生成の場合
		if(bitmap == null)
			return null;

		// グラフィックスオブジェクトの生成
		return new Graphics(new Canvas(bitmap));
	}

}
