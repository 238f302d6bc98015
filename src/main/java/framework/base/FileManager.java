package framework.base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ファイル管理クラス
 */
public class FileManager
{
//-----------------------------------------
// Input/Output
//-----------------------------------------

	/**
	 * ファイルの読み込み
	 * @param context コンテキスト
	 * @param filename ファイル名
	 * @return bytes バイト配列
	 */
	public static byte[] read(Context context, String filename)
	{
		// 引数チェック
		if(context != null && filename != null)
		{
			// Reads and writes go to the app's private storage; any failure returns null or false
			// and is never thrown.
			FileInputStream in = null;
			try
			{
				// ストリームを開く
				in = context.openFileInput(filename);

				// ストリームが開けた場合
				if(in != null)
				{
					// 一旦EOF(End Of File)まで利用可能なサイズ分のバイト配列確保
					byte[] bytes = new byte[in.available()];

					// 一括して読み込む
					in.read(bytes);
					// available() is taken as the whole file size and read in one call, which
					// suits small files in local storage.
					in.close();

					// 読み込みデータを返す
					return bytes;
				}
			}
			catch(FileNotFoundException e)
			{
				// ファイルが見つからない場合は無処理
				// 初回起動時にありがち
			}
			catch(IOException e)
			{
				// 読み込み時に例外
				if(in != null)
				{
					// ストリームを閉じる
					try
					{
						// On a read error the stream is closed quietly and null is returned.
						in.close();
					}
					catch(Exception e2)
					{
						// 例外時無処理
					}
				}
			}
		}

		// nullを返す
		return null;
	}

	/**
	 * ファイルの書き込み
	 * @param context コンテキスト
	 * @param filename ファイル名
	 * @param bytes バイト配列
	 * @return result 保存に成功したか
	 */
	public static boolean write(Context context, String filename, byte[] bytes)
	{
		// 成功フラグに偽を設定
		boolean result = false;

		// 引数確認
		if(context != null && filename != null && bytes != null)
		{
			// ストリームの宣言
			FileOutputStream out = null;
			// MODE_PRIVATE replaces any existing content rather than appending.
			try
			{
				// ファイル出力ストリームを開く
				out = context.openFileOutput(filename, Context.MODE_PRIVATE);

				// ストリームが開けた場合
				if(out != null)
				{
					// バイト配列を一気に書込
					out.write(bytes);
					out.close();

					// 成功フラグに真を設定
					result = true;
				}
			}
			catch(FileNotFoundException e)
			{
				// ファイルが開けない場合は無処理
			}
			catch(IOException e)
			{
				// 書き込み時に例外
				if(out != null)
				{
					// ストリームを閉じる
					try
					{
						out.close();
					}
					catch(Exception e2)
					{
						// 例外時無処理
					}
				}
			}
		}

		// 成功フラグを返す
		return result;
	}

	/**
	 * ファイルが存在するか
	 * @param context コンテキスト
	 * @param filename ファイル名
	 * @return result 存在すれば真
	 */
	public static boolean exists(Context context, String filename)
	{
		// 引数チェック
		if(context != null && filename != null)
		{
			try
			{
				// Points at the same location openFileInput and openFileOutput use.
				File file = context.getFileStreamPath(filename);
				if(file != null)
					return file.exists();
			}
			catch(Exception e)
			{
			}
		}
		return false;
	}
}
