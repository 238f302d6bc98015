package lib.kohaku;

/**
 * Room search scene. It builds the per-room command lists, shows room messages and runs character
 * talks. The talk methods read the current character from room and record progress in data flags.
 */
public class SceneSearch extends Scene {
	private Command cmd;
	private Data data;
	private Room room;

	// 部屋と部屋の状態に応じたメッセージを出し、移動を始める
	private void command_137() {
		// Rooms with no case, such as 33 or anything above 39, leave mes at -1. That value is
		// still passed to startMessage.
		int mes = -1;
		// The same roomState can pick different messages in different rooms. Each room has its own
		// ladder, and the last else covers every higher state.
		int no = data.roomGet();
		int roomState = data.roomGetState(no);

		switch (no) {
		case 0:
			mes = 5614;
			break;
		case 1:
			if (roomState == 0)
				mes = 5660;
			else
				mes = 5664;
			break;
		case 2:
			if (roomState == 0)
				mes = 5710;
			else
				mes = 5714;
			break;
		case 3:
			if (roomState == 0)
				mes = 5760;
			else if (roomState == 1)
				mes = 5761;
			else
				mes = 5764;
			break;
		case 4:
			mes = 5810;
			break;
		case 5:
			if (roomState == 0)
				mes = 5860;
			else
				mes = 5864;
			break;
		case 6:
			if (roomState == 0)
				mes = 5910;
			else if (roomState == 1)
				mes = 5911;
			else if (roomState == 2)
				mes = 5912;
			else
				mes = 5914;
			break;
		case 7:
			if (roomState == 0)
				mes = 5960;
			else if (data.flagIs((no * 8) + 5 + 1788))
				mes = 5965;
			else
				mes = 5964;
			break;
		case 8:
			mes = 6010;
			break;
		case 9:
			if (roomState == 0) {
				mes = 6060;
				// Rooms 9, 12 and 16 also call flagOnCheck in one state, so viewing that state
				// records it.
				data.flagOnCheck(825);
			} else if (roomState == 1)
				mes = 6061;
			else if (roomState == 2)
				mes = 6062;
			else
				mes = 6064;
			break;
		case 10:
			if (roomState == 0)
				mes = 6110;
			else
				mes = 6114;
			break;
		case 11:
			mes = 6160;
			break;
		case 12:
			if (roomState == 0)
				mes = 6210;
			else if (roomState == 1) {
				mes = 6211;
				data.flagOnCheck(827);
			} else if (roomState == 2)
				mes = 6212;
			else if (roomState == 3)
				mes = 6213;
			else
				mes = 6214;
			break;
		case 13:
			if (roomState == 0)
				mes = 6260;
			else if (roomState == 1)
				mes = 6261;
			else
				mes = 6264;
			break;
		case 14:
			if (roomState == 0)
				mes = 6310;
			else
				mes = 6314;
			break;
		case 15:
			if (roomState == 0)
				mes = 6360;
			else
				mes = 6364;
			break;
		case 16:
			if (roomState == 0) {
				mes = 6410;
				data.flagOnCheck(830);
			} else
				mes = 6414;
			break;
		case 17:
			mes = 6460;
			break;
		case 18:
			if (roomState == 0)
				mes = 6510;
			else if (roomState == 1)
				mes = 6511;
			else if (roomState == 2)
				mes = 6512;
			else if (data.flagIs((no * 8) + 5 + 1788))
				mes = 6515;
			else
				mes = 6514;
			break;
		case 19:
			if (roomState == 0)
				mes = 6560;
			else if (roomState == 1)
				mes = 6561;
			else
				mes = 6562;
			break;
		case 20:
			mes = 6610;
			break;
		case 21:
			if (roomState == 0)
				mes = 6660;
			else
				mes = 6664;
			break;
		case 22:
			mes = 6714;
			break;
		case 23:
			if (roomState == 0)
				mes = 6760;
			else if (roomState == 1)
				mes = 6761;
			else
				mes = 6764;
			break;
		case 24:
			mes = 6810;
			break;
		case 25:
			if (roomState == 0)
				mes = 6860;
			else if (roomState == 1)
				mes = 6861;
			else if (roomState == 2)
				mes = 6862;
			else
				mes = 6864;
			break;
		case 26:
			if (roomState == 0)
				mes = 6910;
			else
				mes = 6911;
			break;
		case 27:
			if (roomState == 0)
				mes = 6960;
			else
				mes = 6964;
			break;
		case 28:
			if (roomState == 0)
				mes = 7010;
			else if (roomState == 1)
				mes = 7011;
			else if (roomState == 2)
				mes = 7012;
			else
				mes = 7014;
			break;
		case 29:
			mes = 7060;
			break;
		case 30:
			if (roomState == 0)
				mes = 7110;
			else if (roomState == 1)
				mes = 7111;
			else if (roomState == 2)
				mes = 7112;
			else
				mes = 7114;
			break;
		case 31:
			if (roomState == 0)
				mes = 7160;
			else if (roomState == 1)
				mes = 7161;
			else
				mes = 7164;
			break;
		case 32:
			mes = 7210;
			break;
		case 34:
			if (roomState == 0)
				mes = 7310;
			else if (roomState == 1)
				mes = 7311;
			else if (roomState == 2)
				mes = 7312;
			else
				mes = 7313;
			break;
		case 35:
			mes = 7360;
			break;
		case 36:
			if (roomState == 0)
				mes = 7410;
			else
				mes = 7414;
			break;
		case 37:
			if (roomState == 0)
				mes = 7460;
			else if (roomState == 1)
				mes = 7461;
			else if (roomState == 2)
				mes = 7462;
			else
				mes = 7464;
			break;
		case 38:
			mes = 7510;
			break;
		case 39:
			mes = 7560;
			break;
		}

		// The move starts before the message, so both begin on the same call.
		room.startMove(4);
		startMessage(mes);
	}

