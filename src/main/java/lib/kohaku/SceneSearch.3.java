package lib.kohaku;

public class SceneSearch extends Scene {
	/** Command */
    private Command cmd;
    /** Data */
	private Data data;
    /** MessageBox */
	private MessageBox msg;
    /** 部屋: Room.*/
    private Room room;
    
	/**
	 * 部屋を移動する.
	 * 部屋情報を調べ、キャラクタを表示し、コマンドを追加する.
	 * <ol>
	 * <li>同じ部屋へ移動の場合は、その旨を表示する.
	 * <li>異なる部屋へ移動の場合は、キャラクタを表示し、BGMとSEを鳴らす.
	 * <li>コマンドボタンを表示する.
	 * </ol>
	 * @param in_room_no 部屋No.
	 * @param in_resetMessage メッセージを初期化するならtrue.
	 */
	private void moveRoom(int in_room_no, final boolean in_resetMessage) {
		// Clear
		cmd.setMode(0);

		//-----------------------------
		// 同じ部屋への移動ならば、メッセージを変える.
		//-----------------------------
		int msgNo;
		boolean sameRoom = false;
		// If the player is already in the requested room, the room is not changed and the
		// characters, BGM and move SE are skipped; only message 5554 and the command rebuild run.
		if (data.roomGet() == in_room_no) {
			msgNo = 5554;
			sameRoom = true;
		} else {
			boolean cancelMovePeople = false;
			// フラグが立っていない部屋へは移動できず、代わりの部屋へ移動する.
			if (in_room_no == 0 || in_room_no == 24 ||
					in_room_no == 34 || in_room_no == 35) {
				// Rooms 0, 24, 34 and 35 can be entered only when flag 1788 + room*8 is set, e.g.
				// room 24 needs flag 1980 and room 35 needs flag 2068; otherwise the move is
				// redirected to the neighbouring room.
				if (!data.flagIs(1788 + in_room_no * 8)) {
					cancelMovePeople = true;
					switch (in_room_no) {
					case 0:  in_room_no = 1;  break;
					case 24: in_room_no = 25; break;
					case 34: in_room_no = 36; break;
					case 35: in_room_no = 36; break;
					default: break;
					}
				}
			}
			// A redirected move shows message 5555 instead of the target room's text, but the room
			// change below still goes to the substituted room.
			if (!cancelMovePeople) {
				if (in_room_no == 33) {
					if (data.flagIs(926)) {
						msgNo = 5531;
					} else {
						msgNo = 5530;
					}
				} else {
					// Each room owns a block of 50 message numbers, and its arrival text is at
					// offset 5622, e.g. room 3 gives 3*50 + 5622 = 5772.
					msgNo = in_room_no * 50 + 5609 + 13;
				}
			} else {
				// 移動不可.
				msgNo = 5555;
			}
			
			// The room must be changed here, before the BGM check below, because that check reads
			// data.roomGet() and not in_room_no.
			room.change(in_room_no);
			room.showName();
		}
		// The message is cleared before msgNo is added, so when in_resetMessage is false the new
		// text is appended after the message already shown.
		if (in_resetMessage) {
			// メッセージ再表示.
			msg.clear();
		}
		msg.add(msgNo);

		// 同じ部屋の場合、以下の処理をスキップ
		if (!sameRoom) {
			// 部屋の状態に応じてキャラクタを表示する.
			int roomState = data.roomGetState(in_room_no);
			// A state of -1 means the room has no character layout, so every character is cleared.
			// Any other state fills positions 0 and 2 from the tables below, and -1 leaves a
			// position empty.
			if (roomState != -1) {
				// 位置0のキャラクタを表示する.
				int charaNo = -1;
				switch (in_room_no) {
				case 2:
					charaNo = 15; break;
				case 6:
					if (roomState == 1) {
						charaNo = 3;
					} break;
				case 9:
					if (roomState == 1 || roomState == 2) {
						charaNo = 27;
					} break;
				case 12:
					if (roomState == 1) {
						charaNo = 10;
					} break;
				case 13:
					if (roomState == 0) {
						charaNo = 1;
					} break;
				case 18:
					if (roomState == 1) {
						charaNo = 17;
					} break;
				case 19:
					if (roomState == 0 || roomState == 2) {
						charaNo = 24;
					} break;
				case 25:
					if (roomState == 1) {
						charaNo = 3;
					} break;
				case 26:
					if (roomState == 0) {
						charaNo = 23;
					} else if (roomState == 1) {
						charaNo = 5;
					} break;
				case 28:
					if (roomState == 1) {
						charaNo = 2;
					} break;
				case 30:
					if (roomState == 0) {
						charaNo = 5;
					} else if (roomState == 1) {
						charaNo = 9;
					} break;
				case 31:
					if (roomState == 0) {
						charaNo = 2;
					} break;
				case 34:
					if (roomState == 1) {
						charaNo = 12;
					} else if (roomState == 3) {
						charaNo = 20;
					} break;
				default:
					break;
				}
				// charaNo is still -1 for any room or state the switch does not list, so charaShow
				// always receives either a character number or -1.
				room.charaShow(0, charaNo);

				// 位置2のキャラクタを表示する.
				charaNo = -1;
				switch (in_room_no) {
				case 1:
					charaNo = 1; break;
				case 3:
					charaNo = 19; break;
				case 4:
					charaNo = 13; break;
				case 5:
					charaNo = 23; break;
				case 6:
					if (roomState == 0 || roomState == 1) {
						charaNo = 10;
					} else if (roomState == 2) {
						charaNo = 3;
					} break;
				case 7:
					charaNo = 18;
					break;
				case 9:
					if (roomState == 0 || roomState == 1) {
						charaNo = 26;
					} break;
				case 10:
					charaNo = 15;
					break;
				case 12:
					if (roomState >= 0 && roomState <= 2) {
						charaNo = 14;
					} else if (roomState == 3) {
						charaNo = 1;
					} break;
				case 13:
					if (roomState == 0) {
						charaNo = 24;
					} else if (roomState == 1) {
						charaNo = 11;
					} break;
				case 14:
					charaNo = 21;
					break;
				case 15:
					charaNo = 22;
					break;
				case 16:
					charaNo = 18;
					break;
				case 18:
					if (roomState == 0 || roomState == 1) {
						charaNo = 22;
					} else if (roomState == 2) {
						charaNo = 17;
					} break;
				case 19:
					if (roomState >= 0 && roomState <= 2) {
						charaNo = 25;
					} break;
				case 21:
					charaNo = 16;
					break;
				case 23:
					if (roomState == 0) {
						charaNo = 16;
					} else if (roomState == 1) {
						charaNo = 17;
					} break;
				case 25:
					if (roomState >= 0 && roomState <= 2) {
						charaNo = 4;
					} break;
				case 26:
					if (roomState == 1) {
						charaNo = 6;
					} break;
				case 27:
					charaNo = 8;
					break;
				case 28:
					if (roomState == 0 || roomState == 1) {
						charaNo = 6;
					} else if (roomState == 2) {
						charaNo = 2;
					} break;
				case 30:
					if (roomState == 0 || roomState == 2) {
						charaNo = 9;
					}
					else if (roomState == 1) {
						charaNo = 21;
					} break;
				case 31:
					if (roomState == 0) {
						charaNo=11;
					}
					else if (roomState == 1) {
						charaNo=23;
					} break;
				case 34:
					charaNo = 7;
					break;
				case 36:
					charaNo = 20;
					break;
				case 37:
					if (roomState == 0 || roomState == 2) {
						charaNo = 21;
					} else if (roomState == 1) {
						charaNo = 20;
					} break;
				default:
					break;
				}
				room.charaShow(2, charaNo);
			} else {
				room.charaClearAll();
			}

			// BGM変更.
			if (data.roomGet() == 33)
				game.audio.bgmPlay(BGM.NO_4);
			else if (data.flagIs(2268)) {
				game.audio.bgmPlay(BGM.NO_2);
			} else {
				game.audio.bgmPlay(BGM.NO_1);
			}

			// 移動SE.
			switch (in_room_no) {
			case 0: case 1: case 2: case 3: case 4: 
			case 6: case 7:
			case 9: case 12: case 13: 
			case 18: case 20: case 21:
			case 24: case 25: case 26: case 27: case 28:
			case 30:
			case 32: case 33: 
				game.audio.sePlay(SE.SE_7);
				break;
			case 5: case 8: case 11:
			case 15: case 16: case 17:
			case 19: case 29: case 31:
			case 38: case 39:
				game.audio.sePlay(SE.SE_9);
				break;
			case 10: case 14: case 22: case 23:
				game.audio.sePlay(SE.SE_6);
				break;
			case 34: case 35: case 36: case 37:
				game.audio.sePlay(SE.SE_8);
				break;
			default:
				break;
			}
		}
		
		// コマンド表示.
		cmd.clearAll();
		// Commands are rebuilt after the characters are placed, because commandRoom reads
		// room.charaNum().
		commandRoom();
		
		startMessage();
	}
	
