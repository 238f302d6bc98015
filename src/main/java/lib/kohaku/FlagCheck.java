package lib.kohaku;

/**
 * フラグチェックテーブル：Data.flagCheck が先頭から順に実行する。
 * 各行の0列目が命令（1 オン、2 オフ、3 値セット、10/11 ジャンプ、14 全オン、20 イベント）、以降がその引数。
 * ゲーム本来のルール表は最初のコミットに含まれていないため、ここでは844行すべて命令0
 * （flagCheck が読み飛ばす）の最も簡単な形で置いている。
 */
public class FlagCheck
{
	/**
	 * 844 rows of one column each; no row carries arguments.
	 */
	public static final int[][] table = new int[844][1];
}