	// 一部の部屋でだけメッセージを出す
	private void command_138() {
		int mes;
		// Only rooms 12, 16, 17, 22 and 38 have a message here. Every other room returns without
		// calling startMessage.
		switch (data.roomGet()) {
		case 12:
			mes = 6218;
			break;
		case 16:
			mes = 6418;
			break;
		case 17:
			mes = 6468;
			break;
		case 22:
			mes = 6714;
			break;
		case 38:
			mes = 7518;
			break;
		default:
			return;
		}
		startMessage(mes);
	}

	// 部屋ごとのコマンド一覧を作る
	private void command_139() {
		// The list is reset with up() before it is filled, so entries from the previous menu do
		// not carry over.
		cmd.up();
		// Rooms with no case, such as 4, 19, 26, 33 and 34, get only command 28.
		switch (data.roomGet()) {
		case 0:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 1:
			cmd.add(99);
			cmd.add(100);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 2:
			cmd.add(98);
			cmd.add(101);
			cmd.add(105);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 3:
			cmd.add(102);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 5:
			cmd.add(108);
			cmd.add(110);
			break;

		case 6:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 7:
			cmd.add(98);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 8:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 9:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 10:
			cmd.add(99);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 11:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 12:
			cmd.add(99);
			cmd.add(100);
			cmd.add(108);
			cmd.add(110);
			break;
		case 13:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 14:
			cmd.add(99);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 15:
			cmd.add(99);
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;
		case 16:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 17:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 18:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 20:
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;

		case 21:
			cmd.add(105);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 22:
			cmd.add(110);
			break;
		case 23:
			cmd.add(198);
			cmd.add(110);
			break;
		case 24:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 25:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 27:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 28:
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 29:
			cmd.add(108);
			cmd.add(110);
			break;
		case 30:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 31:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 32:
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;

		case 35:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 36:
			cmd.add(105);
			cmd.add(106);
			cmd.add(107);
			cmd.add(110);
			break;

		case 37:
			cmd.add(104);
			cmd.add(106);
			cmd.add(107);
			cmd.add(109);
			cmd.add(110);
			break;

		case 38:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 39:
			cmd.add(104);
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;

		}
		// Command 28 is always added last, after the room-specific commands, so it appears at the
		// end of every list.
		cmd.add(28);
		startCommand(); // コマンド表示
	}

	// 左右のキャラを調べ、二人いれば選択コマンド、一人なら会話を始める
	private void command_140() {
		// Mode 0 is the default. If neither slot holds a character, nothing else happens and the
		// mode stays 0.
		cmd.setMode(0);

		// Characters are read from slots 0 and 2, and a value below 0 means the slot is empty.
		int chara1 = room.charaGet(0);
		int chara2 = room.charaGet(2);
		if (chara1 > -1) {
			if (chara2 > -1) {
				// Mode 13 is set before the list is built because both characters are offered as
				// choices. Command 28 is added after them.
				cmd.setMode(13);
				cmd.up();
				cmd.add(chara1);
				cmd.add(chara2);
				cmd.add(28);
				startCommand(); // コマンド表示
			} else {
				// With one character, focus moves to that slot and the talk starts right away
				// without a choice.
				room.setFocus(0);
				room.charaShowName(0);
				cmd.up();
				commandTalk(chara1);
				startMessage(messageTalk(chara1));

			}
		} else if (chara2 > -1) {
			room.setFocus(2);
			room.charaShowName(2);
			cmd.up();
			commandTalk(chara2);
			startMessage(messageTalk(chara2));
		}
	}

