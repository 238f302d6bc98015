/*
 * Runs an overlay of four tabbed pages plus a character detail view (page 4), built from framework
 * objects and buttons laid out once in the constructor. show() fills progress bars, character
 * icons and list labels from Data through update(), then opens page 0. Each frame, onTouch passes
 * touches to the tabs and to the current page's buttons. onExec reacts to released buttons by
 * switching pages through changePage, or by filling the shared item image and message text through
 * setItem, and onDraw paints the result. All three callbacks do nothing while the inherited state
 * is 0.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;
import framework.base.ObjectButton;
import framework.base.Touch;

//手帳
public class Note extends framework.base.Object{
	/**
	 * Value held in the inherited state while open; close() sets state back to 0.
	 */
	public static final int STATE_SHOWING = 1;

	/**
	 * Indices into button and into the four BTN_P* arrays; BTN_PAGE_0 to BTN_PAGE_3 also serve as
	 * page numbers, while page 4 has no tab of its own.
	 */
	public static final int BTN_PAGE_0 = 0;
	public static final int BTN_PAGE_1 = 1;
	public static final int BTN_PAGE_2 = 2;
	public static final int BTN_PAGE_3 = 3;
	public static final int BTN_CLOSE = 4;
	public static final int BTN_CHARA_CLOSE = 5;
	public static final int BTN_MAX = 6;

	/**
	 * Rectangles indexed by the BTN_* constants, one entry per button; the four tabs stack down
	 * the right edge at x 450.
	 */
	private static final int[] BTN_PX = new int[]{
		450,450,450,450,335,364
	};
	private static final int[] BTN_PY = new int[]{
		3,81,160,237,300,275
	};
	private static final int[] BTN_PW = new int[]{
		26,26,26,26,102,65
	};
	private static final int[] BTN_PH = new int[]{
		74,74,74,74,20,20
	};

	/**
	 * Top-left corners indexed by character number, 28 entries each; every character button uses
	 * the same 33 by 44 size.
	 */
	private static final int[] BTN_CHARA_PX = new int[]{
		264,308,28,117,75,299,371,280,75,117,226,190,227,396,396,
		28,65,102,139,176,213,250,287,324,361,398,34,72
	};
	private static final int[] BTN_CHARA_PY = new int[]{
		87,87,130,130,130,187,187,12,187,187,130,130,187,136,26,
		249,249,249,249,249,249,249,249,249,249,249,50,50
	};

	private static final int BTN_TEXT_PX = 15;
	private static final int BTN_TEXT_PY = 160;
	private static final int BTN_TEXT_PW = 135;
	private static final int BTN_TEXT_PH = 26;

	private static final int BTN_CHARA_PW = 33;
	private static final int BTN_CHARA_PH = 44;

	private static final int BTN_TEXT_SIZE = 16;
	private static final int BTN_TEXT_COLOR = 0xff000000;
	private static final int BTN_TEXT_SHADOW_COLOR = 0xffffffff;

	/**
	 * Used both as the gap between list columns and as the number of rows in a column.
	 */
	private static final int BTN_TEXT_INTERVAL_W = 5;

	/**
	 * Item image placement on pages 2 and 3; the ITEM_CHARA_* values replace the image and text
	 * placement on page 4.
	 */
	private static final int ITEM_PX = 20;
	private static final int ITEM_PY = 15;
	private static final int ITEM_PW = 105;
	private static final int ITEM_PH = 140;

	private static final int ITEM_CHARA_PX = 61;
	private static final int ITEM_CHARA_PY = 90;

	private static final int ITEM_TEXT_PX = 135;
	private static final int ITEM_TEXT_PY = 20;
	private static final int ITEM_TEXT_PW = 345;
	private static final int ITEM_TEXT_PH = 300;

	private static final int ITEM_CHARA_TEXT_PX = 252;
	private static final int ITEM_CHARA_TEXT_PY = 30;
	private static final int ITEM_CHARA_TEXT_PW = 228;
	private static final int ITEM_CHARA_TEXT_PH = 290;
	
	private static final int ITEM_TEXT_SIZE = 17;
	private static final int ITEM_TEXT_COLOR = 0xff000000;
	private static final int ITEM_TEXT_SHADOW_COLOR = 0xffffffff;
	
	/**
	 * Bar i sits at y = 93 + 53*i, giving 93, 146, 199 and 252.
	 */
	private static final int PROGRESS_MAX = 4;

	private static final int PROGRESS_BAR_PX = 105;
	private static final int PROGRESS_BAR_PY = 93;
	private static final int PROGRESS_BAR_PW = 265;
	private static final int PROGRESS_BAR_PH = 26;
	private static final int PROGRESS_BAR_INTERVAL_Y = 53;

	private static final int PROGRESS_TEXT_PX = 380;
	private static final int PROGRESS_TEXT_SIZE = 16;
	private static final int PROGRESS_TEXT_COLOR = 0xff000000;
	private static final int PROGRESS_TEXT_SHADOW_COLOR = 0xffffffff;

	private static final int NOTE_SIZE_W = 480;
	private static final int NOTE_SIZE_H = 320;
	
	private GameController game;
	private Data data;

	private ObjectButton[] button;
	private int[] progress;
	private framework.base.Object[] progressBar;

	private ObjectButton[] buttonChara;
	private ObjectButton[] buttonEvidence;
	private ObjectButton[] buttonCard;

	private framework.base.Object item;
	private Message message;

	/**
	 * Current page, 0 to 4, or -1 before the first show() and after close().
	 */
	private int page;

	public Note(GameController game,Data data){
		this.game = game;
		this.data = data;

		setSize(NOTE_SIZE_W,NOTE_SIZE_H);

		button = new ObjectButton[BTN_MAX];

		for(int i = 0; i < BTN_MAX; i++){
			button[i] = new ObjectButton();

			// Only the close button gets a highlight image; tabs get a plain image in changePage
			// when selected.
			if(i == BTN_CLOSE){
				button[i].setHighlightImage(
					this.game.loadImage(ImgNo.NOTE_BTN_4));
			}

			button[i].setPoint(BTN_PX[i],BTN_PY[i]);
			button[i].setSize(BTN_PW[i],BTN_PH[i]);
		}

		progress = new int[PROGRESS_MAX];
		progressBar = new framework.base.Object[PROGRESS_MAX];
		
		for(int i = 0; i < PROGRESS_MAX; i++){
			progressBar[i] = new framework.base.Object();

			int px = PROGRESS_BAR_PX;
			int py = PROGRESS_BAR_PY +PROGRESS_BAR_INTERVAL_Y *i;

			progressBar[i].setPoint(px,py);
		}

		// One button per character, so BTN_CHARA_PX and BTN_CHARA_PY hold D.CHARA_MAX entries.
		buttonChara = new ObjectButton[D.CHARA_MAX];

		for(int i = 0; i < buttonChara.length; i++){
			buttonChara[i] = new ObjectButton();
			buttonChara[i].setPoint(BTN_CHARA_PX[i],BTN_CHARA_PY[i]);
			buttonChara[i].setSize(BTN_CHARA_PW,BTN_CHARA_PH);
		}

		buttonEvidence = new ObjectButton[D.EVIDENCE_MAX];
		makeListButton(buttonEvidence);

		buttonCard = new ObjectButton[D.CARD_MAX];
		makeListButton(buttonCard);

		item = new framework.base.Object();
		item.setSize(ITEM_PW,ITEM_PH);

		message = new Message();
		message.setTextSize(ITEM_TEXT_SIZE);
		message.setTextColor(ITEM_TEXT_COLOR);
		message.setTextShadowColor(ITEM_TEXT_SHADOW_COLOR);
		
		// -1 matches no page, so the first changePage call is never skipped by its same-page
		// check.
		page = -1;
	}
	//buttonEvidence,buttonCardの作成
	private void makeListButton(ObjectButton[] button){
		if(button == null){
			return;
		}

		int interval_w = BTN_TEXT_INTERVAL_W;

		int pw = BTN_TEXT_PW;
		int ph = BTN_TEXT_PH;
		
		// One highlight image is loaded once and shared by every button in the list.
		Image image = game.loadImage(ImgNo.BTN_COMMAND_H);

		for(int i = 0; i < button.length; i++){
			button[i] = new ObjectButton();

			// For i >= 0 this equals i/5, so buttons fill columns of five: i = 7 gives col 1 and
			// row 2, placing it at x = 15 + 135 + 5 = 155 and y = 160 + 2*26 + 2*2 = 216.
			int col = (i +interval_w)/interval_w -1;

			int px = BTN_TEXT_PX +pw *col +interval_w*col;
			int py = BTN_TEXT_PY +i%interval_w*ph +i%interval_w*2;

			button[i].setPoint(px,py);
			button[i].setSize(pw,ph);
			button[i].setTextSize(BTN_TEXT_SIZE);
			button[i].setTextColor(BTN_TEXT_COLOR);
			button[i].setTextShadowColor(BTN_TEXT_SHADOW_COLOR);
			button[i].setHighlightImage(image);

		}
	}
	//情報更新
	private void update(){
		// Reads the four values in a fixed order that must match the consecutive images starting
		// at NOTE_PROGRESS_BAR_1.
		for(int i = 0; i < PROGRESS_MAX; i++){
			int num = 0;

			switch(i){
				case 0:num = data.progressGetEvidence();break;
				case 1:num = data.progressGetInformation();break;
				case 2:num = data.progressGetSuspect();break;
				case 3:num = data.progressGetTotal();break;
			}

			progress[i] = num;

			// Treats num as a percentage of the 265-pixel bar: 50 gives 132.5, truncated to 132;
			// the bar image is clipped to that width so only its left part shows.
			int pw = (int)((num *0.01f)*PROGRESS_BAR_PW);
			int ph = PROGRESS_BAR_PH;

			progressBar[i].setSize(pw,ph);
			
			Image img = game.loadImage(
				ImgNo.fromInt(ImgNo.NOTE_PROGRESS_BAR_1.toInt() +i));
			img.clip(0,0,pw,ph,game.getContext());

			progressBar[i].setImage(img);
		}
		
		//登場人物ボタン設定
		for(int i = 0; i < D.CHARA_MAX; i++){
			// Checks run in the order support, suspect, murder, talked, so a character matching
			// several takes the first; a match with no case for its index, or no match at all,
			// leaves NONE.
			ImgNo imgNo = ImgNo.NONE;
			
			if(data.isSupport(i)){
				switch(i){
					case 13:imgNo = ImgNo.NOTE_CHARA_A_13;break;
					case 19:imgNo = ImgNo.NOTE_CHARA_A_19;break;
					default:break;
				}
			}
			else if(data.isSuspect(i)){
				switch(i){
					case 1:imgNo = ImgNo.NOTE_CHARA_B_1;break;
					case 2:imgNo = ImgNo.NOTE_CHARA_B_2;break;
					case 3:imgNo = ImgNo.NOTE_CHARA_B_3;break;
					case 4:imgNo = ImgNo.NOTE_CHARA_B_4;break;
					case 10:imgNo = ImgNo.NOTE_CHARA_B_10;break;
					case 11:imgNo = ImgNo.NOTE_CHARA_B_11;break;
					case 14:imgNo = ImgNo.NOTE_CHARA_B_14;break;
					case 15:imgNo = ImgNo.NOTE_CHARA_B_15;break;
					case 16:imgNo = ImgNo.NOTE_CHARA_B_16;break;
					case 17:imgNo = ImgNo.NOTE_CHARA_B_17;break;
					case 18:imgNo = ImgNo.NOTE_CHARA_B_18;break;
					case 21:imgNo = ImgNo.NOTE_CHARA_B_21;break;
					default:break;
				}
			}
			else if(data.isMurder(i)){
				switch(i){
					case 0:imgNo = ImgNo.NOTE_CHARA_C_0;break;
					case 10:imgNo = ImgNo.NOTE_CHARA_C_10;break;
					case 11:imgNo = ImgNo.NOTE_CHARA_C_11;break;
					case 14:imgNo = ImgNo.NOTE_CHARA_C_14;break;
					default:break;
				}
			}
			else if(data.isTalked(i)){
				// Assumes the images from NOTE_CHARA_1 on are consecutive: character 5 maps to
				// NOTE_CHARA_1 plus 4.
				imgNo = ImgNo.fromInt(ImgNo.NOTE_CHARA_1.toInt() -1 +i);
			}

			buttonChara[i].setImage(game.loadImage(imgNo));
		}

		for(int i = 0; i < D.EVIDENCE_MAX; i++){
			// Evidence not held shows the CMD_UNKNOWN text instead of its own.
			int commandNo = D.CMD_UNKNOWN;
			if(data.isHaveEvidence(i)){
				commandNo = D.CMD_EVIDENCE_START +i;
			}

			buttonEvidence[i].setText(
				data.commandTextGet(commandNo));
		}

		for(int i = 0; i < D.CARD_MAX; i++){
			int commandNo = D.CMD_UNKNOWN;
			if(data.isHaveCard(i)){
				commandNo = D.CMD_CARD_START +i;
			}

			buttonCard[i].setText(
				data.commandTextGet(commandNo));
		}
	}
	//手帳表示
	public void show(){
		// Acts only from the closed state, so calling show() while open neither refreshes data nor
		// resets the page.
		if(state == 0){
			update();
			changePage(BTN_PAGE_0);

			state = STATE_SHOWING;
		}
	}
	//手帳を閉じる
	public void close(){
		if(state != 0){
			// Resetting page makes the next show()'s changePage(BTN_PAGE_0) run even if page 0 was
			// the last one shown.
			page = -1;
			state = 0;
		}
	}
	//ページ変更 (4は人物詳細ページ)
	private void changePage(int page){
		// Skips all work when the page is unchanged; values outside 0 to 4 return below before
		// anything changes.
		if(this.page == page){
			return;
		}

		ImgNo imgNo;
		switch(page){
			case BTN_PAGE_0:imgNo = ImgNo.NOTE_0;break;
			case BTN_PAGE_1:imgNo = ImgNo.NOTE_1;break;
			case BTN_PAGE_2:
			// Pages 2 and 3 share one background; only the list drawn by onDraw differs.
			case BTN_PAGE_3:imgNo = ImgNo.NOTE_2;break;
			case 4:imgNo = ImgNo.NOTE_3;break;
			default:return;
		}

		setImage(game.loadImage(imgNo));

		for(int i = 0; i < BTN_MAX; i++){
			switch(i){
				case BTN_PAGE_0:
				case BTN_PAGE_1:
				case BTN_PAGE_2:
				case BTN_PAGE_3:
					if(i >= BTN_PAGE_0 && i <= BTN_PAGE_3){
						Image img = null;
						
						// Only the selected tab gets an image, NOTE_BTN_0 plus its index; the
						// other tabs get null.
						if(i == page){
							img = game.loadImage(ImgNo.fromInt(ImgNo.NOTE_BTN_0.toInt() +i));
						}
						
						button[i].setImage(img);
					}

				// The tab cases have no break and fall through here, so on page 4 the tabs are
				// hidden along with the close button, leaving BTN_CHARA_CLOSE.
				case BTN_CLOSE:button[i].setHidden((page == 4));break;
				case BTN_CHARA_CLOSE:button[i].setHidden((page != 4));break;
				default:break;
			}
		}

		// Clears the item on every page change, so a selection never carries over to another page.
		item.setImage(null);
		message.setText(null);

		//位置変更
		switch(page){
			case BTN_PAGE_2:
			case BTN_PAGE_3:{
				item.setPoint(ITEM_PX,ITEM_PY);
				message.setPoint(ITEM_TEXT_PX,ITEM_TEXT_PY);
				message.setSize(ITEM_TEXT_PW,ITEM_TEXT_PH);
				}break;
			case 4:{
				item.setPoint(ITEM_CHARA_PX,ITEM_CHARA_PY);
				message.setPoint(ITEM_CHARA_TEXT_PX,ITEM_CHARA_TEXT_PY);
				message.setSize(ITEM_CHARA_TEXT_PW,ITEM_CHARA_TEXT_PH);
				}break;
		}

		// Stored only after the early returns, so a rejected value leaves the current page
		// unchanged.
		this.page = page;
	}	
	//画像と説明文の設定
	private void setItem(ImgNo imgNo,int message){
		// Callers pass ImgNo.NONE and -1 to blank the item area.
		Image image = game.loadImage(imgNo);
		String text = data.messageTextGet(message);

		item.setImage(image);
		this.message.setText(text);
	}

	@Override
	public void onExec(){
		if(state == 0){
			return;
		}

		super.onExec();

		//ページ変更
		for(int i = 0; i < BTN_MAX; i++){
			if(button[i].isReleased()){
				switch(i){
					case BTN_PAGE_0:
					case BTN_PAGE_1:
					case BTN_PAGE_2:
					case BTN_PAGE_3:changePage(i);break;
					// Leaving the detail view returns to page 1, where it is opened.
					case BTN_CHARA_CLOSE:changePage(BTN_PAGE_1);break;
					// close() sets state to 0, but the rest of this frame still runs; with page -1
					// the switch below matches no case.
					case BTN_CLOSE:close();break;
				}
			}

			button[i].onExec();
		}
		
		// Page 4 has no case, so only the tab row reacts while it is shown.
		switch(page){
			case BTN_PAGE_0:{
				// Blanks the item area; this runs again on every frame while page 0 is open.
				setItem(ImgNo.NONE,-1);
				}break;
			case BTN_PAGE_1:{
				for(int i = 0; i < buttonChara.length; i++){
					// Characters not yet talked to ignore presses. The page is switched before
					// setItem because changePage clears the item and message, which would erase
					// the face and text just set.
					if(buttonChara[i].isReleased() && data.isTalked(i)){
						changePage(4);

						ImgNo imgNo = ImgNo.fromInt(ImgNo.CHARA_FACE_0.toInt() +i);
						int mes = D.MES_NOTE_CHARA_START +i;

						setItem(imgNo,mes);
					}

					buttonChara[i].onExec();
				}
				}break;
			case BTN_PAGE_2:{
				for(int i = 0; i < buttonEvidence.length; i++){
					if(buttonEvidence[i].isReleased()){
						ImgNo imgNo;
						int mes;

						// A slot for evidence not held blanks the item area instead of showing a
						// picture.
						if(data.isHaveEvidence(i)){
							imgNo = ImgNo.fromInt(ImgNo.EVIDENCE_0.toInt() +i);
							mes = D.MES_NOTE_EVIDENCE_START +i;
						}
						else{
							imgNo = ImgNo.NONE;
							mes = -1;
						}

						setItem(imgNo,mes);
					}

					buttonEvidence[i].onExec();
				}
				}break;
			case BTN_PAGE_3:{
				for(int i = 0; i < buttonCard.length; i++){
					if(buttonCard[i].isReleased()){
						ImgNo imgNo;
						int mes;

						if(data.isHaveCard(i)){
							// Cards use the same index-offset scheme as evidence, from CARD_0 and
							// MES_NOTE_CARD_START.
							imgNo = ImgNo.fromInt(ImgNo.CARD_0.toInt() +i);
							mes = D.MES_NOTE_CARD_START +i;
						}
						else{
							imgNo = ImgNo.NONE;
							mes = -1;
						}

						setItem(imgNo,mes);
					}

					buttonCard[i].onExec();
				}
				}break;
		}

		// Runs on every page, including 0 and 4.
		message.onExec();
	}
	
	@Override
	public void onTouch(Touch touch){
		if(state == 0){
			return;
		}

		super.onTouch(touch);
		
		// Tabs get the touch on every page; each list only gets it while its page is shown.
		for(int i = 0; i < BTN_MAX; i++){
			button[i].onTouch(touch);
		}

		switch(page){
			case BTN_PAGE_1:{
				for(int i = 0; i < buttonChara.length; i++){
					buttonChara[i].onTouch(touch);
				}
				}break;
			case BTN_PAGE_2:{
				for(int i = 0; i < buttonEvidence.length; i++){
					buttonEvidence[i].onTouch(touch);
				}
				}break;
			case BTN_PAGE_3:{
				for(int i = 0; i < buttonCard.length; i++){
					buttonCard[i].onTouch(touch);
				}
				}break;
		}
	}

	@Override
	public void onDraw(Graphics g){
		if(state == 0){
			return;
		}

		super.onDraw(g);

		// Page 4 draws no list, only the face and text drawn below.
		switch(page){
			case BTN_PAGE_0:{
				g.setTextSize(PROGRESS_TEXT_SIZE);
				g.setAlpha(Graphics.ALPHA_MAX);
				
				for(int i = 0; i < PROGRESS_MAX; i++){
					progressBar[i].onDraw(g);

					// The label uses the bar's own y and a fixed x just right of the longest bar
					// (105 + 265 = 370).
					g.drawText(
						progress[i] +"％",
						PROGRESS_TEXT_PX,progressBar[i].point.y,
						PROGRESS_TEXT_COLOR,PROGRESS_TEXT_SHADOW_COLOR);
				}
				}break;
			case BTN_PAGE_1:{
				for(int i = 0; i < buttonChara.length; i++){
					buttonChara[i].onDraw(g);
				}
				}break;
			case BTN_PAGE_2:
			case BTN_PAGE_3:{
				if(page == BTN_PAGE_2){
					for(int i = 0; i < buttonEvidence.length; i++){
						buttonEvidence[i].onDraw(g);
					}
				}
				else{
					for(int i = 0; i < buttonCard.length; i++){
						buttonCard[i].onDraw(g);
					}
				}
				}break;
		}

		// Item and text go over the page content, and the tabs are drawn last so they sit on top.
		item.onDraw(g);
		message.onDraw(g);

		for(int i = 0; i < BTN_MAX; i++){
			button[i].onDraw(g);
		}
	}
}
