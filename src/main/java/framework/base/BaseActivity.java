/*
 * Hosts the game in an Activity whose content view is a FrameLayout holding a BaseSurfaceView,
 * with the volume keys routed to the music stream. FlurryAgent runs only when a key is stored,
 * with its session started in onStart and ended in onStop. The back key asks for confirmation
 * before finishing, and openWebView stacks a browser and its button bar over the surface view on
 * the same FrameLayout.
 */
package framework.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;

public class BaseActivity extends Activity
{
//----------------------------------------------
// Constants
//----------------------------------------------

	/** 幅・高さ用定数 */
	public static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	public static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;

//----------------------------------------------
// Fields
//----------------------------------------------

	/** サーフェースビュー */
	public BaseSurfaceView surfaceView;

	/** フレームレイアウト */
	public FrameLayout frameLayout;

	/** Flurry APIキー */
	protected String flurryAPIKey = null;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * Activityの生成
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		// 基底メソッドを呼び出す
		super.onCreate(savedInstanceState);

		// サウンドをMediaに設定
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// FrameLayoutをビューに設定
		frameLayout = new FrameLayout(this);
		// The FrameLayout is kept in a field because openWebView later adds overlays to it, and
		// children added later are drawn above earlier ones.
		setContentView(frameLayout);

		// サーフェースビューの生成、設定
		surfaceView = new BaseSurfaceView(this);
		// Because it is added first, the surface view stays beneath any web view overlay.
		frameLayout.addView(surfaceView);
	}

	/**
	 * Activityの再生開始
	 */
	public void onStart()
	{
		super.onStart();

		// FlurryAgentのセッションを開始
		if(flurryAPIKey != null)
		{
			// The key is read at this moment, so flurryInit must run before onStart for a session
			// to begin.
			FlurryAgent.onStartSession(this, flurryAPIKey);
		}
	}

	/**
	 * Activityの停止
	 */
	public void onStop()
	{
		super.onStop();

		// FlurryAgentのセッションを終了
		if(flurryAPIKey != null)
		{
			// Ends the session only if a key is still set, which matches the start as long as the
			// key is not cleared in between.
			FlurryAgent.onEndSession(this);
		}
	}

	/**
	 * Activityの再開
	 */
	public void onResume()
	{
		super.onResume();
	}


	/**
	 * Activityの一時停止
	 */
	public void onPause()
	{
		super.onPause();
	}

	/**
	 * Activityの再開始
	 */
	public void onRestart()
	{
		super.onRestart();
	}

	/**
	 * Activityの破棄
	 */
	public void onDestroy()
	{
		// サーフェースビュー破棄
		surfaceView = null;

		super.onDestroy();
	}

	/**
	 * キーイベント
	 */
	public boolean dispatchKeyEvent(KeyEvent keyEvent)
	{
		// アクションタイプを取得
		int action = keyEvent.getAction();
		// Only the press of the back key is consumed; its release and every other key go to the
		// base class.
		if(action == KeyEvent.ACTION_DOWN)
		{
			// キーコードを取得
			switch(keyEvent.getKeyCode())
			{
			// バックボタンの処理
			case KeyEvent.KEYCODE_BACK:
				// アプリの終了
				exitDialog();

				// 処理済みフラグを返す
				return true;
			}
		}

		// その他のキーイベントは基底クラスに任せる
		return super.dispatchKeyEvent(keyEvent);
	}

	/**
	 * アプリ終了確認ダイアログ
	 */
	protected void exitDialog()
	{
	    // A new dialog is built on each back press; only the positive button finishes the
	    // activity, and the negative one just lets the dialog close.
	    new AlertDialog.Builder(this)
	    	.setTitle("游戏确认")
	    	.setMessage("是否要结束当前游戏？")
	        .setPositiveButton("确认", new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                finish();
	            }
	        })
	        .setNegativeButton("取消", new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	// 処理を戻す、何もしない
	            }
	        })
	        .show();
	}

	/**
	 * オンラインURLを開く
	 * @param url URL
	 */
	public void openURL(String url)
	{
		// A null URL is ignored; otherwise the URL is handed to another app through ACTION_VIEW,
		// and startActivity throws if no app can handle it.
		if(url != null)
		{
			Uri uri = Uri.parse(url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(i);
		}
	}

	/**
	 * WebViewを開く
	 * @param url
	 */
	public void openWebView(String url)
	{
		if(url != null)
		{
			// WebView生成
			final WebView webView = new WebView(this);
			// With no layout params given, the web view fills the FrameLayout and covers the
			// surface view.
			frameLayout.addView(webView);

			// URLを読み込み
			webView.loadUrl(url);

			// ボタンレイアウト生成
			final LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			// The button bar is added after the web view, so it is drawn above it in the top-left
			// corner.
			frameLayout.addView(linearLayout);

			// 戻るボタンの生成
			final Button backButton = new Button(this);
			backButton.setText("←");
			backButton.setTextColor(Color.WHITE);
			backButton.setBackgroundColor(0x80333333);
			backButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if(webView.canGoBack())
					{
						webView.goBack();
					}
				}
			});
			linearLayout.addView(backButton, new ViewGroup.LayoutParams(WC, WC));

			// 進むボタンの生成
			final Button forwardButton = new Button(this);
			forwardButton.setText("→");
			forwardButton.setTextColor(Color.WHITE);
			forwardButton.setBackgroundColor(0x80333333);
			forwardButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if(webView.canGoForward())
					{
						webView.goForward();
					}
				}
			});
			linearLayout.addView(forwardButton, new ViewGroup.LayoutParams(WC, WC));

			// 閉じるボタンの生成
			final Button closeButton = new Button(this);
			closeButton.setText("关闭");
			closeButton.setTextColor(Color.WHITE);
			closeButton.setBackgroundColor(0x80333333);
			closeButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Each call builds its own web view and buttons, so closing removes only that
					// set.
					frameLayout.removeView(webView);
					linearLayout.removeView(backButton);
					linearLayout.removeView(forwardButton);
					linearLayout.removeView(closeButton);
					frameLayout.removeView(linearLayout);
				}
			});
			linearLayout.addView(closeButton, new ViewGroup.LayoutParams(WC, WC));

			// WebViewのリスナー
			webView.setWebViewClient(new WebViewClient()
			{
				// Recolours the arrows after each page load, white when that direction is
				// available and black otherwise; before the first load both stay white.
				public void onPageFinished(WebView view, String url)
				{
					// バックボタンの色を設定
					backButton.setTextColor(webView.canGoBack() ? Color.WHITE : Color.BLACK);

					// 進むボタンの色を設定
					forwardButton.setTextColor(webView.canGoForward() ? Color.WHITE : Color.BLACK);
				}
			});

			// その他のWebViewの設定
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setBuiltInZoomControls(true);
		}
	}

	/**
	 * スリープの無効化
	 */
	public void disableSleep()
	{
		// フラグの変更
		Window window = getWindow();
		// The window stays lit while this flag is set, until enableSleep clears it.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * スリープの有効化
	 */
	public void enableSleep()
	{
		// フラグの変更
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Flurry APIキーの設定
	 * @param apiKey
	 */
	public void flurryInit(String apiKey)
	{
		// Only stores the key; no session starts until the next onStart, while flurryLogEvent
		// already sends events.
		flurryAPIKey = apiKey;
	}

	/**
	 * イベントログを記録
	 * @param eventName
	 */
	public void flurryLogEvent(String eventName)
	{
		if(flurryAPIKey != null)
		{
			FlurryAgent.onEvent(eventName);
		}
	}
}
