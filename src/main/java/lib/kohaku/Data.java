/*
 * Holds the game's changing state: a byte array of on/off flags, the current room, the window
 * type, a pending popup and event, and the message and command text read from resources at
 * construction. Flags change through flagSet, flagOn and flagOff; flagOn also turns on the flash
 * indicator and records the popup for the first newly raised flag. flagOnCheck then runs
 * flagCheck, which reads the FlagCheck table as a small script that sets flags, jumps and may stop
 * with an event. Query methods map people, rooms and items onto fixed flag offsets, and save and
 * load move the flags plus the room number to and from numbered files.
 */
package lib.kohaku;

import android.content.Context;

import framework.base.FileManager;
import framework.base.ResourceManager;

//============================================================================
//  データ等クラス
//============================================================================
public class Data {

    /**
     * Every flag index must be below this; flagIs and flagSet ignore indices outside 0 to
     * FLAG_MAX-1 instead of throwing.
     */
    private final static int    FLAG_MAX    = 2624;                 //フラグ数
    /**
     * One extra byte after the flags holds the room number, so a save file is FLAG_MAX+1 bytes
     * with the room at the last index.
     */
    private final static int    SAVE_FILE_SIZE    = FLAG_MAX + 1;   //セーブファイルサイズ

    /**
     * The slot number is appended to form the file name, e.g. slot 2 is read and written as
     * sFile02.
     */
    private final static String SAVE_FILE_NAME    = "sFile0";       //セーブファイル名

    public GameController       game;               //ゲームコントローラ

    /**
     * flagSet writes only 0 or 1, and the progress methods add elements directly, relying on that.
     */
    private byte[]              flag;               //フラグ
    /**
     * Set when flagOn raises a flag with flashing allowed and cleared by flagOff; flagIsFlash
     * reports it.
     */
    private boolean             flagFlash;          //フラグ点滅

    private String[]            messageText;        //メッセージテキスト

    private String[]            commandText;        //コマンド名

    /**
     * Stored as a byte so it fits in the last byte of the save file.
     */
    private byte                roomNo;             //現在の部屋番号

    /**
     * Zero means no window is open; any other value is the window type.
     */
    private int                 window;             //窓状態

    /**
     * Written by flagCheck's type-3 rows and reset to 0 at the start of each run.
     */
    private int                 flagCheckValue;     //フラグチェック値

    /**
     * -1 means no pending popup; otherwise it is the number checkPopup chose for the first newly
     * raised popup flag since the last resetPopup.
     */
    private int                 popupNo;            //ポップアップ番号

    /**
     * Zero means no event; flagCheck's type-20 rows and setEvent assign it.
     */
    private int                 event;              //イベント番号
    /**
     * Only setEvent and resetEvent change it; flagCheck sets the event without touching this
     * value.
     */
    private int                 eventValue;         //イベントの引数
    
    //============================================================================
    // 初期化
    //============================================================================
    public Data(GameController game) {
        // The game reference must be set before the text loaders run, since they reach the Android
        // context through it.
        this.game       = game;                     //ゲームコントローラ
        flagInit();
        messageTextInit();
        commandTextInit();
    }

    public Context getContext() {
        // Used by the text loaders and by save and load for resource and file access.
        return game.getContext();
    }

