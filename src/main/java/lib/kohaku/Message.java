/*
 * Reveals its text into at most ten line buffers, one character per onExec in one-char mode or all
 * of it otherwise, and draws the filled lines stacked downward. Wrapping happens during the
 * reveal. A '/' forces a break, and a full line breaks before the next character unless isKinsoku
 * accepts it. If the text opens with a quote, each later line is indented with a full-width space.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.ObjectText;

public class Message extends ObjectText {
	public static final int DRAW_MODE_ALL						= 0;
	public static final int DRAW_MODE_ONE_CHAR 					= 1;
	
	protected static final int TEXT_LINE_MAX					= 10;
	protected static final int TEXT_INTERVAL_Y					= 6;

	protected int drawMode;
	protected String[] drawText;
	protected int drawLine;
	protected int drawCount;
	protected boolean talkFlag;

	/**
	 * The closing punctuation, long vowel mark and small kana listed here may overhang a full line
	 * by one character instead of starting the next line.
	 */
	protected static boolean isKinsoku(String text) {
		if(text != null) {
			if (	text.equals("、") ||
					text.equals("。") ||
					text.equals("」") ||
					text.equals("』") ||
					text.equals("！") ||
					text.equals("？") ||
					text.equals("ー") ||
					text.equals("…") ||
					text.equals("・") ||
					text.equals("）") ||
					text.equals("っ") ||
					text.equals("ゃ") ||
					text.equals("ゅ") ||
					text.equals("ょ") ||
					text.equals("ッ") ||
					text.equals("ャ") ||
					text.equals("ュ") ||
					text.equals("ョ")) {
				return true;
			}
		}
		return false;
	}
	
	protected void setDrawMode(int drawMode) {
		this.drawMode = drawMode;
	}	
		
	/**
	 * Length of the line currently being filled; the next-page sign is placed after it. Past the
	 * last line, that line is empty.
	 */
	protected int getDrawTextLength() {
		return	drawLine < TEXT_LINE_MAX ? drawText[drawLine].length() : 0;
	}
	
	
	
	public Message() {
		drawText = new String[TEXT_LINE_MAX];
		clearDrawText();
	}

	public void clearDrawText() {
		for (int i = 0; i < TEXT_LINE_MAX; i++) {
			drawText[i] = "";
		}
		drawCount = 0;
		drawLine = 0;
		talkFlag = false;
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		clearDrawText();
	}

	@Override
	public void onExec() {
		super.onExec();
		if (text == null) { return; }
		boolean exit = false;
		while (!exit) {
			if (drawCount >= text.length() || drawLine >= TEXT_LINE_MAX) {
				exit = true;
			} else {
				String letter = text.substring(drawCount, drawCount+1);
				final int LINE_MAX = getCharMax();
				if (drawText[drawLine] == null) { exit = true; break; }
				int drawTextLength = drawText[drawLine].length();
				if (drawCount == 0) {
					if (letter.equals("「") || letter.equals("『")) {
						talkFlag = true;
					}
				} else {
					if (drawTextLength == 0 && talkFlag) {
						// drawTextLength was read before this indent was added, so the wrap check
						// below still treats the line as empty.
						drawText[drawLine] = "\u3000";
					}
				}
				// A '/' is consumed without being drawn and does not end a one-char frame, so the
				// character after it appears in the same frame.
				if (letter.equals("/")) {
					drawLine++;
					drawCount++;
				} else if  (drawTextLength > LINE_MAX || (drawTextLength == LINE_MAX && !isKinsoku(letter))) {
					// The character is not consumed: the loop reads it again on the new line,
					// which gets the quote indent first if talkFlag is set.
					drawLine++;
					continue;
				} else {
					drawCount++;
					drawText[drawLine] = drawText[drawLine].concat(letter);
					if (drawMode == DRAW_MODE_ONE_CHAR) {
						exit = true;
					}
				}
			}
		}
	}
	
	@Override
	public void onDraw(Graphics g) {
		if (drawText == null) { return; }
		g.setTextSize(textSize);
		for (int i = 0; i <= drawLine && i < TEXT_LINE_MAX; i++) {
			if (drawText[i] != null) {
				int px = point.x;
				// Each line is textSize + 6 pixels below the one before, which is 23 pixels at
				// size 17.
				int py = point.y + (textSize + TEXT_INTERVAL_Y) * i;
				g.drawText(drawText[i], px, py, textColor, textShadowColor);
			}
		}
	}
	
}
