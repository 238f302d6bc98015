package lib.kohaku;

public class SceneSearch extends Scene {
	private Data data;
	private MessageBox msg;
	
	private Room room;
	private Map map;
	private Note note;
	private Command cmd;

	/**
	 * Picks the line a character says for this command from three variants, tested in order. Flag
	 * 949 + chara*31 is tested before 948 + chara*31, so the 949 variant wins when both are set.
	 * For chara 2 these are flags 1011 and 1010.
	 */
	private void command_178() {
		int mes = -1;
		// A chara with no case in the chosen branch leaves mes at -1, and that -1 still reaches
		// startMessage. Characters 10 and 14 only have lines in the last branch, and 11 has none
		// under flag 949.
		int chara = room.charaGet();
		// each character has its own block of 31 flags; 949 and 948 pick the message variant
		if(data.flagIs(949 + (chara * 31))) {
			switch(chara) {
			case 1:
				mes = 218;
				data.flagOnCheck(48);
				break;
			case 2:
				mes = 468;
				data.flagOnCheck(87);
				break;
			case 3:
				mes = 718;
				data.flagOnCheck(123);
				break;
			case 4:
				mes = 968;
				data.flagOnCheck(155);
				break;
			case 16:
				mes = 3439;
				data.flagOnCheck(516);
				break;
			case 17:
				mes = 3689;
				data.flagOnCheck(549);
				break;
			case 18:
				mes = 3939;
				data.flagOnCheck(582);
				break;
			case 21:
				mes = 4599;
				data.flagOnCheck(666);
				break;
			}
		} else if (data.flagIs(948 + (chara * 31))) {
			switch(chara) {
			case 1:
				mes = 218;
				data.flagOnCheck(48);
				break;
			case 2:
				mes = 468;
				data.flagOnCheck(87);
				break;
			case 3:
				mes = 718;
				data.flagOnCheck(123);
				break;
			case 4:
				mes = 968;
				data.flagOnCheck(154);
				break;
			case 11:
				mes = 2217;
				data.flagOnCheck(297);
				break;
			case 16:
				mes = 3438;
				data.flagOnCheck(515);
				break;
			case 17:
				mes = 3688;
				data.flagOnCheck(548);
				break;
			case 18:
				mes = 3938;
				data.flagOnCheck(581);
				break;
			case 21:
				mes = 4598;
				data.flagOnCheck(665);
				break;
			}
		} else {
			switch(chara) {
			case 1:
				mes = 217;
				data.flagOnCheck(47);
				break;
			case 2:
				mes = 467;
				data.flagOnCheck(86);
				break;
			case 3:
				mes = 717;
				data.flagOnCheck(122);
				break;
			case 4:
				mes = 967;
				data.flagOnCheck(153);
				break;
			case 10:
				mes = 1967;
				data.flagOnCheck(273);
				break;
			case 11:
				mes = 2217;
				data.flagOnCheck(297);
				break;
			case 14:
				mes = 2887;
				data.flagOnCheck(415);
				break;
			case 16:
				mes = 3437;
				data.flagOnCheck(514);
				break;
			case 17:
				mes = 3687;
				data.flagOnCheck(547);
				break;
			case 18:
				mes = 3937;
				data.flagOnCheck(580);
				break;
			case 21:
				mes = 4597;
				data.flagOnCheck(664);
				break;
			}
		}
		startMessage(mes);
	}

