/*
 * Represents one on-screen character slot, which holds a character number or -1 when empty. The
 * slot picks its portrait from that number, a type and story flags, then fades in or out. Each
 * portrait is stored twice: a darkened copy as the normal image and the original as the highlight,
 * so focus switches between dim and full brightness. Hiding starts a fade-out, and onExec empties
 * the slot once that animation has played. State 0 turns off both update and drawing.
 */
package lib.kohaku;

import framework.base.Animation;
import framework.base.Graphics;
import framework.base.Image;

public class Character extends framework.base.Object {
    public GameController game;
    public Data data;

    /**
     * Holds -1 for an empty slot. Otherwise it holds 0 to D.CHARA_MAX - 1, the only range set
     * accepts.
     */
    private int no;

    //--------------------------------
    // 定道が入らないように、固定値をここで定義
    //--------------------------------
    // キャラクタ表示サイズ
    private static final int CHARACTER_PW = 240;
    private static final int CHARACTER_PH = 300;

    // キャラクタ状態
    public static final int STATE_SHOWING = 1;	// 出現中
    public static final int STATE_HIDING  = 2;	// 消去中

    // キャラクタ種類
    public static final int TYPE_NORMAL = 0;	// 通常キャラクタ
    public static final int TYPE_ANGRY  = 1;	// 怒り顔キャラクタ

    public Character(GameController game, Data data) {
        this.game = game;
        this.data = data;

        no = -1;

        // Fixed at 240 by 300 no matter which image is loaded.
        size.set(CHARACTER_PW, CHARACTER_PH);
    }

    /**
     * A null image clears both the normal and the highlight image.
     */
    private void setCharacterImage(Image image) {
        if (image != null) {
            // 暗めの描画用
            Image dark = image.copy(game.getContext());
            dark.darken();

            setImage(dark);
            setHighlightImage(image);
        } else {
            setImage(null);
            setHighlightImage(null);
        }
    }

    /**
     * For TYPE_NORMAL, character 19 tests flag 1521 before 593, so the first wins when both are
     * set. Other numbers map by offset, so no 5 gives CHARA_0 + 5. TYPE_ANGRY only has images for
     * 1, 2, 3, 13, 15, 17 and 21. Any other case, or an empty slot, clears both images.
     */
    public void setCharacterImage(int type) {
        ImgNo img = ImgNo.NONE;

        if (type == TYPE_NORMAL) {
            if (no == 19) {
                // キャラ19はフラグによって画像が変わる
                if (data.flagIs(1521)) {
                    img = ImgNo.CHARA_SS_19;
                } else if (data.flagIs(593)) {
                    img = ImgNo.CHARA_S_19;
                } else {
                    img = ImgNo.CHARA_19;
                }
            } else if (no != -1) {
                // Assumes the normal character images follow CHARA_0 one per number.
                img = ImgNo.fromInt(ImgNo.CHARA_0.toInt() + no);
            }
        } else if (type == TYPE_ANGRY) {
            switch (no) {
                case 1:
                    img = ImgNo.CHARA_ANGRY_1;
                    break;

                case 2:
                    img = ImgNo.CHARA_ANGRY_2;
                    break;

                case 3:
                    img = ImgNo.CHARA_ANGRY_3;
                    break;

                case 13:
                    img = ImgNo.CHARA_ANGRY_13;
                    break;

                case 15:
                    img = ImgNo.CHARA_ANGRY_15;
                    break;

                case 17:
                    img = ImgNo.CHARA_ANGRY_17;
                    break;

                case 21:
                    img = ImgNo.CHARA_ANGRY_21;
                    break;

                default:
                    break;
            }
        }

        if (img != ImgNo.NONE) {
            setCharacterImage(game.loadImage(img));
        } else {
            setCharacterImage(null);
        }
    }

    /**
     * Out-of-range numbers are ignored and leave the slot untouched. clear sets state 0, so the
     * character stays undrawn until show is called.
     */
    public void set(int no) {
        if (no >= 0 && no < D.CHARA_MAX) {
            clear();

            this.no = no;

            setCharacterImage(Character.TYPE_NORMAL);
        }
    }

    public int get() {
        return no;
    }

    public boolean isShown() {
        if (state == STATE_SHOWING && no != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empties the slot and sets state 0, which stops both onExec and onDraw until the next show.
     */
    public void clear() {
        no = -1;
        anime.reset();
        setImage(null);
        setPoint(0, 0);
        setState(0);
        resetFocus();
    }

    public void setFocus() {
        setHighlight(true);
    }

    public void resetFocus() {
        setHighlight(false);
    }

    /**
     * Starts a fade-in of length 10 and marks the slot as showing. The image is whatever set or
     * setCharacterImage last chose.
     */
    public void show(int type) {
        // キャラクタの出現
        anime.startFadeIn(10);

        setState(STATE_SHOWING);
    }

    public void hide() {
        // An empty slot ignores hide, so its state never becomes STATE_HIDING.
        if (no != -1) {
            setState(STATE_HIDING);
            anime.startFadeOut(10);
        }
    }

    @Override
    public void onExec() {
        if (state != 0) {
            // The animation is advanced first, so the check below sees the finished fade-out in
            // the same frame.
            super.onExec();

            // 消去処理
            if (state == STATE_HIDING) {
                // The end of the animation is the end of the fade-out. The slot is then
                // emptied.
                if (anime.getState() == Animation.STATE_PLAYED) {
                    // 画像クリア
                    clear();
                    anime.reset();
                }
            }
        }
    }

    @Override
    public void onDraw(Graphics g) {
        // Nothing is drawn while state is 0, even if an image is still set.
        if (state != 0) {
            super.onDraw(g);
        }
    }
}