    //============================================================================
    // フラグ初期化
    //============================================================================
    private void flagInit() {
        // The null check makes this a one-time setup; a later call would not reset the flags.
        if (flag == null) {
            // All flags start at 0; the calls below raise the fixed starting set.
            flag = new byte[FLAG_MAX];
            flagSet(0x0000, true);
            flagSet(0x039A, true);
            flagSet(0x03A6, true);
            flagSet(0x03A7, true);
            flagSet(0x03AE, true);
            flagSet(0x03C8, true);
            flagSet(0x03CD, true);
            flagSet(0x03EC, true);
            flagSet(0x040B, true);
            flagSet(0x0425, true);
            flagSet(0x0444, true);
            flagSet(0x0463, true);
            flagSet(0x0468, true);
            flagSet(0x0482, true);
            flagSet(0x04A1, true);
            flagSet(0x04A6, true);
            flagSet(0x04C0, true);
            flagSet(0x053C, true);
            flagSet(0x0541, true);
            flagSet(0x056B, true);
            flagSet(0x057A, true);
            flagSet(0x057F, true);
            flagSet(0x0615, true);
            flagSet(0x0653, true);
            flagSet(0x0672, true);
            flagSet(0x0677, true);
            flagSet(0x0691, true);
            flagSet(0x0696, true);
            flagSet(0x06B0, true);
            flagSet(0x06B5, true);
            flagSet(0x0705, true);
            flagSet(0x070D, true);
            flagSet(0x071D, true);
            flagSet(0x078D, true);
            flagSet(0x0795, true);
            flagSet(0x07C5, true);
            flagSet(0x07CD, true);
            flagSet(0x07D5, true);
            flagSet(0x07DD, true);
            flagSet(0x07ED, true);
            flagSet(0x080D, true);
            flagSet(0x081D, true);
            flagSet(0x085E, true);
            flagSet(0x08D2, true);
            flagSet(0x08F4, true);
            flagSet(0x0900, true);
            flagSet(0x0903, true);
            flagSet(0x0906, true);
            flagSet(0x0909, true);
            flagSet(0x090C, true);
            flagSet(0x0912, true);
            flagSet(0x091B, true);
            flagSet(0x091E, true);
            flagSet(0x0921, true);
            flagSet(0x0924, true);
            flagSet(0x092A, true);
            flagSet(0x093F, true);

            // flagSet above never queues a popup, so no popup is pending for the starting flags.
            popupNo         = -1;
        }
    }

    //============================================================================
    // フラグオンかどうか
    //============================================================================
    public boolean flagIs(int no) {
        // Out-of-range indices read as off rather than throwing, e.g. flagIs(2624) and flagIs(-1)
        // are both false.
        return (no >= 0 && no < FLAG_MAX) && flag[no] != 0;
    }

    //============================================================================
    // フラグセット
    //============================================================================
    public void flagSet(int no, boolean yesno) {
        // Out-of-range writes are dropped, and unlike flagOn this neither flashes nor queues a
        // popup.
        if (no >= 0 && no < FLAG_MAX) {
            if (yesno) {
                flag[no] = 1;
            } else {
                flag[no] = 0;
            }
        }
    }

    //============================================================================
    // フラグ点滅セット
    //============================================================================
    public void flagSetFlash(boolean yesno) {
        flagFlash   = yesno;
    }

    //============================================================================
    // フラグ点滅かどうか
    //============================================================================
    public boolean flagIsFlash() {
        return flagFlash;
    }

    //============================================================================
    // フラグオン
    //============================================================================
    public void flagOn(int no, boolean isSetFlash) {
        // Acts only on a change from off to on, so raising an already set flag leaves flash and
        // popup untouched.
        if (!flagIs(no)) {
            flagSet(no, true);
            if (isSetFlash) {
                flagSetFlash(true);
            }

            // Keeps the first popup until resetPopup; checkPopup gives -1 for flags without a
            // popup, which leaves the slot open for a later flag.
            if (popupNo == -1) {
                popupNo = checkPopup(no);
            }
        }
    }

    //============================================================================
    // フラグオン
    //============================================================================
    public void flagOn(int no) {
        // Flashing is on by default; the combination rule in flagCheck uses the two-argument form
        // to raise flags without it.
        flagOn(no, true);
    }

    //============================================================================
    // フラグオフ
    //============================================================================
    public void flagOff(int no) {
        // Clearing any set flag turns flash off, even if a different flag caused it.
        if (flagIs(no)) {
            flagSet(no, false);
            flagSetFlash(false);
        }
    }

    //============================================================================
    // フラグオン（フラグチェック）
    //============================================================================
    public void flagOnCheck(int no) {
        // The table runs only when this flag actually changes, so repeated calls with a set flag
        // do nothing.
        if (!flagIs(no)) {
            flagOn(no);
            flagCheck();
        }
    }

