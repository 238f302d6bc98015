/*
 * Shows a room background that can pan sideways, and four character slots placed in either a
 * normal layout or a four-person interrogation layout. It also tracks which slot has focus.
 * change() resets the room, loads the room image and enters STATE_SHOWING. setFocus() then picks a
 * pan through startMove(), which enters STATE_MOVING. onExec() shifts the background each frame
 * until it reaches its target and goes back to STATE_SHOWING. While state is 0, onExec() and
 * onDraw() do nothing, and characters run and draw in the order of layer. Name labels are drawn
 * only when no event or window is open and the room is not moving.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;
import framework.base.ObjectText;

public class Room extends framework.base.Object
{
	/**
	 * MODE_INTERROGATION_FOUR makes charaSet use the four-slot coordinates and makes setFocus pan
	 * right only for RIGHT_EDGE instead of RIGHT.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_INTERROGATION_FOUR = 1;

	public static final int STATE_SHOWING = 1;
	public static final int STATE_MOVING = 2;

	public static final int CHARA_POSITION_NONE = -1;
	public static final int CHARA_POSITION_LEFT = 0;
	public static final int CHARA_POSITION_CENTER = 1;
	public static final int CHARA_POSITION_RIGHT = 2;
	public static final int CHARA_POSITION_RIGHT_EDGE = 3;
	public static final int CHARA_POSITION_MAX = 4;

	// 描画・実行順
	private static final int[] layer =
	{
		CHARA_POSITION_CENTER,
		CHARA_POSITION_RIGHT,
		CHARA_POSITION_RIGHT_EDGE,
		CHARA_POSITION_LEFT
	};

	public static final int MOVE_TYPE_NONE = 0;
	public static final int MOVE_TYPE_RIGHT = 1;
	public static final int MOVE_TYPE_LEFT = 2;
	public static final int MOVE_TYPE_CENTER = 3;
	public static final int MOVE_TYPE_AROUND_RIGHT = 4;
	public static final int MOVE_TYPE_AROUND_LEFT = 5;

	/**
	 * The background x offset runs from ROOM_RIGHT_PX (-160) to ROOM_LEFT_PX (0), with
	 * ROOM_CENTER_PX (-80) as the resting point; onExec pans between these values.
	 */
	private static final int ROOM_PW = 640;
	private static final int ROOM_PH = 320;
	private static final int ROOM_PY = 0;
	private static final int ROOM_LEFT_PX = 0;
	private static final int ROOM_RIGHT_PX = -160;
	private static final int ROOM_CENTER_PX = -80;

	private static final int ROOM_NAME_PX = 10;
	private static final int ROOM_NAME_PY = 3;
	private static final int ROOM_NAME_PW = 12;
	private static final int ROOM_NAME_PH = 22;
	/**
	 * Also used in showName as the width per character of the room name.
	 */
	private static final int ROOM_NAME_TEXT_SIZE = 16;
	private static final int ROOM_NAME_TEXT_COLOR = 0xffffffff;
	private static final int ROOM_NAME_TEXT_SHADOW_COLOR = 0xff000000;

	/**
	 * Normal-layout character points; RIGHT_EDGE has none here, so it is only placed in
	 * interrogation mode.
	 */
	private static final int CHARA_PY = 20;
	private static final int CHARA_LEFT_PX = 80;
	private static final int CHARA_CENTER_PX = 200;
	private static final int CHARA_RIGHT_PX = 320;

	private static final int CHARA_LEFT_NAME_PX = 90;
	private static final int CHARA_RIGHT_NAME_PX = 210;
	private static final int CHARA_NAME_PY = 207;
	private static final int CHARA_NAME_PW = 180;
	private static final int CHARA_NAME_PH = 32;

	// 尋問用座標
	private static final int CHARA_FOUR_LEFT_PX = 0;
	private static final int CHARA_FOUR_CENTER_PX = 140;
	private static final int CHARA_FOUR_RIGHT_PX = 280;
	private static final int CHARA_FOUR_RIGHT_EDGE_PX = 400;
	private static final int CHARA_FOUR_CENTER_PY = 50;
	private static final int CHARA_FOUR_RIGHT_EDGE_PY = 50;

	public GameController game;
	public Data data;

	private int mode;
	/**
	 * Either CHARA_POSITION_NONE or a slot index; setFocus sets it before any character or pan
	 * update.
	 */
	private int focus;
	public Character chara[];
	private framework.base.Object charaName;
	private ObjectText roomName;

	private int moveType;
	/**
	 * When true, setFocus and startMove start no pan; change() sets it back to false.
	 */
	private boolean isDisableMove;

	public Room(GameController game, Data data)
	{
		this.game = game;
		this.data = data;

		roomName = new ObjectText();
		roomName.setPoint(ROOM_NAME_PX, ROOM_NAME_PY);
		roomName.setTextSize(ROOM_NAME_TEXT_SIZE);
		roomName.setTextColor(ROOM_NAME_TEXT_COLOR);
		roomName.setTextShadowColor(ROOM_NAME_TEXT_SHADOW_COLOR);
		roomName.setImage(this.game.loadImage(ImgNo.ROOM_NAME_BG));

		// The four Character objects are created once and reused; later calls clear, set or hide
		// them rather than replace them.
		chara = new Character[CHARA_POSITION_MAX];
		for (int i = 0; i < CHARA_POSITION_MAX; i++)
		{
			chara[i] = new Character(this.game, this.data);
			chara[i].setParent(this);
		}

		charaName = new framework.base.Object();
		charaName.setSize(CHARA_NAME_PW, CHARA_NAME_PH);

		focus = CHARA_POSITION_NONE;

		setSize(ROOM_PW, ROOM_PH);
	}

	/**
	 * With no == -1 the room stays empty with state 0 after reset, so onExec, onDraw and startMove
	 * all do nothing; otherwise the image index is ROOM_0 plus no, e.g. no 3 loads ROOM_0 + 3.
	 */
	public void change(int no)
	{
		// Clears characters, name and focus and recentres the background before data switches to
		// the new room.
		reset();

		data.roomSet(no);

		if (no != -1)
		{
			setImage(game.loadImage(ImgNo.fromInt(ImgNo.ROOM_0.toInt() + no)));
			anime.startFadeIn(10);

			isDisableMove = false;
			setState(STATE_SHOWING);
		}
	}

	// モード変更
	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public int getMode()
	{
		return mode;
	}

	// リセット
	public void reset()
	{
		charaClearAll();
		charaHideName();
		resetFocus();

		setPoint(ROOM_CENTER_PX, ROOM_PY);
		setImage(null);

		// State 0 also blocks startMove, so the resetFocus above cannot start a pan.
		setState(0);

		moveType = MOVE_TYPE_NONE;

		mode = MODE_NORMAL;
	}

	// 配置削除
	public void charaClear(int position)
	{
		// Out-of-range positions, including CHARA_POSITION_NONE, are ignored.
		if (CHARA_POSITION_LEFT <= position && position < CHARA_POSITION_MAX)
		{
			chara[position].clear();
			if (focus == position) resetFocus();
		}
	}

	public void charaClearAll()
	{
		for (int i = 0; i < CHARA_POSITION_MAX; i++) chara[i].clear();
	}

	public boolean checkPosition(int position)
	{
		return (CHARA_POSITION_LEFT <= position && position < CHARA_POSITION_MAX);
	}

	// 配置
	public void charaSet(int position, int no)
	{
		// The character number is stored by chara[position].set(no) before the layout switch, so
		// in normal mode a RIGHT_EDGE slot gets the number but keeps its old point.
		if (checkPosition(position) && 0 <= no && no < D.CHARA_MAX)
		{
			chara[position].set(no);

			int px;
			int py;

			if (mode != MODE_INTERROGATION_FOUR)
			{
				// 通常モード
				py = CHARA_PY;

				switch (position)
				{
					case CHARA_POSITION_LEFT: px = CHARA_LEFT_PX; break;
					case CHARA_POSITION_CENTER: px = CHARA_CENTER_PX; break;
					case CHARA_POSITION_RIGHT: px = CHARA_RIGHT_PX; break;

					default: return;
				}
			}
			else
			{
				// 尋問モード
				switch (position)
				{
					case CHARA_POSITION_LEFT:
						px = CHARA_FOUR_LEFT_PX;
						py = CHARA_PY;
						break;

					case CHARA_POSITION_CENTER:
						px = CHARA_FOUR_CENTER_PX;
						py = CHARA_FOUR_CENTER_PY;
						break;

					case CHARA_POSITION_RIGHT:
						px = CHARA_FOUR_RIGHT_PX;
						py = CHARA_PY;
						break;

					case CHARA_POSITION_RIGHT_EDGE:
						px = CHARA_FOUR_RIGHT_EDGE_PX;
						py = CHARA_FOUR_RIGHT_EDGE_PY;
						break;

					default: return;
				}
			}

			chara[position].setPoint(px, py);
		}
	}

	// 表示
	public void charaShow(int position, int no)
	{
		// The checks are repeated here so that show() is not called for a slot that charaSet
		// refused.
		if (checkPosition(position) && 0 <= no && no < D.CHARA_MAX)
		{
			charaSet(position, no);
			chara[position].show(no);
		}
	}

	// 消す
	public void charaHide(int position)
	{
		if (checkPosition(position))
		{
			chara[position].hide();
			if (focus == position) resetFocus();
		}
	}

	public void charaHideAll()
	{
		for (int i = 0; i < CHARA_POSITION_MAX; i++) chara[i].hide();
		// Focus is reset after every slot is hidden, which clears the name label and, if focus
		// changed, pans back to centre.
		resetFocus();
	}

	// 怒り時の演出
	public void charaSetAngry(int position) { chara[position].setCharacterImage(Character.TYPE_ANGRY); }
	public void charaSetAngryAll()
	{
		for (int i = 0; i < CHARA_POSITION_MAX; i++) chara[i].setCharacterImage(Character.TYPE_ANGRY);
	}

	// 怒り時の演出(戻す)
	public void charaResetAngry(int position) { chara[position].setCharacterImage(Character.TYPE_NORMAL); }
	public void charaResetAngryAll()
	{
		for (int i = 0; i < CHARA_POSITION_MAX; i++) chara[i].setCharacterImage(Character.TYPE_NORMAL);
	}

	// キャラ取得 ポジション
	public int charaGet(int position)
	{
		// Gives -1 for any out-of-range position, so charaGet() gives -1 when focus is
		// CHARA_POSITION_NONE.
		return (checkPosition(position) ? chara[position].get() : -1);
	}

	// キャラ取得 人数
	public int charaNum()
	{
		int num = 0;
		for (int i = 0; i < CHARA_POSITION_MAX; i++)
		{
			// Only shown slots count; a slot that has been set but not shown is not counted.
			if (chara[i].isShown()) num++;
		}

		return num;
	}

	// キャラ取得 フォーカス中
	public int charaGet()
	{
		return charaGet(focus);
	}

	// フォーカス変更
	public void setFocus(int position)
	{
		// Setting the same position again is a no-op, so the background does not pan again; only
		// shown characters get setFocus or resetFocus.
		if (position != focus)
		{
			focus = position;

			for (int i = 0; i < CHARA_POSITION_MAX; i++)
			{
				if (chara[i].isShown())
				{
					if (i == focus) chara[i].setFocus();
					else chara[i].resetFocus();
				}
			}

			// In normal mode LEFT pans left, RIGHT pans right and anything else, including NONE,
			// returns to centre; in interrogation mode only RIGHT_EDGE pans right, and CENTER and
			// RIGHT return to centre.
			if (!isDisableMove)
			{
				if (mode != MODE_INTERROGATION_FOUR)
				{
					switch (position)
					{
						case CHARA_POSITION_LEFT: startMove(MOVE_TYPE_LEFT); break;
						case CHARA_POSITION_RIGHT: startMove(MOVE_TYPE_RIGHT); break;
						default: startMove(MOVE_TYPE_CENTER); break;
					}
				}
				else
				{
					switch (position)
					{
						case CHARA_POSITION_LEFT: startMove(MOVE_TYPE_LEFT); break;
						case CHARA_POSITION_RIGHT_EDGE: startMove(MOVE_TYPE_RIGHT); break;
						default: startMove(MOVE_TYPE_CENTER); break;
					}
				}
			}
		}
	}

	// フォーカス確認
	public int getFocus()
	{
		return focus;
	}

	// フォーカスリセット
	public void resetFocus()
	{
		// Goes through setFocus so that unfocusing also re-centres the background.
		setFocus(CHARA_POSITION_NONE);
		charaHideName();
	}

	// 配置切り替え 次へ
	public void rotateFocus()
	{
		// At least two shown characters are needed, so the search loop always finds a shown slot
		// other than the current one.
		if (charaNum() > 1)
		{
			int position = focus;

			boolean end = false;
			while (!end)
			{
				// Wraps from the last slot to LEFT; e.g. shown slots 1 and 3 with focus 3 give 4,
				// which wraps to 0 (not shown) and then 1; with focus NONE (-1) the search starts
				// at slot 0.
				if (++position == CHARA_POSITION_MAX) position = CHARA_POSITION_LEFT;
				if (chara[position].isShown()) end = true;
			}

			setFocus(position);

			// Called only after a successful rotation.
			data.flagCheck();
		}
	}

	// 場所名
	public void showName()
	{
		// The text index is the current room number offset by D.CMD_ROOM_START.
		String name = data.commandTextGet(data.roomGet() + D.CMD_ROOM_START);

		roomName.setText(name);
		// The width grows with the length of the name, e.g. a 5-character name gives 16 * 5 + 12 =
		// 92 by 22.
		roomName.setSize(ROOM_NAME_TEXT_SIZE * name.length() + ROOM_NAME_PW, ROOM_NAME_PH);
		roomName.setHidden(false);
	}

	public void hideName()
	{
		roomName.setText(null);
		roomName.setHidden(true);
	}

	// 名前表示
	public void charaShowName(int position)
	{
		// Only the LEFT and RIGHT slots have a name position, and only while that character is
		// shown.
		if (position != CHARA_POSITION_LEFT && position != CHARA_POSITION_RIGHT) return;
		if (!chara[position].isShown()) return;

		int px = 0;

		if (position == CHARA_POSITION_LEFT) px = CHARA_LEFT_NAME_PX;
		else px = CHARA_RIGHT_NAME_PX;

		charaName.setPoint(px, CHARA_NAME_PY);

		// Offset by one from the character number, e.g. character 3 loads CHARA_NAME_1 + 2.
		Image image = game.loadImage(ImgNo.fromInt(ImgNo.CHARA_NAME_1.toInt() - 1 + chara[position].get()));
		charaName.setImage(image);
	}

	public void charaHideName()
	{
		charaName.setImage(null);
	}

	// 移動開始
	public void startMove(int type)
	{
		// moveType keeps its last value after a pan finishes, so asking for the same type again is
		// ignored until a different type has been started.
		if (!isDisableMove && state != 0 && moveType != type)
		{
		    moveType = type;
			setState(STATE_MOVING);
		}
	}

	// 移動種類
	public int getMoveType()
	{
		return moveType;
	}

	// 右→左した瞬間か
	public boolean isMoveAround()
	{
		// True only while one of the two around types is actually moving.
		return (state == STATE_MOVING && (moveType == MOVE_TYPE_AROUND_RIGHT || moveType == MOVE_TYPE_AROUND_LEFT));
	}

	public void setDisableMove(boolean yesno) { isDisableMove = yesno; }

	@Override
	public void onExec()
	{
		if (state != 0)
		{
			// The room image runs first, then the characters in layer order.
			super.onExec();
			for (int i = 0; i < layer.length; i++) chara[layer[i]].onExec();

			if (state == STATE_MOVING)
			{
				switch (moveType)
				{
					case MOVE_TYPE_RIGHT:
					case MOVE_TYPE_AROUND_RIGHT:
						// Moves 2 pixels per frame, so a pan from -80 to -160 takes 40 frames;
						// AROUND_RIGHT then chains into AROUND_LEFT instead of stopping.
						point.x -= 2;
						if (point.x <= ROOM_RIGHT_PX)
						{
							if (moveType == MOVE_TYPE_AROUND_RIGHT) startMove(MOVE_TYPE_AROUND_LEFT);
							else setState(STATE_SHOWING);
						}
						break;

					case MOVE_TYPE_LEFT:
					case MOVE_TYPE_AROUND_LEFT:
						// Moves 4 pixels per frame, so a pan from -160 to 0 takes 40 frames;
						// AROUND_LEFT then chains into a return to centre.
						point.x += 4;
						if (point.x >= ROOM_LEFT_PX)
						{
							if (moveType == MOVE_TYPE_AROUND_LEFT) startMove(MOVE_TYPE_CENTER);
							else setState(STATE_SHOWING);
						}
						break;

					case MOVE_TYPE_CENTER:
						// Steps 2 pixels toward -80, e.g. 40 frames from 0; the offsets used are
						// all even, so x lands exactly on -80 and the equality test below stops
						// the pan.
						if (point.x > ROOM_CENTER_PX) point.x -= 2;
						else if (point.x < ROOM_CENTER_PX) point.x += 2;

						if (point.x == ROOM_CENTER_PX) setState(STATE_SHOWING);
						break;
				}
			}
		}
	}

	@Override
	public void onDraw(Graphics g)
	{
		if (state != 0)
		{
			super.onDraw(g);
			for (int i = 0; i < layer.length; i++) chara[layer[i]].onDraw(g);

			// Character and room names are hidden during events, open windows and pans.
			if (!data.isEvent() && !data.windowIsOpen() && state != STATE_MOVING)
			{
				charaName.onDraw(g);
				roomName.onDraw(g);
			}
		}
	}
}
