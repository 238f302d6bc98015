/*
 * Title screen. procInit builds the two option dialogs, the background and the visible buttons.
 * setState and procExec then run a state machine that fades in through STARTING to IDLE, where the
 * buttons and options are handled, and on to TUTORIAL, OPENING or GO_SEARCH. On first boot the
 * opening plays at once and this is recorded in system data. While an option is showing, it takes
 * exec and touch input ahead of the buttons. Start fades the background out and then switches to
 * the search scene.
 */
package lib.kohaku;

import framework.base.Animation;
import framework.base.Graphics;
import framework.base.Image;
import framework.base.ObjectButton;
import framework.base.Touch;

import java.util.ArrayList;

public class SceneTitle extends Scene
{
	private static final int BG_PX = 0;
	private static final int BG_PY = 0;
	private static final int BG_PW = 480;
	private static final int BG_PH = 320;

	private static final int LAYOUT_PX = 0;
	/**
	 * Column indices into a BTN_LAYOUT row.
	 */
	private static final int LAYOUT_PY = 1;
	private static final int LAYOUT_PW = 2;
	private static final int LAYOUT_PH = 3;

	/**
	 * Touch area in the bottom-right that advances the tutorial pages.
	 */
	private static final int BTN_TUTORIAL_NEXT_PX = 420;
	private static final int BTN_TUTORIAL_NEXT_PY = 260;
	private static final int BTN_TUTORIAL_NEXT_PW = 60;
	private static final int BTN_TUTORIAL_NEXT_PH = 60;

	/**
	 * Tags that identify each button, also used as image offsets; the BTN_LAYOUT row is chosen by
	 * display order, not by tag.
	 */
	private static final int BTN_START = 0;
	private static final int BTN_CONTINUE = 1;
	private static final int BTN_OPENING = 2;
	private static final int BTN_HINT = 3;
	private static final int BTN_SERIES = 4;
	private static final int BTN_OPTION = 5;
	private static final int BTN_TUTORIAL = 6;
	private static final int BTN_MAX = 7;

	private static final int OPT_LOAD = 0;
	private static final int OPT_SETTINGS = 1;
	private static final int OPT_MAX = 2;

	// {PX, PY, PW, PH} 表示されるボタン順に割り当て
	private static final int[][] BTN_LAYOUT =
	{
		new int[] {  13, 273, 193, 30 },
		new int[] { 271, 273, 193, 30 },
		new int[] { 332,  80, 146, 22 },
		new int[] { 332, 116, 146, 22 },
		new int[] { 332, 152, 146, 22 },
		new int[] { 332, 189, 146, 22 },
		new int[] { 332, 226, 146, 22 }
	};

	public static final int STATE_STARTING = 1;
	public static final int STATE_IDLE = 2;
	public static final int STATE_TUTORIAL = 3;
	public static final int STATE_OPENING = 4;
	public static final int STATE_GO_SEARCH = 5;

	/**
	 * Tutorial pages are 0 to 3; asking for page 4 returns to the title image.
	 */
	public static final int TUTORIAL_PAGE_MAX = 4;


	/**
	 * Indexed by the OPT_ constants.
	 */
	private Option option[];

	private framework.base.Object objBg;
	private ArrayList<ObjectButton> listButton;

	private Opening opening;

	/**
	 * Current tutorial page; every setState call resets it to 0.
	 */
	private int page;
	private ObjectButton buttonTutorial;

	public SceneTitle(GameController game)
	{
		super(game);
	}

