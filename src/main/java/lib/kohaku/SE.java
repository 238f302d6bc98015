/*
 * Maps each sound-effect constant by ordinal to a file base name, so fileName must match the
 * constants' order and count.
 */
package lib.kohaku;

enum SE
{
	CB,
	AW,
	SE_1,
	SE_2,
	SE_3,
	SE_4,
	SE_5,
	SE_6,
	SE_7,
	SE_8,
	SE_9,
	SE_10,
	SE_11;

	private static final String[] fileName =
	{
		"cb",
		"aw",
		"se01",
		"se02",
		"se03",
		"se04",
		"se05",
		"se06",
		"se07",
		"se08",
		"se09",
		"se10",
		"se11"
	};

	public String getFileName()
	{
		return fileName[ordinal()];
	}
}
