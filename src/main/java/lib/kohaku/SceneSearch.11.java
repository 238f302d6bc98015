package lib.kohaku;

// Handlers that pick a message for the character in the current room, set related flags,
// and show the message.
public class SceneSearch extends Scene {
	private Data data;
	private Room room;

	//■落ちている手紙
	private void command_126(){	
		// Stays -1 when the current character has no case, so startMessage always gets called,
		// with -1 for characters that have no entry.
		int mes = -1;
		// Characters whose message depends on flag 2338 pick the repeat message when it is set and
		// the first message with its own check flag otherwise.
		switch(room.charaGet()){
			case 5 :
				//    フィオナ 殺
				mes = 1088;
				data.flagOnCheck(173);
				break;
			case 6 :
				if(data.flagIs(2338)){
					//  ジュリア 殺 再
					mes = 1239;
					data.flagOnCheck(192);
				}else{
					//  ジュリア 殺
					mes = 1238;
					data.flagOnCheck(191);
				}
				break;
			case 8 :
				if(data.flagIs(2338)){
					//  イーサン 殺 再
					mes = 1541;
					data.flagOnCheck(230);
				}else{
					//  イーサン 殺
					mes = 1540;
					data.flagOnCheck(229);
				}
				break;
			case 9 :
				//    アンディ 殺
				mes = 1692;
				data.flagOnCheck(248);
				break;
			case 12 :
				///   エド 殺 再
				mes = 2340;
				break;
		}
		startMessage(mes);
	}
	
	//■返り血
	private void command_127(){	
		int mes = -1;
		switch(room.charaGet()){
			case 3 :
				//    レイモンド
				mes = 592;
				data.flagOnCheck(104);
				break;
			case 5 :
				//    フィオナ
				mes = 1090;
				data.flagOnCheck(174);
				break;
			case 6 :
				//    ジュリア
				mes = 1240;
				data.flagOnCheck(193);
				break;
			case 12 :
				///   エド
				if(data.flagIs(2341)){
					//   再
					mes = 2339;
				}else{
					//   初
					mes = 2338;
				}
				break;
		}
		startMessage(mes);
	}
	
	//■投げられたナイフ
	private void command_128(){	
		int mes = -1;
		switch(room.charaGet()){
			case 7 :
				//  カレン
				mes = 1390;
				data.flagOnCheck(213);
				break;
			case 9 :
				//  アンディ
				mes = 1688;
				data.flagOnCheck(247);
				break;
			case 12 :
				//   エド
				mes = 2342;
				data.flagOnCheck(311);
				break;
		}
		startMessage(mes);
	}
	
	//■ボロボロのドレス
	private void command_129(){
		int mes = -1;
		switch(room.charaGet()){
			case 10:
				// Flag 2359 picks the repeat message for charas 10, 26 and 27; only chara 10's
				// first message also sets a check flag.
				if(data.flagIs(2359)){
					//再
					mes = 1845;
				}else{
					//初
					mes = 1844;
					data.flagOnCheck(265);
				}
				break;
			case 11:
				//     アリス
				mes = 2090;
				break;
			case 14:
				if(data.flagIs(2344)){
					///    ネロ　殺 再
					mes = 2763;
					data.flagOnCheck(409);
				}else{
					///    ネロ　殺
					mes = 2762;
					data.flagOnCheck(408);
				}
				break;
			case 26:
				if(data.flagIs(2359)){
					/// ターニャ 再
					mes = 5323;
				}else{
					/// ターニャ
					mes = 5322;
				}
				break;
			case 27:
				if(data.flagIs(2359)){
					/// タローニャ 再
					mes = 5471;
				}else{
					/// タローニャ
					mes = 5470;
				}
				break;
		}
		startMessage(mes);
	}
	
