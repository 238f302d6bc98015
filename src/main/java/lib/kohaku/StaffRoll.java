/*
 * Plays a timed staff-roll sequence over a full-screen black layer, advanced one frame at a time
 * by onExec. start builds a background child and a message child, both transparent, and enters cut
 * 0. Each onExec runs the layer and both children, and once the frame count passes the current
 * cut's limit from getCountMax, setCut moves to the next cut and starts that cut's fade or image
 * load. After cut 48 the next cut has limit 0, so end releases the children and returns the state
 * to 0, after which onExec and onDraw do nothing. onDraw paints the black layer first and the
 * children over it.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;

/*
 * スタッフロールクラス。
 */
public class StaffRoll extends framework.base.Object
{
    // オブジェクト種類
    private static final int OBJ_BG = 0;
    private static final int OBJ_MSG = 1;
    /**
     * OBJ_BG and OBJ_MSG index the obj array, and OBJ_MAX is its length.
     */
    private static final int OBJ_MAX = 2;
    
    // オブジェクトの位置と大きさ（背景）
    private static final int OBJ_BG_PX = 0;
    private static final int OBJ_BG_PY = 0;
    private static final int OBJ_BG_PW = 480;
    private static final int OBJ_BG_PH = 320;
    
    // オブジェクトの位置と大きさ（メッセージ）
    private static final int OBJ_MSG_PX = 178;
    private static final int OBJ_MSG_PY = 0;
    /**
     * The message column starts at x 178 and is 136 wide, so it covers x 178 to 313 of the
     * 480-wide background.
     */
    private static final int OBJ_MSG_PW = 136;
    private static final int OBJ_MSG_PH = 320;
    
    // 状態
    public static final int STATE_PLAYING = 1;
    
    // 各種カウント
    private static final int COUNT_FADEIN = 100;
    /**
     * Limits are counted in onExec frames, and a cut lasts limit+1 calls because count must exceed
     * the limit. COUNT_FADEOUT is also the fade-in time of cut 0 and the hold time of cuts 4, 8
     * and so on.
     */
    private static final int COUNT_MIDDLE = 150;
    private static final int COUNT_LONG = 300;
    private static final int COUNT_VERY_LONG = 500;
    private static final int COUNT_FADEOUT = 80;
    private static final int COUNT_SHOW_WAIT = 100;
    private static final int COUNT_HIDE_WAIT = 90;
    
    public GameController game;
    /**
     * Holds the background and message children, indexed by OBJ_BG and OBJ_MSG, and is null
     * outside playback.
     */
    private framework.base.Object[] obj;
    /**
     * Frames spent in the current cut, reset by setCut.
     */
    private int count;
    private int cut;
    
    /*
     * コンストラクタ。
     */
    public StaffRoll(GameController game)
    {
        this.game = game;
        
        setSize(D.SCR_SIZE_W, D.SCR_SIZE_H);
        // 黒一色の画像
        setImage(Image.create(D.SCR_SIZE_W, D.SCR_SIZE_H, 0xff000000, this.game.getContext()));
        // The black layer starts invisible, and cut 0 fades it in.
        setAlpha(0);
    }
    
    /*
     * 開始する。
     */
    public void start()
    {
        // Only runs while the state is 0, so calling start during playback neither rebuilds the
        // children nor restarts the roll.
        if (state == 0) {
        	obj = new framework.base.Object[OBJ_MAX];
        	for (int i = 0; i < obj.length; i++) {
        		obj[i] = new framework.base.Object();
        		int px, py, pw, ph;
        		if (i == OBJ_MSG) {
        			px = OBJ_MSG_PX;
        			py = OBJ_MSG_PY;
        			pw = OBJ_MSG_PW;
        			ph = OBJ_MSG_PH;
        		} else {
        			px = OBJ_BG_PX;
        			py = OBJ_BG_PY;
        			pw = OBJ_BG_PW;
        			ph = OBJ_BG_PH;
        		}
        		obj[i].setPoint(px, py);
        		obj[i].setSize(pw, ph);
        		// The children start transparent and without images; the background gets one at
        		// cut 1 and the message column at cut 3.
        		obj[i].setAlpha(0);
        	}
        	setCut(0);
        	
            game.audio.bgmStop();
            // Keeps the device awake during the roll; end turns sleep back on.
            game.activity.disableSleep();
            
            setState(STATE_PLAYING);
        }
    }
    
    /*
     * 終了処理。
     */
    private void end()
    {
        // onExec and onDraw check the state before touching obj, so clearing it together with
        // state 0 keeps them away from the null array.
        obj = null;
        count = 0;
        cut = 0;
        
        game.activity.enableSleep();
        setState(0);
    }
    