	@Override
	protected void procInit()
	{
		super.procInit();

		// Option初期化
		option = new Option[OPT_MAX];
		for (int i = 0; i < OPT_MAX; i++)
		{
			switch (i)
			{
				case OPT_LOAD:
					option[i] = new OptionLoad(game);
					break;

				case OPT_SETTINGS:
					option[i] = new OptionSettings(game);
					break;
			}
		}


		// 背景初期化
		objBg = new framework.base.Object();
		objBg.setPoint(BG_PX, BG_PY);
		objBg.setSize(BG_PW, BG_PH);
		objBg.setImage(getTitleImage());

		// ボタン作成
		listButton = new ArrayList<ObjectButton>();

		// 表示ボタン追加
		int ofs = 0;
		// Buttons with no target URL are skipped without advancing ofs, so later buttons move up a
		// row; e.g. with urlHint null, series takes row 3, option row 4, tutorial row 5, and row 6
		// is unused.
		for (int i = 0; i < BTN_MAX; i++)
		{
			// 呼び出し先が無いボタンを表示させない処理
			if (i == BTN_SERIES && game.urlSeries == null) continue;
			if (i == BTN_HINT && game.urlHint == null) continue;

			// ボタンオブジェクトの生成
			ObjectButton button = new ObjectButton();

			// タグ番号をセット(ボタンの識別に使用)
			button.setTag(i);

			// ボタンの表示座標を設定
			button.setPoint(BTN_LAYOUT[ofs][LAYOUT_PX], BTN_LAYOUT[ofs][LAYOUT_PY]);

			// ボタンの当たり判定を設定
			button.setSize(BTN_LAYOUT[ofs][LAYOUT_PW], BTN_LAYOUT[ofs][LAYOUT_PH]);
			// The images below use tag i, so a button keeps its own image whichever row it lands
			// in.
			ofs++;

			// ボタンの画像を設定
			button.setImage(game.loadImage(ImgNo.fromInt(ImgNo.TITLE_BTN_0.toInt() + i)));

			// タッチ時の画像を保持
			button.setHighlightImage(game.loadImage(ImgNo.fromInt(ImgNo.TITLE_BTN_0_H.toInt() + i)));

			// 配列に追加
			listButton.add(button);
		}

		// チュートリアル用ボタンの生成
		buttonTutorial = new ObjectButton();
		buttonTutorial.setPoint(BTN_TUTORIAL_NEXT_PX, BTN_TUTORIAL_NEXT_PY);
		buttonTutorial.setSize(BTN_TUTORIAL_NEXT_PW, BTN_TUTORIAL_NEXT_PH);


		opening = new Opening(game);
		// The first-boot flag is written as soon as the opening starts, not when it ends.
		if (game.sys.getData(SysData.SAVE_FINISH_OPENING) == 0)
		{
			opening.startFirst();
			setState(STATE_OPENING);

			game.sys.setData(SysData.SAVE_FINISH_OPENING, (byte) 1);
			game.flurryLogEvent(GameController.FlurryEventType.FirstBoot);
		}
		else
		{
			setState(STATE_STARTING);
		}

		changeProc(PROC_EXEC);
	}

	private Image getTitleImage()
	{
		// After the game is cleared the title shows a different image.
		ImgNo no = (!game.sys.isClear()) ? ImgNo.TITLE : ImgNo.TITLE_CLEAR;
		return game.loadImage(no);
	}

	// チュートリアル画像設定
	private boolean setTutorialPage(int page)
	{
		// Returns false and restores the title image when page is past the last one, e.g. page 4
		// gives the title image, page 0 and false.
		boolean ret = false;

		if (page < TUTORIAL_PAGE_MAX)
		{
			objBg.setImage(game.loadImage(ImgNo.fromInt(ImgNo.TUTORIAL_1.toInt() + page)));

			this.page = page;
			ret = true;
		}
		else
		{
			objBg.setImage(getTitleImage());
			this.page = 0;
		}

		return ret;
	}

	@Override
	public void setState(int state)
	{
		super.setState(state);

		// Switches on the parameter; states not listed only set state and page.
		switch (state)
		{
			case STATE_STARTING:
				game.audio.bgmStop();
				game.audio.se.stopAll();

				// procExec waits for this 40-frame fade to report STATE_PLAYED before entering
				// IDLE.
				objBg.anime.startFadeIn(40);
				break;

			case STATE_IDLE:
				game.audio.bgmPlay(BGM.NO_0B);
				break;

			case STATE_GO_SEARCH:
				game.audio.bgmStop();

				objBg.anime.startFadeOut(40);
				break;

		}

		// Page is cleared on every state change; the tutorial starts at page 0, so it does not
		// matter that setTutorialPage(0) runs before setState.
		this.page = 0;
	}