    //============================================================================
    // フラグチェック
    //============================================================================
    public void flagCheck() {
        // Reads FlagCheck.table as a program whose rows each start with an opcode; rows with
        // opcodes not handled below are passed over.
        int     j;

        // Reset first so a run that meets no type-3 row reports 0.
        flagCheckValue  = 0;
        // Runs at most 844 rows; a type-20 row ends it earlier.
        for (int i = 0; i < 844; i++) {
            switch (FlagCheck.table[i][0]) {
            //フラグオン
                case 1:
                    flagSet(FlagCheck.table[i][1], true);
                    break;
            //フラグオフ
                case 2:
                    flagSet(FlagCheck.table[i][1], false);
                    break;
            //フラグチェック値セット
                case 3:
                    flagCheckValue  = FlagCheck.table[i][1];
                    break;
            //フラグオンならジャンプ
                case 10:
                    // The loop's own i++ runs after the jump, so an offset of n skips the next n
                    // rows; e.g. at row 10 with offset 3, execution resumes at row 14.
                    if (flagIs(FlagCheck.table[i][1])) {
                        i   += FlagCheck.table[i][2];
                    }
                    break;
            //フラグオフならジャンプ
                case 11:
                    // Same skip as type 10, but taken when the flag is off.
                    if (!flagIs(FlagCheck.table[i][1])) {
                        i   += FlagCheck.table[i][2];
                    }
                    break;
            //指定フラグ全オン
                case 14:
                    // Row layout is opcode, count, target flag, then count flag numbers from
                    // column 3; e.g. {14, 2, 500, 10, 11} raises flag 500 only if flags 10 and 11
                    // are both on.
                    boolean    on  = true;
                    // Every listed flag is checked without stopping early; a count of 0 leaves on
                    // true and raises the target.
                    for (j = 0; j < FlagCheck.table[i][1]; j++) {
                        if (!flagIs(FlagCheck.table[i][j + 3])) {
                            on  = false;
                        }
                    }
                    if (on) {
                        // Raised without flash but can still queue a popup, and later rows in the
                        // same run see the new flag.
                        flagOn(FlagCheck.table[i][2], false);
                    }
                    break;
            //イベントセットして抜ける
                case 20:
                    // Returns at once so later rows do not run; eventValue keeps whatever it held.
                    event   = FlagCheck.table[i][1];
                    return;
            }
        }
    }

    //============================================================================
    // フラグチェック値を取得
    //============================================================================
    public int flagCheckGetValue() {
        return flagCheckValue;
    }

    //============================================================================
    // 1F・2Fかどうか
    //============================================================================
    public static int roomIsFloor(int no) {
        // Rooms 0 to 23, 40 and 41 give 1; 24 to 39, 42 and 43 give 2; anything else, including
        // -1, gives -1.
        return (no >= 0 && no <= 23) || (no == 40 || no == 41)? 1:
               (no >= 24 && no < 40) || (no == 42 || no == 43)? 2:
               -1;
    }

    //============================================================================
    // 現在の部屋を取得
    //============================================================================
    public int roomGet() {
        // Widened from the stored byte, so -1 comes back as -1.
        return roomNo;
    }

    //============================================================================
    // 部屋をセット
    //============================================================================
    public void roomSet(int no) {
        // Only rooms 0 to 39 and -1 (no room, as Room.change(-1) gives) are accepted; 40 to 43
        // are classified by roomIsFloor but cannot be stored here.
        if (no >= -1 && no < D.ROOM_MAX) {
            // Values failing the check leave the current room unchanged.
            roomNo  = (byte)no;
        }
    }

    //============================================================================
    // 部屋の状態を取得（-1～3）
    //============================================================================
    public int roomGetState(int no) {
        // Each room owns 8 flags from 1789 + room*8, e.g. room 2 uses 1805 to 1808: -1 if the
        // first is off, else 3, 2 or 1 for the first of the next three that is on, else 0.
        return !flagIs(no * 8 + 1789)? -1:
                flagIs(no * 8 + 1790)?  3:
                flagIs(no * 8 + 1791)?  2:
                flagIs(no * 8 + 1792)?  1:
               0;
    }

    //============================================================================
    // 現在の部屋の位置を取得 1 … 今1階にいる 2 … 今2階にいる
    //============================================================================
    public int roomGetFloor() {
        // A room number of -1 gives -1 here.
        return roomIsFloor(roomNo);
    }

    //============================================================================
    // 窓が開いているかどうか
    //============================================================================
    public boolean windowIsOpen() {
        // Zero is the only closed value, so any nonzero type counts as open.
        return window != 0;
    }

    //============================================================================
    // 窓が開いているなら、どの窓が開いているか
    //============================================================================
    public int windowGetType() {
        return window;
    }

    //============================================================================
    // 窓の種類をセット
    //============================================================================
    public void windowSetType(int window) {
        this.window = window;
    }