	/**
	 * Same three-way selection as command_178, with its own message and flag numbers. In the last
	 * branch case 14 sets no flag.
	 */
	private void command_179() {
		int mes = -1;
		int chara = room.charaGet();
		if(data.flagIs(949 + (chara * 31))) {
			switch(chara) {
			case 1:
				mes = 221;
				data.flagOnCheck(50);
				break;
			case 2:
				mes = 471;
				data.flagOnCheck(89);
				break;
			case 3:
				mes = 721;
				data.flagOnCheck(125);
				break;
			case 4:
				mes = 971;
				data.flagOnCheck(158);
				break;
			case 16:
				mes = 3442;
				data.flagOnCheck(519);
				break;
			case 17:
				mes = 3692;
				data.flagOnCheck(552);
				break;
			case 18:
				mes = 3942;
				data.flagOnCheck(585);
				break;
			case 21:
				mes = 4602;
				data.flagOnCheck(669);
				break;
			}
		} else if (data.flagIs(948 + (chara * 31))) {
			switch(chara) {
			case 1:
				mes = 221;
				data.flagOnCheck(50);
				break;
			case 2:
				mes = 471;
				data.flagOnCheck(89);
				break;
			case 3:
				mes = 721;
				data.flagOnCheck(125);
				break;
			case 4:
				mes = 971;
				data.flagOnCheck(157);
				break;
			case 11:
				mes = 2220;
				data.flagOnCheck(298);
				break;
			case 16:
				mes = 3441;
				data.flagOnCheck(518);
				break;
			case 17:
				mes = 3691;
				data.flagOnCheck(551);
				break;
			case 18:
				mes = 3941;
				data.flagOnCheck(584);
				break;
			case 21:
				mes = 4601;
				data.flagOnCheck(668);
				break;
			}
		} else {
			switch(chara) {
			case 1:
				mes = 220;
				data.flagOnCheck(49);
				break;
			case 2:
				mes = 470;
				data.flagOnCheck(88);
				break;
			case 3:
				mes = 720;
				data.flagOnCheck(124);
				break;
			case 4:
				mes = 970;
				data.flagOnCheck(156);
				break;
			case 10:
				mes = 1970;
				data.flagOnCheck(274);
				break;
			case 11:
				mes = 2220;
				data.flagOnCheck(298);
				break;
			case 14:
				mes = 2890;
				break;
			case 16:
				mes = 3440;
				data.flagOnCheck(517);
				break;
			case 17:
				mes = 3690;
				data.flagOnCheck(550);
				break;
			case 18:
				mes = 3940;
				data.flagOnCheck(583);
				break;
			case 21:
				mes = 4600;
				data.flagOnCheck(667);
				break;
			}
		}
		startMessage(mes);
	}

	/**
	 * Same three-way selection as command_178, with its own message and flag numbers.
	 */
	private void command_180() {
		int mes = -1;
		int chara = room.charaGet();
		if(data.flagIs(949 + (chara * 31))) {
			switch(chara) {
			case 1:
				mes = 224;
				data.flagOnCheck(53);
				break;
			case 2:
				mes = 474;
				data.flagOnCheck(91);
				break;
			case 3:
				mes = 724;
				data.flagOnCheck(127);
				break;
			case 4:
				mes = 975;
				data.flagOnCheck(161);
				break;
			case 16:
				mes = 3445;
				data.flagOnCheck(522);
				break;
			case 17:
				mes = 3695;
				data.flagOnCheck(555);
				break;
			case 18:
				mes = 3945;
				data.flagOnCheck(588);
				break;
			case 21:
				mes = 4605;
				data.flagOnCheck(672);
				break;
			}
		} else if (data.flagIs(948 + (chara * 31))) {
			switch(chara) {
			case 1:
				mes = 224;
				data.flagOnCheck(52);
				break;
			case 2:
				mes = 474;
				data.flagOnCheck(91);
				break;
			case 3:
				mes = 724;
				data.flagOnCheck(127);
				break;
			case 4:
				mes = 974;
				data.flagOnCheck(160);
				break;
			case 11:
				mes = 2223;
				data.flagOnCheck(299);
				break;
			case 16:
				mes = 3444;
				data.flagOnCheck(521);
				break;
			case 17:
				mes = 3694;
				data.flagOnCheck(554);
				break;
			case 18:
				mes = 3944;
				data.flagOnCheck(587);
				break;
			case 21:
				mes = 4604;
				data.flagOnCheck(671);
				break;
			}
		} else {
			switch(chara) {
			case 1:
				mes = 223;
				data.flagOnCheck(51);
				break;
			case 2:
				mes = 473;
				data.flagOnCheck(90);
				break;
			case 3:
				mes = 723;
				data.flagOnCheck(126);
				break;
			case 4:
				mes = 973;
				data.flagOnCheck(159);
				break;
			case 10:
				mes = 1973;
				data.flagOnCheck(275);
				break;
			case 11:
				mes = 2223;
				data.flagOnCheck(299);
				break;
			case 14:
				mes = 2893;
				data.flagOnCheck(416);
				break;
			case 16:
				mes = 3443;
				data.flagOnCheck(520);
				break;
			case 17:
				mes = 3693;
				data.flagOnCheck(553);
				break;
			case 18:
				mes = 3943;
				data.flagOnCheck(586);
				break;
			case 21:
				mes = 4603;
				data.flagOnCheck(670);
				break;
			}
		}
		startMessage(mes);
	}