	//■死を告げる鐘時計
	private void command_130(){
		int mes = -1;
		switch(room.charaGet()){
			case 2 :
				//  ウェンディ
				mes = 344;
				data.flagOnCheck(69);
				break;
			case 3 :
				//  レイモンド
				mes = 594;
				data.flagOnCheck(105);
				break;
			case 10 :
				//  ロッティ
				mes = 1842;
				data.flagOnCheck(264);
				break;
			case 11:
				//     アリス
				mes = 2092;
				break;
			case 24 :
				// Only the first message for chara 24 sets check flag 724.
				if(data.flagIs(2362)){
					///  エリー　再
					mes = 5027;
				}else{
					///  エリー　
					mes = 5026;
					data.flagOnCheck(724);
				}
				break;
		}
		startMessage(mes);
	}
	
	//■ビンセンゾの手記
	private void command_131(){	
		int mes = -1;
		// Only chara 16 gets a message here; flag 2326 picks between the two, and only 3310 sets
		// check flag 500.
		if(room.charaGet() == 16){
			//ジェイク
			if(data.flagIs(2326)){
				//生存
				mes = 3311;
			}else{
				//死亡
				mes = 3310;
				data.flagOnCheck(500);
			}
		}
		startMessage(mes);
	}
	//■ウィルソンの手紙
	private void command_132(){
		int mes = -1;
		// Only chara 10 has a message; every other character passes -1.
		if(room.charaGet() == 10){
			mes = 1840;
		}
		startMessage(mes);
	}
	
	//■王国騎士の剣
	private void command_133(){
		int mes = -1;
		switch(room.charaGet()){
			case 1 :
				//    アイギス
				mes = 94;
				break;
			case 7 :
				// Charas 7 and 20 share flag 2356 for the repeat message; only the first message
				// sets a check flag.
				if(data.flagIs(2356)){
					//   カレン　殺 再
					mes = 1389;
				}else{
					//   カレン　殺
					mes = 1388;
					data.flagOnCheck(212);
				}
				break;
			case 20:
				if(data.flagIs(2356)){
					///   ボーマン 殺　再
					mes = 4323;
				}else{
					///   ボーマン 殺
					mes = 4322;
					data.flagOnCheck(631);
				}
				break;
		}
		startMessage(mes);
	}
	
	//■黄色い花
	private void command_134(){
		int mes = -1;
		switch(room.charaGet()){
			case 1:
				//    アイギス
				mes = 96;
				break;
			case 2:
				//    ウェンディ
				mes = 346;
				break;
			case 3:
				//    レイモンド
				mes = 596;
				break;
			case 4:
				//    ケイト
				mes = 844;
				break;
			case 5:
				// Only chara 5's first message depends on flag 2350; the other characters here
				// always get one fixed message.
				if(data.flagIs(2350)){
					//   フィオナ 殺　再
					mes = 1095;
				}else{
					//   フィオナ 殺
					mes = 1094;
					data.flagOnCheck(175);
				}
				break;
			case 6:
				//   ジュリア
				mes = 1246;
				data.flagOnCheck(196);
				break;
			case 7:
				//   カレン
				mes = 1392;
				break;
			case 8:
				//   イーサン
				mes = 1544;
				break;
			case 9:
				///   アンディ
				mes = 1694;
				break;
			case 10:
				///   ロッティ
				mes = 1753;
				break;
			case 11:
				///   アリス
				mes = 2003;
				data.flagOnCheck(285);
				break;
			case 12:
				///   エド
				mes = 2253;
				break;
			case 13:
				///   カレル
				mes = 2494;
				break;
			case 15:
				///   パトリシア
				mes = 3085;
				break;
			case 16:
				///   ジェイク
				mes = 3312;
				break;
			case 17:
				///   カル
				mes = 3473;
				break;
			case 18:
				///   ローレル
				mes = 3723;
				break;
			case 19:
				///   ミーシェ
				mes = 4062;
				break;
			case 20:
				///   ボーマン
				mes = 4324;
				break;
			case 21:
				///   ドロシー
				mes = 4380;
				break;
			case 22:
				///   ジョンソン
				mes = 4726;
				break;
			case 23:
				///   ノエル
				mes = 4783;
				break;
			case 25:
				///   トレヴァー
				mes = 5080;
				break;
			case 26:
				///   ターニャ
				mes = 5324;
				break;
			case 27:
				///   タローニャ
				mes = 5472;
				break;
		}
		startMessage(mes);
	}
	
