/*
 * Manages a layered command menu of up to five layers. Each layer holds up to 21 command numbers,
 * a layout style and a selected index, and one shared pool of 21 buttons displays whichever layer
 * is current. Callers add commands to the current layer, then call show, which fills the buttons
 * with text from data.commandTextGet and lays them out. After that, getSelectedOffset and
 * getCommandNo report the released button. up moves to the next layer without clearing it, while
 * down clears the current layer before stepping back. Touches and drawing are ignored while state
 * is 0 or STATE_SHOWED.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;
import framework.base.ObjectButton;
import framework.base.Touch;

public class Command extends framework.base.Object {
    public GameController game;
    public Data data;

    //--------------------------------
    // 定道が入らないように、固定値をここで定義
    //--------------------------------
    private static final int CMD_LAYER_MAX = 5; // コマンドウィンドウ構造の最大レイヤー

    // 1レイヤーあたりのコマンド上限数
    public static final int CMD_ADD_MAX = 21;

    public static final int VIEW_HORIZONTAL     = 0; // 一行に表示する数があふれた場合自動改行
    public static final int VIEW_VERTICAL_LEFT  = 1; // 縦表示用
    public static final int VIEW_VERTICAL_RIGHT = 2; // 縦表示用

    // コマンドボタンのサイズと位置
    private static final int CMD_BUTTON_PW       = 150;
    private static final int CMD_BUTTON_PH       = 30;
    private static final int CMD_BUTTON_PX       = 5;
    private static final int CMD_BUTTON_PY       = 5;
    private static final int CMD_BUTTON_STEP     = 10;

    /**
     * Index of the current layer, 0 to CMD_LAYER_MAX - 1. add, setView, getView, setSelected, show
     * and the input handlers all act on this layer only.
     */
    private int layer;

    /**
     * no[layer][i] is -1 for an unused position. num[layer] counts the positions filled by add.
     */
    private int[][] no;         // 実装しているコマンド種類
    private int[]   view;       // 実装しているコマンド表示状態
    private int[]   num;        // 実装しているコマンド数
    private int[]   selected;   // 選択中のコマンド位置

    /**
     * One button per command position, shared by all layers. A button's tag holds the command
     * number it shows, or -1 when unused.
     */
    private ObjectButton[] button;	// 実装しているコマンド位置

    public static final int STATE_SHOWING = 1;
    public static final int STATE_SHOWED  = 2;

    // 尋問モード
    public static final int MODE_NONE                 =  0;
    public static final int MODE_ASK_CHAR             =  1;
    public static final int MODE_TALK_MURDER          =  2;
    public static final int MODE_ASK_MURDER           =  3;
    public static final int MODE_ASK_MURDER_TALK      =  4;
    public static final int MODE_ASK_VICTIM           =  5;
    public static final int MODE_ASK_SUSPECT          =  6;
    public static final int MODE_ASK_EVIDENCE         =  7;
    public static final int MODE_ASK_CHAR_INFO        =  8;
    public static final int MODE_ASK_EVIDENCE_INFO    =  9;
    public static final int MODE_ASK_CARD_INFO        = 10;
    public static final int MODE_INTERROGATION        = 11;
    public static final int MODE_INTERROGATION_FOUR   = 12;
    // 当事者選択コマンド
    public static final int MODE_CHAR_SELECT          = 13;

    private int mode;

    private Image imgBtnN;
    private Image imgBtnH;
    private Image imgBtnB;

    public Command(GameController game, Data data) {
        this.game = game;
        this.data = data;

        no      = new int[CMD_LAYER_MAX][CMD_ADD_MAX];
        view    = new int[CMD_LAYER_MAX];
        num     = new int[CMD_LAYER_MAX];
        selected= new int[CMD_LAYER_MAX];
        button  = new ObjectButton[CMD_ADD_MAX];

        mode    = MODE_NONE;

        // imgBtnN is the default face and imgBtnB marks the selected command. imgBtnH is the
        // highlight image for every button.
        imgBtnN = game.loadImage(ImgNo.BTN_COMMAND_N);
        imgBtnH = game.loadImage(ImgNo.BTN_COMMAND_H);
        imgBtnB = game.loadImage(ImgNo.BTN_COMMAND_B);

        // 全ボタン生成
        for (int i = 0; i < CMD_ADD_MAX; i++) {
            ObjectButton b = new ObjectButton();

            if (b != null) {
                // テキスト設定
                b.setTextSize(14);
                b.setTextColor(0xFFFFFFFF);
                b.setTextShadowColor(0xFF000000);

                b.setHighlightImage(imgBtnH);

                button[i] = b;
            }
        }

        // クリア
        clearAll();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Resets every layer and every button, then returns to layer 0.
     */
    public void clearAll() {
        for (int i = 0; i < CMD_LAYER_MAX; i++) {
            clear(i);
        }
        clearButton();
        layer = 0;
    }

    /**
     * An out-of-range layer is ignored. Otherwise the layer ends with no commands, a count of 0,
     * horizontal view and no selection.
     */
    private void clear(int layer) {
        if (layer < 0 || layer >= CMD_LAYER_MAX) {
            return;
        }

        for (int i = 0; i < CMD_ADD_MAX; i++) {
            no[layer][i] = -1;
            num[layer] = 0;
            view[layer] = VIEW_HORIZONTAL;
            selected[layer] = -1;
        }
    }

    public void clear() {
        clear(layer);
    }

    private void clearButton() {
        for (int i = 0; i < CMD_ADD_MAX; i++) {
            button[i].setTag(-1);
            button[i].setText(null);
            button[i].setImage(imgBtnN);
        }
    }

    /**
     * Commands past the 21st on a layer are dropped silently. Negative numbers are stored, but
     * show skips them and leaves their buttons tagged -1.
     */
    public void add(int no) {
        int n = num[layer];

        if (n < CMD_ADD_MAX) {
            this.no[layer][n] = no;
            num[layer]++;
        }
    }

    public void setView(int view) {
        this.view[layer] = view;
    }

    public int getView() {
        return view[layer];
    }

    /**
     * Out-of-range values are ignored, so only clear can set the selection back to -1.
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < CMD_ADD_MAX) {
            this.selected[layer] = selected;
        }
    }

    /**
     * At the top layer this does nothing, so later adds land on the same layer.
     */
    public void up() {
        if ((layer + 1) < CMD_LAYER_MAX) {
            layer++;
        }
    }

    public void down() {
        // The layer is cleared before stepping down, so leaving a layer discards its commands. At
        // layer 0 nothing happens.
        if (layer > 0) {
            clear(layer);
            layer--;
        }
    }

    public int getLayer() {
        return layer;
    }

    public void show() {
        int i;

        // フラグリセット
        clearButton();

        for (i = 0; i < num[layer]; i++) {
            int no = this.no[layer][i];

            if (no >= 0) {
                // 表示テキストの設定
                button[i].setTag(no);
                button[i].setText(data.commandTextGet(no));

                if (i == selected[layer]) {
                    button[i].setImage(imgBtnB);
                } else {
                    button[i].setImage(imgBtnN);
                }
            }
        }

        // Layout runs after the buttons are filled and sizes itself from the current layer's count
        // and view.
        makeRect();

        setState(STATE_SHOWING);
    }

    /**
     * Places the first num[layer] buttons. Horizontal view uses three columns with the rows
     * anchored at the bottom. The vertical views use columns of up to six, filled top to bottom.
     */
    private void makeRect() {
        int pw, ph;				// 地の座標、サイズ情報
        int px, py;				// コマンドボタンの座標
        int i;					// 作業用
        int col_max;			// 列の最大数
        int line;					// 計算用
        int rows;				// 商
        int rowsHeight;				// コマンド全体の高さ
        int cnt;
        int view;

        int sx = CMD_BUTTON_PX;
        int sy = CMD_BUTTON_PY;

        pw = CMD_BUTTON_PW;
        ph = CMD_BUTTON_PH;

        view = this.view[layer];
        cnt  = num[layer];

        if (view == VIEW_HORIZONTAL) {
            //---------------------------
            // 横積みのレイアウト
            //---------------------------

            // ３列固定
            col_max = 3;

            py = sy + 200;

            // 最大行数を計算
            rows = (cnt + col_max - 1) / col_max;
            rowsHeight = CMD_BUTTON_PH * rows + ((rows - 1) * CMD_BUTTON_STEP);//ステップを挟んだ全行の高さ

            for (i = 0; i < cnt; i++) {
                // Gives a 1-based row number: indexes 0 to 2 fall on row 1 and 3 to 5 on row 2.
                line = (i + col_max) / col_max;

                // コマンドボタン座標
                px = sx + (pw * (i % col_max)) + (CMD_BUTTON_STEP * (i % col_max));
                // Rows are anchored so the last row's y is always 205 and extra rows stack upward.
                // For 5 commands, rowsHeight = 30*2 + 10 = 70: row 1 is at y = 165 and row 2 at y = 205.
                py = (205 - rowsHeight) + ((ph * line) + (CMD_BUTTON_STEP * (line - 1)));

                button[i].setPoint(px, py);
                button[i].setSize(pw, ph);
            }
        } else {
            // In the vertical views, line is the 1-based column, holding six buttons each.
            col_max = 6;

            // The right-aligned view shifts x by 160 for each of two columns left empty. For 1 to
            // 6 commands, (cnt - 1) / 6 = 0 gives +320, so x = 325. For 7 to 12 commands the shift
            // is +160, and for 13 or more it is 0.
            if (view == VIEW_VERTICAL_RIGHT) {
                // 縦２列の右端寄り
                // 画面中央をフィックスにしているので、固定でＸ座標補正をかける
                sx += (320/2) * (2 - ((cnt - 1) / col_max));
            } else {
                // 縦２列の左端寄り（補正なし）
            }

            for (i = 0; i < cnt; i++) {
                line = (i + col_max) / col_max;

                // コマンドボタン座標
                px = sx + ((pw * (line - 1)) + (CMD_BUTTON_STEP * (line - 1)));
                // Rows sit 35 apart (30 high plus a 5 gap), so the sixth row is at y = 5 + 175 =
                // 180.
                py = sy + (ph * (i % col_max)) + ((CMD_BUTTON_STEP / 2) * (i % col_max));

                button[i].setPoint(px, py);
                button[i].setSize(pw, ph);
            }
        }
    }

    /**
     * 選択されたものを返す
     */
    public int getSelectedOffset() {
        // Returns the first released button among the current layer's count, or -1 if none. The
        // offset is then meant for getCommandNo.
        for (int i = 0; i < num[layer]; i++) {
            if (button[i].isReleased()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the command number shown at that button. It gives -1 for an unused button or an
     * offset outside 0 to 20.
     */
    public int getCommandNo(int offset) {
        int no = -1;

        if (offset >= 0 && offset < CMD_ADD_MAX) {
            no = button[offset].getTag();
        }

        return no;
    }

    @Override
    public void onExec() {
        // Buttons still update in STATE_SHOWED. Only touch and drawing stop there.
        if (state == 0) {
            return;
        }

        for (int i = 0; i < num[layer]; i++) {
            button[i].onExec();
        }
    }

    @Override
    public void onTouch(Touch touch) {
        if (state == 0 || state == STATE_SHOWED) {
            return;
        }

        for (int i = 0; i < num[layer]; i++) {
            button[i].onTouch(touch);
        }
    }

    @Override
    public void onDraw(Graphics g) {
        if (state == 0 || state == STATE_SHOWED) {
            return;
        }

        // ボタンを描画
        for (int i = 0; i < num[layer]; i++) {
            ObjectButton obj = button[i];

            // Buttons tagged -1 are not drawn, which covers negative command numbers passed to
            // add.
            if (obj.getTag() >= 0) {
                obj.onDraw(g);
            }
        }
    }
}
