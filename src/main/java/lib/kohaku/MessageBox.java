/*
 * Plays a queue of message numbers in a half-transparent box at the bottom of the screen, looking
 * up each text in data and splitting it into pages at '@'. onExec runs a state machine. SHOWING
 * reveals the page, WAIT_INPUT blinks a sign until a tap, and the GO_NEXT states clear the lines
 * and go back to SHOWING. The last page ends in STATE_SHOWED, after a five-frame orange flash if
 * the data flash flag was set. A full-screen button takes every tap, and count, reset by each
 * setState, times the flash and the blink.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;
import framework.base.ObjectButton;
import framework.base.Touch;

import java.util.ArrayList;

public class MessageBox extends Message {
	public static final int STATE_SHOWING						= 1;
	public static final int STATE_SHOWED						= 2;
	public static final int STATE_WAIT_INPUT					= 3;
	public static final int STATE_GO_NEXT_PAGE					= 4;
	public static final int STATE_GO_NEXT_MESSAGE				= 5;
	public static final int STATE_FLASH							= 6;
	
	/**
	 * add keeps one slot spare, so the queue holds at most 99 numbers.
	 */
	private static final int MESSAGE_MAX						= 100;
	
	private static final int WINDOW_PX							= 2;
	private static final int WINDOW_PY							= 242;
	private static final int WINDOW_PW							= 476;
	private static final int WINDOW_PH							= 76;
	
	private static final int TEXT_PX							= 6;
	private static final int TEXT_PY							= 248;
	private static final int TEXT_PW							= 480;
	private static final int TEXT_PH							= 320;

	private static final int BTN_NEXT_PX						= 0;
	private static final int BTN_NEXT_PY						= 0;
	private static final int BTN_NEXT_PW						= 480;
	private static final int BTN_NEXT_PH						= 320;
	
	private static final int TEXT_SIZE							= 17;
	private static final int TEXT_COLOR							= 0xffffffb2;
	private static final int TEXT_SHADOW_COLOR					= 0xff000000;

	private static final int SIGN_PW							= 16;
	private static final int SIGN_PH							= 20;
	private static final int[] FLASH_ALPHA =
		{75, 150, 255, 150, 75};
	private static final int FLASH_COLOR						= 0xffff8000;
	
	private Data data;
	private framework.base.Object objSign;
	private ObjectButton btnNext;
	/**
	 * Queued message numbers, with -1 in unused slots; num is the message on screen and max is how
	 * many are queued.
	 */
	private int[] no;
	private ArrayList<String> message;
	private int max;
	private int num;
	private int page;
	private int pageMax;
	private int count;
	
	
	
	public MessageBox(Data data) {
		this.data = data;
		setPoint(TEXT_PX, TEXT_PY);
		setSize(TEXT_PW, TEXT_PH);
		setTextSize(TEXT_SIZE);
		setTextColor(TEXT_COLOR);
		setTextShadowColor(TEXT_SHADOW_COLOR);
		objSign = new framework.base.Object();
		objSign.setSize(SIGN_PW, SIGN_PH);
		objSign.setImage(Image.load(ImgNo.SIGN.getFileName(), this.data.getContext()));
		btnNext = new ObjectButton();
		btnNext.setPoint(BTN_NEXT_PX, BTN_NEXT_PY);
		btnNext.setSize(BTN_NEXT_PW, BTN_NEXT_PH);
		no = new int[MESSAGE_MAX];
		message = new ArrayList<String>();
		clear();
	}
	
	/**
	 * Acts only while queued messages remain. From state 0 it loads no[num]. Otherwise it moves to
	 * the next page, if there is one, without clearing the drawn lines, and waits for a tap.
	 */
	public void show() {
		if (max > num) {
			if (getState() == 0) {
				// As in goNext, a message with no text ends the box.
				setState(setMessage(no[num]) ? STATE_SHOWING : STATE_SHOWED);
			} else {
				setPage(page + 1);
				setState(STATE_WAIT_INPUT);
			}
		}
	}
	@Override
	public void clearDrawText() {
		super.clearDrawText();
		count = 0;
		// Each new page reveals one character per frame again, even after a tap switched the
		// previous page to show all at once.
		drawMode = DRAW_MODE_ONE_CHAR; 
	}
	
	public void clear() {
		setState(0);
		clearDrawText();
		for (int i = 0; i < MESSAGE_MAX; i++) {
			no[i] = -1;
		}
		num = 0;
		max = 0;
	}
	
	public void add(int n) {
		// Numbers beyond the capacity are dropped without notice.
		if (max + 1 < MESSAGE_MAX) {
			no[max++] = n;
		}
	}
	
	public int get() {
		return no[num];
	}
	
	public int num() {
		return num;
	}
	
	/**
	 * Returns false for a negative number or missing text, and leaves the current pages untouched.
	 * The first pass counts the '@' separators and the second cuts between them, so "ab@cd" gives
	 * the pages "ab" and "cd", and a trailing '@' adds an empty last page.
	 */
	private boolean setMessage(int n) {
		boolean result = false;
		if (n >= 0) {
			String 	textAll = data.messageTextGet(n);
			if (textAll != null) {
				// pages are separated by '@'
				int at = 0;
				int start = 0;
				int pages = 1;
				while (true) {
					at = textAll.indexOf("@", start);
					if (at < 0) {
						break;
					}
					pages++;
					start = at + 1;
				}
				message.clear();
				at = 0;
				start = 0;
				for (int j = 0; j < pages; j++) {
					at = textAll.indexOf("@", start);
					if (at < 0) {
						at = textAll.length();
					}
					message.add(textAll.substring(start, at));
					start = at + 1;
				}
				pageMax = pages;
				setPage(0);
				result = true;
			}
		}
		return result;
	}
	
	private void setPage(int page) {
		// Out-of-range pages are ignored. The text is assigned directly rather than through
		// setText, so the drawn lines are not cleared here.
		if (page < 0 || page >= pageMax) {
			return;
		}
		this.page = page;
		text = message.get(this.page);
	}
	
	@Override
	public void setState(int state) {
		super.setState(state);
		// Each state change restarts the frame counter that the flash and the blink read.
		count = 0;
	}
	
	@Override
	public void onExec() {
		if (state == 0) {
			return;
		}
		if (state == STATE_SHOWING) { 
			// Text past the line budget is not shown, so the reveal also ends there.
			if (drawCount < text.length() && drawLine < TEXT_LINE_MAX) {
				super.onExec();
				// A tap during the reveal switches to all-at-once, and the rest appears on the
				// next frame's super.onExec.
				if (btnNext.isReleased()) {
					setDrawMode(DRAW_MODE_ALL);
				}
			} else {
				if (isNext()) {
					setState(STATE_WAIT_INPUT);
				} else {
					// The flash flag is cleared here, so the flash plays once and only after the
					// last page of the last message.
					if (data.flagIsFlash()) {
						setState(STATE_FLASH);
						data.flagSetFlash(false);
					} else {
						setState(STATE_SHOWED);
					}
				}
			}
		}
		else {
			if (state == STATE_WAIT_INPUT) {
				if (btnNext.isReleased()) {
					goNext();
				}
			}
			else if (state == STATE_GO_NEXT_PAGE || state == STATE_GO_NEXT_MESSAGE)  {
				// Clearing also resets the draw mode, so the new page is revealed one character at
				// a time.
				clearDrawText();
				setState(STATE_SHOWING);
			}
			else if (state == STATE_FLASH) {
				// setState sets count to 0 and the end of this call raises it to 1, so the flash
				// is drawn at counts 1 to 5 and ends on the onExec that finds count at 5.
				if (count >= FLASH_ALPHA.length) {
					setState(STATE_SHOWED);
				}
			}
		}
		count++;
		btnNext.onExec();
	}

	@Override
	public void onTouch(Touch touch) {
		if (state == 0) {
			return;
		}
		btnNext.onTouch(touch);
	}
	
	private boolean isNext() {
		return page + 1 < pageMax || num + 1 < max;
	}
	
	private void goNext() { 
		if (page + 1 < pageMax) {
			setPage(page + 1);
			setState(STATE_GO_NEXT_PAGE);
		} else if (num + 1 < max) {
			// num advances even if that message fails to load, and the box then ends instead of
			// moving on to a later message.
			if (setMessage(no[++num])) {
				setState(STATE_GO_NEXT_MESSAGE);
			} else {
				setState(STATE_SHOWED);
			}
		} else {
			setState(STATE_SHOWED);
		}
	}
	
	@Override
	public void onDraw(Graphics g) {
		if (state == 0) {
			return;
		}
		g.setAlpha(Graphics.ALPHA_HALF);
		// The dark backing covers the lower screen, and the text starts 4 pixels in from its left
		// edge and 6 pixels down from its top.
		g.fillRect(WINDOW_PX, WINDOW_PY, WINDOW_PW, WINDOW_PH, TEXT_SHADOW_COLOR);
		super.onDraw(g);
		if (state == STATE_WAIT_INPUT && count % 16 >= 8) {
			int signPx = point.x + getDrawTextLength() * TEXT_SIZE;
			int signPy = point.y + drawLine * (textSize + TEXT_INTERVAL_Y);
			objSign.setPoint(signPx, signPy);
			objSign.onDraw(g);
		} else if (state == STATE_FLASH) {
			// count is already 1 when the first flash frame is drawn.
			if (count < 1 || count > FLASH_ALPHA.length) {
				return;
			}
			// Alpha climbs 75, 150, 255 and falls back, with the orange filling the window area.
			g.setAlpha(FLASH_ALPHA[count - 1]);
			g.fillRect(WINDOW_PX, WINDOW_PY, WINDOW_PW, WINDOW_PH, FLASH_COLOR);
		}
	}
	
}