	/**
	 * Acts only in command mode 12, which command_185 enters. Any other mode does nothing.
	 */
	private void command_181() {
		if(cmd.getMode() == 12) {
			// The focus is rotated before charaGet, so the message belongs to the newly focused
			// character.
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = 0;
			// Flag 2396 is set only by chara 15's first line below. The other three characters
			// switch to their second line only after chara 15 has spoken.
			if(data.flagIs(2396)) situation = 1;
			switch(chara) {
			case 1:
				if(situation == 0) mes = 7689;
				else if(situation == 1) mes = 7690;
			break;
			case 2:
				if(situation == 0) mes = 7789;
				else if(situation == 1) mes = 7790;
			break;
			case 3:
				if(situation == 0) mes = 7889;
				else if(situation == 1) {
					mes = 7890;
					data.flagOn(811);
				}
			break;
			case 15:
				if(situation == 0) {
					mes = 7989;
					data.flagOn(2396);
				} else if(situation == 1) mes = 7990;
			break;
			// A focus on any other character returns without starting a message.
			default:return;
			}
			startMessage(mes);
		}
	}

	/**
	 * Same pattern as command_181, keyed on flag 2395. Chara 15 sets that flag and chara 3 sets
	 * 812.
	 */
	private void command_182() {
		if(cmd.getMode() == 12) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = 0;
			if(data.flagIs(2395)) situation = 1;
			switch(chara) {
			case 1:
				if(situation == 0) mes = 7691;
				else if(situation == 1) mes = 7692;
			break;
			case 2:
				if(situation == 0) mes = 7791;
				else if(situation == 1) mes = 7792;
			break;
			case 3:
				if(situation == 0) mes = 7891;
				else if(situation == 1) {
					mes = 7892;
					data.flagOn(812);
				}
			break;
			case 15:
				if(situation == 0) {
					mes = 7991;
					data.flagOn(2395);
				} else if(situation == 1) mes = 7992;
			break;
			default:return;
			}
			startMessage(mes);
		}
	}

	/**
	 * Same pattern as command_181, keyed on flag 2394. Chara 15 sets that flag and chara 3 sets
	 * 813.
	 */
	private void command_183() {
		if(cmd.getMode() == 12) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = 0;
			if(data.flagIs(2394)) situation = 1;
			switch(chara) {
			case 1:
				if(situation == 0) mes = 7693;
				else if(situation == 1) mes = 7694;
			break;
			case 2:
				if(situation == 0) mes = 7793;
				else if(situation == 1) mes = 7794;
			break;
			case 3:
				if(situation == 0) mes = 7893;
				else if(situation == 1) {
					mes = 7894;
					data.flagOn(813);
				}
			break;
			case 15:
				if(situation == 0) {
					mes = 7993;
					data.flagOn(2394);
				} else if(situation == 1) mes = 7994;
			break;
			default:return;
			}
			startMessage(mes);
		}
	}

	/**
	 * Works only in mode 12. Flag 2390 is tested before 2389, so only one branch runs. Each branch
	 * clears the character's angry state before focusing it.
	 */
	private void command_184() {
		if(cmd.getMode() == 12) {
			// The queue is cleared first so that only this command's lines play when startMessage
			// runs.
			msg.clear();
			if(data.flagIs(2390)) {
				room.charaResetAngry(1);
				room.setFocus(1);
				msg.add(5600);
				msg.add(7795);
				msg.add(7796);
				msg.add(7797);
				msg.add(7798);
				msg.add(7799);
				msg.add(7800);
				msg.add(7801);
				msg.add(7802);
				msg.add(-1);
				data.flagOnCheck(803);
			} else if(data.flagIs(2389)) {
				room.charaResetAngry(2);
				room.setFocus(2);
				msg.add(5599);
				msg.add(7895);
				msg.add(7896);
				msg.add(7897);
				msg.add(7898);
				msg.add(7899);
				msg.add(7900);
				msg.add(7901);
				msg.add(7902);
				data.flagOnCheck(814);
			} else {
				// With neither flag set, no character is focused and only message 5598 is queued.
				room.resetFocus();
				msg.add(5598);
			}
			startMessage();
		}
	}

	/**
	 * 四人問詰中
	 */
	private void command_185() {
		// Mode 12 is the gate that command_181-184 and 199-201 check before acting.
		cmd.setMode(12);
		cmd.up();
		commandInterrogationFour();
		room.setMode(1);
		room.hideName();
		// Places characters 15, 2, 3 and 1 in slots 0 to 3. These are the four ids that the
		// mode-12 commands handle.
		room.charaShow(0, 15);
		room.charaShow(1, 2);
		room.charaShow(2, 3);
		room.charaShow(3, 1);
		msg.clear();
		msg.add(5551);
		msg.add(5552);
		startMessage();
	}

	private void command_186() {
		// Leaves the four-person mode and undoes command_185: the command level goes down, names
		// show again and all characters are hidden.
		cmd.down();
		game.audio.bgmPlay(BGM.NO_4);
		room.setMode(0);
		room.showName();
		room.charaHideAll();
		room.resetFocus();
		int mes = 5553;
		startMessage(mes);
	}

	/**
	 * 覚書を開く
	 */
	private void command_187() {
		note.show();
		// State 6 stands for the note view opened on the line above. command_197 uses state 5 for
		// the map in the same way.
		setState(6);
	}

	private void command_192() {
		// Mode is set back to 0, so the mode-12 commands stop acting.
		cmd.setMode(0);
		room.resetFocus();
		room.charaHideName();
		cmd.down();
		int mes = 5545;
		startMessage(mes);
	}

	private void command_195() {
		// The two move commands differ only in the boolean passed to commandMove.
		cmd.clear();
		commandMove(1, false);
		startCommand();
	}

	private void command_196() {
		cmd.clear();
		commandMove(1, true);
		startCommand();
	}

	private void command_197() {
		// The commands are cleared before the map is shown and state 5 is set.
		cmd.clearAll();
		map.show();
		setState(5);
	}

	private void command_198() {
		msg.clear();
		// Flag 2141 is tested before 2142. When 2142 wins, an event starts instead of a message.
		if(data.flagIs(2141)) msg.add(6782);
		else if(data.flagIs(2142)) {
			startEvent(11, 4);
			// The return skips startMessage so the event is not followed by a message.
			return;
		} else msg.add(6780);
		startMessage();
	}

	/**
	 * The situation comes from data.getSituationFour for the focused character. Values other than
	 * 0, 1 or 2 leave mes at -1.
	 */
	private void command_199() {
		if(cmd.getMode() == 12) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			// Each situation sets its own flag, for example chara 1 in situation 2 sets flag 779.
			int situation = data.getSituationFour(chara);
			switch(chara) {
			case 1:
				if(situation == 0) {
					mes = 7610;
					data.flagOn(777);
				} else if(situation == 1) {
					mes = 7611;
					data.flagOn(778);
				} else if(situation == 2) {
					mes = 7612;
					data.flagOn(779);
				}
			break;
			case 2:
				if(situation == 0) {
					mes = 7710;
					data.flagOn(796);
				} else if(situation == 1) {
					mes = 7711;
					data.flagOn(797);
				} else if(situation == 2) {
					mes = 7712;
					data.flagOn(798);
				}
			break;
			case 3:
				if(situation == 0) {
					mes = 7810;
					data.flagOn(804);
				} else if(situation == 1) {
					mes = 7811;
					data.flagOn(805);
				} else if(situation == 2) {
					mes = 7812;
					data.flagOn(806);
				}
			break;
			case 15:
				if(situation == 0) {
					mes = 7910;
					data.flagOn(815);
				} else if(situation == 1) {
					mes = 7911;
					data.flagOn(816);
				} else if(situation == 2) {
					mes = 7912;
					data.flagOn(817);
				}
			break;
			default:return;
			}
			startMessage(mes);
		}
	}

	/**
	 * Sets a flag only in situation 1, except chara 15, who gives the same line and flag for
	 * situations 1 and 2.
	 */
	private void command_200() {
		if(cmd.getMode() == 12) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = data.getSituationFour(chara);
			switch(chara) {
			case 1:
				if(situation == 0) mes = 7613;
				else if(situation == 1) {
					mes = 7614;
					data.flagOn(780);
				} else if(situation == 2) mes = 7615;
			break;
			case 2:
				if(situation == 0) mes = 7713;
				else if(situation == 1) {
					mes = 7714;
					data.flagOn(799);
				} else if(situation == 2) mes = 7715;
			break;
			case 3:
				if(situation == 0) mes = 7813;
				else if(situation == 1) {
					mes = 7814;
					data.flagOn(807);
				} else if(situation == 2) mes = 7815;
			break;
			case 15:
				if(situation == 0) mes = 7913;
				else if((situation == 1)||(situation == 2)) {
					mes = 7914;
					data.flagOn(818);
				}
			break;
			default:return;
			}
			startMessage(mes);
		}
	}

	/**
	 * Sets a flag only in situation 1. Situations 0 and 2 give a message without changing flags.
	 */
	private void command_201() {
		if(cmd.getMode() == 12) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = data.getSituationFour(chara);
			switch(chara) {
			case 1:
				if(situation == 0) mes = 7616;
				else if(situation == 1) {
					mes = 7617;
					data.flagOn(781);
				} else if(situation == 2) mes = 7618;
			break;
			case 2:
				if(situation == 0) mes = 7716;
				else if(situation == 1) {
					mes = 7717;
					data.flagOn(800);
				} else if(situation == 2) mes = 7718;
			break;
			case 3:
				if(situation == 0) mes = 7816;
				else if(situation == 1) {
					mes = 7817;
					data.flagOn(808);
				} else if(situation == 2) mes = 7818;
			break;
			case 15:
				if(situation == 0) mes = 7916;
				else if(situation == 1) {
					mes = 7917;
					data.flagOn(819);
				} else if(situation == 2) mes = 7918;
			break;
			default:return;
			}
			startMessage(mes);
		}
	}

	// one command per music track (203-218), then the stop command (219)
	private void command_202() {
		cmd.up();
		// The loop adds commands 203 to 218, with i from 0 to 15. Changing the count requires
		// matching command_2xx methods.
		for(int i = 0; i < 16; i++) cmd.add(i + 203);
		cmd.add(219);
		// Command 28 is added last, after the stop command.
		cmd.add(28);
		startCommand();
	}

	private void command_203() {game.audio.bgmPlay(BGM.NO_0A);}
	private void command_204() {game.audio.bgmPlay(BGM.NO_0B);}
	private void command_205() {game.audio.bgmPlay(BGM.NO_1);}
	private void command_206() {game.audio.bgmPlay(BGM.NO_2);}
	private void command_207() {game.audio.bgmPlay(BGM.NO_3);}
	private void command_208() {game.audio.bgmPlay(BGM.NO_4);}
	private void command_209() {game.audio.bgmPlay(BGM.NO_5);}
	private void command_210() {game.audio.bgmPlay(BGM.NO_6);}
	private void command_211() {game.audio.bgmPlay(BGM.NO_7);}
	private void command_212() {game.audio.bgmPlay(BGM.NO_8);}
	private void command_213() {game.audio.bgmPlay(BGM.NO_9);}
	private void command_214() {game.audio.bgmPlay(BGM.NO_10);}
	private void command_215() {game.audio.bgmPlay(BGM.NO_11);}
	private void command_216() {game.audio.bgmPlay(BGM.NO_12);}
	private void command_217() {game.audio.bgmPlay(BGM.NO_13);}
	private void command_218() {game.audio.bgmPlay(BGM.NO_14);}
	/**
	 * Stops the current track. It is offered after all the track commands.
	 */
	private void command_219() {game.audio.bgmStop();}
}
