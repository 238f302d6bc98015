/*
 * Shows a scrollable plan of one of two floors, with a tap button for each room and stair, a
 * marker on the current room and arrows by the stairs. show() reads the room from data, picks its
 * floor and scrolls to centre the marker. Tapping a room stores it and returns the map to state 0,
 * while tapping a stair swaps to the other floor. All position tables are in map-image pixels, and
 * updatePoint adds the scroll offset so buttons, arrows and marker move with the image. Touches
 * are tested from layer 3 down and drawing goes from layer 1 up, so the topmost drawn button
 * reacts first.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;
import framework.base.ObjectButton;
import framework.base.ObjectScroll;
import framework.base.Touch;

public class Map extends ObjectScroll {
	public static final int STATE_SHOWING						= 1;
	
	/**
	 * Button hotspots, one entry per button index, with indices 40 to 43 being the stairs. The
	 * floor of each button comes from Data.roomIsFloor(index), so every button table must stay 44
	 * long and in the same order as the MAP_BTN images.
	 */
	private static final int[] BTN_PX =
		{734, 732, 585, 585, 757, 592, 757, 757, 757, 755, 591, 406, 466, 290, 297, 297, 201, 508, 299, 14, 15, 21, 300, 101, 480, 478, 478, 478, 478, 315, 314, 312, 187, 187, 20, 19, 103, 19, 20, 230, 299, 593, 20, 315};
	private static final int[] BTN_PY =
		{9, 145, 89, 197, 276, 319, 397, 477, 558, 620, 622, 416, 499, 497, 620, 416, 142, 296, 215, 279, 196, 135, 88, 142, 34, 167, 248, 331, 393, 181, 266, 394, 189, 271, 286, 395, 189, 189, 150, 67, 297, 320, 68, 89};
	private static final int[] BTN_PW =
		{147, 82, 82, 83, 129, 165, 82, 82, 180, 127, 164, 186, 126, 176, 168, 106, 391, 83, 82, 252, 86, 80, 282, 100, 140, 83, 83, 83, 134, 163, 105, 166, 80, 125, 167, 168, 84, 84, 295, 84, 82, 90, 85, 165};
	private static final int[] BTN_PH =
		{136, 80, 59, 61, 121, 303, 77, 81, 62, 98, 81, 83, 185, 123, 84, 81, 274, 82, 81, 162, 102, 61, 289, 154, 133, 79, 83, 62, 109, 213, 128, 60, 80, 184, 109, 57, 97, 96, 121, 83, 71, 88, 82, 92};
	private static final int BTN_MAX = 44;
	/**
	 * Draw layer of each button, 1 to 3: where hotspots overlap, the higher layer is drawn on top
	 * and gets touches first.
	 */
	private static final int[] BTN_LAYER =
		{1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 3, 2, 3, 1, 2, 3, 1, 1, 1, 1, 1, 1, 2, 1, 2, 1, 1, 1, 2, 2, 1, 1, 3, 2, 1, 1};
	private static final int BTN_LAYER_MIN = 1;
	private static final int BTN_LAYER_MAX = 3;
	/**
	 * Marker position for each room index; the four stair entries are zero because the marker is
	 * only placed on rooms.
	 */
	private static final int[] MARKER_PX =
		{789, 764, 618, 618, 814, 668, 790, 789, 829, 809, 669, 481, 520, 374, 375, 335, 437, 539, 331, 137, 52, 53, 454, 145, 536, 508, 508, 508, 528, 366, 360, 387, 220, 241, 102, 93, 140, 52, 140, 264, 0, 0, 0, 0};
	private static final int[] MARKER_PY =
		{25, 137, 69, 173, 288, 465, 385, 469, 539, 621, 601, 404, 541, 517, 601, 408, 348, 289, 206, 315, 183, 113, 209, 167, 52, 158, 244, 308, 390, 177, 279, 375, 180, 303, 298, 375, 179, 180, 118, 61, 0, 0, 0, 0};
	private static final int MARKER_PW = 24;
	private static final int MARKER_PH = 41;
	/**
	 * Each arrow sits near stair button 40 + i with a fixed shift, so arrow 0 lands at (299 - 4,
	 * 297 - 9) = (295, 288).
	 */
	private static final int[] ARROW_PX =
		{BTN_PX[40] - 4, BTN_PX[41], BTN_PX[42], BTN_PX[43] + 38};
	private static final int[] ARROW_PY =
		{BTN_PY[40] - 9, BTN_PY[41], BTN_PY[42] - 3, BTN_PY[43] + 2};
	private static final int ARROW_PW = 90;
	private static final int ARROW_PH = 88;
	/**
	 * A stair index is both an arrow index and a button index minus the room count. 1F stairs lead
	 * to floor 2 and 2F stairs lead to floor 1.
	 */
	private static final int STAIR_MAX = 4;
	private static final int STAIR_1F_WEST = 0;
	private static final int STAIR_1F_EAST = 1;
	private static final int STAIR_2F_WEST = 2;
	private static final int STAIR_2F_EAST = 3;
	private static final int SCROLL_SIZE_1F_W = 980;
	private static final int SCROLL_SIZE_1F_H = 740;
	/**
	 * Scroll offsets used when a floor is entered by the stairs rather than centred on the marker.
	 */
	private static final int SCROLL_POINT_1F_X = -260;
	private static final int SCROLL_POINT_1F_Y = -210;
	private static final int SCROLL_SIZE_2F_W = 632;
	private static final int SCROLL_SIZE_2F_H = 521;
	private static final int SCROLL_POINT_2F_X = 0;
	private static final int SCROLL_POINT_2F_Y = 0;

	
	private GameController game;
	private Data data;
	private int floor;
	private int currentRoom;
	private framework.base.Object	marker;
	private framework.base.Object[]	arrow;
	private ObjectButton[] button;
	
	
	public Map(GameController game, Data data) {
		this.game = game;
		this.data = data;
		
		setSize(D.SCR_SIZE_W, D.SCR_SIZE_H);
		
		marker = new framework.base.Object();
		marker.setSize(MARKER_PW, MARKER_PH);
		marker.setImage(this.game.loadImage(ImgNo.MAP_MARKER));
		
		arrow = new framework.base.Object[STAIR_MAX];
		for (int i = 0; i < STAIR_MAX; i++) {
			arrow[i] = new framework.base.Object();
			arrow[i].setSize(ARROW_PW, ARROW_PH);
			Image	image = this.game.loadImage(ImgNo.MAP_ARROW);
			// Second-floor arrows use the same image turned 180 degrees, so they point the
			// opposite way.
			if (i >= STAIR_2F_WEST) {
				image.rotate(180, this.game.getContext());
			}
			arrow[i].setImage(image);
		}

		button = new ObjectButton[BTN_MAX];
		for (int i = 0; i < BTN_MAX; i++) {
			button[i] = new ObjectButton();
			button[i].setSize(BTN_PW[i], BTN_PH[i]);

			// Button i is highlighted with image MAP_BTN_0 + i, so the image numbers must be
			// consecutive.
			ImgNo	imageType = ImgNo.fromInt(ImgNo.MAP_BTN_0.toInt() + i);
			button[i].setHighlightImage(this.game.loadImage(imageType));
		
		}
		// -1 stands for no room; show() replaces it before anything is positioned.
		setCurrentRoom(-1);
	}

	public void show() {
		// A map that is already open is left as it is, so calling show() again keeps the current
		// floor and scroll.
		if (state == 0) {
			int room = data.roomGet();
			setCurrentRoom(room);
			changeFloor(Data.roomIsFloor(room), true);
			state = STATE_SHOWING;
		}
	}
	
	/**
	 * Swaps the background and scroll area to floor 1 or 2 and picks the offset. It then shows
	 * only that floor's arrows, and the marker only if the current room is on that floor, before
	 * repositioning everything. Any other floor number leaves the map unchanged. With currentFlag
	 * set, currentRoom must index MARKER_PX.
	 */
	private void changeFloor(int floor, boolean currentFlag) {
		if (floor < 0 || floor > 2) { 
			return;
		}
		this.floor = floor;
		ImgNo	imgType;
		int imgW, imgH;
		switch (floor) {
		case 1:
			imgType = ImgNo.MAP_1F;
			imgW = SCROLL_SIZE_1F_W;
			imgH = SCROLL_SIZE_1F_H;
			break;
		case 2:
			imgType = ImgNo.MAP_2F;
			imgW = SCROLL_SIZE_2F_W;
			imgH = SCROLL_SIZE_2F_H;
			break;
		default:
			return;
		}
		setImage(game.loadImage(imgType));
		setScrollSize(imgW, imgH);
		int x, y;
		if (currentFlag) {
			// center the current room marker in the 480x320 view
			x = -(MARKER_PX[currentRoom] - 240);
			y = -(MARKER_PY[currentRoom] - 160);
		}
		else {
			switch (floor) {
			case 1:
				x = SCROLL_POINT_1F_X;
				y = SCROLL_POINT_1F_Y;
				break;
			case 2:
				x = SCROLL_POINT_2F_X;
				y = SCROLL_POINT_2F_Y;
				break;
			default:
				x = y = 0;
			}
		}
		setScrollPoint(x, y);
		for (int i = 0; i < STAIR_MAX; i++) {
			boolean hidden;
			switch (i) {
			case STAIR_1F_WEST:
			case STAIR_1F_EAST:
				hidden = floor != 1;
				break;
			case STAIR_2F_WEST:
			case STAIR_2F_EAST:
				hidden = floor != 2;
				break;
			default:
				return;
			}
			arrow[i].setHidden(hidden);
		}
		if (Data.roomIsFloor(currentRoom) == floor) { marker.setHidden(false); } else { marker.setHidden(true); }
		updatePoint();
	}

	public void setCurrentRoom(int room) {
		currentRoom = room;
	}
	
	public int getCurrentRoom() {
		return currentRoom;
	}
	
	/**
	 * Hidden objects and buttons on the other floor keep their old points until they become
	 * visible and this runs again.
	 */
	private void updatePoint() {
		if (!marker.isHidden()) {
			int x = scrollPoint.x + MARKER_PX[currentRoom];
			int y = scrollPoint.y + MARKER_PY[currentRoom];
			marker.setPoint(x, y);
		}
		for (int i = 0; i < STAIR_MAX; i++) {
			if (!arrow[i].isHidden()) {
				int x = scrollPoint.x + ARROW_PX[i];
				int y = scrollPoint.y + ARROW_PY[i];
				arrow[i].setPoint(x, y);
			}
		}
		for (int i = 0; i < BTN_MAX; i++) {
			if (Data.roomIsFloor(i) == floor) {
				int x = scrollPoint.x + BTN_PX[i];
				int y = scrollPoint.y + BTN_PY[i];
				button[i].setPoint(x, y);
			}
		}
	}

	@Override
	public void onExec() {
		if (state != 0) {
			// Scrolling is applied before positions are refreshed, so the hit test below uses this
			// frame's offset.
			super.onExec();
			updatePoint();
			boolean exit = false;
			// The top layer is tested first and the first released button ends the search, so one
			// tap triggers at most one button.
			for (int z = BTN_LAYER_MAX; z >= BTN_LAYER_MIN && !exit; z--) {
				for (int i = 0; i < BTN_MAX && !exit; i++) {
					if (Data.roomIsFloor(i) == floor && z == BTN_LAYER[i]) {
						if (button[i].isReleased()) {
							exit = true;
							// buttons below 40 are rooms, the rest are stairs
							if (i < D.ROOM_MAX) {
								setCurrentRoom(i);
								// State 0 closes the map; the chosen room is still available from
								// getCurrentRoom.
								setState(0);
							} else {
								int	nextFloor;
								switch (i - D.ROOM_MAX) {
								case STAIR_1F_WEST:
								case STAIR_1F_EAST:
									nextFloor = 2;
									break;
								case STAIR_2F_WEST:
								case STAIR_2F_EAST:
									nextFloor = 1;
									break;
								default:
									return;
								}
								// The new floor opens at its default offset, not centred on the
								// marker.
								changeFloor(nextFloor, false);
								game.audio.sePlay(SE.SE_9);
							}
						}
					}
				}
			}
			// This runs after a stair swap, so it advances the buttons of the floor now shown.
			for (int i = 0; i < BTN_MAX; i++) {
				if (Data.roomIsFloor(i) == floor) {
					button[i].onExec();
				}
			}
		}
	}

	@Override
	public void onTouch(Touch touch) {
		if (state != 0) {
			super.onTouch(touch);
			updatePoint();
			boolean exit = false;
			for (int z = BTN_LAYER_MAX; z >= BTN_LAYER_MIN && !exit; z--) {
				for (int i = 0; i < BTN_MAX && !exit; i++) {
					if (Data.roomIsFloor(i) == floor && z == BTN_LAYER[i]) {
						// The parent's drag handling sets isScroll, which decides whether touches
						// reach the buttons.
						if (!isScroll) {
							button[i].onTouch(touch);
							// A holding button stops the search, so buttons on lower layers
							// beneath it ignore the same touch.
							if (button[i].isHolding()) {
								exit = true;
							}
						}
						else {
							// While dragging, every button on the floor is reset and
							// unhighlighted, so a drag cannot end as a press.
							button[i].resetState();
							button[i].setHighlight(false);
						}
					}
				}
			}
		}
	}

	@Override
	public void onDraw(Graphics g) {
		if (state != 0) {
			super.onDraw(g);
			for (int z = BTN_LAYER_MIN; z <= BTN_LAYER_MAX; z++) {
				for (int i = 0; i < BTN_MAX; i++) {
					if (Data.roomIsFloor(i) == floor && z == BTN_LAYER[i]) {
						button[i].onDraw(g);
					}
				}
			}
			// Arrows and marker are drawn after all buttons, so they stay on top of them.
			for (int i = 0; i < STAIR_MAX; i++) {
				arrow[i].onDraw(g);
			}
			marker.onDraw(g);
		}
	}
	
}
