/*
 * Creates the game controller, routes surface touch events to it and forwards pause, resume and
 * destroy to it, alongside MobclickAgent analytics calls and a top banner shown at creation.
 */
package lib.kohaku;

import android.os.Bundle;

import com.cn.avggame2.ban.BManager;
import com.umeng.analytics.MobclickAgent;

import framework.base.BaseActivity;

public class GameActivity extends BaseActivity {

	protected GameController gameController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ゲームコントローラ生成
		gameController = new GameController(this);
		// アプリの初期化処理
		gameController.onCreate();
		// サーフェスビューにタッチイベントを設定する
		surfaceView.touchEventDelegate = gameController;
		
		//初始化统计
		MobclickAgent.onError(this);
		//moplus 手机广告
		String ADID ="YOUR_AD_ID";
		BManager.showTopBanner(this, 5, ADID, "Base01");
		BManager.setAlpha(128);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPause(this);
		gameController.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		gameController.onDestroy();
		// Cleared after onDestroy so this activity holds no further reference to the controller.
		gameController = null;
		super.onDestroy();
	}

	@Override
	public void onResume() {
		MobclickAgent.onResume(this);
		gameController.onResume();
		super.onResume();
	}
}
