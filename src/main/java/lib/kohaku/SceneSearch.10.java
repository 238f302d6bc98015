package lib.kohaku;

/**
 * Each command_1xx method maps the character in the room (room.charaGet()) to one message number,
 * sets any flags tied to that choice, and then calls startMessage once.
 */
public class SceneSearch extends Scene
{
	private Data data;
	private Room room;
	private Command cmd;

	// 調べるコマンド [人]
	private void command_112()
	{
		int chara = room.charaGet();
		// The value stays -1 when no case matches, so startMessage receives -1 for characters this
		// command does not handle.
		int mes = -1;			// 起動メッセージ番号

		// 会話
		if(cmd.getMode() == 2) {
			switch(chara) {
				case 7:			// 祖父
					mes = 1320;
					break;
				case 8:			// 祖母
					mes = 1453;
					break;
				case 9:			// 部長
					mes = 1618;
					// Each flagOnCheck runs before startMessage, so the flag is already set when
					// the message starts.
					data.flagOnCheck(241);
					break;
				case 10:		// ナーサリー
					mes = 1770;
					break;
				case 11:		// 生徒会長
					mes = 2018;
					data.flagOnCheck(279);
					break;
				case 12:		// 天女
					mes = 2270;
					break;
				case 17:		// 秀
					mes = 3470;
					break;
				case 18:		// 文真
					mes = 3720;
					break;
				case 23:		// ユマ
					mes = 4798;
					data.flagOnCheck(697);
					break;
				case 24:		// エレオノール
					mes = 4948;
					data.flagOnCheck(715);
					break;
				case 25:		// 達也
					mes = 5098;
					data.flagOnCheck(731);
					break;
				case 26:		// ミシェル
					mes = 5230;
					break;
				case 27:		// イューレ
					mes = 5380;
					break;
				default:
					break;
			}
		}
		// 口説く
		else if(cmd.getMode() == 11) {
			// 口説く results depend on flags set earlier. Where several flags are tested, the
			// higher-numbered flag is checked first, so it wins when both are on.
			switch(chara) {
				case 1:			// 可南子
					if(data.flagIs(979) == true) {
						mes = 155;
						data.flagOnCheck(37);
					}
					else {
						mes = 154;
						data.flagOnCheck(36);
					}
					break;
				case 2:			// 由利
					mes = 404;
					break;
				case 3:			// 秋子
					mes = 654;
					data.flagOnCheck(117);
					break;
				case 4:			// まや（うづち）
					// 1073 is tested before 1072. With both on, the result is 906 and flag 148,
					// never 905.
					if(data.flagIs(1073) == true) {
						mes = 906;
						data.flagOnCheck(148);
					}
					else if(data.flagIs(1072) == true) {
						mes = 905;
						data.flagOnCheck(147);
					}
					else {
						mes = 904;
						data.flagOnCheck(146);
					}
					break;
				case 10:		// ナーサリー
					mes = 1904;
					break;
				case 11:		// 生徒会長
					mes = 2154;
					break;
				case 16:		// 志保
					// 1445 and 1444 both lead to message 3375 but set different flags (509 or
					// 508). Only the recorded flag tells the two cases apart.
					if(data.flagIs(1445) == true) {
						mes = 3375;
						data.flagOnCheck(509);
					}
					else if(data.flagIs(1444) == true) {
						mes = 3375;
						data.flagOnCheck(508);
					}
					else {
						mes = 3374;
						data.flagOnCheck(507);
					}
					break;
				case 17:		//	秀
					mes = 3624;
					break;
				case 18:		// 文真
					if(data.flagIs(1506) == true) {
						mes = 3875;
						data.flagOnCheck(575);
					}
					else {
						mes = 3874;
						data.flagOnCheck(574);
					}
					break;
				case 21:		// 桃花
					mes = 4534;
					break;
				default:
					break;
			}
		}
		// その他の探索モード
		else {
			// In this branch, mode 4 only changes the result for characters that test it. The rest
			// get the same message in mode 4 as in any other mode except 2 and 11.
			switch(chara) {
				case 1:			// 可南子
					if(cmd.getMode() == 4) {
						mes = 141;
						data.flagOnCheck(33);
					}
					else {
						mes = 140;
						data.flagOnCheck(32);
					}
					break;
				case 2:			// 由利
					// Both branches play 390. Mode 4 differs only in setting flag 112 instead of
					// 77.
					if(cmd.getMode() == 4) {
						mes = 390;
						data.flagOnCheck(112);
					}
					else {
						mes = 390;
						data.flagOnCheck(77);
					}
					break;
				case 3:			// 秋子
					mes = 640;
					data.flagOnCheck(111);
					break;
				case 4:			// うづち（まや）
					if(cmd.getMode() == 4) {
						mes = 891;
						data.flagOnCheck(145);
					}
					else {
						mes = 890;
						data.flagOnCheck(144);
					}
					break;
				case 5:			// 静艶
					// In mode 4 this case sets no flag. Only the other branch records flag 181.
					if(cmd.getMode() == 4) {
						mes = 1141;
					}
					else {
						mes = 1140;
						data.flagOnCheck(181);
					}
					break;
				case 6:			// 御広敷
					mes = 1290;
					data.flagOnCheck(201);
					break;
				case 7:			// 祖父
					mes = 1438;
					data.flagOnCheck(217);
					break;
				case 8:			// 祖母
					mes = 1590;
					data.flagOnCheck(236);
					break;
				case 9:			// 部長
					mes = 1740;
					data.flagOnCheck(252);
					break;
				case 10:		// ナーサリー
					if(cmd.getMode() == 4) {
						mes = 1891;
						data.flagOnCheck(271);
					}
					else {
						mes = 1890;
						data.flagOnCheck(270);
					}
					break;
				case 11:		// 生徒会長
					mes = 2140;
					data.flagOnCheck(293);
					break;
				case 12:		// 天女
					mes = 2388;
					break;
				case 13:		// 小萩
					mes = 2540;
					data.flagOnCheck(327);
					break;
				case 16:		// 志保
					if(cmd.getMode() == 4) {
						mes = 3361;
						data.flagOnCheck(506);
					}
					else {
						mes = 3360;
						data.flagOnCheck(505);
					}
					break;
				case 17:		// 秀
					mes = 3610;
					data.flagOnCheck(537);
					break;
				case 18:		// 文真
					if(cmd.getMode() == 4) {
						mes = 3861;
						data.flagOnCheck(573);
					}
					else {
						mes = 3860;
						data.flagOnCheck(572);
					}
					break;
				case 19:		// 小鳥
					mes = 4110;
					data.flagOnCheck(602);
					break;
				case 20:		// 遙佳
					mes = 4370;
					data.flagOnCheck(636);
					break;
				case 21:		// 桃花
					mes = 4383;
					data.flagOnCheck(654);
					break;
				case 22:		// 雪
					mes = 4770;
					data.flagOnCheck(693);
					break;
				case 23:		// ユマ
					mes = 4920;
					data.flagOnCheck(710);
					break;
				case 24:		// エレオノール
					mes = 5070;
					data.flagOnCheck(728);
					break;
				case 25:		// 達也
					mes = 5220;
					data.flagOnCheck(742);
					break;
				case 26:		// ミシェル
					// 5230 and 5380 are also used for these two characters in the 会話 table, so
					// they get the same message in both.
					mes = 5230;
					break;
				case 27:		// イューレ
					mes = 5380;
					break;
				default:
					break;
			}
		}

		startMessage(mes);
	}

