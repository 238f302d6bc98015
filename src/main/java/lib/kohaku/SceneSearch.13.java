package lib.kohaku;

public class SceneSearch extends Scene {
	private Command cmd;
	private Data data;

	private Room room;

	/**
	 * Talk command: picks one of three messages per chara by how many times it has been used, and
	 * on the third and later uses also sets a per-chara progress flag. Message ids step by 1
	 * between the three stages, for example 15, 16, 17 for chara 1.
	 */
	private void command_145() {
		int mes = -1;
		int chara = room.charaGet();

		// Each chara owns a block of 31 flag slots starting at 924 + 31 * chara; offsets 0, 1, 15,
		// 24, 25 and 26 of that block are read here and in the other commands. For chara 2 the
		// block starts at 986, so this test reads flag 986 and the next branch reads 987.
		if (data.flagIs(924 + 31 * chara)) {
			switch (chara) {
			case 1:
				mes = 17;
				data.flagOnCheck(11);
				break;
			case 2:
				mes = 267;
				data.flagOnCheck(56);
				break;
			case 3:
				mes = 517;
				data.flagOnCheck(94);
				break;
			case 4:
				mes = 767;
				data.flagOnCheck(130);
				break;
			case 5:
				mes = 1017;
				data.flagOnCheck(165);
				break;
			case 6:
				mes = 1167;
				data.flagOnCheck(183);
				break;
			case 7:
				mes = 1317;
				data.flagOnCheck(203);
				break;
			case 8:
				mes = 1467;
				data.flagOnCheck(219);
				break;
			case 9:
				mes = 1617;
				data.flagOnCheck(240);
				break;
			case 10:
				mes = 1767;
				data.flagOnCheck(256);
				break;
			case 11:
				mes = 2017;
				data.flagOnCheck(278);
				break;
			case 12:
				mes = 2267;
				data.flagOnCheck(304);
				break;
			case 13:
				mes = 2417;
				data.flagOnCheck(315);
				break;
			case 14:
				mes = 2687;
				data.flagOnCheck(401);
				break;
			case 16:
				mes = 3237;
				data.flagOnCheck(493);
				break;
			case 17:
				mes = 3487;
				data.flagOnCheck(526);
				break;
			case 18:
				mes = 3737;
				data.flagOnCheck(559);
				break;
			case 19:
				mes = 3987;
				data.flagOnCheck(593);
				break;
			case 20:
				mes = 4247;
				data.flagOnCheck(622);
				break;
			case 21:
				mes = 4397;
				data.flagOnCheck(639);
				break;
			case 22:
				mes = 4647;
				data.flagOnCheck(676);
				break;
			case 23:
				mes = 4797;
				data.flagOnCheck(696);
				break;
			case 24:
				mes = 4947;
				data.flagOnCheck(714);
				break;
			case 25:
				mes = 5097;
				data.flagOnCheck(730);
				break;
			case 26:
				mes = 5247;
				data.flagOnCheck(746);
				break;
			case 27:
				mes = 5397;
				data.flagOnCheck(764);
				break;
			}
		} else if (data.flagIs(925 + 31 * chara)) {
			// Talking advances a two-step ladder: the first talk sets the +1 flag, the second sets
			// the +0 flag, and from then on the first branch always answers. Setting the flag
			// before the switch means even a chara with no case here is marked as advanced.
			data.flagOn(924 + 31 * chara);
			switch (chara) {
			case 1:
				mes = 16;
				break;
			case 2:
				mes = 266;
				break;
			case 3:
				mes = 516;
				break;
			case 4:
				mes = 766;
				break;
			case 5:
				mes = 1016;
				break;
			case 6:
				mes = 1166;
				break;
			case 7:
				mes = 1316;
				break;
			case 8:
				mes = 1466;
				break;
			case 9:
				mes = 1616;
				data.flagOnCheck(239);
				break;
			case 10:
				mes = 1766;
				break;
			case 11:
				mes = 2016;
				break;
			case 12:
				mes = 2266;
				break;
			case 13:
				mes = 2416;
				data.flagOnCheck(314);
				break;
			case 14:
				mes = 2686;
				break;
			case 16:
				mes = 3236;
				break;
			case 17:
				mes = 3486;
				break;
			case 18:
				mes = 3736;
				break;
			case 19:
				mes = 3986;
				break;
			case 20:
				mes = 4246;
				break;
			case 21:
				mes = 4396;
				break;
			case 22:
				mes = 4646;
				break;
			case 23:
				mes = 4796;
				break;
			case 24:
				mes = 4946;
				break;
			case 25:
				mes = 5096;
				break;
			case 26:
				mes = 5246;
				break;
			case 27:
				mes = 5396;
				break;
			}
		} else {
			// First talk with this chara: mark offset +1 so the next talk takes the middle branch.
			data.flagOn(925 + 31 * chara);
			switch (chara) {
			case 1:
				mes = 15;
				break;
			case 2:
				mes = 265;
				break;
			case 3:
				mes = 515;
				break;
			case 4:
				mes = 765;
				break;
			case 5:
				mes = 1015;
				break;
			case 6:
				mes = 1165;
				break;
			case 7:
				mes = 1315;
				break;
			case 8:
				mes = 1465;
				break;
			case 9:
				mes = 1615;
				break;
			case 10:
				mes = 1765;
				break;
			case 11:
				mes = 2015;
				break;
			case 12:
				mes = 2265;
				break;
			case 13:
				mes = 2415;
				break;
			case 14:
				mes = 2685;
				break;
			case 16:
				mes = 3235;
				break;
			case 17:
				mes = 3485;
				break;
			case 18:
				mes = 3735;
				break;
			case 19:
				mes = 3985;
				break;
			case 20:
				mes = 4245;
				break;
			case 21:
				mes = 4395;
				break;
			case 22:
				mes = 4645;
				break;
			case 23:
				mes = 4795;
				break;
			case 24:
				mes = 4945;
				break;
			case 25:
				mes = 5095;
				break;
			case 26:
				mes = 5245;
				break;
			case 27:
				mes = 5395;
				break;
			}
		}

		// A chara with no case (15 and any value above 27) leaves mes at -1, and -1 is still
		// passed to startMessage.
		startMessage(mes);
	}

