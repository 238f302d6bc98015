/*
 * Plays short sounds by name through a SoundPool limited to STREAM_MAX voices. init loads raw
 * resources and maps each name to its sound id. play starts the named sound at the stored volume
 * and records its stream id, and stopAll stops every recorded stream. The volume field starts at
 * 0, so sounds are silent until setVolume is called; setVolume clamps to 0..1. onPause, onResume
 * and onDestroy pass the app lifecycle on to the pool.
 */
package framework.base;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 効果音：名前で登録した音をSoundPoolで鳴らす
 */
public class SePlayer
{
//----------------------------------------------
// Constants
//----------------------------------------------

		/** 同時再生数 */
		public static final int STREAM_MAX = 4;

//----------------------------------------------
// Fields
//----------------------------------------------

		/** コンテキスト */
		private Context context;

		/** SoundPool */
		private SoundPool pool;

		/** 名前とサウンドID */
		private HashMap<String, Integer> soundId = new HashMap<String, Integer>();

		/** 再生したストリームID */
		private ArrayList<Integer> streamId = new ArrayList<Integer>();

		/** ボリューム */
		private float volume;

//----------------------------------------------
// Methods
//----------------------------------------------

		/**
		 * コンストラクタ
		 */
		public SePlayer(Context context)
		{
			// コンテキストの保持
			this.context = context;

			// SoundPoolの生成
			AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
			// With more than four sounds at once, SoundPool ends a running stream to make room for
			// the new one.
			pool = new SoundPool.Builder().setMaxStreams(STREAM_MAX).setAudioAttributes(attributes).build();
		}

		/**
		 * 効果音の読み込み
		 * @param names ファイル名
		 */
		public void init(String[] names)
		{
			for(String name : names)
			{
				// Names with no raw resource are skipped, so a later play of them does nothing.
				int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
				// pool.load works in the background, so a play right after init may find the sound
				// not ready yet.
				if(id != 0)
					soundId.put(name, pool.load(context, id, 1));
			}
		}

		/**
		 * 再生
		 * @param name ファイル名
		 */
		public void play(String name)
		{
			// Unknown names are ignored; every play adds to streamId, which only stopAll empties.
			Integer id = soundId.get(name);
			if(id != null)
				streamId.add(pool.play(id, volume, volume, 1, 0, 1.0f));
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
		}

		/**
		 * 全て停止
		 */
		public void stopAll()
		{
			for(int id : streamId)
				pool.stop(id);
			// Clearing keeps stopped ids from being stopped again.
			streamId.clear();
		}

		/**
		 * アプリ停止
		 */
		public void onPause()
		{
			pool.autoPause();
		}

		/**
		 * アプリ再開
		 */
		public void onResume()
		{
			pool.autoResume();
		}

		/**
		 * 破棄
		 */
		public void onDestroy()
		{
			pool.release();
		}
}
