/*
 * Builds the in-game option window with three save-slot buttons, an auto-save label button, and
 * buttons for volume settings, a hint web page, returning to the title scene and closing. Each
 * frame, onExec, onTouch and onDraw either hand everything to the nested OptionSettings window
 * while it is showing, or handle this window's own buttons, so the settings panel replaces this
 * window rather than being drawn over it. Button labels are built by updateButton from save
 * progress read through game.sys, and a slot's label is rebuilt right after that slot is saved.
 * open and close only switch between idle and showing, and set the data window type to match.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.ObjectButton;
import framework.base.Touch;

public class OptionSearch extends Option {
	private static final int BTN_FILE_1 = 0;
	private static final int BTN_FILE_2 = 1;
	private static final int BTN_FILE_3 = 2;
	private static final int BTN_FILE_4 = 3;
	private static final int BTN_SETTINGS = 4;
	private static final int BTN_HINT = 5;
	private static final int BTN_TITLE = 6;
	private static final int BTN_CLOSE = 7;
	private static final int BTN_MAX = 8;
	
	/**
	 * Rows are indexed by the BTN_ constants and hold x, y, width and height, read through the
	 * LAYOUT_P* indices; the last row is the wide close button along the bottom of the panel.
	 */
	private static final int[][] BTN_LAYOUT = {
			{50, 50, 200, 40},
			{50, 100, 200, 40},
			{50, 150, 200, 40},
			{50, 200, 200, 40},
			{270, 50, 160, 50},
			{270, 110, 160, 50},
			{270, 170, 160, 50},
			{50, 248, 382, 52}
	};
	
	/**
	 * Black panel rectangle as x, y, width and height, filled behind the heading and buttons in
	 * onDraw.
	 */
	protected static final int[] WIN_LAYOUT = {40, 10, 400, 300};
	
	private static final int WIN_TXT_SIZE = 15;
	/**
	 * Number of entries onDraw reads from WIN_TXT and WIN_TXT_LAYOUT, so it must not exceed the
	 * length of either array.
	 */
	private static final int WIN_TXT_MAX = 1;
	
	private static final int[][] WIN_TXT_LAYOUT = {
			{100, 20},
	};
	
	private static final String WIN_TXT[] = {
		"保存搜索阶段",
	};
	
	/**
	 * Receives save requests from the slot buttons and the window type on open and close.
	 */
	private Data data;
	private ObjectButton button[];
	/**
	 * Created once in the constructor; while its state is showing it takes every frame in place of
	 * this window.
	 */
	private OptionSettings optionSettings;
	
	public OptionSearch(GameController game, Data data) {
		super(game);
		this.data = data;
		
		// Each button gets a normal and a highlight image chosen by its group, then its layout and
		// label.
		button = new ObjectButton[BTN_MAX];
		for(int i = 0;i < BTN_MAX; i++) {
			button[i] = new ObjectButton();
			
			ImgNo imgBtn;
			ImgNo imgBth;
			switch(i) {
			case BTN_FILE_1:
			case BTN_FILE_2:
			case BTN_FILE_3: {
				imgBtn = ImgNo.OPTION_BTN_1; imgBth = ImgNo.OPTION_BTN_1_H;
				break;
			}
			case BTN_FILE_4: {
				// The auto-save entry uses the highlighted slot image as its normal image and
				// ImgNo.NONE as its highlight.
				imgBtn = ImgNo.OPTION_BTN_1_H; imgBth = ImgNo.NONE;
				break;
			}
			case BTN_SETTINGS:
			case BTN_HINT:
			case BTN_TITLE: {
				imgBtn = ImgNo.OPTION_BTN_2; imgBth = ImgNo.OPTION_BTN_2_H;
				break;
			}
			case BTN_CLOSE: {
				imgBtn = ImgNo.OPTION_BTN_3; imgBth = ImgNo.OPTION_BTN_3_H;
				break;
			}
			default: {
				return;
			}
			}
			button[i].setImage(this.game.loadImage(imgBtn));
			button[i].setHighlightImage(this.game.loadImage(imgBth));
			// Lays out and labels each button as it is created, so all are ready before the first
			// draw.
			updateButton(i);
		}
		optionSettings = new OptionSettings(this.game);
		// Starts idle, so nothing is run or drawn until open is called.
		state = STATE_IDLE;
	}
	
	/**
	 * Sets the button's rectangle from BTN_LAYOUT and its label and text style; an index outside
	 * the known constants returns without changing anything.
	 */
	private void updateButton(int type) {
		ObjectButton button = this.button[type];
		if(button == null) {
			return;
		}
		String str;
		switch(type) {
		case BTN_FILE_1:
		case BTN_FILE_2:
		case BTN_FILE_3: {
			// save slots start at data index 1
			int index = type - BTN_FILE_1 + 1;
			// The slot's stored progress, or SysData.PROGRESS_NONE when the slot holds no save.
			int val = game.sys.getData(index);
			
			str = "线索" + (type - BTN_FILE_1 + 1) + ": ";
			if(val == SysData.PROGRESS_NONE) {
				str += "无记录    　";
			} else {
				str += "搜索阶段 ";
				
				// Left-pads the number so values up to three digits line up: 7 gives "  7％", 42
				// gives " 42％" and 100 gives "100％".
				String space;
				if(val < 10) {
					space = "  ";
				} else if(val < 100) {
					space = " ";
				} else {
					space = "";
				}
				str += space + val + "％";
			}
			break;
		}
		case BTN_FILE_4: {
			str = "线索4: 自动保存";
			break;
		}
		case BTN_SETTINGS: {
			str = "音量调节";
			break;
		}
		case BTN_HINT: {
			str = "游戏攻略";
			break;
		}
		case BTN_TITLE: {
			str = "游戏周边";
			break;
		}
		case BTN_CLOSE: {
			str = "搜索返回";
			break;
		}
		default: {
			return;
		}
		}
		button.setPoint(BTN_LAYOUT[type][LAYOUT_PX], BTN_LAYOUT[type][LAYOUT_PY]);
		button.setSize(BTN_LAYOUT[type][LAYOUT_PW], BTN_LAYOUT[type][LAYOUT_PH]);
		button.setText(str);
		button.setTextSize(WIN_TXT_SIZE);
		// The auto-save label is drawn grey and the others white.
		if(type != BTN_FILE_4) {
			button.setTextColor(BTN_TEXT_COLOR);
		} else {
			button.setTextColor(0xff888888);
		}
		button.setTextShadowColor(BTN_TEXT_SHADOW_COLOR);
	}
	
	@Override
	public void open() {
		// Only acts from idle, so a repeated open while already showing changes nothing.
		if(state == STATE_IDLE) {
			setState(STATE_SHOWING);
			data.windowSetType(D.WINDOW_TYPE_OPTION);
		}
	}

	@Override
	public void close() {
		if(state == STATE_SHOWING) {
			setState(STATE_IDLE);
			data.windowSetType(D.WINDOW_TYPE_NONE);
		}
	}

	@Override
	public void onExec() {
		switch(getState()) {
		case STATE_SHOWING: {
			// While settings are showing, this window's buttons are neither checked nor run this
			// frame.
			if(optionSettings.getState() == STATE_SHOWING) {
				optionSettings.onExec();
				break;
			}
			for(int i = 0; i < BTN_MAX; i ++) {
				// Each button is checked for a release before its own onExec runs for this frame.
				if(button[i].isReleased()) {
					switch(i) {
					case BTN_FILE_1:
					case BTN_FILE_2:
					case BTN_FILE_3: {
						game.audio.sePlay(SE.SE_4);
						// Saves into slot 1 to 3 and rebuilds that button's label at once so the
						// new progress shows.
						data.save(i - BTN_FILE_1 + 1);
						updateButton(i);
						break;
					}
					case BTN_SETTINGS: {
						game.audio.sePlay(SE.SE_2);
						optionSettings.open();
						break;
					}
					case BTN_HINT: {
						game.audio.sePlay(SE.SE_2);
						// Opens game.urlHint in a web view and logs a ShowHint event through
						// game.flurryLogEvent.
						game.activity.openWebView(game.urlHint);
						game.flurryLogEvent(GameController.FlurryEventType.ShowHint);
						break;
					}
					case BTN_TITLE: {
						game.audio.sePlay(SE.SE_3);
						// Switches to the title scene, then closes this window so the data window
						// type returns to none.
						game.setScene(D.SCENE_TYPE_TITLE);
						close();
						break;
					}
					case BTN_CLOSE: {
						game.audio.sePlay(SE.SE_1);
						close();
						break;
					}
					}
				}
				button[i].onExec();
			}
			break;
		}
		}
	}

	@Override
	public void onTouch(Touch touch) {
		switch(getState()) {
		case STATE_SHOWING: {
			if(optionSettings.getState() == STATE_SHOWING) {
				optionSettings.onTouch(touch);
				break;
			}
			for(int i = 0; i < BTN_MAX; i ++) {
				button[i].onTouch(touch);
			}
			break;
		}
		}
	}

	@Override
	public void onDraw(Graphics g) {
		switch(getState()) {
		case STATE_SHOWING: {
			if(optionSettings.getState() == STATE_SHOWING) {
				optionSettings.onDraw(g);
				break;
			}
			// super.onDraw draws first; then, with WIN_ALPHA set, the black panel, the heading and
			// the buttons are drawn in that order.
			super.onDraw(g);
			g.setAlpha(WIN_ALPHA);
			
			int px = WIN_LAYOUT[LAYOUT_PX];
			int py = WIN_LAYOUT[LAYOUT_PY];
			int pw = WIN_LAYOUT[LAYOUT_PW];
			int ph = WIN_LAYOUT[LAYOUT_PH];
			g.fillRect(px, py, pw, ph, 0xff000000);
			
			g.setTextSize(WIN_TXT_SIZE);
			for(int i = 0;i < WIN_TXT_MAX; i++) {
				px = WIN_TXT_LAYOUT[i][LAYOUT_PX];
				py = WIN_TXT_LAYOUT[i][LAYOUT_PY];
				g.drawText(WIN_TXT[i], px, py, 0xff00ffff, 0xff000000);
			}
			for(int i = 0;i < BTN_MAX; i++) {
				button[i].onDraw(g);
			}
			break;
		}
		}
	}

}