	private void moveRoom(int in_room_no) {
		moveRoom(in_room_no, true);
	}
	
	/**
	 * キャラクタを選択.
	 * @param in_chara_id キャラクタNo.
	 * @return messageTalkの結果. 部屋にいなければ-1.
	 */
	private int setTalkChara(int in_chara_id) {
		// A character number of -1 stands for an empty position and never matches any slot.
		if (in_chara_id == -1) {
			return -1;
		}
		// Four character positions are searched, and the first match takes the focus and gets the
		// talk commands.
		for (int index=0; index<4; index++) {
			if (room.charaGet(index) == in_chara_id) {
				room.setFocus(index);
				room.charaShowName(index);

				// The previous command list is cleared before the talk commands are added, so the
				// two lists are never merged.
				cmd.clear();
				commandTalk(in_chara_id);

				return messageTalk(in_chara_id);
			}
		}
		return -1;
	}

	/**
	 * コマンド作成: 移動先の部屋.
	 * @param in_floor 階.
	 * @param in_up 1階の後半の部屋を表示するならtrue.
	 */
	private void commandMove(final int in_floor, final boolean in_up) {
		// 部屋を表示.
		final int start, end ;
		if (in_floor == 1) {
			if (!in_up) {
				start = 0;
				end = 14;
			} else {
				start = 15;
				end = 23;
			}
		} else {
			start = 24;
			end = 39;
		}
		// Command ids are room number + 31, so the lower first floor lists ids 31..45, the upper
		// first floor 46..54 and the second floor 55..70.
		for (int room_id=start; room_id<=end; room_id++) {
			cmd.add(room_id + 31);
		}

		// Ids 196 and 195 switch between the two halves of the first floor, and ids 30 and 29
		// appear to switch between floors; id 28 is added last in every menu.
		if (in_floor == 1) {
			if (!in_up) {
				cmd.add(196);
			} else {
				cmd.add(195);
			}
			cmd.add(30);
		} else {
			cmd.add(29);
		}
		cmd.add(28);
	}
	
