/*
 * Loads packaged resources by name. getId looks the name up among the app's own resources of the
 * given type. Each reader returns null when the name is null, empty or unknown. Bitmaps are
 * decoded at their stored pixel size, sounds become a MediaPlayer, and raw text is read whole and
 * split into lines.
 */
package framework.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * リソース管理クラス：名前でリソースを読み込む
 */
public class ResourceManager
{
	/**
	 * リソースIDの取得
	 * @return id 無い場合は0
	 */
	private static int getId(Context context, String name, String type)
	{
		// 0 is the same value getIdentifier gives for an unknown name, so callers test one value
		// for both cases.
		if(context == null || name == null || name.length() == 0)
			return 0;
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * ビットマップの読み込み（等倍）
	 * @return bitmap 無い場合はnull
	 */
	public static Bitmap readBitmap(Context context, String name)
	{
		int id = getId(context, name, "drawable");
		if(id == 0)
			return null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Without this, decoding scales the bitmap for screen density, changing its width and
		// height.
		options.inScaled = false;
		return BitmapFactory.decodeResource(context.getResources(), id, options);
	}

	/**
	 * MediaPlayerの生成
	 * @return media 無い場合はnull
	 */
	public static MediaPlayer readMediaPlayer(Context context, String name)
	{
		int id = getId(context, name, "raw");
		if(id == 0)
			return null;

		return MediaPlayer.create(context, id);
	}

	/**
	 * テキストの読み込み（UTF-8、1行ずつ）
	 * @return lines 無い場合はnull
	 */
	public static String[] readText(Context context, String name)
	{
		int id = getId(context, name, "raw");
		if(id == 0)
			return null;

		try
		{
			InputStream in = context.getResources().openRawResource(id);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			// Reads in 8192-byte chunks until read reports no more bytes.
			while((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			// Splits on LF or CRLF; trailing empty lines are dropped by split.
			return out.toString("UTF-8").split("\r?\n");
		}
		catch(IOException e)
		{
			// A read failure yields null, the same as a missing resource.
			return null;
		}
	}
}