    //============================================================================
    // メッセージテキスト初期化
    //============================================================================
    private void messageTextInit() {
        // messageTextGet reads this array's length, so this must have produced an array.
        messageText = ResourceManager.readText(getContext(), "scenario0");
    }

    //============================================================================
    // メッセージテキスト取得
    //============================================================================
    public String messageTextGet(int no) {
        // Out-of-range numbers return null, so callers must handle a missing message.
        return no >= 0 && no < messageText.length? messageText[no]: null;
    }

    //============================================================================
    // コマンドテキスト初期化
    //============================================================================
    private void commandTextInit() {
        // commandTextGet reads this array's length in the same way.
        commandText = ResourceManager.readText(getContext(), "command");
    }

    //============================================================================
    // コマンドテキスト取得
    //============================================================================
    public String commandTextGet(int no) {
        // Same bounds rule as messageTextGet.
        return no >= 0 && no < commandText.length? commandText[no]: null;
    }

    //============================================================================
    //ポップアップチェック
    //============================================================================
    private int checkPopup(int no) {
        // Maps a newly raised flag number to a popup number, or -1 when the flag has none; e.g.
        // raising flag 2109 gives popup 0. Only flagOn calls this, and only while no popup is
        // pending.
        return 
            no == 926? 87:
            no == 927? 88:
            no == 953? 27:
            no == 960? 90:
            no == 964? 75:
            no == 984? 28:
            no == 991? 91:
            no == 995? 76:
            no == 1015? 29:
            no == 1022? 92:
            no == 1026? 77:
            no == 1046? 30:
            no == 1053? 93:
            no == 1057? 78:
            no == 1077? 31:
            no == 1084? 94:
            no == 1108? 32:
            no == 1115? 95:
            no == 1139? 33:
            no == 1146? 96:
            no == 1170? 34:
            no == 1177? 97:
            no == 1201? 35:
            no == 1208? 98:
            no == 1232? 36:
            no == 1239? 99:
            no == 1243? 79:
            no == 1263? 37:
            no == 1270? 100:
            no == 1274? 80:
            no == 1294? 38:
            no == 1325? 39:
            no == 1335? 73:
            no == 1356? 40:
            no == 1387? 41:
            no == 1418? 42:
            no == 1425? 105:
            no == 1429? 83:
            no == 1449? 43:
            no == 1456? 106:
            no == 1460? 84:
            no == 1480? 44:
            no == 1487? 107:
            no == 1491? 85:
            no == 1511? 45:
            no == 1521? 74:
            no == 1542? 46:
            no == 1549? 109:
            no == 1573? 47:
            no == 1580? 110:
            no == 1584? 86:
            no == 1604? 48:
            no == 1611? 111:
            no == 1635? 49:
            no == 1642? 112:
            no == 1666? 50:
            no == 1673? 113:
            no == 1697? 51:
            no == 1704? 114:
            no == 1728? 52:
            no == 1735? 115:
            no == 1759? 53:
            no == 1766? 116:
            no == 2109? 0:
            no == 2117? 1:
            no == 2125? 2:
            no == 2133? 3:
            no == 2141? 4:
            no == 2149? 5:
            no == 2157? 6:
            no == 2165? 7:
            no == 2173? 8:
            no == 2181? 9:
            no == 2189? 10:
            no == 2197? 11:
            no == 2205? 12:
            no == 2213? 13:
            no == 2221? 14:
            no == 2229? 15:
            no == 2231? 16:
            no == 2233? 17:
            no == 2235? 18:
            no == 2237? 19:
            no == 2239? 20:
            no == 2241? 21:
            no == 2243? 22:
            no == 2245? 23:
            no == 2247? 24:
            no == 2249? 25:
            no == 2251? 26:
            no == 2400? 54:
            no == 2404? 60:
            no == 2417? 55:
            no == 2429? 69:
            no == 2434? 56:
            no == 2438? 61:
            no == 2455? 62:
            no == 2472? 63:
            no == 2485? 57:
            no == 2502? 58:
            no == 2519? 59:
            no == 2527? 67:
            no == 2531? 70:
            no == 2540? 64:
            no == 2561? 68:
            no == 2574? 65:
            no == 2599? 71:
            -1;
    }

    //============================================================================
    // ポップアップ番号リセット
    //============================================================================
    public void resetPopup() {
        // After this, the next flagOn of a popup flag can queue a new popup.
        popupNo = -1;
    }