    /*
     * 指定されたカットの表示時間を取得する。
     */
    private int getCountMax(int cut)
    {
    	// Any cut outside 0..48 keeps 0, which onExec treats as the end of the roll.
    	int max = 0;
        switch (cut) {
        case 0:	max = COUNT_FADEOUT;	break;
        
        case 1:	max = COUNT_LONG;		break;
        case 2:	max = COUNT_MIDDLE;		break;
        
        // Cuts 3..30 repeat in groups of four on the message column: fade in (100), hold (80),
        // fade out (80), then a blank wait (90).
        case 3:
        case 7:
        case 11:
        case 15:
        case 19:
        case 23:
        case 27:max = COUNT_SHOW_WAIT;	break;
        
        case 4:
        case 5:
        case 8:
        case 9:
        case 12:
        case 13:
        case 16:
        case 17:
        case  20:
        case  21:
        case  24:
        case  25:
        case  28:
        case  29:
        	max = COUNT_FADEOUT;
        	break;
        
        case 6:
        case 10:
        case 14:
        case 18:
        case 22:
        case 26:
        case 30:max = COUNT_HIDE_WAIT;	break;
        
        case 31:max = COUNT_FADEOUT;	break;
        
        // Cuts 32..47 repeat the same four steps on the background, with a hold of 100.
        case 32:
        case  36:
        case  40:
        case  44:
        	max = COUNT_SHOW_WAIT;
        	break;
        
        case 33:
        case 37:
        case 41:
        case 45:
        	// Tests the field rather than the argument, so the 500-frame hold applies while cut 45
        	// is the current cut, as when onExec asks.
        	if (this.cut == 45)
        		max = COUNT_VERY_LONG;
        	else
        		max = COUNT_SHOW_WAIT;
        	break;
        
        case 34:
        case  38:
        case  42:
        case  46:
        	max = COUNT_FADEOUT;
        	break;
        
        case 35:
        case  39:
        case  43:
       	case  47:
        	max = COUNT_HIDE_WAIT;
        	break;
        
        case 48:max = COUNT_FADEOUT;	break;
        }
        
        return max;
    }
    
    /*
     * カットを変更する。
     */
    private void setCut(int cut)
    {
        // The limit is computed before this.cut changes and also serves as the fade length. Cuts
        // with no case below, such as 4, 6, 33 and 35, start no animation and only wait out their
        // limit.
        int max = getCountMax(cut);
        switch (cut) {
        case 0:		// フェードイン
        	this.anime.startFadeIn(max);
        	break;
        case 1:		// フェードイン＋BGM再生
    		this.game.audio.bgmPlay(BGM.NO_13, false);
    		obj[OBJ_BG].setImage(game.loadImage(ImgNo.STAFF_0));
    		obj[OBJ_BG].anime.startFadeIn(max);
        	break;
        case 2:		// 半透明にする
        	// Fades the background from opaque down to 0x80 so that the message column shows over
        	// it.
        	obj[OBJ_BG].anime.startFade(0xff, 0x80, max);
        	break;
        	
        case  31:	// 消去
        	obj[OBJ_BG].anime.startFade(0x80, 0x00, max);
        	break;
        
        case 3:		// フェードイン
        case 7:
        case 11:
        case 15:
        case 19:
        case 23:
        case 27:
     	case 32:
     	case  36:
     	case  40:
     	case  44:
    		// Cuts up to 30 load a message image and later cuts load a background image. For
    		// example, cut 11 loads STAFF_1 + (11-3)/4 = STAFF_1 + 2, and cut 40 loads STAFF_8 +
    		// (40-32)/4 = STAFF_8 + 2 onto the background that cut 31 faded to 0.
    		if (cut >= 3 && cut <= 30) {
	        	obj[OBJ_MSG].setImage(game.loadImage(
    	   			ImgNo.fromInt(ImgNo.STAFF_1.toInt() + ((cut - 3) / 4))));
    		} else {
	    		obj[OBJ_BG].setImage(game.loadImage(
	    	   		ImgNo.fromInt(ImgNo.STAFF_8.toInt() + ((cut - 32) / 4))));
    		}
    		if (cut >= 3 && cut <= 30)
    			obj[OBJ_MSG].anime.startFadeIn(max);
    		else
    			obj[OBJ_BG].anime.startFadeIn(max);
        	break;

        case 5:		// フェードアウト
        case 9:
        case 13:
        case 17:
       	case  21:
     	case  25:
   		case  29:
    	case 34:
     	case 38:
    	case 42:
   		case 46:
    		// Uses the same split: cuts up to 30 fade out the message column and later cuts fade
    		// out the background.
    		if (cut >= 3 && cut <= 30)
    			obj[OBJ_MSG].anime.startFadeOut(max);
    		else
    			obj[OBJ_BG].anime.startFadeOut(max);
        	break;
        	
        case 48:		// フェードアウト
        	// Fades the whole black layer out. After that cut, cut 49 has limit 0, so the roll
        	// ends one frame later.
        	this.anime.startFadeOut(max);
        	break;
        }
        
        this.cut = cut;
        // Resets the frame count so that the new cut is timed from zero.
        count = 0;
    }
    
    /*
     * 動作する。
     */
    @Override
	public void onExec()
    {
        if (state == 0)
            return;
        
        // Runs the layer's own animation before the children's.
        super.onExec();
        
        for (int i = 0; i < obj.length; i++)
        	obj[i].onExec();
        
        int max = getCountMax(cut);
        // count is pre-incremented, so with a limit of 80 the cut advances on its 81st call. A
        // limit of 0 means the cut has no entry in getCountMax, and the roll ends.
        if (++count > max)
        {
            if (max > 0)
                setCut(cut + 1);
            else
                end();
        }
    }

    /*
     * 描画する。
     */
    @Override
	public void onDraw(Graphics g)
    {
        if (state == 0)
            return;

        // The black layer is drawn first, beneath both children.
        super.onDraw(g);

        for (int i = 0; i < obj.length; i++)
        	obj[i].onDraw(g);
    }
}