	// 【尋問】事件内容
	private void command_146() {
		cmd.setMode(3);

		// Chara 15 gets the support list in the murder-topic interrogation; everyone else gets the
		// normal murder list. Mode 3 is set first so the list builders and command_173 and
		// command_174 see it.
		if (room.charaGet() == 15) {
			commandAskMurderSupport();
		} else {
			commandAskMurder();
		}

		startCommand();
	}

	// 【尋問】家族構成
	private void command_147() {
		cmd.setMode(1);
		commandAskFamily();
		startCommand();
	}

	// 【尋問】従業員構成
	private void command_148() {
		cmd.setMode(1);
		commandAskEmployee();
		startCommand();
	}

	// 【尋問】客構成
	private void command_149() {
		cmd.setMode(1);
		commandAskGuest();
		startCommand();
	}

	// 【尋問】その他
	private void command_150() {
		// Unlike the other interrogation topics, no mode is set here, so whatever mode is already
		// active stays in force.
		commandAskEtc();
		startCommand();
	}

	// 【考察】事件内容
	private void command_151() {
		cmd.setMode(4);
		commandAskMurder();
		startCommand();
	}

	// 【考察】被害者
	private void command_152() {
		cmd.setMode(5);
		commandAskVictim();
		startCommand();
	}

	// 【考察】容疑者
	private void command_153() {
		cmd.setMode(6);
		commandAskSuspect();
		startCommand();
	}

	// 【考察】証拠
	private void command_154() {
		cmd.setMode(7);
		commandAskEvidence();
		startCommand();
	}

	// 【考察】サポート
	private void command_155() {
		cmd.setMode(4);
		commandAskMurderSupport();
		startCommand();
	}

	// 【考察】被害者
	private void command_156() {
		// Shares the victim list, and so mode 5, with command_152.
		command_152();
	}

	// 【証言】証拠
	private void command_157() {
		cmd.setMode(9);
		commandAskEvidence();
		startCommand();
	}

	// 【証言】家族構成
	private void command_158() {
		cmd.setMode(8);
		commandAskFamily();
		startCommand();
	}

