/*
 * Lists the music tracks and maps each constant to its resource file name by ordinal.
 */
package lib.kohaku;

enum BGM {
    NO_0A,
    NO_0B,
    NO_1,
    NO_2,
    NO_3,
    NO_4,
    NO_5,
    NO_6,
    NO_7,
    NO_8,
    NO_9,
    NO_10,
    NO_11,
    NO_12,
    NO_13,
    NO_14,
    ;

    /**
     * Entries must match the constants in order and count, because lookup is by ordinal. NO_1, at
     * ordinal 2, gives "bgm_1".
     */
    private static final String[] fileName = {
            "bgm_0a",
            "bgm_0b",
            "bgm_1",
            "bgm_2",
            "bgm_3",
            "bgm_4",
            "bgm_5",
            "bgm_6",
            "bgm_7",
            "bgm_8",
            "bgm_9",
            "bgm_10",
            "bgm_11",
            "bgm_12",
            "bgm_13",
            "bgm_14",
    };

    public String getFileName() {
        return fileName[ordinal()];
    }
}
