/*
 * Keeps a 9-byte settings record in memory and mirrors it to the app file "sys" through
 * FileManager. The constructor loads that file and writes a default record if the read fails or
 * returns null. Every successful setData saves the whole record at once. The current save slot is
 * held apart from the record, starts at CURRENT_FILE_NO_NONE and is never written to the file.
 */
package lib.kohaku;

import android.content.Context;

import framework.base.FileManager;

/*
 * システムデータクラス。
 */
public class SysData
{
	// 進行状況の値
	public static final byte PROGRESS_NONE = -1;		// 状態なし（保存用）
	
	// 音量
	public static final byte VOLUME_NONE = 0;		// 音量なし
	public static final byte VOLUME_MIN = 1;		// 音量小
	public static final byte VOLUME_MID = 2;		// 音量中
	public static final byte VOLUME_MAX = 3;		// 音量大
	
	// データインデックス
	public static final int SAVE_LAST_SAVE_FILE			= 0;	// 最新セーブファイル番号（BYTE)
	public static final int SAVE_PROGRESS_FILE_1 		= 1;	// 進行状況１（BYTE)
	public static final int SAVE_PROGRESS_FILE_2 		= 2;	// 進行状況２（BYTE)
	public static final int SAVE_PROGRESS_FILE_3 		= 3;	// 進行状況３（BYTE)
	public static final int SAVE_PROGRESS_FILE_4 		= 4;	// 進行状況４（BYTE)
	public static final int SAVE_VOLUME_BGM				= 5;	// 音量（ＢＧＭ）（BYTE)
	public static final int SAVE_VOLUME_SE				= 6;	// 音量（ＳＥ）（BYTE)
	public static final int SAVE_FINISH_OPENING			= 7;	// オープニング終了フラグ
	public static final int SAVE_FINISH_CLEAR			= 8;	// クリアフラグ
	public static final int SAVE_MAX					= 9;
	
	// 各セーブデータ番号
	public static final int CURRENT_FILE_NO_NONE	= 0;		// ファイル番号なし
	public static final int CURRENT_FILE_NO_1		= 1;		// ファイル番号１
	public static final int CURRENT_FILE_NO_2		= 2;		// ファイル番号２
	public static final int CURRENT_FILE_NO_3		= 3;		// ファイル番号３
	public static final int CURRENT_FILE_NO_4		= 4;		// ファイル番号４
	public static final int CURRENT_FILE_NO_MAX		= 5;		// ファイル番号：最大値

	// セーブファイル名
	private static final String SAVE_FILE_NAME		= "sys";

	private Context context;
	private byte[] saveData;				// 保存用データ
	private int currentFileNo;

	/*
	 * コンストラクタ。
	 */
	public SysData(Context context)
	{
		this.context = context;
		if (!load())
			initData();
		
		this.currentFileNo = CURRENT_FILE_NO_NONE;
	}
	
	/*
	 * 保存用データを初期化する。
	 */
	private void initData()
	{
		// Defaults: last save file 0, all four progress bytes PROGRESS_NONE, both volumes
		// VOLUME_MID, and the opening and clear flags 0.
		byte[] saveData = { 0, -1, -1, -1, -1, 2, 2, 0, 0 };
		this.saveData = saveData;

		save();
	}

	/*
	 * 指定されたデータを取得する。
	 */
	public byte getData(int index)
	{
		// An out-of-range index returns -1, the same value as PROGRESS_NONE.
		if (index >= 0 && index < SAVE_MAX)
			return this.saveData[index];
		else
			return -1;
	}
	
	/*
	 * 指定されたデータを設定する。
	 */
	public void setData(int index, byte value)
	{
		if (index >= 0 && index < SAVE_MAX) {
			this.saveData[index] = value;
			save();
		}
	}

	/*
	 * 保存する。
	 */
	public boolean save()
	{
		boolean ret = false;
		byte[] data = new byte[SAVE_MAX];
		try {
			// Copies exactly SAVE_MAX bytes. Any exception, including one from a shorter loaded
			// array, is swallowed and the method returns false.
			System.arraycopy(this.saveData, 0, data, 0, SAVE_MAX);
			ret = FileManager.write(this.context, SAVE_FILE_NAME, data);
		} catch (Exception e) {}
		
		return ret;
	}

	/*
	 * 読み込む。
	 */
	public boolean load()
	{
		try {
			byte[] data = FileManager.read(context, SAVE_FILE_NAME);
			// Any non-null array is taken as the record without a length check.
			if (data != null) {
				this.saveData = data;
				return true;
			}
		} catch (Exception e) {}
		
		return false;
	}
	
	public void setCurrentFileNo(int no) {
		// Only 0 to 4 are accepted; any other value leaves the slot unchanged.
		if (no >= CURRENT_FILE_NO_NONE && no < CURRENT_FILE_NO_MAX)
			this.currentFileNo = no;
	}
	
	public int getCurrentFileNo() {
		return this.currentFileNo;
	}
	
	public boolean isClear() {
		// True only when the stored byte is exactly 1.
		return (getData(SAVE_FINISH_CLEAR) == 1);
	}
}