	// 調べるコマンド [腕]
	private void command_113()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// 会話
		if(cmd.getMode() == 2) {
			switch(chara) {
				case 11:		// 生徒会長
					mes = 2018;
					data.flagOnCheck(279);
					break;
				case 23:		// ユマ
					mes = 4798;
					data.flagOnCheck(697);
					break;
				default:
					break;
			}
		}
		// 口説く
		else if(cmd.getMode() == 11) {
			// This switch has no default. An unlisted character leaves mes at -1, the same as a
			// default that only breaks.
			switch(chara) {
				case 1:			// 可南子
					mes = 158;
					break;
				case 2:			// 由利
					mes = 408;
					break;
				case 3:			// 秋子
					if(data.flagIs(1041) == true) {
						mes = 659;
					}
					else {
						mes = 658;
					}
					break;
				case 4:			// まや
					mes = 908;
					break;
				case 11:		// 生徒会長
					mes = 2158;
					break;
				case 16:		// 志保
					mes = 3378;
					break;
				case 17:		// 秀
					if(data.flagIs(1475) == true) {
						mes = 3629;
					}
					else {
						mes = 3628;
					}
					break;
				case 18:		// 文真
					mes = 3878;
					break;
				case 21:		// 桃花
					mes = 4538;
					break;
			}
		}
		// その他の探索モード
		else {
			switch(chara) {
				case 1:			// 可南子
					mes = 142;
					break;
				case 2:			// 由利
					mes = 392;
					// The message is the same in every mode. Mode 4 only adds flag 113.
					if(cmd.getMode() == 4) {	// 本気
						data.flagOnCheck(113);
					}
					break;
				case 3:			// 秋子
					mes = 642;
					break;
				case 4:			// うづち（まや）
					mes = 892;
					break;
				case 5:			// 静艶
					mes = 1142;
					break;
				case 6:			// 御広敷
					mes = 1292;
					break;
				case 7:			// 祖父
					mes = 1438;
					break;
				case 8:			// 祖母
					mes = 1592;
					break;
				case 9:			// 部長
					mes = 1740;
					data.flagOnCheck(252);
					break;
				case 11:		// 生徒会長
					mes = 2142;
					break;
				case 12:		// 天女
					mes = 2388;
					break;
				case 16:		// 志保
					mes = 3362;
					break;
				case 17:		// 秀
					mes = 3612;
					if(cmd.getMode() == 4) {	// 本気ビンタ
						data.flagOnCheck(538);
					}
					break;
				case 18:		// 文真
					mes = 3862;
					break;
				case 19:		// 小鳥
					mes = 4110;
					data.flagOnCheck(602);
					break;
				case 20:		// 遥歌
					// Here the test is for mode 3, not mode 4. Only mode 3 plays 4370 and sets
					// flag 636.
					if(cmd.getMode() == 3) {
						mes = 4370;
						data.flagOnCheck(636);
					}
					else {
						mes = 4373;
					}
					break;
				case 21:		// 桃花
					mes = 4522;
					break;
				case 22:		// 雪
					mes = 4772;
					if(cmd.getMode() == 4) {	// 本気ビンタ
						data.flagOnCheck(694);
					}
					break;
				case 23:		// ユマ
					// In mode 4 this sets flag 711, which command_115 later requires, together
					// with flag 2299, before it plays 4875.
					if(cmd.getMode() == 4) {	// 本気ビンタ
						mes = 4923;
						data.flagOnCheck(711);
					}
					else {
						mes = 4922;
					}
					break;
				case 24:		// エレオノール
					mes = 5072;
					break;
				case 25:		// 達也
					mes = 5222;
					break;
				case 26:		// ミシェル
					mes = 5372;
					data.flagOnCheck(760);
					break;
				case 27:		// イューレ
					// Mode 4 reuses 5380 and sets no flag. Only the other modes play 5522 and
					// record flag 776.
					if(cmd.getMode() == 4) {	// 本気ビンタ
						mes = 5380;
					}
					else {
						mes = 5522;
						data.flagOnCheck(776);
					}
					break;
				default:
					break;
			}
		}