	@Override
	protected void procExec()
	{
		super.procExec();

		switch (state)
		{
			case STATE_STARTING:
				objBg.onExec();
				if (objBg.anime.getState() == Animation.STATE_PLAYED) setState(STATE_IDLE);
				break;

			case STATE_IDLE:
				// Optionの実行(開いている間はボタン操作しない)
				for (int i = 0; i < OPT_MAX; i++)
				{
					// The first showing option gets this frame, and returning skips every button's
					// exec.
					if (option[i].getState() == Option.STATE_SHOWING)
					{
						option[i].onExec();
						return;
					}
				}

				// ボタン操作処理
				for (ObjectButton button : listButton)
				{
					if (button.isReleased())
					{
						switch (button.getTag())
						{
							case BTN_START:
								game.audio.sePlay(SE.SE_4);

								// ゲーム開始
								game.sys.setCurrentFileNo(SysData.CURRENT_FILE_NO_NONE);
								// Clears the current file number so the search scene starts with
								// no file, then fades out.
								setState(STATE_GO_SEARCH);
								break;

							case BTN_CONTINUE:
								game.audio.sePlay(SE.SE_2);
								// The load option opens here, and from the next frame the
								// STATE_SHOWING check above passes input to it.
								option[OPT_LOAD].open();
								break;

							case BTN_OPENING:
								game.audio.sePlay(SE.SE_2);

								opening.start();
								setState(STATE_OPENING);
								break;

							case BTN_HINT: // ヒント画面へ
								game.audio.sePlay(SE.SE_2);
								game.activity.openWebView(game.urlHint);
								game.flurryLogEvent(GameController.FlurryEventType.ShowHint);
								break;

							case BTN_SERIES: // 次回作ページへ
								game.audio.sePlay(SE.SE_2);
								game.activity.openWebView(game.urlSeries);
								break;

							case BTN_OPTION:
								game.audio.sePlay(SE.SE_2);
								option[OPT_SETTINGS].open();
								break;

							case BTN_TUTORIAL: // チュートリアル開始
								game.audio.sePlay(SE.SE_2);
								setTutorialPage(0);
								setState(STATE_TUTORIAL);
								break;
						}
					}

					button.onExec();
				}
				break;

			case STATE_TUTORIAL:
				// チュートリアル次へボタン
				if (buttonTutorial.isReleased())
				{
					game.audio.sePlay(SE.CB);
					// After the last page the next tap gives page 4, restores the title image and
					// returns to IDLE without a new fade.
					if (!setTutorialPage(page + 1)) setState(STATE_IDLE);
				}

				buttonTutorial.onExec();
				break;

			case STATE_OPENING:
				opening.onExec();
				// State 0 from the opening means it has ended, so the title goes straight back to
				// IDLE.
				if (opening.getState() == 0) setState(STATE_IDLE);
				break;

			case STATE_GO_SEARCH:
				objBg.onExec();
				// After the fade out, the search scene starts the game.
				if (objBg.anime.getState() == Animation.STATE_PLAYED) game.setScene(D.SCENE_TYPE_SEARCH);
				break;
		}
	}

	@Override
	public void onDraw(Graphics g)
	{
		// The background always draws, showing the tutorial image during the tutorial; buttons and
		// options draw only in IDLE, and the opening draws over the background.
		if (state != STATE_NONE)
		{
			super.onDraw(g);

			// 背景(チュートリアル中はチュートリアル画像)
			objBg.onDraw(g);

			switch (state)
			{
				case STATE_IDLE:
					for (ObjectButton button : listButton) button.onDraw(g);

					// Optionの表示
					for (int i = 0; i < OPT_MAX; i++) option[i].onDraw(g);
					break;

				case STATE_OPENING:
					opening.onDraw(g);
					break;
			}
		}
	}

	@Override
	public void onTouch(Touch touch)
	{
		if (state != STATE_NONE)
		{
			super.onTouch(touch);

			switch (state)
			{
				case STATE_IDLE:
					// Optionのタッチ処理(開いている間はボタンに渡さない)
					for (int i = 0; i < OPT_MAX; i++)
					{
						// As in procExec, an open option takes the touch and the buttons never see
						// it.
						if (option[i].getState() == Option.STATE_SHOWING)
						{
							option[i].onTouch(touch);
							return;
						}
					}

					// ボタンのタッチ処理
					for (ObjectButton button : listButton) button.onTouch(touch);
					break;

				case STATE_TUTORIAL:
					buttonTutorial.onTouch(touch);
					break;
			}
		}
	}
}
