/*
 * Shows a single-use message box that scales open, waits for its button, then scales closed. Its
 * state runs from 0 (never shown) to opening, opened, closing and closed; show acts only from 0
 * and close only from opened, so once closed the box cannot be shown again. The button and message
 * are run, touched and drawn only while opened, and in state 0 every per-frame method returns at
 * once.
 */
package lib.kohaku;

import framework.base.Animation;
import framework.base.Graphics;
import framework.base.ObjectButton;
import framework.base.Touch;

public class Popup extends framework.base.Object{
	private static final int BUTTON_PH = 40;
	private static final int BUTTON_PW = 240;
	/**
	 * Centres the 240-wide button on the screen width; WINDOW_PX centres the window the same way.
	 */
	private static final int BUTTON_PX = (D.SCR_SIZE_W - BUTTON_PW)/2;
	private static final int BUTTON_PY = 190;
	public static final int TEXT_COLOR = 0xff000000;
	private static final int TEXT_PH = 120;
	private static final int TEXT_PW = 221;
	private static final int TEXT_PX = 136;
	private static final int TEXT_PY = 110;
	public static final int TEXT_SHADOW_COLOR = 0xffcccccc;
	public static final int TEXT_SIZE = 16;
	private static final int WINDOW_PH = 160;
	private static final int WINDOW_PW = 240;
	private static final int WINDOW_PX = (D.SCR_SIZE_W - WINDOW_PW)/2;
	private static final int WINDOW_PY = 70;
	
	/**
	 * State 0 is the initial never-shown state and has no named constant here.
	 */
	public static final int STATE_OPENING = 1;
	public static final int STATE_OPENED = 2;
	public static final int STATE_CLOSING = 3;
	public static final int STATE_CLOSED = 4;
	
	private GameController game;
	private ObjectButton button;
	private Message message;
	
	public Popup(GameController game) {
		this.game = game;
		setImage(this.game.loadImage(ImgNo.POPUP));
		
		// The button has no text; releasing it while opened closes the popup.
		button = new ObjectButton();
		button.setPoint(BUTTON_PX, BUTTON_PY);
		button.setSize(BUTTON_PW, BUTTON_PH);
		button.setHighlightImage(this.game.loadImage(ImgNo.BTN_COMMAND_H));
		
		message = new Message();
		message.setPoint(TEXT_PX, TEXT_PY);
		message.setSize(TEXT_PW, TEXT_PH);
		message.setTextSize(TEXT_SIZE);
		message.setTextColor(TEXT_COLOR);
		message.setTextShadowColor(TEXT_SHADOW_COLOR);
	}
	
	public void show(String text) {
		// only from the initial, never-shown state
		if(state != 0 || text == null) {
			return;
		}
		game.audio.sePlay(SE.AW);
		message.setText(text);
		// Starts the window's scale animation at the window position, growing it from 0 by 0 to
		// WINDOW_PW by WINDOW_PH.
		anime.startScale(WINDOW_PX, WINDOW_PY, 0, 0, WINDOW_PW, WINDOW_PH, 10);
		state = STATE_OPENING;
	}
	
	public void close() {
		if(state != STATE_OPENED) {
			return;
		}
		game.audio.sePlay(SE.SE_3);
		state = STATE_CLOSING;
		// Clears the message text as the shrink begins; the scale runs in reverse, back to 0 by 0.
		message.setText(null);
		anime.startScale(WINDOW_PX, WINDOW_PY, WINDOW_PW, WINDOW_PH, 0, 0, 10);
	}
	
	@Override
	public void onExec() {
		if(state == 0) {
			return;
		}
		// Runs the base object's frame update before anime's state is checked below.
		super.onExec();
		// The end of the animation moves opening to opened and closing to closed.
		switch(getState()) {
		case STATE_OPENING: {
			// animation finished
			if(anime.getState() == Animation.STATE_PLAYED) {
				state = STATE_OPENED;
			}
			break;
		}
		case STATE_OPENED: {
			if(button.isReleased()) {
				close();
			}
			// The button is checked for a release before its own onExec, as in the option windows.
			button.onExec();
			message.onExec();
			break;
		}
		case STATE_CLOSING: {
			if(anime.getState() == Animation.STATE_PLAYED) {
				state = STATE_CLOSED;
			}
			break;
		}
		}
	}

	@Override
	public void onTouch(Touch touch) {
		if(state == 0) {
			return;
		}
		switch(getState()) {
		case STATE_OPENED: {
			button.onTouch(touch);
			break;
		}
		}
	}

	@Override
	public void onDraw(Graphics g) {
		if(state == 0) {
			return;
		}
		// The window image is drawn in every non-zero state, including while it scales; the button
		// and text only when fully open.
		super.onDraw(g);
		switch(getState()) {
		case STATE_OPENED: {
			button.onDraw(g);
			message.onDraw(g);
			break;
		}
		}
	}

}