		startMessage(mes);
	}

	// 調べるコマンド [脚]
	private void command_114()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// This command has no separate mode 2 table. Mode 11 and mode 4 are tested inside each
		// case, and all other modes take the else path.
		switch(chara) {
			case 1:			// 可南子
				if(cmd.getMode() == 11) {
					mes = 162;
				}
				else {
					mes = 144;
				}
				break;
			case 2:			// 由利
				if(cmd.getMode() == 11) {
					// 1011 is tested before 1010. Once 1011 is on, 414 plays and neither flag 80
					// nor flag 79 is set again.
					if(data.flagIs(1011) == true) {
						mes = 414;					
					}
					else if(data.flagIs(1010) == true) {
						mes = 413;
						data.flagOnCheck(80);
					}
					else {
						mes = 412;
						data.flagOnCheck(79);
					}
				}
				else {
					if(cmd.getMode() == 4) {
						mes = 395;
						data.flagOnCheck(78);
					}
					else {
						mes = 394;
					}
				}
				break;
			case 3:			// 秋子
				if(cmd.getMode() == 11) {
					mes = 662;
				}
				else {
					mes = 644;
				}
				break;
			case 4:			// うづち（まや）
				mes = 894;
				break;
			case 5:			// 静艶
				mes = 1144;
				break;
			case 6:			// 御広敷
				mes = 1294;
				break;
			case 7:			// 祖父
				mes = 1438;
				break;
			case 8:			// 祖母
				mes = 1594;
				break;
			case 9:			// 部長
				mes = 1740;
				data.flagOnCheck(252);
				break;
			case 12:		// 天女
				mes = 2388;
				break;
			case 16:		// 志保
				mes = 3362;
				break;
			case 17:		// 秀
				if(cmd.getMode() == 11) {
					// Message 3632 is fixed. Flag 1475 only chooses whether flag 541 or flag 540
					// is recorded.
					mes = 3632;
					if(data.flagIs(1475) == true) {
						data.flagOnCheck(541);
					}
					else {
						data.flagOnCheck(540);
					}
				}
				else {
					mes = 3614;
				}
				break;
			case 18:		// 文真
				mes = 3862;
				break;
			case 19:		// 小鳥
				mes = 4110;
				data.flagOnCheck(602);
				break;
			case 20:		// 遥歌
				mes = 4374;
				break;
			case 21:		// 桃花
				if(cmd.getMode() == 11) {
					// 1600 is tested before 1599. The order gives three results: 4544/658, then
					// 4543/657, otherwise 4542/656.
					if(data.flagIs(1600) == true) {
						mes = 4544;
						data.flagOnCheck(658);
					}
					else if(data.flagIs(1599) == true) {
						mes = 4543;
						data.flagOnCheck(657);
					}
					else {
						mes = 4542;
						data.flagOnCheck(656);
					}
				}
				else {
					// This is the only place in the non-口説く path here where mode 4 changes the
					// message for this character (4525 instead of 4522).
					if(cmd.getMode() == 4) {
						mes = 4525;
						data.flagOnCheck(655);
					}
					else {
						mes = 4522;
					}
				}
				break;
			case 22:		// 雪
				mes = 4774;
				break;
			case 23:		// ユマ
				mes = 4924;
				break;
			case 24:		// エレオノール
				mes = 5074;
				break;
			case 25:		// 達也
				mes = 5224;
				break;
			case 26:		// ミシェル
				mes = 5230;
				break;
			case 27:		// イューレ
				mes = 5380;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [局部]
	private void command_115()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// None of the cases from here on checks cmd.getMode(). The result depends only on the
		// character and on flags.
		switch(chara) {
			case 2:			// 由利
				if(data.flagIs(2302) == true) {
					mes = 339;
					data.flagOnCheck(67);
				}
				else {
					mes = 338;
					data.flagOnCheck(66);
				}
				break;
			case 6:			// 御広敷
				if(data.flagIs(2293) == true) {
					mes = 1245;
					data.flagOnCheck(195);
				}
				else {
					mes = 1244;
					data.flagOnCheck(194);
				}
				break;
			case 8:		// 祖母
				if(data.flagIs(2293) == true) {
					mes = 1539;
					data.flagOnCheck(228);
				}
				else {
					mes = 1538;
					data.flagOnCheck(227);
				}
				break;
			case 21:		// 桃花
				mes = 4470;
				// Message 4470 is fixed. Flag 2296 only chooses flag 647 (when off) or flag 648
				// (when on).
				if(data.flagIs(2296) == false) {
					data.flagOnCheck(647);
				}
				else {
					data.flagOnCheck(648);
				}
				break;
			case 22:		// 雪
				if(data.flagIs(2302) == true) {
					mes = 4723;
					data.flagOnCheck(686);
				}
				else {
					mes = 4722;
					data.flagOnCheck(685);
				}
				break;
			case 23:	// ユマ
				// Both flags must be on. If either 2299 or 711 is off, the else branch plays 4874
				// and sets flag 703.
				if(	(data.flagIs(2299) == true) &&
					(data.flagIs(711) == true)	) {
					mes = 4875;
					data.flagOnCheck(704);
				}
				else {
					mes = 4874;
					data.flagOnCheck(703);
				}
				break;
			case 24:		// エレオノール
				if(data.flagIs(2296) == true) {
					mes = 5023;
					data.flagOnCheck(723);
				}
				else {
					mes = 5022;
					data.flagOnCheck(722);
					// Only this branch calls data.flagCheck() after flagOnCheck. The other branch,
					// and the other cases, do not.
					data.flagCheck();
				}
				break;
			case 26:		// ミシェル
				if(data.flagIs(2299) == true) {
					mes = 5321;
					data.flagOnCheck(755);
				}
				else {
					mes = 5320;
					data.flagOnCheck(754);
				}
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [口]	
	private void command_116()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// Cases with no flagOnCheck only play a message, so repeating this command changes no flag
		// state.
		switch(chara) {
			case 1:			// 可南子
				mes = 82;
				data.flagOnCheck(18);
				break;
			case 2:			// 由利
				mes = 332;
				break;
			case 3:			// 秋子
				mes = 582;
				data.flagOnCheck(101);
				break;
			case 4:			// まや(うづち）
				mes = 832;
				break;
			case 5:			// 静艶
				mes = 1082;
				break;
			case 6:			// 御広敷
				mes = 1232;
				break;
			case 7:			// 祖父
				mes = 1382;
				data.flagOnCheck(210);
				break;
			case 8:			// 祖母
				mes = 1532;
				break;
			case 9:			// 部長
				mes = 1682;
				break;
			case 10:		// ナーサリー
				mes = 1832;
				break;
			case 11:		// 生徒会長
				mes = 2082;
				break;
			case 12:		// 天女
				mes = 2332;
				break;
			case 13:		// 小萩
				mes = 2482;
				data.flagOnCheck(322);
				break;
			case 14:		// 美亜
				mes = 2752;
				break;
			case 15:		// 桜
				mes = 3070;
				break;
			case 16:		// しほ
				mes = 3302;
				break;
			case 17:		// しゅう
				mes = 3552;
				break;
			case 18:		// ふみま
				mes = 3802;
				break;
			case 19:		// こどり
				mes = 4052;
				break;
			case 20:		// よか
				mes = 4312;
				break;
			case 21:		// 桃花
				mes = 4462;
				break;
			case 22:		// 雪
				mes = 4712;
				break;
			case 23:		// ユマ
				mes = 4862;
				break;
			case 24:		// エレオノール
				mes = 5012;
				break;
			case 25:		// 達也
				mes = 5162;
				break;
			case 26:		// ミシェル
				mes = 5312;
				break;
			case 27:		// イューレ
				mes = 5462;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [鼻]
	private void command_117()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 84;
				data.flagOnCheck(19);
				break;
			case 2:			// 由利
				mes = 334;
				break;
			case 3:			// 秋子
				mes = 584;
				data.flagOnCheck(102);
				break;
			case 4:			// うづち
				mes = 834;
				break;
			case 5:			// 静艶
				mes = 1084;
				break;
			case 6:			// 御広敷
				mes = 1234;
				break;
			case 7:			// 祖父
				mes = 1384;
				break;
			case 8:			// 祖母
				mes = 1534;
				break;
			case 9:			// 部長
				mes = 1600;
				break;
			case 10:		// ナーサリー
				mes = 1834;
				break;
			case 11:		// 生徒会長
				mes = 2003;
				data.flagOnCheck(285);
				break;
			case 12:		// 天女
				mes = 2334;
				break;
			case 13:		// 小萩
				mes = 2484;
				data.flagOnCheck(323);
				break;
			case 14:		// 美亜
				mes = 2754;
				break;
			case 15:		// 桜
				mes = 3073;
				break;
			case 16:		// 志保
				// When flag 2308 is on, these three characters switch to messages that other
				// commands also use (3220, 3470, 3720).
				if(data.flagIs(2308) == true) {
					mes = 3220;
				}
				else {
					mes = 3304;
				}
				break;
			case 17:		// 秀
				if(data.flagIs(2308) == true) {
					mes = 3470;
				}
				else {
					mes = 3554;
				}
				break;
			case 18:		// 文真
				if(data.flagIs(2308) == true) {
					mes = 3720;
				}
				else {
					mes = 3804;
				}
				break;
			case 19:		// 小鳥
				mes = 4054;
				break;
			case 20:		// 遥歌
				mes = 4314;
				break;
			case 21:		// 桃花
				mes = 4464;
				break;
			case 22:		// 雪
				mes = 4714;
				break;
			case 23:		// ユマ
				mes = 4783;
				break;
			case 24:		// エレオノール
				mes = 5014;
				break;
			case 25:		// 達也
				mes = 5164;
				break;
			case 26:		// ミシェル
				mes = 5230;
				break;
			case 27:		// イューレ
				mes = 5380;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [耳]
	private void command_118()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 86;
				data.flagOnCheck(20);
				break;
			case 2:			// 由利
				mes = 336;
				data.flagOnCheck(65);
				break;
			case 3:			// 秋子
				mes = 586;
				data.flagOnCheck(103);
				break;
			case 4:			// うづち
				mes = 836;
				break;
			case 5:			// 静艶
				mes = 1086;
				break;
			case 6:			// 御広敷
				mes = 1234;
				break;
			case 7:			// 祖父
				mes = 1386;
				data.flagOnCheck(211);
				break;
			case 8:			// 祖母
				mes = 1536;
				break;
			case 9:			// 部長
				mes = 1600;
				break;
			case 10:		// ナーサリー
				// When flag 2311 is on, message 1750 is played instead of 1836. For 秀 and 文真
				// below, the same flag switches 3556 to 3470 and 3806 to 3804.
				if(data.flagIs(2311) == true) {
					mes = 1750;
				}
				else {
					mes = 1836;
				}
				break;
			case 11:		// 生徒会長
				mes = 2086;
				break;
			case 12:		// 天女
				mes = 2336;
				break;
			case 13:		// 小萩
				mes = 2486;
				break;
			case 14:		// 美亜
				mes = 2756;
				break;
			case 15:		// 桜
				mes = 3076;
				break;
			case 16:		// 志保
				mes = 3220;
				break;
			case 17:		// 秀
				if(data.flagIs(2311) == true) {
					mes = 3470;
				}
				else {
					mes = 3556;
				}
				break;
			case 18:		// 文真
				if(data.flagIs(2311) == true) {
					mes = 3804;
				}
				else {
					mes = 3806;
				}
				break;
			case 19:		// 小鳥
				mes = 4056;
				break;
			case 20:		// 遥歌
				mes = 4316;
				break;
			case 21:		// 桃花
				mes = 4466;
				break;
			case 22:		// 雪
				mes = 4714;
				break;
			case 23:		// ユマ
				mes = 4783;
				break;
			case 24:		// エレオノール
				mes = 4930;
				break;
			case 25:		// 達也
				mes = 5164;
				break;
			case 26:		// ミシェル
				mes = 5230;
				break;
			case 27:		// イューレ
				mes = 5380;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [目]
	private void command_119()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// Only the characters listed here respond. Any other character leaves mes at -1.
		switch(chara) {
			case 2:			// 由利
				mes = 340;
				break;
			case 3:			// 秋子
				mes = 588;
				break;
			case 10:		// ナーサリー
				mes = 1838;
				break;
			case 13:		// 小萩
				mes = 2488;
				break;
			case 14:		// 美亜
				mes = 2758;
				break;
			case 15:		// 桜
				mes = 3079;
				break;
			case 16:		// 志保
				mes = 3308;
				break;
			case 17:		// 秀
				mes = 3558;
				break;
			case 18:		// 文真
				mes = 3808;
				break;
			case 19:		// 小鳥
				mes = 4058;
				break;
			case 20:		// 遥歌
				mes = 4318;
				break;
			case 21:		// 桃花
				mes = 4468;
				break;
			case 22:		// 雪
				mes = 4718;
				break;
			case 23:		// ユマ
				mes = 4868;
				break;
			case 24:		// エレオノール
				mes = 5018;
				break;
			case 25:		// 達也
				mes = 5168;
				break;
			case 26:		// ミシェル
				mes = 5318;
				break;
			case 27:		// イューレ
				mes = 5468;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [胸]
	private void command_120()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 13:		// 小萩
				mes = 2490;
				break;
			case 14:		// 美亜
				mes = 2760;
				break;
			case 15:		// 桜
				mes = 3082;
				break;
			case 20:		// 遥歌
				mes = 4320;
				break;
			case 21:		// 桃花
				mes = 4383;
				break;
			case 22:		// 雪
				mes = 4720;
				break;
			case 23:		// ユマ
				mes = 4870;
				break;
			case 24:		// エレオノール
				mes = 5020;
				break;
			case 25:		// 達也
				mes = 5170;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	/**
	 * Five characters are handled. Any other character leaves mes at -1.
	 */
	private void command_121()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 5:			// 静艶
				mes = 1092;
				break;
			case 6:			// 御広敷
				mes = 1242;
				break;
			case 8:			// 祖母
				mes = 1542;
				break;
			case 9:			// 部長
				mes = 1690;
				break;
			case 23:		// ユマ
				mes = 4872;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [おまんこ]
	private void command_122()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 2:			// 由利
				mes = 342;
				data.flagOnCheck(68);
				break;
			case 4:			// うづち
				mes = 842;
				data.flagOnCheck(139);
				break;
			case 13:		// 小萩
				mes = 2492;
				break;
			case 17:		// 秀
				mes = 3560;
				break;
			case 18:		// 文真
				mes = 3810;
				break;
			case 19:		// 小鳥
				mes = 4060;
				break;
			case 21:		// 桃花
				mes = 4474;
				data.flagOnCheck(649);
				break;
			case 22:		// 雪
				mes = 4724;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [クリトリス]
	private void command_123()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 90;
				break;
			case 4:			// まや
				mes = 840;
				data.flagOnCheck(138);
				break;
			case 11:		// 生徒会長
				mes = 2088;
				data.flagOnCheck(286);
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [アナル]
	private void command_124()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:		// 可南子
				// Flag 22 is set only while flag 2329 is off. Once 2329 is on, 93 plays with no
				// flag change.
				if(data.flagIs(2329) == true) {
					mes = 93;
				}
				else {
					mes = 92;
					data.flagOnCheck(22);
				}
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [あそこ]
	private void command_125()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:		// 可南子
				mes = 88;
				data.flagOnCheck(21);
				break;
			case 3:		// 秋子
				// Flag 2332 selects the message for both 秋子 and エレオノール, in the same way: +1 when
				// it is on (591/590, 5025/5024).
				if(data.flagIs(2332) == true) {
					mes = 591;
				}
				else {
					mes = 590;
				}
				break;
			case 4:		// うづち
				mes = 838;
				data.flagOnCheck(137);
				break;
			case 24:		// エレオノール
				if(data.flagIs(2332) == true) {
					mes = 5025;
				}
				else {
					mes = 5024;
				}
				break;
			case 25:		// 達也
				mes = 5172;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

}
