/*
 * Holds shared game constants: screen size; counts of floors, stairs, rooms, cards, characters,
 * music tracks and evidence; event, scene and window type codes; and starting numbers for command
 * and note-message ranges. Character.set uses CHARA_MAX as its upper bound.
 */
package lib.kohaku;

public class D {
	// 画面のサイズ
	public static final int SCR_SIZE_W	= 480;
	public static final int SCR_SIZE_H	= 320;

    // 間取り
    public static final int FLOOR_MAX   = 2;
    public static final int STAIR_MAX   = 4;
    public static final int ROOM_MAX    = 40;

    // カード
    public static final int CARD_MAX    = 12;

    // 登場キャラクター
    public static final int CHARA_MAX   = 28;

    // BGM
    public static final int BGM_MAX     = 16;

    // 主要イベント
    public static final int EVENT_NONE              = 0;
    public static final int EVENT_GIVE              = 1;
    public static final int EVENT_CHARA_IN          = 2;
    public static final int EVENT_CHARA_OUT         = 3;
    public static final int EVENT_CHANGE_FACE       = 4;
    public static final int EVENT_MURDER            = 5;
    public static final int EVENT_TALK              = 6;
    public static final int EVENT_ENDING            = 7;
    public static final int EVENT_PROLOGUE          = 8;
    public static final int EVENT_EPILOGUE          = 9;
    public static final int EVENT_CONFESSION        = 10;
    public static final int EVENT_GET_EVIDENCE      = 11;

    // シーンの種類
    public static final int SCENE_TYPE_LOGO         = 0;
    public static final int SCENE_TYPE_TITLE        = 1;
    public static final int SCENE_TYPE_SEARCH       = 2;
    public static final int SCENE_TYPE_MAX          = 3;

    // 操作ウィンドウ種類
    public static final int WINDOW_TYPE_NONE        = 0;
    public static final int WINDOW_TYPE_OPTION      = 1;

    // 解析用コマンド
    public static final int CMD_UNKNOWN             = 193;
    /**
     * Evidence commands start at 71 and card commands at 86, leaving exactly EVIDENCE_MAX (15)
     * numbers for evidence.
     */
    public static final int CMD_CARD_START          = 86;
    public static final int CMD_EVIDENCE_START      = 71;
    public static final int CMD_ROOM_START          = 31;

    // 証拠数
    public static final int EVIDENCE_MAX		    = 15;

    // ノートメッセージ番号
    public static final int MES_NOTE_CHARA_START    = 8097;
    /**
     * Evidence notes start at 8070, card notes 15 later at 8085 (EVIDENCE_MAX), and character
     * notes 12 after that at 8097 (CARD_MAX).
     */
    public static final int MES_NOTE_CARD_START     = 8085;
    public static final int MES_NOTE_EVIDENCE_START = 8070;

}
