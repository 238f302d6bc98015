package lib.kohaku;

/**
 * Each command_N method picks one message id from the current command mode and the displayed
 * character, may set story flags, and then starts that message. The number N is passed on to
 * setTalkChara, isMurder and isSuspect, so these calls must stay in step with the method that
 * makes them.
 */
public class SceneSearch extends Scene {
	//オブジェクト
	private Command cmd;									//コマンド
	private Data data;										//データ
	private Room room;										//部屋

	private void command_12() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		// Stays -1 when no case matches, such as an unlisted character or an unhandled mode. That
		// -1 is still passed to startMessage at the end.
		int mes			= -1;								//メッセージ
		switch (mode) {
		case 1:						//【調べる】
			// Characters 12 and 14 have no case here, so they leave mes at -1.
			switch (chara) {
			case 1: mes = 48; break;						//満理亜
			case 2: mes = 298; break;						//夏蓮
			case 3: mes = 548; break;						//悠子
			case 4: mes = 798; break;						//楓
			case 5: mes = 1048; break;						//美樹恵
			case 6: mes = 1198; break;						//阿爾野
			case 7: mes = 1348; break;						//萌姫
			case 8: mes = 1498; break;						//美世璽
			case 9: mes = 1648; break;						//光悦
			case 10: mes = 1798; break;						//流亜
			case 11: mes = 2048; break;						//柚花
			case 13: mes = 2448; break;						//紗英
			case 15: mes = 3015; break;						//柘榴
			case 16: mes = 3223; break;						//鏑木
			case 17: mes = 3518; break;						//香苗
			case 18: mes = 3723; break;						//崎部
			case 19: mes = 4018; break;						//バーテン
			case 20: mes = 4278; break;						//オスカー
			case 21: mes = 4428; break;						//一ノ瀬
			case 22: mes = 4678; break;						//九鬼
			case 23: mes = 4828; break;						//狼
			case 24: mes = 4978; break;						//蛇鬼
			case 25: mes = 5083; break;						//虎鬼
			// Character 26 shares message 5230 with the other command methods and sets flag 749 on
			// every visit. flagOnCheck is called again even when the flag may already be set.
			case 26: mes = 5230; data.flagOnCheck(749); break;			//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case 8:					//【本】
            // Flag 1308 switches the book text from 4168 to 4169. No flag is set here.
            mes = data.flagIs(1308) ? 4169 : 4168;
            break;
		case 13:					//【アリバイ】
			// The alibi text comes from setTalkChara, keyed by this method's number 12.
			mes = setTalkChara(12);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_13() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		switch (mode) {
		case 1:						//調べる
			// Characters 13 and 16 have no case here. Character 16 uses 3270, which does not
			// follow the 3223 used in command_12.
			switch (chara) {
			case 1: mes = 50; break;						//満理亜
			case 2: mes = 300; break;						//夏蓮
			case 3: mes = 550; break;						//悠子
			case 4: mes = 800; break;						//楓
			case 5: mes = 1050; break;						//美樹恵
			case 6: mes = 1200; break;						//阿爾野
			case 7: mes = 1350; break;						//萌姫
			case 8: mes = 1500; break;						//美世璽
			case 9: mes = 1650; break;						//光悦
			case 10: mes = 1800; break;						//流亜
			case 11: mes = 2050; break;						//柚花
			case 12: mes = 2300; break;						//茂流実
			case 14: mes = 2720; break;						//スプ
			case 15: mes = 3018; break;						//柘榴
			case 16: mes = 3270; break;						//鏑木
			case 17: mes = 3520; break;						//香苗
			case 18: mes = 3770; break;						//崎部
			case 19: mes = 4020; break;						//バーテン
			case 20: mes = 4280; break;						//オスカー
			case 21: mes = 4430; break;						//一ノ瀬
			case 22: mes = 4680; break;						//九鬼
			case 23: mes = 4830; break;						//狼
			case 24: mes = 4980; break;						//蛇鬼
			case 25: mes = 5130; break;						//虎鬼
			case 26: mes = 5230; data.flagOnCheck(749); break;			//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case 8:					//【本】
			mes = 4171;
			break;
		case 13:					//【アリバイ】
			mes = setTalkChara(13);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_14() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		switch (mode) {
		case 1:						//【調べる】
		// Item mode falls through to the same per-character table as examine mode.
		case 6:					//【アイテム】
			switch (chara) {
			case 1:								//満理亜
				// When character 14 is the culprit, the culprit text is chosen. Otherwise the
				// other text is shown, and for some characters an intro-end flag is set. That flag
				// is never set on the culprit path.
				if(data.isMurder(14)) {
					mes = 53;					//犯人
				} else {
					mes = 52;
					data.flagOnCheck(16);		//導入イベント終了フラグ
				}
				break;
			case 2:								//夏蓮
				if(data.isMurder(14)) {
					mes = 303;					//犯人
				} else {
					mes = 302;
					data.flagOnCheck(63);		//導入イベント終了フラグ
				}
				break;
			case 3:								//悠子
				if(data.isMurder(14)) {
					mes = 553;					//犯人
				} else {
					mes = 552;
					data.flagOnCheck(98);		//導入イベント終了フラグ
				}
				break;
			case 4: mes = 802; break;						//楓
			case 5:								//美樹恵
				if(data.isMurder(14)) {
					mes = 1053;					//犯人
				} else {
					mes = 1052;
				}
				break;
			case 6:								//阿爾野
				if(data.isMurder(14)) {
					mes = 1203;					//犯人
				} else {
					mes = 1202;
				}
				break;
			case 7: mes = 1303; break;						//萌姫
			case 8:								//美世璽
				if(data.isMurder(14)) {
					mes = 1503;					//犯人
				} else {
					mes = 1502;
				}
				break;
			case 9:								//光悦
				if(data.isMurder(14)) {
					mes = 1653;					//犯人
				} else {
					mes = 1652;
				}
				break;
			case 10:								//流亜
				if(data.isMurder(14)) {
					mes = 1803;					//犯人
				} else {
					mes = 1802;
				}
				break;
			case 11:							//柚花
				if(data.isMurder(14)) {
					mes = 2053;					//犯人
				} else {
					mes = 2052;
				}
				break;
			case 12: mes = 2302; break;						//茂流実
			case 13:							//紗英
				if(data.isMurder(14)) {
					mes = 2453;					//犯人
				} else {
					mes = 2452;
				}
				break;
			case 15:							//柘榴
				// Flags 1364 and 1374 must both be set before the culprit check is reached.
				// Without both, the work-call text 3021 is shown and flag 451 is set, whoever the
				// culprit is.
				if(data.flagIs(1364) && data.flagIs(1374)) {
					if(data.isMurder(14)) {
						mes = 3023;				//犯人
					} else {
						mes = 3022;				//参加しない
						data.flagOnCheck(452);	//否定イベントフラグ
					}
				} else {
					mes = 3021;					//仕事の電話
					data.flagOnCheck(451);		//仕事イベントフラグ
				}
				break;
			case 16:							//鏑木
				if(data.isMurder(14)) {
					mes = 3273;					//犯人
				} else {
					mes = 3272;
					data.flagOnCheck(498);
				}
				break;
			case 17: mes = 3522; break;						//香苗
			case 18:							//崎部
				if(data.isMurder(14)) {
					mes = 3773;					//犯人
				} else {
					mes = 3772;
				}
				break;
			case 19:							//バーテン
				if(data.isMurder(14)) {
					mes = 4023;					//犯人
				} else {
					mes = 4022;
				}
				break;
			case 20:							//オスカー
				if(data.isMurder(14)) {
					mes = 4283;					//犯人
				} else {
					mes = 4282;
					data.flagOnCheck(628);
				}
				break;
			case 21:							//一ノ瀬
				if(data.isMurder(14)) {
					mes = 4433;					//犯人
				} else {
					mes = 4432;
					data.flagOnCheck(644);
				}
				break;
			case 22:							//九鬼
				if(data.isMurder(14)) {
					mes = 4683;					//犯人
				} else {
					mes = 4682;
				}
				break;
			case 23:							//狼
				if(data.isMurder(14)) {
					mes = 4833;					//犯人
				} else {
					mes = 4832;
				}
				break;
			case 24:							//蛇鬼
				if(data.isMurder(14)) {
					mes = 4983;					//犯人
				} else {
					mes = 4982;
				}
				break;
			case 25:							//虎鬼
				if(data.isMurder(14)) {
					mes = 5133;					//犯人
				} else {
					mes = 5132;
				}
				break;
			case 26: mes = 5230; data.flagOnCheck(749); break;			//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case 5:						//【データ】
			switch (chara) {
			case 1: mes = 104; break;						//満理亜
			case 2: mes = 354; break;						//夏蓮
			case 3: mes = 604; break;						//悠子
			case 4: mes = 854; break;						//楓
			case 5: mes = 1104; break;						//美樹恵
			case 6: mes = 1254; break;						//阿爾野
			case 7: mes = 1303; break;						//萌姫
			case 8: mes = 1554; break;						//美世璽
			case 9: mes = 1600; break;						//光悦
			case 10:								//流亜
				// Either flag 1262 or 1284 means this talk has already happened, so the short
				// repeat text 1854 is shown instead of the full talk 1750. The pairs at 305, 312
				// and 319 follow the same pattern.
				if(data.flagIs(1262) || data.flagIs(1284)) {
					mes = 1854;				//既に話してある
				} else {
					mes = 1750;				//話す
				}
				break;
			case 11: mes = 2003; break;						//柚花
			case 12: mes = 2354; break;						//茂流実
			case 13:							//紗英
				// 1335 が立っていない場合はメッセージなし
				if(data.flagIs(1335)) {
					if(data.flagIs(1383)) {
						mes = 2567;
						data.flagOnCheck(335);
					} else {
						mes = 2566;
						data.flagOnCheck(334);
					}
				}
				break;
			case 15: mes = 3128; data.flagOnCheck(465); break;			//柘榴
			case 16:							//鏑木
				if(data.flagIs(1417) || data.flagIs(1439)) {
					mes = 3324;				//既に話してある
				} else {
					mes = 3220;				//話す
				}
				break;
			case 17:							//香苗
				if(data.flagIs(1448) || data.flagIs(1470)) {
					mes = 3574;				//既に話してある
				} else {
					mes = 3470;				//話す
				}
				break;
			case 18:							//崎部
				if(data.flagIs(1479) || data.flagIs(1501)) {
					mes = 3824;				//既に話してある
				} else {
					mes = 3720;				//話す
				}
				break;
			case 19: mes = 4074; break;						//バーテン
			case 20: mes = 4334; break;						//オスカー
			case 21: mes = 4484; break;						//一ノ瀬
			case 22: mes = 4734; break;						//九鬼
			case 23: mes = 4884; break;						//狼
			case 24: mes = 5034; break;						//蛇鬼
			case 25: mes = 5184; break;						//虎鬼
			case 26: mes = 5230; break;						//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case 8:					//【本】
			// Flag 1368 switches the book text from 4174 to 4175.
			mes = data.flagIs(1368) ? 4175 : 4174;
			break;
		case 13:					//【アリバイ】
			mes = setTalkChara(14);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_15() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == 6) {
			if(data.isSuspect(15)) {
				switch(chara) {
				case 1: mes = 57; break;			//満理亜
				case 5: mes = 1057; break;			//美樹恵
				case 20: mes = 4287; break;			//ｵｽｶｰ
				case 21: mes = 4437; break;			//一ノ瀬
				case 22: mes = 4687; break;			//九鬼
				case 23: mes = 4837; break;			//狼
				case 25: mes = 5137; break;			//虎鬼
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case 1:						//【調べる】
		case 6:					//【アイテム】
			switch (chara) {
			case 1:								//満理亜
				// Choosing the motive text also sets that character's motive flag. Both happen on
				// examine and on item, as long as the suspect path above did not return first.
				mes = 56;						//動機
				data.flagOnCheck(17);		//満理亜動機イベントフラグ
				break;
			case 2: mes = 306; break;						//夏蓮
			case 3: mes = 556; break;						//悠子
			case 4: mes = 806; break;						//楓
			case 5:								//美樹恵
				mes = 1056;						//動機
				data.flagOnCheck(172);		//美樹恵動機イベントフラグ
				break;
			case 6: mes = 1206; break;						//阿爾野
			case 7:								//萌姫
				mes = 1303;						//動機
				data.flagOnCheck(209);		//萌姫動機イベントフラグ
				break;
			case 8: mes = 1506; break;						//美世璽
			case 9: mes = 1656; break;						//光悦
			case 10:							//流亜
				mes = 1806;						//動機
				data.flagOnCheck(262);		//流亜動機イベントフラグ
				break;
			case 11:							//柚花
				mes = 2003;						//動機
				data.flagOnCheck(283);		//柚花動機イベントフラグ
				break;
			case 12: mes = 2306; break;						//茂流実
			case 13:							//紗英
				mes = 2456;						//動機
				data.flagOnCheck(320);		//紗英動機イベントフラグ
				break;
			case 14:							//スプ
				mes = 2726;						//動機
				data.flagOnCheck(404);		//スプ動機イベントフラグ
				break;
			case 16:							//鏑木
				mes = 3276;						//動機
				data.flagOnCheck(499);		//鏑木動機イベントフラグ
				break;
			case 17: mes = 3526; break;						//香苗
			case 18:							//崎部
				mes = 3776;						//動機
				data.flagOnCheck(564);		//崎部動機イベントフラグ
				break;
			case 19: mes = 4026; break;						//バーテン
			case 20:							//オスカー
				mes = 4286;						//動機
				data.flagOnCheck(629);		//オスカー動機イベントフラグ
				break;
			case 21: mes = 4436; break;						//一ノ瀬
			case 22:							//九鬼
				mes = 4686;						//動機
				data.flagOnCheck(679);		//九鬼動機イベントフラグ
				break;
			case 23: mes = 4836; break;						//狼
			case 24: mes = 4986; break;						//蛇鬼
			case 25:							//虎鬼
				mes = 5136;						//動機
				data.flagOnCheck(734);		//虎鬼動機イベントフラグ
				break;
			case 26: mes = 5286; data.flagOnCheck(753); break;			//蛍
			case 27: mes = 5436; break;						//ミサム
			}
			break;
		case 8:					//【本】
			// Flag 1412 picks 4178. That path sets the book-read flag 1398 with plain flagOn and
			// also sets flag 610. Flag 609 is set only when 4177 is shown.
			mes = data.flagIs(1412) ? 4178 : 4177;
			if(mes == 4178) {
				data.flagOn(1398);		//本閲覧済みフラグ
				data.flagOnCheck(610);
			} else {
				data.flagOnCheck(609);
			}
			break;
		case 13:					//【アリバイ】
			mes = setTalkChara(15);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_16() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == 6) {
			if(data.isSuspect(16)) {
				switch(chara) {
				case 1: mes = 59; break;
				case 8: mes = 1509; break;
				case 15:
					// Flag 1443 picks 3170 over 3169 when character 15 is presented as the
					// suspect.
					mes = (data.flagIs(1443) ? 3170 : 3169);
					break;
				case 20: mes = 4289; break;
				case 22:
					// Presenting character 22 here is the winning text, and it sets flag 680
					// before returning.
					mes = 4689;		//九鬼勝利
					data.flagOnCheck(680);
					break;
				case 23: mes = 4839; break;
				case 24: mes = 4989; break;
				case 25: mes = 5139; break;
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case 1:						//【調べる】
		case 6:					//【アイテム】
			switch (chara) {
			case 1: mes = 58; break;						//満理亜
			case 2:
				mes = 308;						//夏蓮
				data.flagOnCheck(64);
				break;
			case 3: mes = 558; break;						//悠子
			case 4: mes = 808; break;						//楓
			case 5: mes = 1058; break;						//美樹恵
			case 6: mes = 1208; break;						//阿爾野
			case 7: mes = 1358; break;						//萌姫
			case 8: mes = 1508; data.flagOnCheck(225); break;			//美世璽
			case 9: mes = 1603; break;						//光悦
			case 10: mes = 1808; break;						//流亜
			case 11: mes = 2003; break;						//柚花
			case 12: mes = 2308; break;						//茂流実
			case 13: mes = 2458; break;						//紗英
			case 14: mes = 2728; data.flagOnCheck(405); break;			//スプ
			case 15:							//柘榴
				// Flags 1426 and 1436 must both be set to get 3031. Otherwise 3030 is shown and
				// flag 453 is set. The same pattern holds with 1457/1467 in command_17 and
				// 1488/1498 in command_18.
				if(data.flagIs(1426) && data.flagIs(1436)) {
					mes = 3031;
				} else {
					mes = 3030;
					data.flagOnCheck(453);
				}
				break;
			case 17: mes = 3528; data.flagOnCheck(530); break;			//香苗
			case 18: mes = 3778; break;						//崎部
			case 19: mes = 4028; break;						//バーテン
			case 20: mes = 4288; break;						//オスカー
			case 21: mes = 4383; break;						//一ノ瀬
			case 22: mes = 4688; break;						//九鬼
			case 23: mes = 4838; data.flagOnCheck(700); break;			//狼
			case 24: mes = 4988; data.flagOnCheck(718); break;			//蛇鬼
			case 25: mes = 5138; data.flagOnCheck(735); break;			//虎鬼
			case 26: mes = 5233; break;						//蛍
			case 27: mes = 5383; break;						//ミサム
			}
			break;
		case 8:					//【本】
			// The order of checks matters: 1432 wins over 1443. The read flag 1429 is set only on
			// the middle result, 4181, and flag 611 only on the default, 4180. If 1432 is set, no
			// flag changes here.
			mes = data.flagIs(1432)
					? 4182
					: data.flagIs(1443)
							? 4181
							: 4180;
			if(mes == 4181) {
				data.flagOn(1429);		//本閲覧済みフラグ
			} else if(mes == 4180) {
				data.flagOnCheck(611);
			}
			break;
		case 13:					//【アリバイ】
			mes = setTalkChara(16);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_17() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == 6) {
			if(data.isSuspect(17)) {
				switch(chara) {
				case 15: mes = 3173; break;
				case 20: mes = 4291; break;
				case 22: mes = 4691; break;
				case 23: mes = 4841; break;
				case 25: mes = 5141; break;
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case 1:						//【調べる】
		case 6:					//【アイテム】
			switch (chara) {
			case 1: mes = 60; break;						//満理亜
			case 2: mes = 310; break;						//夏蓮
			case 3: mes = 560; data.flagOnCheck(99); break;				//悠子
			case 4: mes = 810; break;						//楓
			case 5: mes = 1060; break;						//美樹恵
			case 6: mes = 1210; break;						//阿爾野
			case 7: mes = 1303; break;						//萌姫
			case 8: mes = 1510; data.flagOnCheck(226); break;			//美世璽
			case 9: mes = 1603; data.flagOnCheck(244); break;			//光悦
			case 10: mes = 1810; data.flagOnCheck(263); break;			//流亜
			case 11: mes = 2060; data.flagOnCheck(284); break;			//柚花
			case 12: mes = 2253; break;						//茂流実
			case 13: mes = 2460; break;						//紗英
			case 14: mes = 2730; data.flagOnCheck(406); break;			//スプ
			case 15:							//柘榴
				if(data.flagIs(1457) && data.flagIs(1467)) {
					mes = 3034;
				} else {
					mes = 3033;
					data.flagOnCheck(454);
				}
				break;
			case 16: mes = 3224; break;						//鏑木
			case 18: mes = 3780; data.flagOnCheck(565); break;			//崎部
			case 19: mes = 4030; break;						//バーテン
			case 20: mes = 4290; break;						//オスカー
			case 21: mes = 4383; data.flagOnCheck(645); break;			//一ノ瀬
			case 22: mes = 4690; data.flagOnCheck(681); break;			//九鬼
			case 23: mes = 4840; break;						//狼
			case 24: mes = 4990; data.flagOnCheck(719); break;			//蛇鬼
			case 25: mes = 5083; data.flagOnCheck(736); break;					//虎鬼
			case 26: mes = 5233; break;						//蛍
			case 27: mes = 5383; data.flagOnCheck(769); break;			//ミサム
			}
			break;
		case 8:					//【本】
			// The three-way choice works the same as in command_16. 1463 is checked first, then
			// 1474. 4184 sets the read flag 1460, and 4183 sets flag 612.
			mes = data.flagIs(1463)
					? 4185
					: data.flagIs(1474)
							? 4184
							: 4183;
			if(mes == 4184) {
				data.flagOn(1460);		//本閲覧済みフラグ
			} else if(mes == 4183) {
				data.flagOnCheck(612);
			}
			break;
		case 13:					//【アリバイ】
			mes = setTalkChara(17);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_18() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == 6) {
			if(data.isSuspect(18)) {
				switch(chara) {
				case 3: mes = 563; break;
				case 4: mes = 813; break;
				case 5: mes = 1063; break;
				case 6: mes = 1213; break;
				case 8: mes = 1513; break;
				case 15: mes = 3177; break;
				case 22: mes = 4693; break;
				case 23: mes = 4843; break;
				case 24: mes = 4993; break;
				case 25: mes = 5143; break;
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case 1:						//【調べる】
		case 6:					//【アイテム】
			switch (chara) {
			case 1: mes = 62; break;						//満理亜
			case 2: mes = 312; break;						//夏蓮
			case 3: mes = 562; break;						//悠子
			case 4: mes = 812; data.flagOnCheck(135); break;			//楓
			case 5: mes = 1062; break;						//美樹恵
			case 6: mes = 1212; data.flagOnCheck(189); break;			//阿爾野
			case 7: mes = 1303; break;						//萌姫
			case 8: mes = 1512; break;						//美世璽
			case 9: mes = 1603; break;						//光悦
			case 10: mes = 1810; break;						//流亜
			case 11: mes = 2062; break;						//柚花
			case 12: mes = 2253; break;						//茂流実
			case 13: mes = 2462; data.flagOnCheck(321); break;			//紗英
			case 14: mes = 2732; data.flagOnCheck(407); break;			//スプ
			case 15:							//柘榴
				if(data.flagIs(1488) && data.flagIs(1498)) {
					mes = 3037;
				} else {
					mes = 3036;
					data.flagOnCheck(455);
				}
				break;
			case 16: mes = 3223; break;						//鏑木
			case 17: mes = 3532; data.flagOnCheck(531); break;			//香苗
			case 19: mes = 4032; break;						//バーテン
			case 20: mes = 4292; break;						//オスカー
			case 21: mes = 4442; data.flagOnCheck(646); break;			//一ノ瀬
			case 22: mes = 4692; break;						//九鬼
			case 23: mes = 4842; break;						//狼
			case 24: mes = 4992; break;						//蛇鬼
			case 25: mes = 5142; data.flagOnCheck(737); break;			//虎鬼
			case 26: mes = 5233; break;						//蛍
			case 27: mes = 5383; break;						//ミサム
			}
			break;
		case 8:					//【本】
			// 1494 is checked before 1505. 4187 sets the read flag 1491, and 4186 sets flag 613.
			// When 4188 is shown, no flag changes here.
			mes = data.flagIs(1494)
					? 4188
					: data.flagIs(1505)
							? 4187
							: 4186;
			if(mes == 4187) {
				data.flagOn(1491);		//本閲覧済みフラグ
			} else if(mes == 4186) {
				data.flagOnCheck(613);
			}
			break;
		case 13:					//【アリバイ】
			mes = setTalkChara(18);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

}
