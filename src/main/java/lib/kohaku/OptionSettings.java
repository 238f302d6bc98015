/*
 * Shows a smaller volume window with BGM and SE buttons that each step their stored volume level,
 * plus a close button. Each press reads the level from game.sys, adds one, wraps anything past
 * SysData.VOLUME_MAX to SysData.VOLUME_NONE, stores it back, applies it to the audio player and
 * rebuilds the button label. It runs only while its state is showing; OptionSearch opens it and
 * hands it every frame until that state changes, and close, which this class does not override, is
 * called from its close button.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.ObjectButton;
import framework.base.Touch;

public class OptionSettings extends Option {
	private static final int BTN_BGM = 0;
	private static final int BTN_SE = 1;
	private static final int BTN_CLOSE = 2;
	private static final int BTN_MAX = 3;
	
	/**
	 * Rows are indexed by BTN_BGM, BTN_SE and BTN_CLOSE and hold x, y, width and height.
	 */
	private static final int[][] BTN_LAYOUT = {
			{160, 50, 160, 50},
			{160, 110, 160, 50},
			{140, 248, 200, 52}
	};
	
	/**
	 * Panel rectangle as x, y, width and height, narrower than the search window's.
	 */
	protected static final int[] WIN_LAYOUT = {120, 10, 240, 300};
	
	private static final int WIN_TXT_SIZE = 15;
	private static final String WIN_TXT = "音量调节";
	
	/**
	 * Heading position as x, y.
	 */
	private static final int[] WIN_TXT_LAYOUT = {195, 20};
	
	private ObjectButton button[];
	
	public OptionSettings(GameController game) {
		super(game);
		
		button = new ObjectButton[BTN_MAX];
		for(int i = 0;i < BTN_MAX; i++) {
			button[i] = new ObjectButton();
			
			ImgNo imgBtn;
			ImgNo imgBth;
			// The close button uses the third image set; the two volume buttons share the first.
			if(i == BTN_CLOSE) {
				imgBtn = ImgNo.OPTION_BTN_3; imgBth = ImgNo.OPTION_BTN_3_H;
			} else {
				imgBtn = ImgNo.OPTION_BTN_1; imgBth = ImgNo.OPTION_BTN_1_H;
			}
			button[i].setImage(this.game.loadImage(imgBtn));
			button[i].setHighlightImage(this.game.loadImage(imgBth));
			updateButton(i);
		}
		// Starts idle, so nothing is run or drawn until open is called.
		state = STATE_IDLE;
	}
	
	private void updateButton(int type) {
		ObjectButton button = this.button[type];
		if(button == null) {
			return;
		}
		String str;
		switch(type) {
		case BTN_BGM:
		case BTN_SE: {
			int index;
			if(type == BTN_BGM) {
				str = "BGM音量: ";
				index = SysData.SAVE_VOLUME_BGM;
			} else {
				str = " SE音量: ";
				index = SysData.SAVE_VOLUME_SE;
			}
			// Reads the same index that onExec writes, so the label follows each press.
			int val = game.sys.getData(index);
			if(val == SysData.VOLUME_MAX) {
				str += "大　";
			} else if(val == SysData.VOLUME_MID) {
				str += "中　";
			} else if(val == SysData.VOLUME_MIN) {
				str += "小　";
			} else {
				str += "无";
			}
			break;
		}
		case BTN_CLOSE: {
			str = "关闭";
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
		button.setTextColor(BTN_TEXT_COLOR);
		button.setTextShadowColor(BTN_TEXT_SHADOW_COLOR);
	}

	@Override
	public void onExec() {
		switch(getState()) {
		case STATE_SHOWING: {
			for(int i = 0; i < BTN_MAX; i ++) {
				if(button[i].isReleased()) {
					switch(i) {
					case BTN_BGM:
					case BTN_SE: {
						game.audio.sePlay(SE.SE_2);
						
						int index;
						if(i == BTN_BGM) {
							index = SysData.SAVE_VOLUME_BGM;
						} else {
							index = SysData.SAVE_VOLUME_SE;
						}
						
						// cycles volume 0..3
						byte val = (byte)(game.sys.getData(index) + 1);
						// Any value above VOLUME_MAX after the increment wraps to VOLUME_NONE, so
						// one press at VOLUME_MAX turns that channel off.
						if(val > SysData.VOLUME_MAX) {
							val = SysData.VOLUME_NONE;
						}
						// Stored before the audio change and the relabel, so updateButton reads
						// the new level.
						game.sys.setData(index, val);
						
						if(i == BTN_BGM) {
							// The new level is applied at once, so the change is heard without
							// closing the window.
							game.audio.bgmSetVolume(val);
						} else {
							game.audio.seSetVolume(val);
						}
						
						updateButton(i);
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
			super.onDraw(g);
			g.setAlpha(WIN_ALPHA);
			
			int px = WIN_LAYOUT[LAYOUT_PX];
			int py = WIN_LAYOUT[LAYOUT_PY];
			int pw = WIN_LAYOUT[LAYOUT_PW];
			int ph = WIN_LAYOUT[LAYOUT_PH];
			g.fillRect(px, py, pw, ph, 0xff000000);
			
			g.setTextSize(WIN_TXT_SIZE);
			
			px = WIN_TXT_LAYOUT[LAYOUT_PX];
			py = WIN_TXT_LAYOUT[LAYOUT_PY];
			g.drawText(WIN_TXT, px, py, 0xff00ffff, 0xff000000);
			for(int i = 0;i < BTN_MAX; i++) {
				button[i].onDraw(g);
			}
			break;
		}
		}
	}

}