	// 【証言】従業員構成
	private void command_159() {
		cmd.setMode(8);
		commandAskEmployee();
		startCommand();
	}

	// 【証言】客構成
	private void command_160() {
		cmd.setMode(8);
		commandAskGuest();
		startCommand();
	}

	/**
	 * Handles three contexts chosen by cmd mode: 12 rotates focus and answers from
	 * getSituationFour, 11 gives a fixed reply per chara, and every other mode uses the +15 flag
	 * of the chara block (939 + 31 * chara).
	 */
	private void command_161() {
		int mes = -1;

		if (cmd.getMode() == 12) {
			// Focus must rotate before charaGet so the reply belongs to the newly focused chara.
			room.rotateFocus();
			int chara = room.charaGet();
			int sit = data.getSituationFour(chara);

			switch (chara) {
			case 1:
				if (sit == 0) {
					mes = 7676;
					data.flagOn(794);
				} else if (sit == 1) {
					mes = 7677;
				} else if (sit == 2) {
					mes = 7678;
				}
				break;
			case 2:
				mes = 7776;
				data.flagOn(801);
				break;
			case 3:
				if (sit == 0) {
					mes = 7876;
					data.flagOn(809);
				} else {
					mes = 7877;
				}
				break;
			case 15:
				mes = 7976;
				data.flagOn(820);
				break;
			}
		} else if (cmd.getMode() == 11) {
			int chara = room.charaGet();

			switch (chara) {
			case 1:
				mes = 238;
				break;
			case 2:
				mes = 488;
				break;
			case 3:
				mes = 738;
				break;
			case 4:
				mes = 988;
				break;
			case 10:
				mes = 1988;
				break;
			case 11:
				mes = 2238;
				break;
			case 14:
				mes = 2908;
				data.flagOnCheck(417);
				break;
			case 16:
				mes = 3458;
				break;
			case 17:
				mes = 3708;
				break;
			case 18:
				mes = 3958;
				break;
			case 21:
				mes = 4618;
				break;
			}
		} else {
			int chara = room.charaGet();
			// Offset +15 picks the follow-up reply; charas missing from this switch, such as 5,
			// get -1 rather than falling back to the else list.
			if (data.flagIs(939 + 31 * chara)) {
				switch (chara) {
				case 1:
					mes = 111;
					data.flagOnCheck(28);
					break;
				case 2:
					mes = 361;
					data.flagOnCheck(74);
					break;
				case 3:
					mes = 611;
					break;
				case 4:
					mes = 861;
					data.flagOnCheck(143);
					break;
				case 10:
					mes = 1861;
					data.flagOnCheck(269);
					break;
				case 11:
					mes = 2111;
					data.flagOnCheck(290);
					break;
				case 16:
					mes = 3331;
					data.flagOnCheck(504);
					break;
				case 17:
					mes = 3581;
					data.flagOnCheck(536);
					break;
				case 18:
					mes = 3831;
					data.flagOnCheck(569);
					break;
				case 21:
					mes = 4491;
					data.flagOnCheck(653);
					break;
				}
			} else {
				switch (chara) {
				case 1:
					mes = 110;
					data.flagOnCheck(27);
					break;
				case 2:
					mes = 360;
					data.flagOnCheck(73);
					break;
				case 3:
					mes = 610;
					data.flagOnCheck(108);
					break;
				case 4:
					mes = 860;
					data.flagOnCheck(142);
					break;
				case 5:
					mes = 1110;
					break;
				case 6:
					mes = 1260;
					break;
				case 7:
					mes = 1300;
					break;
				case 8:
					mes = 1560;
					break;
				case 9:
					mes = 1710;
					break;
				case 10:
					mes = 1860;
					data.flagOnCheck(268);
					break;
				case 11:
					mes = 2110;
					data.flagOnCheck(289);
					break;
				case 12:
					mes = 2250;
					break;
				case 13:
					mes = 2510;
					break;
				case 16:
					mes = 3330;
					data.flagOnCheck(503);
					break;
				case 17:
					mes = 3580;
					data.flagOnCheck(535);
					break;
				case 18:
					mes = 3830;
					data.flagOnCheck(568);
					break;
				case 19:
					mes = 3973;
					break;
				case 20:
					mes = 4230;
					break;
				case 21:
					mes = 4490;
					data.flagOnCheck(652);
					break;
				case 22:
					mes = 4740;
					break;
				case 23:
					mes = 4783;
					break;
				case 24:
					mes = 5040;
					break;
				case 25:
					mes = 5190;
					break;
				case 26:
					mes = 5340;
					break;
				case 27:
					mes = 5490;
					break;
				}
			}
		}

		startMessage(mes);
	}

