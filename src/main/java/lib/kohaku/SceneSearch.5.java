package lib.kohaku;

// Search scene. The command handlers pick a message for the current character from the command mode,
// the character and game flags.
public class SceneSearch extends Scene {
	private Command		cmd;
	private Data		data;
	private Room		room;

	/**
	 * Handler for the fourth talk command. Mode 6 first tries a suspect-only line, then falls back
	 * to the same table mode 1 uses. A mode or character with no entry leaves mes at -1, and -1 is
	 * still passed to startMessage.
	 */
	private void command_4() {
		/*******************************************************************************/
		/*																			   */
		/*	 ４の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;

		// Mode 6 consults the suspect table only while data.isSuspect(4) holds. A miss there falls
		// through to the shared mode 1/6 table below.
		if (mode == 6) {
			if (data.isSuspect(4)) {
				switch( chara ) {
				case 1	:	mes = 33;
							break;
				case 2	:	mes = 283;
							break;
				case 7	:	mes = 1333;
							break;
				case 8	:	mes = 1483;
							break;
				// Character 15's suspect line depends on flag 1060, the same flag that selects
				// 4146 in mode 8 below.
				case 15	:	if( data.flagIs( 1060 )) {
								mes = 3151;
							} else {
								mes = 3149;
							}
							break;
				case 22	:	mes = 4663;
							break;
				case 23	:	mes = 4813;
							break;
				case 24	:	mes = 4963;
							break;
				}
				// The early return is needed. Without it the shared table below would overwrite
				// mes and could set extra flags for a character that already got its suspect line.
				if (mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		// Characters missing from this table fall through with mes still -1. Here that is
		// character 4, the command's own number.
		if (mode == 1 || mode == 6) {
			switch( chara ) {
			case 2:
									mes = 282;
									data.flagOnCheck( 60 );
									break;
			case 1:
									mes =	32;
									break;
			case 3:
									mes =	532;
									data.flagOnCheck( 97 );
									break;
			case 5:
									mes =	1032;
									data.flagOnCheck( 171 );
									break;
			case 6:
									mes =	1182;
									break;
			case 7:
									mes =	1332;
									break;
			case 8:
									mes =	1482;
									data.flagOnCheck( 223 );
									break;
			case 9:
									mes =	1632;
									break;
			case 10:
									mes =	1782;
									break;
			case 11:
									mes =	2032;
									break;
			case 12:
									mes =	2282;
									break;
			case 13:
									mes =	2432;
									break;
			case 14:
									mes =	2702;
									break;
			case 15:
									// Both flags 1054 and 1064 must be set for 2992. Otherwise
									// 2991 is chosen and flag 448 is raised through flagOnCheck.
									if( data.flagIs( 1054 ) && data.flagIs( 1064 )) {
										mes =	2992;
									} else {
										mes =	2991;
										data.flagOnCheck( 448 );
									}
									break;
			case 16:
									mes =	3223;
									break;
			case 17:
									mes =	3502;
									break;
			case 18:
									mes =	3752;
									data.flagOnCheck( 563 );
									break;
			case 19:
									mes =	4002;
									break;
			case 20:
									mes =	4262;
									break;
			case 21:
									mes =	4412;
									data.flagOnCheck( 642 );
									break;
			case 22:
									mes =	4662;
									data.flagOnCheck( 678 );
									break;
			case 23:
									mes =	4812;
									break;
			case 24:
									mes =	4962;
									break;
			case 25:
									mes =	5112;
									break;
			case 26:
									mes =	5262;
									break;
			case 27:
									mes =	5380;
									break;
			}
		} else if (mode == 8) {
			if (data.flagIs(1060)) {
				mes = 4146;
			} else if (data.flagIs(1071)) {
				// This uses plain flagOn rather than flagOnCheck, as the other mode 8 branches
				// that set a flag also do.
				data.flagOn(1057);
				mes = 4145;
			} else {
				mes=4144;
				data.flagOnCheck( 606 );
			}
		} else if (mode == 13) {
			// In mode 13 the message comes wholly from setTalkChara with this command's number.
			// The character in the room is not consulted here.
			mes = setTalkChara(4);
		}
		startMessage(mes);
	}

	/**
	 * Handler for the fifth talk command. Only mode 1 uses the character table, so mode 6 gets no
	 * message here. Character 5 has no entry.
	 */
	private void command_5() {
		/*******************************************************************************/
		/*																			   */
		/*	 ５の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 1) {
			switch( chara ) {
			case 2	:	
									mes = 284;
									break;
			case 1	:	
									mes = 34;
									break;
			case 3	:	
									mes = 534;
									break;
			case 4:	
									mes = 784;
									break;
			case 6:	
									mes =	1184;
									data.flagOnCheck( 187 );
									break;
			case 7	:	
									mes = 1303;
									break;
			case 8	:	
									mes = 1484;
									break;
			case 9	:	
									mes = 1634;
									break;
			case 10	:	
									mes = 1784;
									break;
			case 11	:	
									mes = 2034;
									break;
			case 12	:	
									mes = 2284;
									break;
			case 13:	
									mes = 2434;
									break;
			case 14	:	
									mes = 2704;
									break;
			case 15	:	
									mes = 2994;
									break;
			// Character 16 shares message 3223 across commands 4 to 11, while most characters get
			// a distinct number per command.
			case 16	:	
									mes = 3223;
									break;
			case 17	:	
									mes = 3504;
									break;
			case 18:	
									mes = 3754;
									break;
			case 19	:	
									mes = 4004;
									data.flagOnCheck( 595 );
									break;
			case 20	:	
									mes = 4264;
									break;
			case 21	:	
									mes = 4414;
									break;
			case 22	:	
									mes = 4664;
									break;
			case 23	:	
									mes = 4814;
									break;
			case 24	:	
									mes = 4964;
									break;
			case 25	:	
									mes = 5114;
									break;
			case 26:	
									mes = 5230;
									data.flagOnCheck( 749 );
									break;
			case 27	:	
									mes = 5380;
									break;
			}
		} else if (mode == 8) {
			mes = 4147;
		} else if (mode == 13) {
			mes = setTalkChara(5);
		}
		startMessage(mes);
	}

	/**
	 * Handler for the sixth talk command, built like command_5 with no entry for character 6. Mode
	 * 8 always yields 4150.
	 */
	private void command_6() {
		/*******************************************************************************/
		/*																			   */
		/*	 ６の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 1) {
			switch( chara ) {
			case 2	:	mes = 286;
										break;
			case 1	:	mes = 36;
										break;
			case 3	:	mes = 536;
										break;
			case 4:	mes = 786;
										break;
			case 5	:	mes = 1036;
										break;
			case 7	:	mes = 1303;
										break;
			case 8	:	mes = 1486;
										break;
			case 9	:	mes = 1636;
										break;
			case 10	:	mes = 1786;
										break;
			case 11	:	mes = 2036;
										break;
			case 12	:	mes = 2286;
										data.flagOnCheck( 308 );
										break;
			case 13:	mes = 2436;
										break;
			case 14	:	mes = 2706;
										break;
			case 15	:	mes = 2997;
										break;
			case 16	:	mes = 3224;
										break;
			case 17	:	mes = 3506;
										break;
			case 18:	mes = 3756;
										break;
			case 19	:	mes = 4006;
										data.flagOnCheck( 596 );
										break;
			case 20	:	mes = 4266;
										break;
			case 21	:	mes = 4416;
										break;
			case 22	:	mes = 4666;
										break;
			case 23	:	mes = 4816;
										break;
			case 24	:	mes = 4966;
										break;
			case 25	:	mes = 5116;
										break;
			// Character 26 sets flag 749 here, as it does in commands 5, 8, 9 and 11.
			case 26:	mes = 5230;
										data.flagOnCheck( 749 );
										break;
			case 27	:	mes = 5380;
										break;
			}
		} else if (mode == 8) {
			mes = 4150;
		} else if (mode == 13) {
			mes = setTalkChara(6);
		}
		startMessage(mes);
	}

	/**
	 * Handler for the seventh talk command. Character 7 has no entry. Elsewhere character 7
	 * usually shares 1303, but here that shared number does not apply.
	 */
	private void command_7() {
		/*******************************************************************************/
		/*																			   */
		/*	 ７の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 1) {
			switch( chara ) {
			case 2	:	mes = 288;
										break;
			case 1	:	mes = 38;
										break;
			case 3	:	mes = 538;
										break;
			case 4:	mes = 788;
										data.flagOnCheck( 134 );
										break;
			case 5	:	mes = 1038;
										break;
			case 6:	mes = 1188;
										break;
			case 8	:	mes = 1488;
										break;
			case 9	:	mes = 1638;
										break;
			case 10	:	mes = 1788;
										break;
			case 11	:	mes = 2038;
										break;
			case 12	:	mes = 2288;
										data.flagOnCheck( 309 );
										break;
			case 13:	mes = 2438;
										break;
			case 14	:	mes = 2708;
										break;
			case 15	:	mes = 3000;
										break;
			case 16	:	mes = 3223;
										break;
			case 17	:	mes = 3508;
										break;
			case 18:	mes = 3758;
										break;
			case 19	:	mes = 4008;
										break;
			case 20	:	mes = 4268;
										data.flagOnCheck( 627 );
										break;
			case 21	:	mes = 4418;
										break;
			case 22	:	mes = 4668;
										break;
			case 23	:	mes = 4818;
										break;
			case 24	:	mes = 4968;
										break;
			case 25	:	mes = 5118;
										break;
			case 26:	mes = 5233;
										break;
			case 27	:	mes = 5383;
										break;
			}
		}  else if (mode == 8) {
			mes = 4153;
		} else if (mode == 13) {
			mes = setTalkChara(7);
		}
		startMessage(mes);
	}

	/**
	 * Handler for the eighth talk command. Mode 8's message depends only on flag 1184.
	 */
	private void command_8() {
		/*******************************************************************************/
		/*																			   */
		/*	 ８の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 1) {
			switch( chara ) {
			case 2	:	mes = 290;
										break;
			case 1	:	mes = 40;
										break;
			case 3	:	mes = 540;
										break;
			case 4:	mes = 790;
										break;
			case 5	:	mes = 1040;
										break;
			case 6:	mes = 1190;
										data.flagOnCheck( 188 );
										break;
			case 7	:	mes = 1303;
										break;
			case 9	:	mes = 1640;
										break;
			case 10	:	mes = 1790;
										break;
			case 11	:	mes = 2040;
										break;
			case 12	:	mes = 2290;
										break;
			case 13:	mes = 2440;
										break;
			case 14	:	mes = 2710;
										break;
			case 15	:	mes = 3003;
										break;
			case 16	:	mes = 3223;
										break;
			case 17	:	mes = 3510;
										break;
			case 18:	mes = 3760;
										break;
			case 19	:	mes = 4010;
										data.flagOnCheck( 597 );
										break;
			case 20	:	mes = 4270;
										break;
			case 21	:	mes = 4420;
										break;
			case 22	:	mes = 4670;
										break;
			case 23	:	mes = 4820;
										break;
			case 24	:	mes = 4970;
										break;
			case 25	:	mes = 5120;
										break;
			case 26:	mes = 5230;
										data.flagOnCheck( 749 );
										break;
			case 27	:	mes = 5380;
										break;
			}
		} else if (mode == 8) {
			if (data.flagIs(1184)) {
				mes=4157;
			} else {
				mes=4156;
			}
		} else if (mode == 13) {
			mes = setTalkChara(8);
		}
		startMessage(mes);
	}

	/**
	 * Handler for the ninth talk command. Mode 8's message depends only on flag 1215.
	 */
	private void command_9() {
		/*******************************************************************************/
		/*																			   */
		/*	 ９の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 1) {
			switch( chara ) {
			case 2	:	mes = 292;
										break;
			case 1	:	mes = 42;
										break;
			case 3	:	mes = 542;
										break;
			case 4:	mes = 792;
										break;
			case 5	:	mes = 1042;
										break;
			case 6:	mes = 1192;
										break;
			case 7	:	mes = 1303;
										break;
			case 8	:	mes = 1492;
										data.flagOnCheck( 224 );
										break;
			case 10	:	mes = 1792;
										break;
			case 11	:	mes = 2042;
										break;
			case 12	:	mes = 2292;
										break;
			case 13:	mes = 2442;
										break;
			case 14	:	mes = 2712;
										break;
			case 15	:	mes = 3006;
										break;
			case 16	:	mes = 3223;
										break;
			case 17	:	mes = 3512;
										break;
			case 18:	mes = 3762;
										break;
			case 19	:	mes = 4012;
										data.flagOnCheck( 598 );
										break;
			case 20	:	mes = 4272;
										break;
			case 21	:	mes = 4422;
										data.flagOnCheck( 643 );
										break;
			case 22	:	mes = 4672;
										break;
			case 23	:	mes = 4822;
										data.flagOnCheck( 699 );
										break;
			case 24	:	mes = 4972;
										break;
			case 25	:	mes = 5122;
										break;
			case 26:	mes = 5230;
										data.flagOnCheck( 749 );
										break;
			case 27	:	mes = 5380;
										break;
			}
		} else if (mode == 8) {
			if (data.flagIs(1215)) {
				mes=4160;
			} else {
				mes=4159;
			}
		} else if (mode == 13) {
			mes = setTalkChara(9);
		}
		startMessage(mes);
	}

	/**
	 * Handler for the tenth talk command. It has the same suspect-first layout as command_4, plus
	 * a mode 5 table. Character 10 has no entry in either table.
	 */
	private void command_10() {
		/*******************************************************************************/
		/*																			   */
		/*	 １０の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 6) {
			if (data.isSuspect(10)) {
				switch( chara ) {
				case 1	:	mes = 45;
							break;
				case 2	:	mes = 295;
							break;
				case 3	:	mes = 545;
							break;
				case 15	:	mes = 3153;
							break;
				case 17	:	mes = 3515;
							break;
				case 22	:	mes = 4675;
							break;
				// For character 24 the suspect and shared lines are both 4974. Only the suspect
				// path sets flag 717.
				case 24	:	mes = 4974;
							data.flagOnCheck( 717 );
							break;
				case 25	:	mes = 5125;
							break;
				}
				// Returning here keeps the shared table from replacing the suspect line and from
				// setting flags such as 15 or 61 as well.
				if (mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		if (mode == 1 ||mode == 6 ) {
			switch( chara ) {
			case 1	:	
										mes = 44;
										data.flagOnCheck( 15 );
										break;
			case 2	:	
										mes = 294;
										data.flagOnCheck( 61 );
										break;
			case 3	:	
										mes = 544;
										break;
			case 4:	
										mes = 794;
										break;
			case 5	:	
										mes = 1044;
										break;
			case 6:	
										mes = 1194;
										break;
			case 7	:	
										mes = 1344;
										break;
			case 8	:	
										mes = 1494;
										break;
			case 9	:	
										mes = 1644;
										break;
			case 11	:	
										mes = 2044;
										break;
			case 12	:	
										mes = 2294;
										break;
			case 13:	
										mes = 2444;
										data.flagOnCheck( 319 );
										break;
			case 14	:	
										mes = 2714;
										break;
			case 15	:	
										// Flags 1240 and 1250 must both be set before flag 1244
										// decides between 3011 and 3010. Otherwise 3009 is chosen
										// and flag 449 is raised.
										if( data.flagIs( 1240 ) && data.flagIs( 1250 )) {
											if( data.flagIs( 1244 )) {
												mes = 3011;
											} else {
												mes = 3010;
											}
										} else {
											mes = 3009;
											data.flagOnCheck( 449 );
										}
										break;
			case 16	:	
										mes = 3223;
										data.flagOnCheck( 497 );
										break;
			case 17	:	
										mes = 3514;
										break;
			case 18:	
										mes = 3764;
										break;
			case 19	:	
										mes = 4014;
										break;
			case 20	:	
										mes = 4274;
										break;
			case 21	:	
										mes = 4424;
										break;
			case 22	:	
										mes = 4674;
										break;
			case 23	:	
										mes = 4783;
										break;
			case 24	:	
										mes = 4974;
										break;
			case 25	:	
										mes = 5124;
										break;
			case 26:	
										mes = 5274;
										data.flagOnCheck( 752 );
										break;
			case 27	:	
										mes = 5424;
										data.flagOnCheck( 768 );
										break;
			}
		} else if (mode == 5) {
			switch( chara ) {
			case 1	:	mes = 106;
										break;
			case 2	:	mes = 356;
										break;
			case 3	:	mes = 606;
										break;
			case 4	:	mes = 856;
										break;
			case 5	:	mes = 1106;
										break;
			case 6	:	mes = 1256;
										break;
			case 7	:	mes = 1303;
										break;
			case 8	:	mes = 1556;
										break;
			case 9	:	mes = 1600;
										break;
			case 11	:	mes = 2003;
										break;
			case 12	:	mes = 2253;
										break;
			// Flag 1259 chooses the message and which of flags 337 or 336 is raised. The two flags
			// are exclusive per visit.
			case 13	:	if( data.flagIs( 1335 )) {
											if( data.flagIs( 1259 )) {
												mes = 2571;
												data.flagOnCheck( 337 );
											} else {
												mes = 2570;
												data.flagOnCheck( 336 );
											}
										}
										break;
			case 15	:	mes = 3131;
										data.flagOnCheck( 467 );
										break;
			case 16	:	mes = 3220;
										break;
			case 17	:	mes = 3470;
										break;
			case 18	:	mes = 3720;
										break;
			case 19	:	mes = 3970;
										break;
			case 20	:	mes = 4336;
										break;
			case 21	:	mes = 4486;
										break;
			case 22	:	mes = 4736;
										break;
			case 23	:	mes = 4886;
										break;
			case 24	:	mes = 5036;
										break;
			case 25	:	mes = 5186;
										break;
			case 26	:	mes = 5230;
										data.flagOnCheck( 758 );
										break;
			case 27	:	mes = 5380;
										data.flagOnCheck( 774 );
										break;
			}
		} else if (mode == 13) {
			mes = setTalkChara(10);
		} else if (mode == 8) {
			if (data.flagIs(1244)) {
				mes=4164;
			} else if (data.flagIs(1257)) {
				mes=4163;
				data.flagOn(1243);
			} else {
				mes=4162;
				data.flagOnCheck( 607 );
			}
		}
		startMessage(mes);
	}

	/**
	 * Handler for the eleventh talk command, laid out like command_10 but without entries for
	 * character 11 or character 14 in mode 1/6.
	 */
	private void command_11() {
		/*******************************************************************************/
		/*																			   */
		/*	 １１の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == 6) {
			if (data.isSuspect(11)) {
				switch( chara ) {
				case 1	:	mes = 47;
							break;
				case 2	:	mes = 297;
							break;
				case 5	:	mes = 1047;
							break;
				case 15	:	mes = 3157;
							break;
				case 17	:	mes = 3517;
							break;
				}
				// As in command_10, the early return keeps the fallback table's flags, such as 62
				// for character 2, from firing on a suspect line.
				if (mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		if (mode == 1 ||mode == 6 ) {
			switch( chara ) {
			case 1	:	
										mes = 46;
										break;
			case 2	:	
										mes = 296;
										data.flagOnCheck( 62 );
							   			break;
			case 3	:	
										mes = 546;
										break;
			case 4:	
										mes = 796;
										break;
			case 5	:	
										mes = 1046;
										break;
			case 6:	
										mes = 1196;
										break;
			case 7	:	
										mes = 1303;
										break;
			case 8	:	
										mes = 1496;
										break;
			case 9	:	
										mes = 1646;
										data.flagOnCheck( 243 );
										break;
			case 10	:	
										mes = 1796;
										data.flagOnCheck( 261 );
										break;
			case 12	:	
										mes = 2296;
										data.flagOnCheck( 310 );
										break;
			case 13:	
										mes = 2446;
										break;
			case 15	:	
										// Flags 1271 and 1281 must both be set for 3013. Otherwise
										// 3012 is chosen and flag 450 is raised.
										if( data.flagIs( 1271 ) && data.flagIs( 1281 )) {
											mes = 3013;
										} else {
											mes = 3012;
											data.flagOnCheck( 450 );
										}
										break;
			case 16	:	
										mes = 3223;
										break;
			case 17	:	
										mes = 3516;
										break;
			case 18:	
										mes = 3723;
										break;
			case 19	:	
										mes = 4016;
										break;
			case 20	:	
										mes = 4276;
										break;
			case 21	:	
										mes = 4426;
										break;
			case 22	:	
										mes = 4676;
										break;
			case 23	:	
										mes = 4783;
										break;
			case 24	:	
										mes = 4976;
										break;
			case 25	:	
										mes = 5083;
										break;
			case 26:	
										mes = 5230;
										data.flagOnCheck( 749 );
										break;
			case 27	:	
										mes = 5380;
										break;
			}
		} else if (mode == 5) {
			switch( chara ) {
			case 1	:	mes = 108;
										break;
			case 2	:	mes = 358;
										break;
			case 3	:	mes = 606;
										break;
			case 4	:	mes = 858;
										break;
			case 5	:	mes = 1108;
										break;
			case 6	:	mes = 1258;
										break;
			case 7	:	mes = 1303;
										break;
			case 9	:	mes = 1600;
										break;
			// As in command_10, flag 1335 gates character 13. Here flag 1290 picks 2575 and flag
			// 339, or 2574 and flag 338.
			case 13	:	if( data.flagIs( 1335 )) {
											if( data.flagIs( 1290 )) {
												mes = 2575;
												data.flagOnCheck( 339 );
											} else {
												mes = 2574;
												data.flagOnCheck( 338 );
											}
										}
										break;
			case 15	:	mes = 3134;
										data.flagOnCheck( 469 );
										break;
			case 16	:	mes = 3220;
										break;
			case 17	:	mes = 3470;
										break;
			case 18	:	mes = 3720;
										break;
			case 19	:	mes = 3970;
										break;
			case 20	:	mes = 4338;
										break;
			case 21	:	mes = 4488;
										break;
			case 22	:	mes = 4736;
										break;
			case 23	:	mes = 4783;
										break;
			case 24	:	mes = 5036;
										break;
			case 25	:	mes = 5188;
										break;
			case 26	:	mes = 5230;
										break;
			case 27	:	mes = 5380;
										break;
			}
		} else if (mode == 13) {
			mes = setTalkChara(11);
		} else if (mode == 8) {
			if (data.flagIs(1275)) {
				mes=4167;
			} else if (data.flagIs(1288)) {
				mes=4166;
				data.flagOn(1274);
			} else {
				mes=4165;
				data.flagOnCheck( 608 );
			}
		}
		startMessage(mes);
	}

}
