/*
 * Runs the game's frame loop on an Android Handler. run() advances audio, updates the current
 * scene, and draws it into the locked screen while the scene is in its exec phase. It then reposts
 * itself so that each frame takes about 33 ms. onCreate must run first to build the scene, system
 * data and audio. onResume starts the loop and onPause stops it, and touch events go to the scene
 * with the screen's touch state.
 */
package lib.kohaku;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import framework.base.BaseActivity;
import framework.base.Graphics;
import framework.base.Image;
import framework.base.Screen;
import framework.base.TouchEventDelegate;

/**
 * ゲームコントローラークラス
 */
public class GameController implements Runnable, TouchEventDelegate {

	/**
	 * Despite the name, this holds the frame period in milliseconds: 1000 / 30 truncates to 33.
	 */
	protected static final int FPS = 1000 / 30; // 30FPS

	protected Handler handler;
	public Scene scene;
	public SysData sys;
	public Audio audio;
	public String urlSeries = null;
	public String urlHint = null;

	protected BaseActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity システムActivity
	 */
	public GameController(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Contextオブジェクトの取得
	 *
	 * @return Context
	 */
	public Context getContext() {
		return this.activity;
	}

	/**
	 * BaseActivityオブジェクトの取得
	 *
	 * @return BaseActivity
	 */
	public BaseActivity getActivity() {
		return this.activity;
	}

	/**
	 * シーンの取得
	 *
	 * @return Sceneオブジェクト
	 */
	public Scene getScene() {
		return this.scene;
	}

	/**
	 * シーンのセット
	 *
	 * @param sceneNo シーン番号(0:ロゴ 1:タイトル 2:探索)
	 */
	public void setScene(int sceneNo) {
		Scene scene = null;
		switch (sceneNo) {
		case D.SCENE_TYPE_LOGO:
			scene = new SceneLogo(this);
			break;
		case D.SCENE_TYPE_TITLE:
			scene = new SceneTitle(this);
			break;
		case D.SCENE_TYPE_SEARCH:
			scene = new SceneSearch(this);
			break;

		default:
			break;
		}
		// An unmatched number stores null, and run() then skips scene update and drawing.
		this.scene = scene;
	}

	/**
	 * イメージファイルのロード
	 *
	 * @param no イメージ添え字(ImgNo相当)
	 * @return Image
	 */
	public Image loadImage(ImgNo no) {
		// NONE yields null without touching any file.
		if (no == ImgNo.NONE) return null;
		return Image.load(no.getFileName(), getContext());
	}

	/**
	 * タッチイベント
	 *
	 * @param event タッチイベント
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		this.scene.onTouch(this.activity.surfaceView.screen.touch);
	}

	@Override
	public void run() {
		long time = System.currentTimeMillis();

		// 時間に関わらず更新されること
		this.audio.onExec();

		// シーンの更新と描画
		if (this.scene != null) {

			this.scene.onExec();

			Screen screen = this.activity.surfaceView.screen;
			// Touch state is advanced and the frame drawn only during the PROC_EXEC phase, though
			// onExec runs in every phase.
			if (screen != null && this.scene.getProc() == Scene.PROC_EXEC) {
				screen.touch.onExec();
				Graphics g = screen.lock();
				if (g != null) {
					// Clears to opaque black so nothing from the previous frame remains under the
					// scene's drawing.
					g.clear(0xff000000);
					this.scene.onDraw(g);
					screen.unlock();
				}
			}
		}

		// 次フレームの予約(自走)
		time = System.currentTimeMillis() - time;
		// After onPause sets the handler to null, the loop ends here without reposting.
		if (this.handler != null) {
			// The delay is the rest of the 33 ms period: a 10 ms frame waits 23 ms, while a 40 ms
			// frame gives -7, which is clamped to 1.
			time = FPS - time;
			if (time <= 0) {
				time = 1;
			}
			this.handler.postDelayed(this, time);
		}
	}

	/**
	 * アプリ起動時
	 */
	public void onCreate() {
		activity.surfaceView.screen.setSize(D.SCR_SIZE_W, D.SCR_SIZE_H);
		setScene(D.SCENE_TYPE_LOGO);
		sys = new SysData(getContext());
		audio = new Audio(this);
	}
	
	/**
	 * フォアグラウンド化時処理
	 */
	public void onResume() {
		try {
			// The null check keeps a repeated onResume from starting a second self-posting chain.
			if (handler == null) {
				handler = new Handler();
				handler.post(this);
			}
		} catch (Exception e) {
		}
		audio.onResume();
	}
	
	/**
	 * バックグラウンド時処理
	 */
	public void onPause() {
		try {
			if (handler != null) {
				handler.removeCallbacks(this);
				// Clearing the field lets the next onResume start a fresh loop.
				handler = null;
			}
		} catch (Exception e) {
		}
		audio.onPause();
	}

	/**
	 * 破棄時処理
	 */
	public void onDestroy() {
		this.audio.onDestroy();
	}

	/**
	 * Flurry計測イベント
	 */
	public static enum FlurryEventType {
		FirstBoot,
		FirstClear,
		ShowHint;

		public String getEventName() {
			// Looks up the name by ordinal, so the eventName entries must stay in the same order
			// as the constants.
			return eventName[ordinal()];
		}

		static final String[] eventName = {
			"第一次启动",
			"启动完成",
			"显示提示页"
		};
	}

	public void flurryLogEvent(GameController.FlurryEventType type) {
		this.activity.flurryLogEvent(type.getEventName());
	}
}
