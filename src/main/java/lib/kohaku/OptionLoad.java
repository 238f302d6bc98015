/*
 * Shows a load panel with four save-slot buttons and a close button over Option's dimmed screen.
 * The constructor builds each button and labels it from its slot's saved progress. While the panel
 * is showing, onTouch forwards touches to the buttons and onExec checks each button for a release.
 * Releasing a slot that holds data makes it the current file, sets the scene's state to
 * STATE_GO_SEARCH and closes the panel. Releasing an empty slot only plays a sound, and releasing
 * close plays a sound and closes the panel.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.ObjectButton;
import framework.base.Touch;

public class OptionLoad extends Option
{
    public static final int BTN_FILE_1 = 0;
    public static final int BTN_FILE_2 = BTN_FILE_1 + 1;
    public static final int BTN_FILE_3 = BTN_FILE_2 + 1;
    public static final int BTN_FILE_4 = BTN_FILE_3 + 1;
    public static final int BTN_CLOSE  = BTN_FILE_4 + 1;
    public static final int BTN_MAX    = BTN_CLOSE + 1;

    public static final String WIN_TXT      = "选择搜索开始";
    public static final int    WIN_TXT_SIZE = 15;

    /**
     * Rows step down by 50 from y 50, so slot 1 sits at 50 and slot 4 at 200. Close sits at 248
     * and is 52 high, so its bottom edge is at 300.
     */
    private static final int[][] BTN_LAYOUT =
    {
            { 140, BTN_FILE_1 * 50 + 50, 200, 40, },
            { 140, BTN_FILE_2 * 50 + 50, 200, 40, },
            { 140, BTN_FILE_3 * 50 + 50, 200, 40, },
            { 140, BTN_FILE_4 * 50 + 50, 200, 40, },
            { 140, BTN_CLOSE  * 50 + 48, 200, 52, },
    };

    /**
     * The panel spans x 120 to 360 and y 10 to 310, which encloses every button (x 140 to 340).
     */
    protected static final int[] WIN_LAYOUT =
    {
            120, 10, 240, 300
    };

    private static final int[] WIN_TXT_LAYOUT =
    {
            165,
            20
    };

    /**
     * Holds one button per BTN_ index; the array is filled once, in the constructor.
     */
    private ObjectButton[] button;

    public OptionLoad( GameController game )
    {
        super( game );

        button = new ObjectButton[BTN_MAX];

        for( int i = 0; i < BTN_MAX; i += 1 )
        {
            button[i] = new ObjectButton();

            ImgNo btnId = ImgNo.OPTION_BTN_1;
            ImgNo bthId = ImgNo.OPTION_BTN_1_H;

            // The close button uses its own image pair, while the four slots share another.
            if( i == BTN_CLOSE )
            {
                btnId = ImgNo.OPTION_BTN_3;
                bthId = ImgNo.OPTION_BTN_3_H;
            }

            button[i].setImage( game.loadImage( btnId ) );
            button[i].setHighlightImage( game.loadImage( bthId ) );

            // This is the only place labels are set, so they show slot data as it was read at
            // construction.
            updateButton( i );
        }

        state = Option.STATE_IDLE;
    }

    private void updateButton( int btnNo )
    {
        ObjectButton btn = button[btnNo];
        if( btn == null ) {
            return;
        }

        String text      = "";
        int    textColor = OptionLoad.BTN_TEXT_COLOR;

        switch( btnNo )
        {
            case BTN_FILE_1:
            case BTN_FILE_2:
            case BTN_FILE_3:
            case BTN_FILE_4:
                // Slot numbers start at 1, so button index 0 reads slot 1 and index 3 reads slot
                // 4.
                int fileNo = OptionLoad.BTN_FILE_1 + btnNo + 1;
                int progress = game.sys.getData( fileNo );

                text = "线索" + (OptionLoad.BTN_FILE_1 + btnNo + 1) + ": ";
                // An empty slot gets a grey label with no progress text. The break only leaves the
                // switch, so position and size below still apply.
                if( progress == SysData.PROGRESS_NONE )
                {
                    text += "没有记录    \u3000";
                    textColor = 0xff888888;
                    break;
                }
                // 第 4 栏是自动保存
                if( btnNo == BTN_FILE_4 )
                {
                    text += "开启自动保存";
                    textColor = 0xffffff00;
                }
                else
                {
                    text += "搜索阶段 ";

                    String padding = "";
                    // Pads the number to three characters: 5 gets two leading spaces, 42 gets one,
                    // and 100 gets none.
                    if     ( progress <   10 ) { padding = "  "; }
                    else if( progress <  100 ) { padding = " "; }
                    text += padding;
                    text += progress + "％";
                }
                break;

            case BTN_CLOSE: text = "关闭";     break;

            default: return;
        }

        btn.setPoint( BTN_LAYOUT[btnNo][Option.LAYOUT_PX],
                      BTN_LAYOUT[btnNo][Option.LAYOUT_PY] );
        btn.setSize(  BTN_LAYOUT[btnNo][Option.LAYOUT_PW],
                      BTN_LAYOUT[btnNo][Option.LAYOUT_PH] );
        btn.setText( text );
        btn.setTextSize( OptionLoad.BTN_TEXT_SIZE );
        btn.setTextColor( textColor );
        btn.setTextShadowColor( OptionLoad.BTN_TEXT_SHADOW_COLOR );
    }

    public void onExec()
    {
        if( state == 0 ) {
            return;
        }
        else if( state != Option.STATE_SHOWING ) {
            return;
        }

        for( int i = 0; i < BTN_MAX; i += 1 )
        {
            // A release is checked before this frame's button.onExec call.
            if( button[i].isReleased() )
            {
                switch( i )
                {
                    case BTN_FILE_1:
                    case BTN_FILE_2:
                    case BTN_FILE_3:
                    case BTN_FILE_4:
                        int fileNo = OptionLoad.BTN_FILE_1 + i + 1;
                        int progress = game.sys.getData( fileNo );

                        // Only a slot that holds data starts loading, and the current file number
                        // is set before the scene state changes.
                        if( progress != SysData.PROGRESS_NONE )
                        {
                            game.audio.sePlay( SE.SE_4 );
                            game.sys.setCurrentFileNo( fileNo );
                            game.scene.setState( SceneTitle.STATE_GO_SEARCH );
                            // The remaining buttons still run onExec in this frame after close.
                            close();
                        }
                        else {
                            game.audio.sePlay( SE.SE_1 );
                        }
                        break;

                    case BTN_CLOSE:
                        game.audio.sePlay( SE.SE_1 );
                        close();
                        break;
                }
            }

            button[i].onExec();
        }
    }

    /**
     * Touches reach the buttons only while the panel is showing.
     */
    public void onTouch( Touch touch )
    {
        if( state != Option.STATE_SHOWING ) {
            return;
        }

        for( int i = 0; i < BTN_MAX; i += 1 ) {
            button[i].onTouch( touch );
        }
    }

    /**
     * Drawn bottom to top: Option's dim layer, the panel at WIN_ALPHA, the title text, then the
     * buttons.
     */
    public void onDraw( Graphics g )
    {
        if( state != Option.STATE_SHOWING ) {
            return;
        }

        super.onDraw(g);

        // 开始搜索选择背景
        g.setAlpha( OptionLoad.WIN_ALPHA );

        int px = OptionLoad.WIN_LAYOUT[Option.LAYOUT_PX];
        int py = OptionLoad.WIN_LAYOUT[Option.LAYOUT_PY];
        int pw = OptionLoad.WIN_LAYOUT[Option.LAYOUT_PW];
        int ph = OptionLoad.WIN_LAYOUT[Option.LAYOUT_PH];
        g.fillRect( px, py, pw, ph, 0xff000000 );

        g.setTextSize( OptionLoad.WIN_TXT_SIZE );
        px = OptionLoad.WIN_TXT_LAYOUT[Option.LAYOUT_PX];
        py = OptionLoad.WIN_TXT_LAYOUT[Option.LAYOUT_PY];
        g.drawText( "开始搜索选择", px, py, 0xff00ffff, 0xff000000 );

        // 按钮
        for( int i = 0; i < BTN_MAX; i += 1 ) {
            button[i].onDraw( g );
        }
    }
}