	private void command_162() {
		commandAskEvidence();
		startCommand();
	}

	/**
	 * In mode 12 the reply depends on two flags per chara group: val picks a 17-flag stride, so
	 * chara 2 (val 1) reads 2422 and 2426. Sit is 0 when the first flag is off, 1 when only it is
	 * on, and 2 when both are on.
	 */
	private void command_163() {
		if (cmd.getMode() == 12) {
			int mes = -1;
			int sit = 0;
			int val = 0;
			// Rotate first so charaGet returns the chara now in focus.
			room.rotateFocus();
			int chara = room.charaGet();

			// Charas outside 1, 2, 3 and 15 keep val 0 but return at the default below without
			// showing anything.
			switch (chara) {
			case 1:
				val = 0;
				break;
			case 2:
				val = 1;
				break;
			case 3:
				val = 2;
				break;
			case 15:
				val = 7;
				break;
			}

			if (data.flagIs(2405 + (17 * val))) {
				if (data.flagIs(2409 + (17 * val))) {
					sit = 2;
				} else {
					sit = 1;
				}
			}

			switch (chara) {
			case 1:
				if (sit == 0) {
					mes = 7682;
				} else if (sit == 1 || sit == 2) {
					mes = 7683;
					data.flagOn(795);
				}
				break;
			case 2:
				if (sit == 0) {
					mes = 7782;
				} else if (sit == 1) {
					mes = 7783;
				} else if (sit == 2) {
					mes = 7784;
					data.flagOn(802);
				}
				break;
			case 3:
				mes = 7882;
				data.flagOn(810);
				break;
			case 15:
				if (sit == 0) {
					mes = 7982;
				} else if (sit == 1) {
					mes = 7983;
				} else if (sit == 2) {
					mes = 7984;
					data.flagOn(821);
				}
				break;
			default:
				return;
			}

			startMessage(mes);
		} else {
			int chara = room.charaGet();
			// Offset +26 of the chara block starts event 10 directly; otherwise a submenu of
			// commands 177 to 180 is pushed, with 28 as the last entry.
			if (data.flagIs(950 + 31 * chara)) {
				startEvent(10, 0);
			} else {
				cmd.up();
				cmd.add(177);
				cmd.add(178);
				cmd.add(179);
				cmd.add(180);
				cmd.add(28);
				startCommand();
			}
		}
	}

	private void command_164() {
		// Pushes a submenu level before adding entries so the previous list can be restored.
		cmd.up();
		cmd.add(199);
		cmd.add(200);
		cmd.add(201);
		cmd.add(28);
		startCommand();
	}

	// 【証言】証拠
	private void command_165() {
		commandAskEvidence();
		startCommand();
	}

	// 【証言】サポート
	private void command_166() {
		command_155();
	}

	// 【証言】被害者
	private void command_167() {
		command_152();
	}

	// 【証言】容疑者
	private void command_168() {
		command_153();
	}

	// 【証言】証拠
	private void command_169() {
		command_154();
	}

	/**
	 * Flags 2377 to 2380 are checked highest first, so the furthest-reached flag wins. With 2378
	 * and 2380 both on, message 2953 is shown. The message and the marked flag both step by one
	 * per level.
	 */
	private void command_170() {
		int mes;

		if (data.flagIs(2380)) {
			mes = 2953;
			data.flagOnCheck(434);
		} else if (data.flagIs(2379)) {
			mes = 2952;
			data.flagOnCheck(433);
		} else if (data.flagIs(2378)) {
			mes = 2951;
			data.flagOnCheck(432);
		} else if (data.flagIs(2377)) {
			mes = 2950;
			data.flagOnCheck(431);
		} else {
			mes = 2949;
			data.flagOnCheck(430);
		}

		startMessage(mes);
	}

