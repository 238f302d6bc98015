/*
 * Plays a scripted opening sequence as a full-screen object. start builds seventeen child layers,
 * all transparent: eight opening pictures, an event picture, a black overlay and seven message
 * images. Each onExec tick runs every layer and counts ticks in the current cut. When the count
 * passes the length that getCountMax gives, setCut starts the next cut's fades, moves and music.
 * The first cut with length 0 ends the sequence, so start must run before onExec or onDraw do
 * anything.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Image;
import framework.base.Object;

public class Opening extends Object
{
    /**
     * Any nonzero state means a sequence is running; start requires state 0 and end restores it.
     */
    public static final int STATE_PLAYING  = 1;

    /**
     * Position and width shared by layers 0 to 9; each layer's height comes from OBJ_PH.
     */
    private static final int OBJ_PX = 0;
    private static final int OBJ_PY = 0;
    private static final int OBJ_PW = 480;

    /**
     * Indices into obj, which are also the draw order: the black overlay at 9 covers the pictures,
     * and the messages are drawn over it.
     */
    private static final int OBJ_0  =  0;
    private static final int OBJ_1  =  1;
    private static final int OBJ_2  =  2;
    private static final int OBJ_3  =  3;
    private static final int OBJ_4  =  4;
    private static final int OBJ_5  =  5;
    private static final int OBJ_6  =  6;
    private static final int OBJ_7  =  7;
    private static final int OBJ_8  =  8;
    private static final int OBJ_BLACK  =  9;
    /**
     * Length of obj, with one slot for each index 0 through 16.
     */
    private static final int OBJ_MAX = 17;

    /**
     * The message layers share one 480 by 80 strip starting at y 240.
     */
    private static final int OBJ_MSG_PX = 0;
    private static final int OBJ_MSG_PY = 240;
    private static final int OBJ_MSG_PH = 80;
    private static final int OBJ_MSG_PW = 480;

    private static final int OBJ_MSG_0 = 10;
    private static final int OBJ_MSG_1 = 11;
    private static final int OBJ_MSG_2 = 12;
    private static final int OBJ_MSG_3 = 13;
    private static final int OBJ_MSG_4 = 14;
    private static final int OBJ_MSG_5 = 15;
    private static final int OBJ_MSG_6 = 16;

    // 1コマ目の移動量。
    private static final int OBJ_4_MOVE_0_Y = -32;
    /**
     * Neighbouring values are the start and end y of one startMove, MOVE_n to MOVE_n+1 in cut 21 +
     * n; this layer travels 32 pixels up, from -32 to -64.
     */
    private static final int OBJ_4_MOVE_1_Y = -37;
    private static final int OBJ_4_MOVE_2_Y = -40;
    private static final int OBJ_4_MOVE_3_Y = -42;
    private static final int OBJ_4_MOVE_4_Y = -52;
    private static final int OBJ_4_MOVE_5_Y = -57;
    private static final int OBJ_4_MOVE_6_Y = -60;
    private static final int OBJ_4_MOVE_7_Y = -62;
    private static final int OBJ_4_MOVE_8_Y = -64;

    // 2コマ目の移動量。
    private static final int OBJ_5_MOVE_0_Y = -53;
    /**
     * This layer moves down overall, from -53 to 58 over cuts 21 to 28.
     */
    private static final int OBJ_5_MOVE_1_Y = -36;
    private static final int OBJ_5_MOVE_2_Y = -27;
    private static final int OBJ_5_MOVE_3_Y = -18;
    private static final int OBJ_5_MOVE_4_Y =  17;
    private static final int OBJ_5_MOVE_5_Y =  34;
    private static final int OBJ_5_MOVE_6_Y =  42;
    private static final int OBJ_5_MOVE_7_Y =  50;
    private static final int OBJ_5_MOVE_8_Y =  58;

    // 3コマ目の移動量。
    private static final int OBJ_6_MOVE_0_Y = -144;
    /**
     * There is no MOVE_8 here because cut 28 moves only layers 4 and 5, so this layer stays at y
     * 430 until cut 29 hides it.
     */
    private static final int OBJ_6_MOVE_1_Y =  -44;
    private static final int OBJ_6_MOVE_2_Y =    6;
    private static final int OBJ_6_MOVE_3_Y =   56;
    private static final int OBJ_6_MOVE_4_Y =  256;
    private static final int OBJ_6_MOVE_5_Y =  343;
    private static final int OBJ_6_MOVE_6_Y =  387;
    private static final int OBJ_6_MOVE_7_Y =  430;

    /**
     * Heights for indices 0 through 9 only; message layers use OBJ_MSG_PH. Index 6, the scrolling
     * layer with the most travel, is 664 high.
     */
    private static final int[] OBJ_PH =
    {
            320,
            320,
            320,
            320,
            282,
            373,
            664,
            320,
            320,
            320,
    };

    /**
     * Cut lengths in ticks. A cut ends once count exceeds its length, so a length of 40 lasts 41
     * onExec calls.
     */
    private static final int COUNT_FADEIN  = 70;
    private static final int COUNT_FADEOUT = 40;

    private static final int COUNT_MSG_FADEIN  = 90;
    private static final int COUNT_MSG_FADEOUT = 45;
    private static final int COUNT_MSG_WAIT = 45;

    private static final int COUNT_MIDDLE = 100;
    private static final int COUNT_LONG   = 140;

    private Object[] obj;
    private int count;
    private int cut;

    public  GameController game;

    /**
     * Fills itself with an opaque black image the size of the screen, which serves as the backdrop
     * behind all layers.
     */
    public Opening( GameController game )
    {
        this.game  = game;
        setSize( D.SCR_SIZE_W, D.SCR_SIZE_H );
        setImage( Image.create( D.SCR_SIZE_W, D.SCR_SIZE_H, 0xff000000, game.getContext() ) );
    }

    public void onExec()
    {
        if( state == 0 ) {
            return;
        }

        super.onExec();

        // Children run before the counter check, so a cut's last tick still advances its
        // animations.
        for( int i = 0; i < OBJ_MAX; i += 1 ) {
            obj[i].onExec();
        }

        // Example: in cut 3 (length 40), count reaches 41 and setCut(4) runs. After cut 34,
        // setCut(35) only records the cut, because getCountMax(35) is 0. On the next tick, count 1
        // exceeds 0 and end is called.
        int max = getCountMax( cut );
        count += 1;
        if( count > max )
        {
            if( max > 0 ) {
                setCut( cut + 1 );
            }
            else
            {
                end();
            }
        }
    }

    public void onDraw( Graphics g )
    {
        // Needed because obj is null whenever state is 0.
        if( state == 0 ) {
            return;
        }

        super.onDraw( g );

        for( int i = 0; i < OBJ_MAX; i += 1 ) {
            obj[i].onDraw( g );
        }
    }

    /**
     * Rebuilds every layer on each call, so the sequence can run again after end; a call made
     * while playing is ignored. The cut argument picks the entry point.
     */
    public void start( int cut )
    {
        if( state != 0 ) {
            return;
        }

        obj = new Object[OBJ_MAX];
        for( int i = 0; i < OBJ_MAX; i += 1 )
        {
            obj[i] = new Object();

            int px, py, pw, ph;
            Image img = null;

            // Pictures load consecutive image numbers; for example, index 3 loads OPENING_0 plus
            // 3.
            if( i >= OBJ_0 && i <= OBJ_7 )
            {
                px  = OBJ_PX;
                py  = OBJ_PY;
                pw  = OBJ_PW;
                ph  = OBJ_PH[i];
                img = game.loadImage( ImgNo.fromInt( ImgNo.OPENING_0.toInt() + i ) );
            }
            else if( i == OBJ_8 )
            {
                px  = OBJ_PX;
                py  = OBJ_PY;
                pw  = OBJ_PW;
                ph  = OBJ_PH[i];
                img = game.loadImage( ImgNo.EVENT_1 );
            }
            else if( i == OBJ_BLACK )
            {
                px  = OBJ_PX;
                py  = OBJ_PY;
                pw  = OBJ_PW;
                ph  = OBJ_PH[i];
                // The overlay is a plain opaque rectangle; it covers the pictures whenever its
                // alpha is raised.
                img = Image.create( pw, ph, 0xff000000, game.getContext() );
            }
            else if( i >= OBJ_MSG_0 && i <= OBJ_MSG_6 )
            {
                px  = OBJ_MSG_PX;
                py  = OBJ_MSG_PY;
                pw  = OBJ_MSG_PW;
                ph  = OBJ_MSG_PH;
                // Example: index 12 loads OPENING_MSG_0 plus 2.
                img = game.loadImage( ImgNo.fromInt( ImgNo.OPENING_MSG_0.toInt() + (i - OBJ_MSG_0) ));
            }
            else
            {
                return;
            }

            obj[i].setPoint( px, py );
            obj[i].setSize( pw, ph );

            if( img != null ) {
                obj[i].setImage( img );
            }

            // Every layer starts invisible; the cuts reveal each one by fading or by setting its
            // alpha directly.
            obj[i].setAlpha( 0 );
        }

        setAlpha( 0 );
        setCut( cut );

        // Sleep stays disabled until end re-enables it, so these two calls must remain paired. The
        // opening's music starts in cut 2.
        game.audio.bgmStop();
        game.activity.disableSleep();

        setState( Opening.STATE_PLAYING );
    }

    /**
     * Begins at cut 0, which fades the black backdrop in before the first picture.
     */
    public void start()
    {
        start(0);
    }

    /**
     * Skips cut 0: cut 1 shows the backdrop at full alpha at once and fades in the first picture.
     */
    public void startFirst()
    {
        start(1);
    }

    /**
     * Called only from onExec, once a cut of length 0 has elapsed. It undoes start's setup so that
     * start can run again.
     */
    private void end()
    {
        obj   = null;
        count = 0;
        cut   = 0;

        game.activity.enableSleep();

        setState( 0 );
    }

    /**
     * Gives the length of each cut 0 to 34. Any other cut yields 0, which onExec treats as the end
     * of the sequence.
     */
    private int getCountMax( int cut )
    {
        int max = 0;

        switch( cut )
        {
            case  0: max = COUNT_FADEOUT;   break;

            case  1: max = COUNT_FADEIN;    break;
            case  2: max = COUNT_FADEIN;    break;
            case  3: max = COUNT_FADEOUT;   break;
            case  4: max = COUNT_FADEIN;    break;
            case  5: max = COUNT_FADEOUT;   break;
            case  6: max = COUNT_FADEOUT;   break;
            case  7: max = COUNT_FADEIN;    break;
            case  8: max = COUNT_FADEOUT;   break;
            case  9: max = COUNT_FADEIN;    break;

            case 10: max = COUNT_MSG_FADEIN;  break;
            case 11: max = COUNT_MSG_FADEOUT; break;
            case 12: max = COUNT_MSG_FADEOUT; break;
            case 13: max = COUNT_MSG_FADEIN;  break;
            case 14: max = COUNT_MSG_FADEOUT; break;
            case 15: max = COUNT_MSG_FADEOUT; break;
            case 16: max = COUNT_FADEOUT;     break;
            case 17: max = COUNT_MSG_FADEIN;  break;
            case 18: max = COUNT_MSG_FADEOUT; break;
            case 19: max = COUNT_MSG_FADEOUT; break;
            case 20: max = COUNT_FADEIN;      break;
            case 21: max = COUNT_MSG_FADEIN;  break;
            case 22: max = COUNT_MSG_FADEOUT; break;
            case 23: max = COUNT_MSG_FADEOUT; break;
            case 24: max = COUNT_LONG;        break;
            case 25: max = COUNT_MSG_FADEIN;  break;
            case 26: max = COUNT_MSG_FADEOUT; break;
            case 27: max = COUNT_MSG_FADEOUT; break;
            case 28: max = COUNT_FADEIN;      break;
            case 29: max = COUNT_MIDDLE;      break;
            case 30: max = COUNT_MSG_FADEIN;  break;
            case 31: max = 65;                break;
            case 32: max = COUNT_MSG_FADEOUT; break;
            case 33: max = COUNT_MIDDLE;      break;
            case 34: max = COUNT_FADEIN;      break;
        }

        return( max );
    }

    /**
     * Starts the given cut's effects with that cut's length as their duration, then resets count.
     * Cuts with no case here (11, 14, 18, 31) only wait out their length while earlier effects
     * finish.
     */
    private void setCut( int cut )
    {
        int max = getCountMax( cut );

        switch( cut )
        {
            case  0: anime.startFadeIn( max );    break;

            // The backdrop becomes opaque at once, so entering at cut 1 needs no fade.
            case  1: setAlpha( Graphics.ALPHA_MAX );
                     obj[OBJ_0].anime.startFadeIn( max );
                                                  break;

            case  2: game.audio.bgmPlay( BGM.NO_0A, false );
                     obj[OBJ_1].anime.startFadeIn( max );
                                                  break;

            case  3: obj[OBJ_1].anime.startFadeOut( max ); break;
            case  4: obj[OBJ_2].anime.startFadeIn( max );  break;
            case  5: obj[OBJ_2].anime.startFadeOut( max ); break;
            case  6: obj[OBJ_0].anime.startFadeOut( max ); break;
            case  7: obj[OBJ_3].anime.startFadeIn( max );  break;
            case  8: obj[OBJ_3].anime.startFadeOut( max ); break;

            case  9: obj[OBJ_8].anime.startFadeIn( max );  break;

            // OBJ_MSG_0 fades in and out with most of the other messages, but cuts 17 and 19 show
            // OBJ_MSG_3 without it.
            case 10: obj[OBJ_MSG_0].anime.startFadeIn( max );
                     obj[OBJ_MSG_1].anime.startFadeIn( max );
                                                  break;

            case 12: obj[OBJ_MSG_1].anime.startFadeOut( max );
                                                  break;
            case 13: obj[OBJ_MSG_2].anime.startFadeIn( max );
                                                  break;

            case 15: obj[OBJ_MSG_2].anime.startFadeOut( max );
                     obj[OBJ_MSG_0].anime.startFadeOut( max );
                                                  break;

            case 16: obj[OBJ_8].anime.startFadeOut( max ); break;
            case 17: obj[OBJ_MSG_3].anime.startFadeIn( max ); break;
            case 19: obj[OBJ_MSG_3].anime.startFadeOut( max );
                     // The overlay fades in as the message fades out, so the screen is covered
                     // before cut 20 swaps in the scrolling layers.
                     obj[OBJ_BLACK].anime.startFadeIn( max );
                                                  break;

            // While the overlay is opaque, layers 4 to 6 jump to their first positions and become
            // fully visible; the overlay then fades out to reveal them.
            case 20: obj[OBJ_4].setPoint( 0, OBJ_4_MOVE_0_Y );
                     obj[OBJ_5].setPoint( 0, OBJ_5_MOVE_0_Y );
                     obj[OBJ_6].setPoint( 0, OBJ_6_MOVE_0_Y );
                     obj[OBJ_4].setAlpha( Graphics.ALPHA_MAX );
                     obj[OBJ_5].setAlpha( Graphics.ALPHA_MAX );
                     obj[OBJ_6].setAlpha( Graphics.ALPHA_MAX );
                     obj[OBJ_BLACK].anime.startFadeOut( max );
                                                  break;

            case 21: obj[OBJ_MSG_0].anime.startFadeIn( max );
                     obj[OBJ_MSG_4].anime.startFadeIn( max );
                     // Each scroll step lasts the cut's length; for example, layer 4 moves from
                     // -32 to -37 over 90 ticks.
                     obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_0_Y, 0, OBJ_4_MOVE_1_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_0_Y, 0, OBJ_5_MOVE_1_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_0_Y, 0, OBJ_6_MOVE_1_Y, max );
                                                  break;

            case 22: obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_1_Y, 0, OBJ_4_MOVE_2_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_1_Y, 0, OBJ_5_MOVE_2_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_1_Y, 0, OBJ_6_MOVE_2_Y, max );
                                                  break;

            case 23: obj[OBJ_MSG_0].anime.startFadeOut( max );
                     obj[OBJ_MSG_4].anime.startFadeOut( max );
                     obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_2_Y, 0, OBJ_4_MOVE_3_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_2_Y, 0, OBJ_5_MOVE_3_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_2_Y, 0, OBJ_6_MOVE_3_Y, max );
                                                  break;

            // Cut 24 is the long hold of 140 ticks, and it carries layer 6's largest step, from 56
            // to 256.
            case 24: obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_3_Y, 0, OBJ_4_MOVE_4_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_3_Y, 0, OBJ_5_MOVE_4_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_3_Y, 0, OBJ_6_MOVE_4_Y, max );
                                                  break;

            case 25: obj[OBJ_MSG_0].anime.startFadeIn( max );
                     obj[OBJ_MSG_5].anime.startFadeIn( max );
                     obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_4_Y, 0, OBJ_4_MOVE_5_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_4_Y, 0, OBJ_5_MOVE_5_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_4_Y, 0, OBJ_6_MOVE_5_Y, max );
                                                  break;

            case 26: obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_5_Y, 0, OBJ_4_MOVE_6_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_5_Y, 0, OBJ_5_MOVE_6_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_5_Y, 0, OBJ_6_MOVE_6_Y, max );
                                                  break;

            case 27: obj[OBJ_MSG_0].anime.startFadeOut( max );
                     obj[OBJ_MSG_5].anime.startFadeOut( max );
                     obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_6_Y, 0, OBJ_4_MOVE_7_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_6_Y, 0, OBJ_5_MOVE_7_Y, max );
                     obj[OBJ_6].anime.startMove( 0, OBJ_6_MOVE_6_Y, 0, OBJ_6_MOVE_7_Y, max );
                                                  break;

            // The overlay covers the end of the scroll while only layers 4 and 5 take a last step.
            case 28: obj[OBJ_BLACK].anime.startFadeIn( max );
                     obj[OBJ_4].anime.startMove( 0, OBJ_4_MOVE_7_Y, 0, OBJ_4_MOVE_8_Y, max );
                     obj[OBJ_5].anime.startMove( 0, OBJ_5_MOVE_7_Y, 0, OBJ_5_MOVE_8_Y, max );
                                                      break;

            // The scrolling layers are hidden while the overlay is opaque; the overlay then fades
            // out as layer 7 fades in.
            case 29: obj[OBJ_4].setAlpha( 0 );
                     obj[OBJ_5].setAlpha( 0 );
                     obj[OBJ_6].setAlpha( 0 );
                     obj[OBJ_BLACK].anime.startFadeOut( max );
                     obj[OBJ_7].anime.startFadeIn( max );
                                                  break;

            case 30: obj[OBJ_MSG_0].anime.startFadeIn( max );
                     obj[OBJ_MSG_6].anime.startFadeIn( max );
                                                  break;

            case 32: obj[OBJ_MSG_0].anime.startFadeOut( max );
                     obj[OBJ_MSG_6].anime.startFadeOut( max );
                                                  break;

            case 33: obj[OBJ_7].anime.startFadeOut( max );
                     obj[OBJ_BLACK].anime.startFadeIn( max );
                                                  break;

            // Both the overlay and this object's own black image fade out. The following cut, 35,
            // has length 0 and ends the sequence.
            case 34: obj[OBJ_BLACK].anime.startFadeOut( max );
                     anime.startFadeOut( max );
                                                  break;
        }

        // Recorded after the switch, so any cut number is accepted.
        this.cut = cut;
        count    = 0;
    }
}
