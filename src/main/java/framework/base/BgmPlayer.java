package framework.base;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Wraps a single MediaPlayer; starting a new track always releases the previous one first.
 */
public class BgmPlayer
{
//---------------------------------------------
// Constants
//---------------------------------------------

		/** ステート */
		public static final int STATE_NONE = 0;
		public static final int STATE_PLAYING = 1;
		public static final int STATE_PAUSE = 2;
		public static final int STATE_FADEOUT = 3;

//----------------------------------------------
// Fields
//----------------------------------------------

		/** コンテキスト */
		private Context context;

		/** MediaPlayer */
		private MediaPlayer media;

		/** ファイル名 */
		private String fileName;

		/** ステート */
		private int state;

		/** ボリューム */
		private float volume;

		/** The volume before the fade out, restored once the fade has stopped the track. */
		private float fadeVolume;

//----------------------------------------------
// Methods
//----------------------------------------------

		/**
		 * コンストラクタ
		 */
		public BgmPlayer(Context context)
		{
			// 初期化
			state = STATE_NONE;

			// コンテキストの保持
			this.context = context;
		}

		/**
		 * 再生中か
		 * @return 再生中か
		 */
		public boolean isPlaying()
		{
			// State alone is not trusted; a track that finished without looping reports false
			// here.
			return (state == STATE_PLAYING && media != null && media.isPlaying());
		}

		/**
		 * ステートの取得
		 * @return state ステート
		 */
		public int getState()
		{
			return state;
		}

		/**
		 * 音量の設定
		 */
		public void setVolume(float volume)
		{
			// 音量の調整
			if(volume > 1.0f)
				volume = 1.0f;
			else if(volume < 0f)
				volume = 0f;

			// 音量の保持
			this.volume = volume;

			// 音量の設定
			if(media != null)
				media.setVolume(volume, volume);
		}

		/**
		 * 音楽の再生（繰り返し再生指定）
		 * @param fileName ファイル名
		 * @param isLoop 繰り返し再生するか
		 */
		public void play(String fileName, boolean isLoop)
		{
			// 同じファイル名の音楽が再生中の場合は、新たにロードし直さない
			if (this.fileName != null && this.fileName.equals(fileName) && isPlaying() )
			{
				// Replaying the same file while it is playing is a no-op, so the track does not
				// restart from the beginning.
				return;
			}

			// 現在の音楽データを破棄
			stop();

			try
			{
				// 音楽データを読み込む
				media = ResourceManager.readMediaPlayer(context, fileName);

				// 読込みに成功した場合
				if (media != null)
				{
					// データをセット
					this.fileName = fileName;
					// The volume stored on this object is applied to each new player, so it
					// survives track changes and fades; it starts at 0 until setVolume is called.
					media.setVolume(volume, volume);
					media.setLooping(isLoop);

					// 音楽再生
					media.start();

					// フラグをセット
					this.state = STATE_PLAYING;
				}
			}
			catch (Exception e)
			{
				// A failed load leaves media null and the state NONE, as stop() already set them.
				return;
			}
		}

		/**
		 * 音楽の再生（繰り返し再生する）
		 * @param fileName ファイル名
		 */
		public void play(String fileName)
		{
			// ループ再生
			play(fileName, true);
		}

		/**
		 * 音楽の停止
		 */
		public void stop()
		{
			if(media != null)
			{
				// フラグをリセット
				fileName = null;
				// Flags are cleared before release, so a failing release still leaves the player
				// treated as stopped.
				state = STATE_NONE;
				try
				{
					// 再生中の場合は停止
					if(media.isPlaying())
						media.stop();

					// リソースを解放
					media.release();
					media = null;
				}
				catch(Exception e)
				{
					return;
				}
			}
		}

		/**
		 * フェードアウト
		 */
		public void fadeOut()
		{
			if(media != null)
			{
				// フラグをリセット
				fileName = null;
				// Clearing fileName lets play() with the same file start fresh during the fade.
				if(state != STATE_FADEOUT)
					fadeVolume = volume;
				state = STATE_FADEOUT;
				return;
			}
		}

		/**
		 * 破棄
		 */
		public void onDestroy()
		{
			if(media != null)
			{
				// インスタンスを破棄
				stop();
			}
		}

		/**
		 * アプリ停止
		 */
		public void onPause()
		{
			if(media != null)
			{
				// 再生中の場合は一時停止
				if(isPlaying())
				{
					try
					{
						// 一時停止
						media.pause();
						// Only a player that was actually playing is marked PAUSE, so onResume
						// does not restart a track that had stopped.
						state = STATE_PAUSE;
					}
					catch(Exception e)
					{
						return;
					}
				}
			}
		}

		/**
		 * アプリ再開
		 */
		public void onResume()
		{
			if(media != null)
			{
				try
				{
					// 一時停止中に再生
					if(state == STATE_PAUSE)
					{
						media.start();
						state = STATE_PLAYING;
					}
				}
				catch(Exception e)
				{
					return;
				}
			}
		}

		/**
		 * 実行
		 */
		public void onExec()
		{
			// フェードアウト
			if(state == STATE_FADEOUT)
			{
				// 音量を絞る
				setVolume(volume - 0.03f);

				// 音量がゼロになったら停止
				if(volume <= 0f)
				{
					stop();
					volume = fadeVolume;
				}
			}
		}
}