	/**
	 * Same highest-first ladder as command_170, over flags 2381 to 2384.
	 */
	private void command_171() {
		int mes;

		if (data.flagIs(2384)) {
			mes = 2660;
			data.flagOnCheck(398);
		} else if (data.flagIs(2383)) {
			mes = 2659;
			data.flagOnCheck(397);
		} else if (data.flagIs(2382)) {
			mes = 2658;
			data.flagOnCheck(396);
		} else if (data.flagIs(2381)) {
			mes = 2657;
			data.flagOnCheck(395);
		} else {
			mes = 2656;
			data.flagOnCheck(394);
		}

		startMessage(mes);
	}

	/**
	 * Same highest-first ladder, over flags 2385 to 2388.
	 */
	private void command_172() {
		int mes;

		if (data.flagIs(2388)) {
			mes = 4224;
			data.flagOnCheck(619);
		} else if (data.flagIs(2387)) {
			mes = 4223;
			data.flagOnCheck(618);
		} else if (data.flagIs(2386)) {
			mes = 4222;
			data.flagOnCheck(617);
		} else if (data.flagIs(2385)) {
			mes = 4221;
			data.flagOnCheck(616);
		} else {
			mes = 4220;
			data.flagOnCheck(615);
		}

		startMessage(mes);
	}