	/**
	 * コマンド作成: 部屋.
	 */
	private void commandRoom() {
		cmd.add(197);

		int roomNo = data.roomGet();
		// Room 33 has its own command set, and id 202 is offered only when game.sys.isClear()
		// returns true.
		if (roomNo == 33) {
			if (data.flagIs(926)) {
				cmd.add(185);
			}
			cmd.add(187);
			if (game.sys.isClear()) {
				cmd.add(202);
			}
		} else if (data.roomGetState(roomNo) != -1 || room.charaNum() > 0) {
			cmd.add(137);
			cmd.add(140);
		} else {
			int mainEvidenceNo = 137;
			// 部屋とフラグによってコマンドをかえる.
			if (roomNo == 22 ||
					roomNo == 12 && data.flagIs(2312) ||
					roomNo == 17 && data.flagIs(2278) ||
					(roomNo == 16 || roomNo == 38) && data.flagIs(2288)) {
				mainEvidenceNo = 138;
			}
			cmd.add(mainEvidenceNo);
			cmd.add(139);
		}
	}

	/**
	 * コマンド作成: 話す.
	 */
	private void commandTalk(int in_chara_id) {
		// Character 15 is handled apart from the others: flag 1414 takes priority over flag 1406,
		// and with neither flag set only id 142 is offered.
		if (in_chara_id == 15) {
			if (data.flagIs(1414)) {
				cmd.add(166);
				cmd.add(167);
				cmd.add(168);
				cmd.add(169);
				cmd.add(135);
			} else if (data.flagIs(1406)) {
				cmd.add(146);
				cmd.add(147);
				cmd.add(148);  
				if (data.flagIs(1743) || data.flagIs(1774)) {
					cmd.add(149);
				}
				cmd.add(150);
				cmd.add(170);
			} else {
				cmd.add(142);
			}
		} else {
			// Each character owns a block of 31 flags starting at chara*31 + 929; offsets 929,
			// 930, 932, 933 and 941 select the talk stage. The checks run in the order 932, 933,
			// 929, 930, 941, so the first matching flag wins. For example, character 13 checks
			// flag 1335 first.
			if (data.flagIs(in_chara_id*31+932)) {
				// Under flag offset 932 only characters 13 and 19 get specific commands; for any
				// other character only the BGM changes here.
				if (in_chara_id == 13) {
					cmd.add(155);
					cmd.add(156);
					cmd.add(157);
					cmd.add(135);
					cmd.add(171);
				} else if (in_chara_id == 19) {
					cmd.add(155);
					cmd.add(158);
					cmd.add(159);
					if (data.flagIs(1748)) {
						cmd.add(160);
					}
					cmd.add(172);
				}
				game.audio.bgmPlay(BGM.NO_3);
			} else if (data.flagIs(in_chara_id*31+933)) {
				cmd.setMode(11);
				cmd.add(144);
				cmd.add(162);
				cmd.add(161);
				cmd.add(163);
				game.audio.bgmPlay(BGM.NO_6);
			} else if (data.flagIs(in_chara_id*31+929)) {
				cmd.add(151);
				cmd.add(152);
				cmd.add(153);
				cmd.add(154);
				cmd.add(150);
				cmd.add(161);
			} else if (data.flagIs(in_chara_id*31+930)) {
				cmd.add(146);
				cmd.add(147);
				cmd.add(148);  
				// Id 149 is hidden only when the character asked about is the only guest whose
				// flag is set.
				if ((data.flagIs(1748) && in_chara_id != 26) ||
						(data.flagIs(1779) && in_chara_id != 27)) {
					cmd.add(149);
				}
				cmd.add(150);
			} else if (data.flagIs(in_chara_id*31+941)) {
			   	cmd.setMode(2);
			   	cmd.add(143);
		    	cmd.add(144);
		    	cmd.add(145);
		    } else {
				cmd.add(142);
			}
		}
		// Id 141 is added only when more than one character is shown.
		if (room.charaNum() > 1) {
			cmd.add(141);
		}
		cmd.add(192);
	}