    //============================================================================
    // ポップアップ番号取得
    //============================================================================
    public int getPopup() {
        // -1 means no popup is pending.
        return popupNo;
    }

    //============================================================================
    // 現在のイベントを取得
    //============================================================================
    public int getEvent() {
        return event;
    }

    //============================================================================
    // イベントが開始されているかどうか
    //============================================================================
    public boolean isEvent() {
        return event != 0;
    }

    //============================================================================
    // イベントの引数を取得
    //============================================================================
    public int getEventValue() {
        return eventValue;
    }

    //============================================================================
    // イベントセット
    //============================================================================
    public void setEvent(int event, int eventValue) {
        this.event          = event;
        this.eventValue     = eventValue;
    }

    //============================================================================
    // イベントリセット
    //============================================================================
    public void resetEvent() {
        event           = 0;
        eventValue      = 0;
    }

    //============================================================================
    // ファイルに保存
    //============================================================================
    public boolean save(int no) {
        // Stays false unless the write and the progress update both finish; any exception on the
        // way is caught and also yields false.
        boolean        result = false;

        try {
            // Layout: bytes 0 to FLAG_MAX-1 hold the flags and the last byte holds roomNo,
            // matching what load expects.
            byte[]         buf    = new byte[SAVE_FILE_SIZE];

            //データセット
            System.arraycopy(flag, 0, buf, 0, FLAG_MAX);
            buf[SAVE_FILE_SIZE - 1]    = roomNo;

            //ファイルに書き込み
            if (FileManager.write(getContext(), SAVE_FILE_NAME + no, buf)) {
                // The progress slot index matches the save slot number. Progress is at most 99, so
                // the byte cast never overflows.
                byte val    = (byte)progressGetTotal();

                //進行度を設定
                game.sys.setData(no, val);
                // Reached only after FileManager.write reports success and setData returns.
                result  = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    //============================================================================
    // ファイルから読み込み
    //============================================================================
    public boolean load(int no) {
        // Returns false when read gives null or any step throws.
        boolean     result  = false;

        try {
            byte[]         buf     = FileManager.read(getContext(), SAVE_FILE_NAME + no);
            if (buf != null) {
                // A file shorter than FLAG_MAX bytes makes arraycopy throw, which the catch turns
                // into false; popupNo, event and window are not restored from the file.
                System.arraycopy(buf, 0, flag, 0, FLAG_MAX);
                roomNo  = buf[SAVE_FILE_SIZE - 1];
                result  = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * オートセーブ
     */
    public boolean saveAuto() {
        // Autosave writes to the fixed slot SysData.CURRENT_FILE_NO_4, so its file name and
        // progress entry follow that number.
        return save(SysData.CURRENT_FILE_NO_4);
    }

    //============================================================================
    // 現在の進捗度を取得（目撃情報）
    //============================================================================
    public int progressGetSuspect() {
        // Counts set flags among the 204 indices 2397 to 2600, caps the count at 73 and scales it
        // to 0..99; e.g. 40 set flags give 40*99/73 = 54.
        int         lv  = 0;

        for (int i = 0; i < 204; i++) {
            lv  += flag[i + 2397];
        }

        if (lv > 73) {
            lv  = 73;
        }

        return lv * 99 / 73;
    }

    //============================================================================
    // 現在の進捗度を取得（証拠品）
    //============================================================================
    public int progressGetEvidence() {
        // Sums three groups: 15 flags spaced 8 apart from 2109, five consecutive flags starting
        // two into each of those 15 blocks, and 24 consecutive flags from 2228. The total is
        // capped at 111 and scaled to 0..99, e.g. 37 gives 33.
        int         lv  = 0;

        for (int i = 0; i < 15; i++) {
            lv  += flag[i * 8 + 2109];
        }

        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 5; j++) {
                lv  += flag[i * 8 + 2111 + j];
            }
        }

        for (int i = 0; i < 24; i++) {
            lv  += flag[i + 2228];
        }

        if (lv > 111) {
            lv  = 111;
        }

        return lv * 99 / 111;
    }

    //============================================================================
    // 現在の進捗度を取得（情報）
    //============================================================================
    public int progressGetInformation() {
        // Adds set flags from strided groups: several offsets in each of 27 blocks of 31 flags
        // starting at 952, plus small groups between 2252 and 2388. The count is then scaled, e.g.
        // 100 gives 100*99/257 = 38.
        int         lv  = 0;

        for (int i = 0; i < 27; i++) {
            for (int j = 0; j < 5; j++) {
                lv  += flag[i * 31 + 952 + j];
            }
        }

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 27; j++) {
                lv  += flag[i * 12 + 959 + j * 31];
            }
        }

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 27; j++) {
                for (int k = 0; k < 2; k++) {
                    lv  += flag[i * 3 + 977 + j * 31 + k];
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 4; j++) {
                lv  += flag[i * 10 + 2252 + j];
            }
        }

        for (int i = 0; i < 4; i++) {
            lv  += flag[i * 10 + 2257];
        }

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                lv  += flag[i * 10 + 2259 + j];
            }
        }

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                lv  += flag[i * 4 + 2373 + j];
            }
        }

        // Capped at 257 so the result stays within 0 to 99.
        if (lv > 257) {
            lv  = 257;
        }

        return lv * 99 / 257;
    }

    //============================================================================
    // 現在の進捗度を取得（合計）
    //============================================================================
    public int progressGetTotal() {
        // Builds its own count from further offsets in the same 31-flag blocks, two single flags
        // and small ranges near 2266 and 2389, caps it at 176 and scales it to 0..99.
        int         lv  = 0;

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 27; j++) {
                lv  += flag[i * 21 + 951 + j * 31];
            }
        }

        lv  += flag[0x039e];
        lv  += flag[0x039f];

        for (int i = 0; i < 27; i++) {
            for (int j = 0; j < 2; j++) {
                lv  += flag[i * 31 + 960 + j];
            }
        }

        for (int i = 0; i < 27; i++) {
            for (int j = 0; j < 3; j++) {
                lv  += flag[i * 31 + 974 + j];
            }
        }

        for (int i = 0; i < 27; i++) {
            lv  += flag[i * 31 + 979];
        }

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                lv  += flag[i * 2 + 2266 + j * 10];
            }
        }

        for (int i = 0; i < 8; i++) {
            lv  += flag[i + 2389];
        }

        if (lv > 176) {
            lv  = 176;
        }

        // e.g. 88 set flags give 88*99/176 = 49.
        lv  = lv * 99 / 176;

        // Integer mean of four 0..99 parts, so the result also stays in 0..99; e.g. 54, 33, 38 and
        // 49 give 174/4 = 43.
        return (progressGetSuspect() + progressGetEvidence() + progressGetInformation() + lv) / 4;
    }

    //============================================================================
    // 指定の登場人物が殺されているかどうか
    // 返値:true  … 殺されている
    //      false … 殺されていない
    //============================================================================
    public boolean isMurder(int no) {
        // Person 0 always counts as killed; persons 10, 11 and 14 count only once their flag is
        // on; all other numbers give false.
        switch (no) {
        case 0x00:  return true;
        case 0x0a:  if (flagIs(0x04dc)) {return true;} break;
        case 0x0b:  if (flagIs(0x04fb)) {return true;} break;
        case 0x0e:  if (flagIs(0x0558)) {return true;} break;
        }

        return false;
    }

    //============================================================================
    // 指定の登場人物を怪しいとしているかどうか
    // 返値:true  … 怪しいと設定してある
    //      false … 怪しいと設定してない
    //============================================================================
    public boolean isSuspect(int no) {
        // Each listed person has four flags spaced 4 apart, any one of which marks suspicion. For
        // persons 4, 10, 11, 14, 16, 17, 18 and 21 a further flag, when set, forces false; for 10,
        // 11 and 14 it is the flag isMurder checks, so a killed person is never a suspect.
        // Unlisted numbers give false.
        switch (no) {
        case 0x01:  if (flagIs(0x0960) ||
                        flagIs(0x0964) ||
                        flagIs(0x0968) ||
                        flagIs(0x096c)) {return true;} break;
        case 0x02:  if (flagIs(0x0971) ||
                        flagIs(0x0975) ||
                        flagIs(0x0979) ||
                        flagIs(0x097d)) {return true;} break;
        case 0x03:  if (flagIs(0x0982) ||
                        flagIs(0x0986) ||
                        flagIs(0x098a) ||
                        flagIs(0x098e)) {return true;} break;
        case 0x04:  if (!flagIs(0x0424) &&
                        (flagIs(0x0993) ||
                         flagIs(0x0997) ||
                         flagIs(0x099b) ||
                         flagIs(0x099f))) {return true;} break;
        case 0x0a:  if (!flagIs(0x04dc) &&
                        (flagIs(0x09a4) ||
                         flagIs(0x09a8) ||
                         flagIs(0x09ac) ||
                         flagIs(0x09b0))) {return true;} break;
        case 0x0b:  if (!flagIs(0x04fb) &&
                        (flagIs(0x09b5) ||
                         flagIs(0x09b9) ||
                         flagIs(0x09bd) ||
                         flagIs(0x09c1))) {return true;} break;
        case 0x0e:  if (!flagIs(0x0558) &&
                        (flagIs(0x09c6) ||
                         flagIs(0x09ca) ||
                         flagIs(0x09ce) ||
                         flagIs(0x09d2))) {return true;} break;
        case 0x0f:  if (flagIs(0x09d7) ||
                        flagIs(0x09db) ||
                        flagIs(0x09df) ||
                        flagIs(0x09e3)) {return true;} break;
        case 0x10:  if (!flagIs(0x0598) &&
                        (flagIs(0x09e8) ||
                         flagIs(0x09ec) ||
                         flagIs(0x09f0) ||
                         flagIs(0x09f4))) {return true;} break;
        case 0x11:  if (!flagIs(0x05b7) &&
                        (flagIs(0x09f9) ||
                         flagIs(0x09fd) ||
                         flagIs(0x0a01) ||
                         flagIs(0x0a05))) {return true;} break;
        case 0x12:  if (!flagIs(0x05d6) &&
                        (flagIs(0x0a0a) ||
                         flagIs(0x0a0e) ||
                         flagIs(0x0a12) ||
                         flagIs(0x0a16))) {return true;} break;
        case 0x15:  if (!flagIs(0x0633) &&
                        (flagIs(0x0a1b) ||
                         flagIs(0x0a1f) ||
                         flagIs(0x0a23) ||
                         flagIs(0x0a27))) {return true;} break;
        }

        return false;
    }

    //============================================================================
    // 助手フラグ
    //============================================================================
    public boolean isSupport(int no) {
        // Person records are 31 flags apart; e.g. person 2 reads 0x03a4 + 62 = 0x03e2.
        return flagIs(0x03a4 + no * 31);
    }

    //============================================================================
    // 会話済みフラグ
    //============================================================================
    public boolean isTalked(int no) {
        // Uses the same 31-flag stride as isSupport, ten flags earlier in each block.
        return flagIs(0x039A + no * 31);
    }

    //============================================================================
    // 証拠品を持っているかどうかのフラグ
    //============================================================================
    public boolean isHaveEvidence(int no) {
        // Each item has 8 flags; e.g. item 3 reads 0x083d + 24 = 0x0855.
        return flagIs(0x083d + no * 8);
    }

    //============================================================================
    // カードを持っているかどうかのフラグ
    //============================================================================
    public boolean isHaveCard(int no) {
        // Cards sit 2 flags apart; e.g. card 3 reads 0x08b5 + 6.
        return flagIs(0x08b5 + no * 2);
    }

    //============================================================================
    // 四人目の状況を取得（0～2）
    //============================================================================
    public int getSituationFour(int no) {
        // Persons 1, 2, 3 and 15 map to slots 0, 1, 2 and 7, each 17 flags apart; any other number
        // falls back to slot 0.
        int         id  =
            no == 1? 0:
            no == 2? 1:
            no == 3? 2:
            no == 15? 7:
            0;

        // Gives 0 if the slot's base flag is off, 2 if the flag 4 after it is on, else 1; e.g.
        // person 15 checks 0x095d + 119 and 0x095d + 123.
        return !flagIs(0x095d + id * 17)?       0:
                flagIs(0x095d + id * 17 + 4)?   2: 1;
    }

    //============================================================================
    // 四人目の証拠フラグを取得
    //============================================================================
    public int getSituationEvidenceFour(int no) {
        int         id  =
            no == 1? 0:
            no == 2? 1:
            no == 3? 2:
            no == 15? 7:
            0;

        // Checks the flag 12 after each slot's base (0x0969 versus 0x095d), giving 1 when it is
        // on.
        return !flagIs(0x0969 + id * 17)? 0: 1;
    }
}