	/**
	 * Only charas 13, 15 and 19 answer; any other chara returns with no message. For chara 15 the
	 * reply depends on whether the mode is the interrogation mode 3 that command_146 sets.
	 */
	private void command_173() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		case 13:
			if (data.flagIs(2259)) {
				mes = 2551;
				data.flagOnCheck(328);
			} else {
				mes = 2550;
			}
			break;
		case 15:
			if (cmd.getMode() == 3) {
				// Either of the two top flags gives the same message; both 438 and 439 are marked.
				if (data.flagIs(2255) || data.flagIs(2254)) {
					mes = 2962;
					data.flagOn(438);
					data.flagOnCheck(439);
				} else if (data.flagIs(2253)) {
					mes = 2961;
					data.flagOnCheck(437);
				} else if (data.flagIs(2252)) {
					mes = 2960;
					data.flagOnCheck(436);
				} else {
					mes = 2959;
					data.flagOnCheck(435);
				}
			} else {
				// Both flags share message 2934, but the higher one marks 420 instead of 419.
				if (data.flagIs(2260) || data.flagIs(2259)) {
					mes = 2934;
					if (data.flagIs(2260)) {
						data.flagOnCheck(420);
					} else {
						data.flagOnCheck(419);
					}
				} else {
					mes = 2933;
					data.flagOnCheck(418);
				}
			}
			break;
		case 19:
			mes = 4120;
			break;
		default:
			return;
		}

		startMessage(mes);
	}

	/**
	 * Same structure as command_173 over the 2262 to 2270 flags; charas other than 13, 15 and 19
	 * return silently.
	 */
	private void command_174() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		case 13:
			if (data.flagIs(2269)) {
				mes = 2554;
				data.flagOnCheck(329);
			} else {
				mes = 2553;
			}
			break;
		case 15:
			if (cmd.getMode() == 3) {
				if (data.flagIs(2265) || data.flagIs(2264)) {
					mes = 2967;
					if (data.flagIs(2265)) {
						data.flagOnCheck(444);
					} else {
						data.flagOnCheck(443);
					}
				} else if (data.flagIs(2263)) {
					mes = 2966;
					data.flagOnCheck(442);
				} else if (data.flagIs(2262)) {
					mes = 2965;
					data.flagOnCheck(441);
				} else {
					mes = 2964;
					data.flagOnCheck(440);
				}
			} else {
				if (data.flagIs(2270)) {
					mes = 2939;
					data.flagOnCheck(423);
				} else if (data.flagIs(2269)) {
					mes = 2938;
					data.flagOnCheck(422);
				} else {
					mes = 2937;
					data.flagOnCheck(421);
				}
			}
			break;
		case 19:
			mes = 4123;
			break;
		default:
			return;
		}

		startMessage(mes);
	}

	/**
	 * For chara 13 the message is fixed; flag 2279 only decides whether progress flag 330 is
	 * marked.
	 */
	private void command_175() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		case 13:
			mes = 2556;
			if (data.flagIs(2279)) {
				data.flagOnCheck(330);
			}
			break;
		case 15:
			if (data.flagIs(2280)) {
				mes = 2943;
				data.flagOnCheck(426);
			} else if (data.flagIs(2279)) {
				mes = 2942;
				data.flagOnCheck(425);
			} else {
				mes = 2941;
				data.flagOnCheck(424);
			}
			break;
		case 19:
			mes = 4126;
			break;
		default:
			return;
		}

		startMessage(mes);
	}

	/**
	 * Same shape as command_175 over flags 2289 and 2290.
	 */
	private void command_176() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		case 13:
			mes = 2559;
			if (data.flagIs(2289)) {
				data.flagOnCheck(331);
			}
			break;
		case 15:
			if (data.flagIs(2290)) {
				mes = 2947;
				data.flagOnCheck(429);
			} else if (data.flagIs(2289)) {
				mes = 2946;
				data.flagOnCheck(428);
			} else {
				mes = 2945;
				data.flagOnCheck(427);
			}
			break;
		case 19:
			mes = 4129;
			break;
		default:
			return;
		}
		startMessage(mes);
	}

	private void command_177() {
		int mes = -1;
		int chara = room.charaGet();

		// Uses offsets +25 and +24 of the chara block, checked highest first. Charas 1 and 3 give
		// the same message and flag under either offset; chara 11 appears only under +24 and the
		// base case. Any chara without a case in the chosen branch shows -1.
		if (data.flagIs(949 + 31 * chara)) {
			switch (chara) {
			case 1:
				mes = 215;
				data.flagOnCheck(46);
				break;
			case 2:
				mes = 465;
				data.flagOnCheck(85);
				break;
			case 3:
				mes = 715;
				data.flagOnCheck(121);
				break;
			case 4:
				mes = 966;
				data.flagOnCheck(152);
				break;
			case 16:
				mes = 3436;
				data.flagOnCheck(513);
				break;
			case 17:
				mes = 3686;
				data.flagOnCheck(546);
				break;
			case 18:
				mes = 3936;
				data.flagOnCheck(579);
				break;
			case 21:
				mes = 4596;
				data.flagOnCheck(663);
				break;
			}
		} else if (data.flagIs(948 + 31 * chara)) {
			switch (chara) {
			case 1:
				mes = 215;
				data.flagOnCheck(46);
				break;
			case 2:
				mes = 465;
				data.flagOnCheck(84);
				break;
			case 3:
				mes = 715;
				data.flagOnCheck(121);
				break;
			case 4:
				mes = 965;
				data.flagOnCheck(151);
				break;
			case 11:
				mes = 2214;
				data.flagOnCheck(296);
				break;
			case 16:
				mes = 3435;
				data.flagOnCheck(512);
				break;
			case 17:
				mes = 3685;
				data.flagOnCheck(545);
				break;
			case 18:
				mes = 3935;
				data.flagOnCheck(578);
				break;
			case 21:
				mes = 4595;
				data.flagOnCheck(662);
				break;
			}
		} else {
			switch (chara) {
			case 1:
				mes = 214;
				data.flagOnCheck(45);
				break;
			case 2:
				mes = 464;
				data.flagOnCheck(83);
				break;
			case 3:
				mes = 714;
				data.flagOnCheck(120);
				break;
			case 4:
				mes = 964;
				data.flagOnCheck(150);
				break;
			case 10:
				mes = 1964;
				data.flagOnCheck(272);
				break;
			case 11:
				mes = 2214;
				data.flagOnCheck(296);
				break;
			case 14:
				mes = 2884;
				data.flagOnCheck(414);
				break;
			case 16:
				mes = 3434;
				data.flagOnCheck(511);
				break;
			case 17:
				mes = 3684;
				data.flagOnCheck(544);
				break;
			case 18:
				mes = 3934;
				data.flagOnCheck(577);
				break;
			case 21:
				mes = 4594;
				data.flagOnCheck(661);
				break;
			}
		}

		startMessage(mes);
	}
}