	/**
	 * コマンド作成: 殺人事件について質問.
	 */
	private void commandAskMurder() {
		// Each commandAsk* method calls cmd.up() before adding entries and ends with id 28.
		cmd.up();

		cmd.add(111);
		if (data.flagIs(2268)) {
			cmd.add(112);
		}
		if (data.flagIs(2278)) { 
			cmd.add(113);
		}
		if (data.flagIs(2288)) {
		    cmd.add(114);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: 殺人事件について質問（補足）.
	 */
	private void commandAskMurderSupport() {
		cmd.up();

		cmd.add(173);
		if (data.flagIs(2268)) {
			cmd.add(174);
		}
		if (data.flagIs(2278)) {
			cmd.add(175);
		}
		if (data.flagIs(2288)) {
		    cmd.add(176);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: 家族について
	 */
	private void commandAskFamily() {
		cmd.up();

		int chara_id = room.charaGet();

		cmd.add(0);
		// Family flags are spaced 31 apart, 973 + (n-1)*31 for character n, e.g. 1345 for 13. The
		// character being spoken to is left out of the list. Character 14 is checked against 1368
		// or 1376, and 1368 lists 14 even while speaking to 14.
		if (data.flagIs(973) && chara_id != 1) {
			cmd.add(1);
		}
		if (data.flagIs(1004) && chara_id != 2) {
			cmd.add(2);
		}
		if (data.flagIs(1035) && chara_id != 3) {
			cmd.add(3);
		}
		if (data.flagIs(1066) && chara_id != 4) {
			cmd.add(4);
		}
		if (data.flagIs(1097) && chara_id != 5) {
			cmd.add(5);
		}
		if (data.flagIs(1128) && chara_id != 6) {
			cmd.add(6);
		}
		if (data.flagIs(1159) && chara_id != 7) {
			cmd.add(7);
		}
		if (data.flagIs(1190) && chara_id != 8) {
			cmd.add(8);
		}
		if (data.flagIs(1221) && chara_id != 9) {
			cmd.add(9);
		}
		if (data.flagIs(1252) && chara_id != 10) {
			cmd.add(10);
		}
		if (data.flagIs(1283) && chara_id != 11) {
			cmd.add(11);
		}
		if (data.flagIs(1314) && chara_id != 12) {
			cmd.add(12);
		}
		if (data.flagIs(1345) && chara_id != 13) {
			cmd.add(13);
		}
		if (data.flagIs(1368) || (data.flagIs(1376) && chara_id != 14)) {
			cmd.add(14);
		}

		cmd.add(28);
	}
	
	/**
	 * コマンド作成: 使用人について.
	 */
	private void commandAskEmployee() {
		cmd.up();

		int chara_id = room.charaGet();

		// Staff flags continue the same spacing, 1407 + (n-15)*31 for characters 15..25.
		if (data.flagIs(1407) && chara_id != 15) {
			cmd.add(15);
		}
		if (data.flagIs(1438) && chara_id != 16) {
			cmd.add(16);
		}
		if (data.flagIs(1469) && chara_id != 17) {
			cmd.add(17);
		}
		if (data.flagIs(1500) && chara_id != 18) {
			cmd.add(18);
		}
		if (data.flagIs(1531) && chara_id != 19) {
			cmd.add(19);
		}
		if (data.flagIs(1562) && chara_id != 20) {
			cmd.add(20);
		}
		if (data.flagIs(1593) && chara_id != 21) {
			cmd.add(21);
		}
		if (data.flagIs(1624) && chara_id != 22) {
			cmd.add(22);
		}
		if (data.flagIs(1655) && chara_id != 23) {
			cmd.add(23);
		}
		if (data.flagIs(1686) && chara_id != 24) {
			cmd.add(24);
		}
		if (data.flagIs(1717) && chara_id != 25) {
		    cmd.add(25);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: お客様について.
	 */
	private void commandAskGuest() {
		cmd.up();

		int chara_id = room.charaGet();

		if (data.flagIs(1748) && chara_id != 26) {
			cmd.add(26);
		}
		if (data.flagIs(1779) && chara_id != 27) {
			cmd.add(27);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: 被害者について.
	 */
	private void commandAskVictim() {
		cmd.up();

		// The victim list maps the flags to character ids 0, 14, 10 and 11, the same four flags
		// that gate the murder entries.
		if (data.flagIs(2258)) {
			cmd.add(0);
		}
		if (data.flagIs(2268)) {
			cmd.add(14);
		}
		if (data.flagIs(2278)) {
			cmd.add(10);
		}
		if (data.flagIs(2288)) {
			cmd.add(11);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: 容疑者について.
	 */
	private void commandAskSuspect() {
		cmd.up();

		int chara_id = room.charaGet();

		if (chara_id != 1 && data.isSuspect(1)) {
			cmd.add(1);
		}
		if (chara_id != 2 && data.isSuspect(2)) {
			cmd.add(2);
		}
		if (chara_id != 3 && data.isSuspect(3)) {
			cmd.add(3);
		}
		if (chara_id != 4 && data.isSuspect(4)) {
			cmd.add(4);
		}
		if (chara_id != 10 && data.isSuspect(10)) {
			cmd.add(10);
		}
		if (chara_id != 11 && data.isSuspect(11)) {
			cmd.add(11);
		}
		if (chara_id != 16 && data.isSuspect(16)) {
			cmd.add(16);
		}
		if (chara_id != 17 && data.isSuspect(17)) {
			cmd.add(17);
		}
		if (chara_id != 18 && data.isSuspect(18)) {
			cmd.add(18);
		}
		if (chara_id != 21 && data.isSuspect(21)) {
			cmd.add(21);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: 証拠品.
	 */
	private void commandAskEvidence() {
		cmd.up();

		// Each evidence item n (ids 71..85) uses the flag pair 2109 + (n-71)*8 and the flag one
		// below it; the item is listed only while the first flag is set and the lower flag is not.
		if (data.flagIs(2109) && !data.flagIs(2108)) {
			cmd.add(71);
		}
		if (data.flagIs(2117) && !data.flagIs(2116)) {
			cmd.add(72);
		}
		if (data.flagIs(2125) && !data.flagIs(2124)) {
			cmd.add(73);
		}
		if (data.flagIs(2133) && !data.flagIs(2132)) {
			cmd.add(74);
		}
		if (data.flagIs(2141) && !data.flagIs(2140)) {
			cmd.add(75);
		}
		if (data.flagIs(2149) && !data.flagIs(2148)) {
			cmd.add(76);
		}
		if (data.flagIs(2157) && !data.flagIs(2156)) {
			cmd.add(77);
		}
		if (data.flagIs(2165) && !data.flagIs(2164)) {
			cmd.add(78);
		}
		if (data.flagIs(2173) && !data.flagIs(2172)) {
			cmd.add(79);
		}
		if (data.flagIs(2181) && !data.flagIs(2180)) {
			cmd.add(80);
		}
		if (data.flagIs(2189) && !data.flagIs(2188)) {
			cmd.add(81);
		}
		if (data.flagIs(2197) && !data.flagIs(2196)) {
			cmd.add(82);
		}
		if (data.flagIs(2205) && !data.flagIs(2204)) {
			cmd.add(83);
		}
		if (data.flagIs(2213) && !data.flagIs(2212)) {
			cmd.add(84);
		}
		if (data.flagIs(2221) && !data.flagIs(2220)) {
			cmd.add(85);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: カード.
	 */
	private void commandAskCard() {
		// Mode 10 is set before cmd.up(), so the card list opens in that mode. Card flags run 2229
		// + (n-86)*2 for ids 86..97.
		cmd.setMode(10);
		cmd.up();

		if (data.flagIs(2229)) {
			cmd.add(86);
		}
		if (data.flagIs(2231)) {
			cmd.add(87);
		}
		if (data.flagIs(2233)) {
			cmd.add(88);
		}
		if (data.flagIs(2235)) {
			cmd.add(89);
		}
		if (data.flagIs(2237)) {
			cmd.add(90);
		}
		if (data.flagIs(2239)) {
			cmd.add(91);
		}
		if (data.flagIs(2241)) {
			cmd.add(92);
		}
		if (data.flagIs(2243)) {
			cmd.add(93);
		}
		if (data.flagIs(2245)) {
			cmd.add(94);
		}
		if (data.flagIs(2247)) {
			cmd.add(95);
		}
		if (data.flagIs(2249)) {
			cmd.add(96);
		}
		if (data.flagIs(2251)) {
			cmd.add(97);
		}

		cmd.add(28);
	}

	/**
	 * コマンド作成: その他.
	 */
	private void commandAskEtc() {
		cmd.up();

		int chara_id = room.charaGet();

		// The && conditions bind tighter than ||, so each flag applies only to its own pair of
		// characters.
		if ((chara_id == 6 || chara_id == 8) && data.flagIs(2292) ||
				(chara_id == 21 || chara_id == 24) && data.flagIs(2295) ||
				(chara_id == 23 || chara_id == 26) && data.flagIs(2298) ||
				(chara_id == 2 || chara_id == 22) && data.flagIs(2301)) {
		    cmd.add(115);
		}
		if (data.flagIs(2304)) {
		    cmd.add(116);
		}
		if (data.flagIs(2307)) {
		    cmd.add(117);
		}
		if (data.flagIs(2310)) {
		    cmd.add(118);
		}
		if ((chara_id == 2 || chara_id == 3 ||
		    chara_id == 10 || (chara_id >= 13 && chara_id <= 27)) &&
				    (data.flagIs(2313))) {
		    cmd.add(119);
		}
		if (((chara_id >= 13 && chara_id <= 15) || (chara_id >= 20 && chara_id <= 25)) &&
		    (data.flagIs(2316))) {
		    cmd.add(120);
		}
		if ((chara_id == 5 || chara_id == 6 ||
		      chara_id == 8 || chara_id == 9 ||
		      chara_id == 23) && (data.flagIs(2334))) {
		    cmd.add(121);
		}
		if ((chara_id == 2 || chara_id == 4 ||
		        chara_id == 13 || chara_id == 17 ||
		        chara_id == 18 || chara_id == 19 ||
		        chara_id == 21 || chara_id == 22) && (data.flagIs(2319))) {
		    cmd.add(122);
		}
		if ((chara_id == 1 || chara_id == 4 ||
		        chara_id == 11) && (data.flagIs(2322))) {
			cmd.add(123);
		}
		if ((chara_id == 1) && (data.flagIs(2328))) {
		    cmd.add(124);
		}
		if ((chara_id == 1 || chara_id == 3 ||
		        chara_id == 4 || chara_id == 24 ||
    			 chara_id == 25) && (data.flagIs(2331))) {
		    cmd.add(125);
		}
		if ((chara_id == 5 || chara_id == 6 ||
		        chara_id == 8 || chara_id == 9 ||
			     chara_id == 12) && (data.flagIs(2337))) {
		    cmd.add(126);
		}
		if ((chara_id == 3 || chara_id == 5 ||
		        chara_id == 6 || chara_id == 12) &&
		        (data.flagIs(2340))) {
		    cmd.add(127);
		}
		if ((chara_id == 7 || chara_id == 9 ||
		        chara_id == 12) && (data.flagIs(2346))) {
		    cmd.add(128);
		}
		// Id 129 is gated by three separate flags, one per character group.
		if ((chara_id == 10 || chara_id == 26 ||
		        chara_id == 27) && (data.flagIs(2358)) ||
		    chara_id == 11 && data.flagIs(2370) ||
		    chara_id == 14 && data.flagIs(2343)) {
		    cmd.add(129);
		}
		if ((chara_id == 2 || chara_id == 3 ||
		        chara_id == 10 || chara_id == 11 ||
		        chara_id == 24) && (data.flagIs(2361))) {
		    cmd.add(130);
		}
		if ((chara_id == 16) && (data.flagIs(2325))) {
		    cmd.add(131);
		}
		if ((chara_id == 10) && (data.flagIs(2352))) {
		    cmd.add(132);
		}
		if ((chara_id == 1 || chara_id == 7 ||
		        chara_id == 20) && (data.flagIs(2355))) {
		    cmd.add(133);
		}
		if ((chara_id != 14 && chara_id != 24) &&
		        (data.flagIs(2349))) {
		    cmd.add(134);
		}
		if ((chara_id != 10) && (data.flagIs(2364))) {
		    cmd.add(135);
		}
		if (data.flagIs(2367)) {
		    cmd.add(136);
		}

		cmd.add(28);
	}
	
	/**
	 * コマンド作成: 尋問.
	 */
	private void commandInterrogationFour() {
		// Flag 927 switches the interrogation to commands 181..184 with BGM 8 and sets every shown
		// character angry; otherwise commands 164, 165, 161, 163 and 186 are offered with BGM 7.
		if (data.flagIs(927)) {
			cmd.add(181);
			cmd.add(182);
			cmd.add(183);
			cmd.add(184);

			game.audio.bgmPlay(BGM.NO_8);
			room.charaSetAngryAll();
		} else {
			cmd.add(164);
			cmd.add(165);
			cmd.add(161);
			cmd.add(163);
			cmd.add(186);

			game.audio.bgmPlay(BGM.NO_7);
		}
	}
	
}