	//■首輪
	private void command_135(){
		int mes = -1;
		switch(room.charaGet()){
			case 1:
				//	アイギス
				if(data.flagIs(2365)){
					//     師
					mes = 99;
				}else{
					//    師
					mes = 98;
					data.flagOnCheck(23);
				}
				break;
			case 2:
				///   ウェンディ
				mes = 348;
				break;
			case 3:
				if(data.flagIs(2365)){
					//     師
					mes = 599;
				}else{
					//    師
					mes = 598;
				}
				break;
				
			case 4:
				///   ケイト
				mes = 846;
				break;
			case 5:
				///   フィオナ
				mes = 1096;
				break;
			case 6:
				///   ジュリア
				mes = 1248;
				break;
			case 7:
				///   カレン
				mes = 1300;
				break;
			case 8:
				///   イーサン
				mes = 1546;
				break;
			case 9:
				///   アンディ
				mes = 1696;
				break;
			case 11:
				///   アリス
				mes = 2003;
				data.flagOnCheck(285);
				break;
			case 12:
				///   エド
				mes = 2346;
				break;
			case 13:
				//     カレル
				if(data.flagIs(1335)){
					// With flag 1335 set, chara 13 gets the card prompt and a restarted command
					// instead of a message, so the method returns before startMessage.
					commandAskCard();
					this.startCommand();
					return;
				}else{
					mes = 2496;
					data.flagOnCheck(324);
				}
				break;
			case 14:
				///   ネロ
				mes = 2766;
				data.flagOnCheck(410);
				break;
			case 15:
				///   パトリシア
				if(data.flagIs(1414)){
					// Any of 2374, 2375 or 2376 takes priority over 2373; 2375 also sets 462 on
					// top of 461.
					if(data.flagIs(2376) ||
					   data.flagIs(2375) ||
					   data.flagIs(2374)){
						mes = 3113;
						if(data.flagIs(2375)){
							data.flagOnCheck(462);
						}
						data.flagOnCheck(461);
					}else if(data.flagIs(2373)){
						///  殺 再
						mes = 3112;
						///　パトリシア殺害時の逆算一回指定用
						data.flagOnCheck(460);
					}else{
						///  殺
						mes = 3111;
						///　パトリシア殺害時の逆算一回指定用
						data.flagOnCheck(459);
					}
				}else{
					if(data.flagIs(2365)){
						//  再
						mes = 3089;
					}else{
						//  初
						mes = 3088;
					}
				}
				break;
			case 16:
				///   ジェイク
				mes = 3314;
				break;
			case 17:
				///   カル
				mes = 3473;
				break;
			case 18:
				//   ローレル
				mes = 3723;
				break;
			case 19:
				//    ミーシェ
				mes = 4064;
				break;
			case 20:
				//    ボーマン
				mes = 4230;
				break;
			case 21:
				//    ドロシー
				mes = 4478;
				break;
			case 22:
				//    ジョンソン
				mes = 4726;
				break;
			case 23:
				//    ノエル
				mes = 4783;
				break;
			case 24:
				//    エリー
				mes = 4930;
				break;
			case 25:
				//    トレヴァー
				mes = 5080;
				break;
			case 26:
				//  ターニャ
				mes = 5326;
				break;
			case 27:
				//  タローニャ
				mes = 5474;
				break;
		}
		startMessage(mes);
	}
	
