/*
 * A drawable object that owns two child objects, a primary and a secondary, both starting fully
 * transparent. setImage loads an image through the game controller into one child and sizes the
 * child to match. setState clears both children back to no image and zero alpha, so images must be
 * set after a state change. While the state is nonzero, onExec and onDraw run the base object and
 * then both children.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;

//============================================================================
//  イベントオブジェクト
//============================================================================
public class Event extends framework.base.Object {
    /**
     * OBJ_PRI and OBJ_SEC index obj and must stay below this.
     */
    public static final int     OBJ_MAX         = 2;            //オブジェクトの個数

    public static final int     OBJ_PRI         = 0;
    public static final int     OBJ_SEC         = 1;

    public framework.base.Object[]  obj;                        //イベントオブジェクト

    public static final int     STATE_SHOWING   = 1;            //表示中

    public GameController       game;                           //コントローラ

    //============================================================================
    // 初期化
    //============================================================================
    public Event(GameController game) {
        this.game       = game;

        obj     = new framework.base.Object[OBJ_MAX];
        for (int i = 0; i < OBJ_MAX; i++) {
            obj[i]  = new framework.base.Object();
            // Children stay invisible until something raises their alpha.
            obj[i].setAlpha(0);
        }
    }

    //============================================================================
    // イメージセット
    //============================================================================
    public void setImage(int ofs, ImgNo no) {
        // Out-of-range offsets and images that fail to load leave the child unchanged.
        if (ofs >= 0 && ofs < OBJ_MAX) {
            Image image = game.loadImage(no);
            if (image != null) {
                obj[ofs].setImage(image);
                // Each new image starts with its child at the origin.
                obj[ofs].point.zero();
                obj[ofs].setSize(image.getWidth(), image.getHeight());
            }
        }
    }

    //============================================================================
    // 状態処理（表示処理を初期化）
    //============================================================================
    @Override
    public void setState(int state) {
        // The base state is updated first; then every child is cleared, discarding any image set
        // before this call.
        super.setState(state);

        for (int i = 0; i < OBJ_MAX; i++) {
            obj[i].setImage(null);
            obj[i].setAlpha(0);
        }
    }

    //============================================================================
    // 状態処理
    //============================================================================
    @Override
    public void onExec() {
        // State 0 means idle: neither the base object nor the children advance.
        if (state != 0) {
            super.onExec();

            for (int i = 0; i < OBJ_MAX; i++) {
                obj[i].onExec();
            }
        }
    }

    //============================================================================
    // 描画処理
    //============================================================================
    @Override
    public void onDraw(Graphics g) {
        if (state != 0) {
            super.onDraw(g);

            // Reverse order draws OBJ_SEC first, so OBJ_PRI is painted over it.
            for (int i = OBJ_MAX - 1; i >= 0; i--) {
                obj[i].onDraw(g);
            }
        }
    }
}