	// フォーカスを左右で切り替えて会話する
	private void command_141() {
		// Focus switches between slots 0 and 2. Any other focus value is left unchanged.
		int focus = room.getFocus();
		// 選択キャラを変更
		if (focus == 0) {
			focus = 2;
		} else if (focus == 2) {
			focus = 0;
		}
		room.setFocus(focus);
		room.charaShowName(focus);
		// The character is read after setFocus, so the talk uses the newly focused slot.
		int chara = room.charaGet();
		cmd.clear();
		commandTalk(chara);
		startMessage(messageTalk(chara));
	}

	// キャラごとのメッセージを出し、フラグを立てる
	private void command_142() {
		int mes = -1;
		int chara = room.charaGet();

		// Marks that this character has been talked to. The flag is 31 * chara + 941, so chara 1
		// gives 972. It is set even for characters with no case, and those leave mes at -1.
		data.flagOn((31 * chara) + 941);
		switch (chara) {
		case 1:
			mes = 10;
			break;
		case 2:
			mes = 260;
			break;
		case 3:
			mes = 510;
			break;
		case 4:
			mes = 760;
			data.flagOn(128);
			break;
		case 5:
			mes = 1010;
			data.flagOn(163);
			break;
		case 6:
			mes = 1160;
			break;
		case 7:
			mes = 1310;
			break;
		case 8:
			mes = 1460;
			break;
		case 9:
			mes = 1610;
			data.flagOn(237);
			break;
		case 10:
			mes = 1760;
			data.flagOn(254);
			break;
		case 11:
			mes = 2010;
			break;
		case 12:
			mes = 2260;
			data.flagOn(302);
			data.flagOn(1314);
			break;
		case 13:
			mes = 2410;
			break;
		case 14:
			mes = 2680;
			data.flagOn(834);
			break;
		case 15:
			mes = 2930;
			data.flagOn(1406);
			break;
		case 16:
			mes = 3230;
			data.flagOn(835);
			break;
		case 17:
			mes = 3480;
			break;
		case 18:
			mes = 3730;
			break;
		case 19:
			mes = 3980;
			data.flagOn(591);
			break;
		case 20:
			mes = 4240;
			data.flagOn(620);
			break;
		case 21:
			mes = 4390;
			break;
		case 22:
			mes = 4640;
			data.flagOn(674);
			break;
		case 23:
			mes = 4790;
			break;
		case 24:
			mes = 4940;
			break;
		case 25:
			mes = 5090;
			break;
		case 26:
			mes = 5240;
			data.flagOn(744);
			break;
		case 27:
			mes = 5390;
			data.flagOn(762);
			// flagOn(762) runs just above, so this check sees the flag already set.
			if(data.flagIs(762)){
				data.flagOn(1779);
			}
			break;
		}
		cmd.clear();
		commandTalk(chara);
		startMessage(mes);
	}

