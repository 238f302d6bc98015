package lib.kohaku;

/**
 * Handles search commands by picking a message number from the command mode, the current room or
 * the focused character, sometimes setting a flag or starting an event instead.
 */
public class SceneSearch extends Scene{

	private Command cmd;
	private Data data;
	private Room room;

	private void command_85(){
		// Stays -1 when the mode or character matches no branch, and -1 is then passed to
		// startMessage unchanged.
		int mes=-1;

		int mode=cmd.getMode();
		// Flag 2227 is tested before 2226, so when both are set the 2227 message wins and only
		// flag 393 is set.
		if(mode==9){
			if(data.flagIs(2227)){
				mes=2652;
				data.flagOnCheck(393);
			}
			else if(data.flagIs(2226)){
				mes=2651;
				data.flagOnCheck(392);
			}
			else{
				mes=2650;
				data.flagOnCheck(391);
			}
		}
		else if(mode==11){
			// Characters not listed leave mes at -1.
			int chara = room.charaGet();

			switch(chara){
				case 1:
					mes=175;
					break;
				case 2:
					mes=458;
					break;
				case 3:
					mes=708;
					if(data.flagIs(2226)){
						data.flagOnCheck(119);
					}
					break;
				case 17:
					mes=3657;
					break;
				case 18:
					mes=3916;
					break;
				case 21:
					mes=4546;
					break;
			}
		}
		else if(mode==12){
			// The focus rotates before charaGet, so the character and its situation are read after
			// the rotation, not before.
			room.rotateFocus();
			int chara=room.charaGet();
			// Situation values other than 0, 1 or 2 leave mes at -1 for characters 1 and 3;
			// characters 2 and 15 ignore the situation.
			int situation=data.getSituationEvidenceFour(chara);
			switch(chara){
				case 1:
					if(situation==0){
						mes=7670;
						// This branch uses flagOn rather than flagOnCheck, unlike every other flag
						// set in this class.
						data.flagOn(793);
					}
					else if(situation==1){
						mes=7671;
					}
					else if(situation==2){
						mes=7672;
					}
					break;
				case 2:
					mes=7770;
					break;
				case 3:
					if(situation==0){
						mes=7870;
					}
					else if(situation==1){
						mes=7871;
					}
					else if(situation==2){
						mes=7872;
					}
					break;
				case 15:
					mes=7967;
					break;
			}

		}
		else if(mode==7){
			// The message number comes from messageAskEvidence rather than a fixed value.
			mes=messageAskEvidence(14);
		}
		startMessage(mes);
	}

	private void command_86(){
		int mes;
		// Flag 340 is set only on the first branch, while flag 2228 is still off.
		if(data.flagIs(2228)){
			mes=2579;
		}
		else{
			mes=2578;
			data.flagOnCheck(340);
		}
		startMessage(mes);
	}

	private void command_87(){
		int mes;
		if(data.flagIs(2230)){
			mes=2581;
		}
		else{
			mes=2580;
			data.flagOnCheck(341);
		}
		startMessage(mes);
	}

	/**
	 * Commands 88 to 97 each show one fixed message and set one flag. The message numbers step by
	 * 2 (2582, 2584 ... 2600) and the flags by 1 (342 ... 351).
	 */
	private void command_88(){
		int mes=2582;
		data.flagOnCheck(342);

		startMessage(mes);
	}

	private void command_89(){
		int mes=2584;
		data.flagOnCheck(343);

		startMessage(mes);
	}

	private void command_90(){
		int mes=2586;
		data.flagOnCheck(344);

		startMessage(mes);
	}

	private void command_91(){
		int mes=2588;
		data.flagOnCheck(345);

		startMessage(mes);
	}

	private void command_92(){
		int mes=2590;
		data.flagOnCheck(346);

		startMessage(mes);
	}

	private void command_93(){
		int mes=2592;
		data.flagOnCheck(347);

		startMessage(mes);
	}

	private void command_94(){
		int mes=2594;
		data.flagOnCheck(348);

		startMessage(mes);
	}

