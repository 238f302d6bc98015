/*
 * Serves as a base panel for option overlays. It switches between an idle and a showing state, and
 * while showing it dims the whole screen with black at half alpha.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Object;

public class Option extends Object
{
    public static final int STATE_IDLE     = 1;
    /**
     * open only moves from IDLE and close only from SHOWING, so repeated calls are ignored.
     */
    public static final int STATE_SHOWING  = Option.STATE_IDLE + 1;

    protected static final int WIN_ALPHA = 196;

    protected static final int BTN_TEXT_SHADOW_COLOR = 0xff000000;
    protected static final int BTN_TEXT_COLOR        = 0xffffffff;
    protected static final int BTN_TEXT_SIZE         = 15;

    /**
     * Indices into the layout arrays used by subclasses: x, y, width and height.
     */
    protected static final int LAYOUT_PX = 0;
    protected static final int LAYOUT_PY = 1;
    protected static final int LAYOUT_PW = 2;
    protected static final int LAYOUT_PH = 3;

    protected GameController game;

    public Option( GameController game )
    {
        this.game = game;
        state     = Option.STATE_IDLE;
    }

    public void open()
    {
        if( state != Option.STATE_IDLE ) {
            return;
        }

        setState( Option.STATE_SHOWING );
    }

    public void close()
    {
        if( state != Option.STATE_SHOWING ) {
            return;
        }

        setState( Option.STATE_IDLE );
    }

    /**
     * Subclasses call this first, so their panels are drawn over the dimmed screen.
     */
    public void onDraw( Graphics g )
    {
        if( state == Option.STATE_SHOWING )
        {
            g.setAlpha( Graphics.ALPHA_HALF );
            g.fillRect( 0, 0, D.SCR_SIZE_W, D.SCR_SIZE_H, Option.BTN_TEXT_SHADOW_COLOR );
        }
    }
}