	// キャラごとのフラグの段階に応じてメッセージを切り替える
	private void command_143() {
		// Each character has two progress flags: 31 * chara + 923 and 31 * chara + 922. For chara
		// 2 these are 985 and 984. The first talk sets 923, the second sets 922, and every later
		// talk takes the first branch. Reordering these checks would stop talks from advancing.
		int mes = -1;
		int chara = room.charaGet();
		// Third and later talks always show this message and call flagOnCheck. Character 15 has no
		// case in any branch, so mes stays -1, but both flags still advance.
		if (data.flagIs((31 * chara) + 922)) {
			switch (chara) {
			case 1:
				mes = 14;
				data.flagOnCheck(10);
				break;
			case 2:
				mes = 264;
				data.flagOnCheck(55);
				break;
			case 3:
				mes = 514;
				data.flagOnCheck(93);
				break;

			case 4:
				mes = 764;
				data.flagOnCheck(129);
				break;
			case 5:
				mes = 1014;
				data.flagOnCheck(164);
				break;
			case 6:
				mes = 1164;
				data.flagOnCheck(182);
				break;
			case 7:
				mes = 1314;
				data.flagOnCheck(202);
				break;

			case 8:
				mes = 1464;
				data.flagOnCheck(218);
				break;

			case 9:
				mes = 1614;
				data.flagOnCheck(238);
				break;
			case 10:
				mes = 1764;
				data.flagOnCheck(255);
				break;

			case 11:
				mes = 2014;
				data.flagOnCheck(277);
				break;
			case 12:
				mes = 2264;
				data.flagOnCheck(303);
				break;
			case 13:
				mes = 2414;
				data.flagOnCheck(313);
				break;
			case 14:
				mes = 2684;
				data.flagOnCheck(400);
				break;

			case 16:
				mes = 3234;
				data.flagOnCheck(492);
				break;
			case 17:
				mes = 3484;
				data.flagOnCheck(525);
				break;
			case 18:
				mes = 3734;
				data.flagOnCheck(558);
				break;

			case 19:
				mes = 3984;
				data.flagOnCheck(592);
				break;
			case 20:
				mes = 4244;
				data.flagOnCheck(621);
				break;
			case 21:
				mes = 4394;
				data.flagOnCheck(638);
				break;
			case 22:
				mes = 4644;
				data.flagOnCheck(675);
				break;
			case 23:
				mes = 4794;
				data.flagOnCheck(695);
				break;
			case 24:
				mes = 4944;
				data.flagOnCheck(713);
				break;
			case 25:
				mes = 5094;
				data.flagOnCheck(729);
				break;
			case 26:
				mes = 5244;
				data.flagOnCheck(745);
				break;
			case 27:
				mes = 5394;
				data.flagOnCheck(763);
				break;

			}
		} else if (data.flagIs((31 * chara) + 923)) {
			// The second stage is marked before the message starts, so the next talk reaches the
			// final branch.
			data.flagOn((31 * chara) + 922);
			switch (chara) {
			case 1:
				mes = 13;
				break;
			case 2:
				mes = 263;
				break;
			case 3:
				mes = 513;
				break;
			case 4:
				mes = 763;
				break;
			case 5:
				mes = 1013;
				break;
			case 6:
				mes = 1163;
				break;
			case 7:
				mes = 1313;
				break;
			case 8:
				mes = 1463;
				break;
			case 9:
				mes = 1613;
				break;
			case 10:
				mes = 1763;
				break;
			case 11:
				mes = 2013;
				break;
			case 12:
				mes = 2263;
				break;
			case 13:
				mes = 2413;
				break;
			case 14:
				mes = 2683;
				break;

			case 16:
				mes = 3233;
				break;
			case 17:
				mes = 3483;
				break;
			case 18:
				mes = 3733;
				break;

			case 19:
				mes = 3983;
				break;
			case 20:
				mes = 4243;
				break;
			case 21:
				mes = 4393;
				break;
			case 22:
				mes = 4643;
				break;
			case 23:
				mes = 4793;
				break;
			case 24:
				mes = 4943;
				break;
			case 25:
				mes = 5093;
				break;
			case 26:
				mes = 5243;
				break;
			case 27:
				mes = 5393;
				break;

			}

		} else {
			// This is the first talk with this character. Setting 923 here moves the next talk
			// into the second stage.
			data.flagOn((31 * chara) + 923);
			switch (chara) {
			case 1:
				mes = 12;
				break;
			case 2:
				mes = 262;
				break;
			case 3:
				mes = 512;
				break;
			case 4:
				mes = 762;
				break;
			case 5:
				mes = 1012;
				break;
			case 6:
				mes = 1162;
				break;
			case 7:
				mes = 1312;
				break;
			case 8:
				mes = 1462;
				break;
			case 9:
				mes = 1612;
				break;
			case 10:
				mes = 1762;
				break;
			case 11:
				mes = 2012;
				break;
			case 12:
				mes = 2262;
				break;
			case 13:
				mes = 2412;
				break;
			case 14:
				mes = 2682;
				break;

			case 16:
				mes = 3232;
				break;
			case 17:
				mes = 3482;
				break;
			case 18:
				mes = 3732;
				break;
			case 19:
				mes = 3982;
				break;
			case 20:
				mes = 4242;
				break;
			case 21:
				mes = 4392;
				break;
			case 22:
				mes = 4642;
				break;

			case 23:
				mes = 4792;
				break;
			case 24:
				mes = 4942;
				data.flagOnCheck(712);
				break;
			case 25:
				mes = 5092;
				break;
			case 26:
				mes = 5242;
				break;
			case 27:
				mes = 5392;
				break;

			}

		}
		startMessage(mes);
	}

	// フラグに応じたコマンド一覧を作る
	private void command_144() {
		// Command 111 is always listed. Commands 112 to 114 appear only when flags 2268, 2278 and
		// 2288 are set. Command 28 stays last.
		cmd.up();
		cmd.add(111);
		if(data.flagIs(2268))
			cmd.add(112);
		if(data.flagIs(2278))
			cmd.add(113);
		if(data.flagIs(2288))
			cmd.add(114);
		cmd.add(28);
		startCommand();
	}
}