	//■プラチナムカード
	private void command_136(){
		int mes = -1;
		// Read once so the card branches and the stride arithmetic all use the same character
		// value.
		int chara = room.charaGet();
		
		// Chara 15 has its own chain that stops at the first unset flag among 1408, 2392 and 2393,
		// and returns before the per-character flag blocks below.
		if(chara == 15){
			//    パティ
			if(!data.flagIs(1408)){
				mes = 3097;
				data.flagOnCheck(458);
			}else if(!data.flagIs(2392)){
				mes = 3098;
			}else if(!data.flagIs(2393)){
				mes = 3099;
			}else{
				mes = 3066;
				// Setting 1414 here moves chara 15's collar search in command_135 onto its
				// separate branch.
				data.flagOn(1414);
				data.flagOnCheck(457);
			}
			startMessage(mes);
			return;
		}else{
			// Per-character flag blocks are 31 wide, so chara 2 reads 990, 991, 1005, 1007 and 982
			// here; changing the stride or a base offset shifts every character's block, and chara
			// 15 never reaches this arithmetic.
			if(!data.flagIs(chara *31 + 929)){
				if(data.flagIs(chara *31 + 928) &&
				   data.flagIs(chara *31 + 943)){
					if(!data.flagIs(chara * 31 + 945)){
						// Message chosen when the 928 and 943 flags are both set and 945 is not;
						// chara 12 sets no check flag in this table.
						switch(chara){
							case 1:
								//   アイギス
								mes = 101;
								data.flagOnCheck(25);
								break;
							case 2:
								///   ウェンディ
								mes = 351;
								data.flagOnCheck(71);
								break;
							case 3:
								///   レイモンド
								mes = 601;
								data.flagOnCheck(107);
								break;
							case 4:
								///   ケイト
								mes = 851;
								data.flagOnCheck(141);
								break;
							case 5:
								///   フィオナ
								mes = 1101;
								data.flagOnCheck(177);
								break;
							case 6:
								///   ジュリア
								mes = 1251;
								data.flagOnCheck(198);
								break;
							case 7:
								///   カレン
								mes = 1401;
								data.flagOnCheck(215);
								break;
							case 8:
								///   イーサン
								mes = 1551;
								data.flagOnCheck(232);
								break;
							case 9:
								///   アンディ
								mes = 1701;
								data.flagOnCheck(250);
								break;
							case 10:
								///   ロッティ
								mes = 1851;
								data.flagOnCheck(267);
								break;
							case 11:
								///   アリス
								mes = 2100;
								data.flagOnCheck(288);
								break;
							case 12:
								///   エド
								mes = 2351;
								break;
							case 13:
								///   カレル
								mes = 2501;
								data.flagOnCheck(326);
								break;
							case 14:
								///   ネロ
								mes = 2771;
								// Chara 14 also sets plain flag 1364 along with its check flag.
								data.flagOn(1364);
								data.flagOnCheck(412);
								break;
							case 16:
								///   ジェイク
								mes = 3321;
								data.flagOnCheck(502);
								break;
							case 17:
								///   カル
								mes = 3571;
								data.flagOnCheck(534);
								break;
							case 18:
								///   ローレル
								mes = 3820;
								data.flagOnCheck(567);
								break;
							case 19:
								///   ミーシェ
								mes = 4071;
								data.flagOnCheck(601);
								break;
							case 20:
								//    ボーマン
								mes = 4331;
								data.flagOnCheck(633);
								break;
							case 21:
								//    ドロシー
								mes = 4481;
								data.flagOnCheck(651);
								break;
							case 22:
								//    ジョンソン
								mes = 4731;
								data.flagOnCheck(688);
								break;
							case 23:
								//    ノエル
								mes = 4881;
								data.flagOnCheck(706);
								break;
							case 24:
								//    エリー
								mes = 5031;
								data.flagOnCheck(726);
								break;
							case 25:
								//    トレヴァー
								mes = 5181;
								data.flagOnCheck(739);
								break;
							case 26:
								//    ターニャ
								mes = 5331;
								data.flagOnCheck(757);
								break;
							case 27:
								//    タローニャ
								mes = 5481;
								data.flagOnCheck(773);
								break;
						}	
						startMessage(mes);
						return;
					}else{
						// When the 928 and 943 flags are both set and 945 is also set, the card
						// block is skipped for good: 929 is set and the code falls through to the
						// 920 branch below.
						data.flagOn(chara *31 + 929);
					}
				}else{
					// Message chosen when either the 928 or the 943 flag is unset; the 929 flag
					// stays unset, so the next search comes back to this block.
					switch(chara){
						case 1:
							///   アイギス
							mes = 100;
							data.flagOnCheck(24);
							break;
						case 2:
							//   ウェンディ
							mes = 350;
							data.flagOnCheck(70);
							break;
						case 3:
							//   レイモンド
							mes = 600;
							data.flagOnCheck(106);
							break;
						case 4:
							//   ケイト
							mes = 850;
							data.flagOnCheck(140);
							break;
						case 5:
							//   フィオナ
							mes = 1100;
							data.flagOnCheck(176);
							break;
						case 6:
							//   ジュリア
							mes = 1250;
							data.flagOnCheck(197);
							break;
						case 7:
							//   カレン
							mes = 1400;
							data.flagOnCheck(214);
							break;
						case 8:
							//   イーサン
							mes = 1453;
							data.flagOnCheck(231);
							break;
						case 9:
							//   アンディ
							mes = 1700;
							data.flagOnCheck(249);
							break;
						case 10:
							//   ロッティ
							mes = 1850;
							data.flagOnCheck(266);
							break;
						case 11:
							//   アリス
							mes = 2100;
							data.flagOnCheck(287);
							break;
						case 12:
							//   エド
							mes = 2350;
							data.flagOnCheck(312);
							break;
						case 13:
							//   カレル
							mes = 2500;
							data.flagOnCheck(325);
							break;
						case 14:
							//    ネロ
							mes = 2770;
							data.flagOnCheck(411);
							break;
						case 16:
							//   ジェイク
							mes = 3320;
							data.flagOnCheck(501);
							break;
						case 17:
							//   カル
							mes = 3570;
							data.flagOnCheck(533);
							break;
						case 18:
							//   ローレル
							mes = 3820;
							data.flagOnCheck(566);
							break;
						case 19:
							//    ミーシェ
							mes = 4070;
							data.flagOnCheck(600);
							break;
						case 20:
							//    ボーマン
							mes = 4330;
							data.flagOnCheck(632);
							break;
						case 21:
							//    ドロシー
							mes = 4480;
							data.flagOnCheck(650);
							break;
						case 22:
							//    ジョンソン
							mes = 4730;
							data.flagOnCheck(687);
							break;
						case 23:
							//    ノエル
							mes = 4880;
							data.flagOnCheck(705);
							break;
						case 24:
							//    エリー
							mes = 5030;
							data.flagOnCheck(725);
							break;
						case 25:
							//    トレヴァー
							mes = 5180;
							data.flagOnCheck(738);
							break;
						case 26:
							//    ターニャ
							mes = 5330;
							data.flagOnCheck(756);
							break;
						case 27:
							//    タローニャ
							mes = 5480;
							data.flagOnCheck(772);
							break;
					}
					startMessage(mes);
					return;
				}
			}
			// Reached with 929 already set or just set above; the first pass sets the 920 flag
			// before choosing the message, so every later pass takes the else branch.
			if(!data.flagIs(chara *31 + 920)){
				data.flagOn(chara *31 + 920);
				// First-pass message; only some characters set a check flag here.
				switch(chara){
					case 1:
						///   アイギス
						mes = 112;
						data.flagOnCheck(29);
						break;
					case 2:
						///   ウェンディ
						mes = 362;
						data.flagOnCheck(75);
						break;
					case 3:
						///   レイモンド
						mes = 612;
						break;
					case 4:
						//   ケイト
						mes = 862;
						break;
					case 5:
						///   フィオナ
						mes = 1112;
						data.flagOnCheck(178);
						break;
					case 6:
						///   ジュリア
						mes = 1262;
						data.flagOnCheck(199);
						break;
					case 7:
						///   カレン
						mes = 1412;
						break;
					case 8:
						///   イーサン
						mes = 1562;
						data.flagOnCheck(233);
						break;
					case 9:
						///   アンディ
						mes = 1712;
						data.flagOnCheck(251);
						break;
					case 10:
						///   ロッティ
						mes = 1862;
						break;
					case 11:
						///   アリス
						mes = 2112;
						break;
					case 12:
						///   エド
						mes = 2362;
						break;
					case 13:
						///   カレル
						mes = 2512;
						break;
					case 16:
						///   ジェイク
						mes = 3332;
						break;
					case 17:
						///   カル
						mes = 3582;
						break;
					case 18:
						//   ローレル
						mes = 3832;
						data.flagOnCheck(570);
						break;
					case 19:
						//    ミーシェ
						mes = 4082;
						break;
					case 20:
						//    ボーマン
						mes = 4342;
						data.flagOnCheck(634);
						break;
					case 21:
						//    ドロシー
						mes = 4492;
						break;
					case 22:
						//    ジョンソン
						mes = 4742;
						data.flagOnCheck(689);
						break;
					case 23:
						//    ノエル
						mes = 4892;
						data.flagOnCheck(707);
						break;
					case 24:
						//    エリー
						mes = 5042;
						data.flagOnCheck(727);
						break;
					case 25:
						//    トレヴァー
						mes = 5192;
						break;
					case 26:
						//    ターニャ
						mes = 5342;
						data.flagOnCheck(759);
						break;
					case 27:
						//    タローニャ
						mes = 5492;
						data.flagOnCheck(775);
						break;
						}
				}else{
					// Message for every later pass; for charas 12, 13, 19, 22 and 26 it is the
					// same number as the first pass.
					switch(chara){
						case 1:
							///   アイギス
							mes = 113;
							break;
						case 2:
							///   ウェンディ
							mes = 363;
							break;
						case 3:
							///   レイモンド
							mes = 613;
							break;
						case 4:
							//   ケイト
							mes = 863;
							break;
						case 5:
							///   フィオナ
							mes = 1113;
							break;
						case 6:
							///   ジュリア
							mes = 1263;
							break;
						case 7:
							///   カレン
							mes = 1413;
							data.flagOnCheck(216);
							break;
						case 8:
							///   イーサン
							mes = 1563;
							break;
						case 9:
							///   アンディ
							mes = 1713;
							break;
						case 10:
							///   ロッティ
							mes = 1863;
							break;
						case 11:
							///   アリス
							mes = 2113;
							break;
						case 12:
							///   エド
							mes = 2362;
							break;
						case 13:
							///   カレル
							mes = 2512;
							break;
						case 16:
							///   ジェイク
							mes = 3333;
							break;
						case 17:
							///   カル
							mes = 3583;
							break;
						case 18:
							//   ローレル
							mes = 3832;
							break;
						case 19:
							//    ミーシェ
							mes = 4082;
							break;
						case 20:
							//    ボーマン
							mes = 4343;
							break;
						case 21:
							//    ドロシー
							mes = 4493;
							break;
						case 22:
							//    ジョンソン
							mes = 4742;
							break;
						case 23:
							//    ノエル
							mes = 4893;
							break;
						case 24:
							//    エリー
							mes = 5043;
							break;
						case 25:
							//    トレヴァー
							mes = 5193;
							data.flagOnCheck(740);
							break;
						case 26:
							//    ターニャ
							mes = 5342;
							break;
						case 27:
							//    タローニャ
							mes = 5493;
							break;
					}
				}
			// With no matching case, mes stays -1 and is still passed on.
			startMessage(mes);
		}
	}
}