	private void command_95(){
		int mes=2596;
		data.flagOnCheck(349);

		startMessage(mes);
	}

	private void command_96(){
		int mes=2598;
		data.flagOnCheck(350);

		startMessage(mes);
	}

	private void command_97(){
		int mes=2600;
		data.flagOnCheck(351);

		startMessage(mes);
	}

	private void command_98(){
		// The -1 is never shown here: rooms without a case return before startMessage, so no
		// message starts at all.
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 2:
				mes=5730;
				break;
			case 7:
				mes=5980;
				break;
			default:
				// Returning here differs from command_85, which still calls startMessage with -1.
				return;
		}

		startMessage(mes);
	}

	private void command_99(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 1:
				mes=5680;
				break;
			case 6:
				mes=5930;
				break;
			case 10:
				mes=6130;
				break;
			case 12:
				mes=6230;
				break;
			case 13:
				mes=6280;
				break;
			case 14:
				mes=6330;
				break;
			case 15:
				mes=6380;
				break;
			case 18:
				mes=6530;
				break;
			case 25:
				mes=6880;
				break;
			case 30:
				mes=7130;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_100(){
		int mes=-1;

		//部屋ごとの処理
		switch(data.roomGet()){
			case 1:
				mes=5685;
				break;
			case 12:
				mes=6235;
				// Only room 12 sets a flag for this command.
				data.flagOnCheck(828);
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_101(){
		int mes=-1;

		//部屋ごとの処理
		switch(data.roomGet()){
			case 0:
				mes=5630;
				break;
			case 2:
				mes=5735;
				break;
			case 6:
				mes=5935;
				break;
			case 7:
				mes=5985;
				data.flagOnCheck(823);
				break;
			case 9:
				mes=6080;
				break;
			case 13:
				mes=6285;
				break;
			case 18:
				mes=6535;
				break;
			case 24:
				mes=6830;
				break;
			case 25:
				mes=6885;
				break;
			case 27:
				mes=6980;
				break;
			case 30:
				mes=7135;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_102(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 0:
				// Three-way check used in several rooms: the first flag picks the alternate
				// message, the second flag starts an event and returns without any message, and
				// otherwise the default message is shown. The order matters when both flags are
				// set.
				if(data.flagIs(2117)){
					mes=5637;
				}
				else if(data.flagIs(2118)){
					// Returns at once so startMessage is not called after the event starts.
					startEvent(11, 1);
					return;
				}
				else{
					mes=5635;
				}
				break;
			case 3:
				mes=5780;
				break;
			case 9:
				mes=6085;
				break;
			case 24:
				mes=6835;
				break;
			case 27:
				mes=6985;
				break;
			case 28:
				mes=7030;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_103(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 15:
				mes=6385;
				break;
			case 20:
				// Rooms 20, 32 and 39 each follow the same flag, event, default pattern with their
				// own flag pair and event number.
				if(data.flagIs(2165)){
					mes=6632;
				}
				else if(data.flagIs(2166)){
					startEvent(11, 7);
					return;
				}
				else{
					mes=6630;
				}
				break;
			case 32:
				if(data.flagIs(2221)){
					mes=7232;
				}
				else if(data.flagIs(2222)){
					startEvent(11, 14);
					return;
				}
				else{
					mes=7230;
				}
				break;
			case 39:
				if(data.flagIs(2205)){
					mes=7587;
				}
				else if(data.flagIs(2206)){
					startEvent(11, 12);
					return;
				}
				else{
					mes=7585;
				}
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_104(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 0:
				mes=5640;
				break;
			case 1:
				mes=5690;
				break;
			case 9:
				mes=6090;
				break;
			case 24:
				mes=6840;
				break;
			case 27:
				mes=6990;
				break;
			case 28:
				mes=7035;
				break;
			case 37:
				mes=7480;
				data.flagOnCheck(832);
				break;
			case 39:
				mes=7580;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_105(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 2:
				mes=5740;
				break;
			case 21:
				if(data.flagIs(2213)){
					mes=6682;
				}
				else if(data.flagIs(2214)){
					startEvent(11, 13);
					return;
				}
				else{
					// Flag 831 is set only when neither 2213 nor 2214 is set.
					mes=6680;
					data.flagOnCheck(831);
				}
				break;
			case 36:
				mes=7430;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_106(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 36:
				mes=7435;
				break;
			case 37:
				if(data.flagIs(2181)){
					mes=7487;
				}
				else if(data.flagIs(2182)){
					startEvent(11, 9);
					return;
				}
				else{
					mes=7485;
				}
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_107(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 36:
				mes=7440;
				break;
			case 37:
				mes=7490;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_108(){
		int mes=-1;

		//部屋ごと
		switch(data.roomGet()){
			case 0:
				mes=5645;
				break;
			case 1:
				mes=5695;
				break;
			case 2:
				mes=5745;
				break;
			case 3:
				mes=5785;
				data.flagOnCheck(822);
				break;
			case 5:
				mes=5880;
				break;
			case 6:
				mes=5940;
				break;
			case 7:
				mes=5990;
				break;
			case 8:
				mes=6030;
				break;
			case 9:
				mes=6095;
				break;
			case 10:
				mes=6135;
				break;
			case 11:
				mes=6180;
				data.flagOnCheck(826);
				break;
			case 12:
				mes=6240;
				break;
			case 13:
				mes=6290;
				break;
			case 14:
				if(data.flagIs(2189)){
					mes=6337;
				}
				else if(data.flagIs(2190)){
					startEvent(11, 10);
					return;
				}
				else{
					mes=6335;
				}
				break;
			case 15:
				mes=6390;
				break;
			case 16:
				mes=6430;
				break;
			case 17:
				mes=6480;
				break;
			case 18:
				mes=6540;
				break;
			case 20:
				mes=6635;
				break;
			case 21:
				mes=6685;
				break;
			case 24:
				mes=6845;
				break;
			case 25:
				mes=6890;
				break;
			case 27:
				mes=6995;
				break;
			case 28:
				mes=7040;
				break;
			case 29:
				mes=7080;
				break;
			case 30:
				mes=7140;
				break;
			case 31:
				mes=7180;
				break;
			case 32:
				mes=7235;
				break;
			case 35:
				mes=7380;
				break;
			case 38:
				mes=7530;
				break;
			case 39:
				mes=7590;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_109(){
		int mes=-1;

		//部屋ごと
		switch(data.roomGet()){
			case 0:
				mes=5650;
				break;
			case 1:
				mes=5700;
				break;
			case 2:
				mes=5750;
				break;
			case 3:
				mes=5790;
				break;
			case 6:
				mes=5945;
				break;
			case 7:
				mes=5995;
				break;
			case 8:
				mes=6035;
				// Flag 824 is set only when flag 1 is already on; the message is the same either
				// way.
				if(data.flagIs(1)){
					data.flagOnCheck(824);
				}
				break;
			case 9:
				mes=6100;
				break;
			case 10:
				mes=6140;
				break;
			case 11:
				mes=6185;
				break;
			case 13:
				mes=6295;
				break;
			case 14:
				mes=6340;
				break;
			case 16:
				mes=6435;
				break;
			case 17:
				mes=6485;
				break;
			case 18:
				mes=6545;
				break;
			case 21:
				mes=6690;
				break;
			case 24:
				mes=6850;
				break;
			case 25:
				mes=6895;
				break;
			case 27:
				mes=7000;
				break;
			case 28:
				mes=7045;
				break;
			case 30:
				mes=7145;
				break;
			case 31:
				mes=7185;
				break;
			case 35:
				mes=7385;
				break;
			case 37:
				mes=7495;
				break;
			case 38:
				mes=7535;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	private void command_110(){
		int mes=-1;
		//部屋ごと
		switch(data.roomGet()){
			case 0:
				mes=5655;
				break;
			case 1:
				// Rooms 1, 7 and 22 use the flag, event, default pattern; room 13 instead sets
				// flag 829 every time.
				if(data.flagIs(2125)){
					mes=5707;
				}
				else if(data.flagIs(2126)){
					startEvent(11, 2);
					return;
				}
				else{
					mes=5705;
				}
				break;
			case 2:
				mes=5755;
				break;
			case 3:
				mes=5795;
				break;
			case 5:
				mes=5885;
				break;
			case 6:
				mes=5950;
				break;
			case 7:
				if(data.flagIs(2149)){
					mes=6002;
				}
				else if(data.flagIs(2150)){
					startEvent(11, 5);
					return;
				}
				else{
					mes=6000;
				}
				break;
			case 8:
				mes=6040;
				break;
			case 9:
				mes=6105;
				break;
			case 10:
				mes=6145;
				break;
			case 11:
				mes=6190;
				break;
			case 12:
				mes=6245;
				break;
			case 13:
				mes=6300;
				data.flagOnCheck(829);
				break;
			case 14:
				mes=6345;
				break;
			case 15:
				mes=6395;
				break;
			case 16:
				mes=6440;
				break;
			case 17:
				mes=6490;
				break;
			case 18:
				mes=6550;
				break;
			case 20:
				mes=6640;
				break;
			case 21:
				mes=6695;
				break;
			case 22:
				if(data.flagIs(2133)){
					mes=6732;
				}
				else if(data.flagIs(2134)){
					startEvent(11, 3);
					return;
				}
				else{
					mes=6730;
				}
				break;
			case 23:
				mes=6785;
				break;
			case 24:
				mes=6855;
				break;
			case 25:
				mes=6900;
				break;
			case 27:
				mes=7005;
				break;
			case 28:
				mes=7050;
				break;
			case 29:
				mes=7085;
				break;
			case 30:
				mes=7150;
				break;
			case 31:
				mes=7190;
				break;
			case 32:
				mes=7240;
				break;
			case 35:
				mes=7390;
				break;
			case 36:
				mes=7445;
				break;
			case 37:
				mes=7500;
				break;
			case 38:
				mes=7540;
				break;
			case 39:
				mes=7595;
				break;
			default:
				return;
		}

		startMessage(mes);
	}

	/**
	 * The character is read once, before the mode checks, and is shared by all three branches.
	 */
	private void command_111(){
		int mes=-1;
		int chara=room.charaGet();

		// Mode 2 always sets one flag per listed character together with its message; characters
		// 15 and any beyond 27 leave mes at -1.
		if(cmd.getMode()==2){
			switch(chara){
				case 1:
					mes=18;
					data.flagOnCheck(12);
					break;
				case 2:
					mes=268;
					data.flagOnCheck(57);
					break;
				case 3:
					mes=518;
					data.flagOnCheck(95);
					break;
				case 4:
					mes=768;
					data.flagOnCheck(131);
					break;
				case 5:
					mes=1018;
					data.flagOnCheck(166);
					break;
				case 6:
					mes=1168;
					data.flagOnCheck(184);
					break;
				case 7:
					mes=1318;
					data.flagOnCheck(204);
					break;
				case 8:
					mes=1468;
					data.flagOnCheck(220);
					break;
				case 9:
					mes=1618;
					data.flagOnCheck(241);
					break;
				case 10:
					mes=1768;
					data.flagOnCheck(257);
					break;
				case 11:
					mes=2018;
					data.flagOnCheck(279);
					break;
				case 12:
					mes=2268;
					data.flagOnCheck(305);
					break;
				case 13:
					mes=2418;
					data.flagOnCheck(316);
					break;
				case 14:
					mes=2688;
					data.flagOnCheck(402);
					break;
				case 16:
					mes=3238;
					data.flagOnCheck(494);
					break;
				case 17:
					mes=3488;
					data.flagOnCheck(527);
					break;
				case 18:
					mes=3738;
					data.flagOnCheck(560);
					break;
				case 19:
					mes=3988;
					data.flagOnCheck(594);
					break;
				case 20:
					mes=4248;
					data.flagOnCheck(623);
					break;
				case 21:
					mes=4398;
					data.flagOnCheck(640);
					break;
				case 22:
					mes=4648;
					data.flagOnCheck(677);
					break;
				case 23:
					mes=4798;
					data.flagOnCheck(697);
					break;
				case 24:
					mes=4948;
					data.flagOnCheck(715);
					break;
				case 25:
					mes=5098;
					data.flagOnCheck(731);
					break;
				case 26:
					mes=5248;
					data.flagOnCheck(747);
					break;
				case 27:
					mes=5398;
					data.flagOnCheck(765);
					break;
			}
		}
		else if(cmd.getMode()==11){
			switch(chara){
				case 1:
					// For character 1, flag 979 picks message 151 and flag 35, otherwise 150 and
					// flag 34.
					if(data.flagIs(979)){
						mes=151;
						data.flagOnCheck(35);
					}
					else{
						mes=150;
						data.flagOnCheck(34);
					}
					break;
				case 2:
					// Flag 1011 is tested before 1010, so it takes priority; no flag is set for
					// character 2.
					if(data.flagIs(1011)){
						mes=402;
					}
					else if(data.flagIs(1010)){
						mes=401;
					}
					else{
						mes=400;
					}
					break;
				case 3:
					// Flags 1042 and 1041 both show message 651 but set different flags (116 and
					// 115), so the order decides which flag is recorded.
					if(data.flagIs(1042)){
						mes=651;
						data.flagOnCheck(116);
					}
					else if(data.flagIs(1041)){
						mes=651;
						data.flagOnCheck(115);
					}
					else{
						mes=650;
						data.flagOnCheck(114);
					}
					break;
				case 4:
					mes=900;
					break;
				case 10:
					mes=1900;
					break;
				case 11:
					mes=2150;
					data.flagOnCheck(294);
					break;
				case 14:
					mes=2820;
					break;
				case 16:
					mes=3370;
					break;
				case 17:
					mes=3620;
					data.flagOnCheck(539);
					break;
				case 18:
					mes=3870;
					break;
				case 21:
					mes=4530;
					break;
			}
		}
		else{
			// Covers every mode other than 2 and 11. Only characters 1, 2, 3, 10 and 11 tell mode
			// 4 apart from the rest, and character 10 sets no flag in either case.
			switch(chara){
				case 1:
					if(cmd.getMode()==4){
						mes=139;
						data.flagOnCheck(31);
					}
					else{
						mes=138;
					}
					break;
				case 2:
					if(cmd.getMode()==4){
						mes=389;
						data.flagOnCheck(76);
					}
					else{
						mes=388;
					}
					break;
				case 3:
					if(cmd.getMode()==4){
						mes=639;
						data.flagOnCheck(110);
					}
					else{
						mes=638;
					}
					break;
				case 4:
					mes=888;
					break;
				case 5:
					mes=1138;
					break;
				case 6:
					mes=1288;
					break;
				case 7:
					mes=1438;
					break;
				case 8:
					mes=1588;
					break;
				case 9:
					mes=1738;
					break;
				case 10:
					if(cmd.getMode()==4){
						mes=1889;
					}
					else{
						mes=1888;
					}
					break;
				case 11:
					if(cmd.getMode()==4){
						mes=2139;
						data.flagOnCheck(292);
					}
					else{
						mes=2138;
					}
					break;
				case 12:
					mes=2388;
					break;
				case 13:
					mes=2538;
					break;
				case 14:
					// Character 14 sets flag 413 in every mode that reaches this branch, not only
					// mode 4.
					mes=2808;
					data.flagOnCheck(413);
					break;
				case 16:
					mes=3223;
					break;
				case 17:
					mes=3608;
					break;
				case 18:
					mes=3858;
					break;
				case 19:
					mes=4108;
					break;
				case 20:
					mes=4368;
					break;
				case 21:
					mes=4518;
					break;
				case 22:
					mes=4768;
					break;
				case 23:
					mes=4918;
					break;
				case 24:
					mes=5068;
					break;
				case 25:
					mes=5218;
					break;
				case 26:
					mes=5230;
					break;
				case 27:
					mes=5380;
					break;
			}
		}

		// Reached with -1 when the character has no case in the chosen branch.
		startMessage(mes);
	}
}
