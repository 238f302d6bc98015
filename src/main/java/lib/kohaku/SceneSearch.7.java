package lib.kohaku;

public class SceneSearch extends Scene {
    private Data data;
    private Command cmd;
    private Room room;
	
    /**
     * Picks the reply for command 19 from the current mode and the character in the room, then
     * starts it. Each character has its own message number. Unlisted characters (19 here) and
     * unlisted modes leave mes at -1, which is still passed to startMessage. The command_20 to
     * command_27 handlers follow the same shape.
     */
    private void command_19() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        // Mode 1 is a lookup keyed on charaGet. The last case has no break, which is harmless only
        // while it stays last; adding a case after it would make it fall through.
        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 64;
                break;

            case 2:
                mes = 314;
                break;

            case 3:
                mes = 564;
                break;

            case 4:
                mes = 814;
                break;

            case 5:
                mes = 1064;
                break;

            case 6:
                mes = 1214;
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1514;
                break;

            case 9:
                mes = 1664;
                // flagOnCheck is called alongside choosing the message, so the flag is set as soon
                // as this reply is chosen, before startMessage runs.
                this.data.flagOnCheck(245);
                break;

            case 10:
                mes = 1814;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2314;
                break;

            case 13:
                mes = 2464;
                break;

            case 14:
                mes = 2734;
                break;

            case 15:
                // Character 15's reply depends on flag 1523 at the moment of asking, so the same
                // question can give 3039 before the flag and 3041 after it.
                if (this.data.flagIs(1523))
                    mes = 3041;
                else
                    mes = 3039;
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3534;
                break;

            case 18:
                mes = 3784;
                break;

            case 20:
                mes = 4294;
                break;

            case 21:
                mes = 4444;
                break;

            case 22:
                mes = 4694;
                break;

            case 23:
                mes = 4844;
                break;

            case 24:
                mes = 4994;
                this.data.flagOnCheck(720);
                break;

            case 25:
                mes = 5144;
                break;

            case 26:
                mes = 5294;
                break;

            case 27:
                mes = 5444;
                this.data.flagOnCheck(770);
            }
        } else if (mode == 13) {
            // Mode 13 does not use the table. It hands the command number (19) to setTalkChara,
            // which returns the message id. Each handler passes its own number, so copying a
            // handler means updating this argument too.
            mes = setTalkChara(19);
        }
        startMessage(mes);
    }


	/**
	 * Mode 8 adds a single fixed reply (3973) that several commands share. Character 20 has no
	 * mode 1 case.
	 */
	private void command_20() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 66;
                break;

            case 2:
                mes = 316;
                break;

            case 3:
                mes = 566;
                break;

            case 4:
                mes = 816;
                break;

            case 5:
                mes = 1066;
                break;

            case 6:
                mes = 1216;
                break;

            case 7:
                mes = 1366;
                break;

            case 8:
                mes = 1516;
                break;

            case 9:
                mes = 1666;
                break;

            case 10:
                mes = 1816;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2316;
                break;

            case 13:
                mes = 2466;
                break;

            case 14:
                mes = 2736;
                break;

            case 15:
                mes = 3042;
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3536;
                break;

            case 18:
                mes = 3786;
                break;

            case 19:
                mes = 4036;
                break;

            case 21:
                mes = 4446;
                break;

            case 22:
                mes = 4696;
                this.data.flagOnCheck(682);
                break;

            case 23:
                mes = 4846;
                this.data.flagOnCheck(701);
                break;

            case 24:
                mes = 4996;
                break;

            case 25:
                mes = 5146;
                break;

            case 26:
                // Characters 26 and 27 reuse 5230 and 5380 here, and command_21 uses the same ids.
                // Flag 749 is raised by both commands, so flagOnCheck must tolerate being hit from
                // more than one path.
                mes = 5230;
                this.data.flagOnCheck(749);
                break;

            case 27:
                mes = 5380;
            }
        } else if (mode == 8) {
            mes = 3973;
        } else if (mode == 13) {
            mes = setTalkChara(20);
        }
        startMessage(mes);
    }

    private void command_21() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        // Suspect-specific lines take precedence; otherwise fall through to the normal reply
        if ((mode == 6) && this.data.isSuspect(21)) {
            switch (chara) {
            case 5:
                mes = 1069;
                break;

            case 15:
                mes = 3181;
                break;

            case 20:
                mes = 4299;
                break;

            case 22:
                mes = 4699;
                this.data.flagOnCheck(684);
                break;

            case 23:
                mes = 4849;
                break;

            case 24:
                mes = 4999;
                break;

            case 25:
                mes = 5149;
            }
            // Without this return, the second switch would overwrite mes for characters 5, 22 and
            // 23. It would then also fire the normal-table flags (683, 702) on top of 684.
            if (mes != -1) {
                startMessage(mes);
                return;
            }
        }


        // Mode 6 shares the mode 1 table, so a suspect question to a character without a special
        // line still gets the ordinary reply. Character 21 has no case here, so it keeps -1.
        if ((mode == 1) || (mode == 6)) {
            switch (chara) {
            case 1:
                mes = 68;
                break;

            case 2:
                mes = 318;
                break;

            case 3:
                mes = 568;
                this.data.flagOnCheck(100);
                break;

            case 4:
                mes = 818;
                this.data.flagOnCheck(136);
                break;

            case 5:
                mes = 1068;
                break;

            case 6:
                mes = 1218;
                this.data.flagOnCheck(190);
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1518;
                break;

            case 9:
                mes = 1668;
                this.data.flagOnCheck(246);
                break;

            case 10:
                mes = 1818;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2468;
                break;

            case 14:
                mes = 2672;
                break;

            case 15:
                // Both 1581 and 1591 are required for 3046. If either is missing, the player gets
                // 3045 and flag 456 is raised.
                if (this.data.flagIs(1581) && this.data.flagIs(1591))
                    mes = 3046;
                else {
                    mes = 3045;
                    this.data.flagOnCheck(456);
                }
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3538;
                this.data.flagOnCheck(532);
                break;

            case 18:
                mes = 3788;
                break;

            case 19:
                mes = 4038;
                break;

            case 20:
                mes = 4298;
                this.data.flagOnCheck(630);
                break;

            case 22:
                mes = 4698;
                this.data.flagOnCheck(683);
                break;

            case 23:
                mes = 4848;
                this.data.flagOnCheck(702);
                break;

            case 24:
                mes = 4998;
                break;

            case 25:
                mes = 5148;
                break;

            case 26:
                mes = 5230;
                this.data.flagOnCheck(749);
                break;

            case 27:
                mes = 5380;
                this.data.flagOnCheck(771);
            }
        } else if (mode == 8) {
            // The branches are checked from most advanced to least: 1587 first, then 1598.
            // Reordering them would let an earlier-stage reply mask a later one once both flags
            // are set.
            if (this.data.flagIs(1587)) {
                mes = 4197;
            } else if (this.data.flagIs(1598)) {
                // This is plain flagOn, not flagOnCheck, and it sets 1584 before the message
                // starts, so the flag is already visible to anything the message triggers.
                this.data.flagOn(1584);
                mes = 4196;
            } else {
                mes = 4195;
                this.data.flagOnCheck(614);
            }
        } else if (mode == 13) {
            mes = setTalkChara(21);
        }
        startMessage(mes);
    }

    private void command_22() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 70;
                break;

            case 2:
                mes = 253;
                break;

            case 3:
                mes = 503;
                break;

            case 4:
                mes = 753;
                break;

            case 5:
                mes = 1003;
                break;

            case 6:
                mes = 1220;
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1520;
                break;

            case 9:
                mes = 1603;
                break;

            case 10:
                mes = 1818;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2470;
                break;

            case 14:
                mes = 2672;
                break;

            case 15:
                mes = 3048;
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3540;
                break;

            case 18:
                mes = 3788;
                break;

            case 19:
                mes = 4040;
                break;

            case 20:
                mes = 4300;
                break;

            case 21:
                mes = 4383;
                break;

            case 23:
                mes = 4850;
                break;

            case 24:
                mes = 5000;
                break;

            case 25:
                mes = 5150;
                break;

            case 26:
                mes = 5233;
                break;

            case 27:
                mes = 5383;
            }
        } else if (mode == 8) {
            mes = 3973;
        } else if (mode == 13) {
            mes = setTalkChara(22);
        }
        startMessage(mes);
    }

    private void command_23() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 72;
                break;

            case 2:
                mes = 253;
                break;

            case 3:
                mes = 503;
                break;

            case 4:
                mes = 753;
                break;

            case 5:
                mes = 1003;
                break;

            case 6:
                mes = 1222;
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1522;
                break;

            case 9:
                mes = 1603;
                break;

            case 10:
                mes = 1818;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2472;
                break;

            case 14:
                mes = 2672;
                break;

            case 15:
                mes = 3051;
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3473;
                break;

            case 18:
                mes = 3788;
                break;

            case 19:
                mes = 4042;
                this.data.flagOnCheck(599);
                break;

            case 20:
                mes = 4302;
                break;

            case 21:
                mes = 4383;
                break;

            case 22:
                mes = 4702;
                break;

            case 24:
                mes = 5002;
                this.data.flagOnCheck(721);
                break;

            case 25:
                mes = 5152;
                break;

            case 26:
                mes = 5233;
                break;

            case 27:
                mes = 5383;
            }
        } else if (mode == 8) {
            mes = 3973;
        } else if (mode == 13) {
            mes = setTalkChara(23);
        }
        startMessage(mes);
    }

    private void command_24() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 74;
                break;

            case 2:
                mes = 253;
                break;

            case 3:
                mes = 574;
                break;

            case 4:
                mes = 753;
                break;

            case 5:
                mes = 1003;
                break;

            case 6:
                mes = 1224;
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1524;
                break;

            case 9:
                mes = 1603;
                break;

            case 10:
                mes = 1818;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2474;
                break;

            case 14:
                mes = 2672;
                break;

            case 15:
                mes = 3054;
                break;

            case 16:
                mes = 3294;
                break;

            case 17:
                mes = 3473;
                break;

            case 18:
                mes = 3788;
                break;

            case 19:
                mes = 4044;
                break;

            case 20:
                mes = 4304;
                break;

            case 21:
                mes = 4454;
                break;

            case 22:
                mes = 4704;
                break;

            case 23:
                mes = 4854;
                break;

            case 25:
                mes = 5154;
                break;

            case 26:
                mes = 5233;
                break;

            case 27:
                mes = 5383;
            }
        } else if (mode == 8) {
            mes = 3973;
        } else if (mode == 13) {
            mes = setTalkChara(24);
        }
        startMessage(mes);
    }

    private void command_25() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 76;
                break;

            case 2:
                mes = 253;
                break;

            case 3:
                mes = 576;
                break;

            case 4:
                mes = 826;
                break;

            case 5:
                mes = 1003;
                break;

            case 6:
                mes = 1226;
                break;

            case 7:
                mes = 1376;
                break;

            case 8:
                mes = 1526;
                break;

            case 9:
                mes = 1676;
                break;

            case 10:
                mes = 1826;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2476;
                break;

            case 14:
                mes = 2746;
                break;

            case 15:
                mes = 3057;
                break;

            case 16:
                mes = 3296;
                break;

            case 17:
                mes = 3546;
                break;

            case 18:
                mes = 3796;
                break;

            case 19:
                mes = 4046;
                break;

            case 20:
                mes = 4306;
                break;

            case 21:
                mes = 4383;
                break;

            case 22:
                mes = 4706;
                break;

            case 23:
                mes = 4856;
                break;

            case 24:
                mes = 5006;
                break;

            case 26:
                mes = 5306;
                break;

            case 27:
                mes = 5456;
            }
        } else if (mode == 8) {
            mes = 3973;
        } else if (mode == 13) {
            mes = setTalkChara(25);
        }
        startMessage(mes);
    }

    private void command_26() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 78;
                break;

            case 2:
                mes = 328;
                break;

            case 3:
                mes = 578;
                break;

            case 4:
                mes = 828;
                break;

            case 5:
                mes = 1078;
                break;

            case 6:
                mes = 1228;
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1528;
                break;

            case 9:
                mes = 1603;
                break;

            case 10:
                mes = 1828;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2478;
                break;

            case 15:
                mes = 3060;
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3473;
                break;

            case 18:
                mes = 3723;
                break;

            case 19:
                mes = 4048;
                break;

            case 20:
                mes = 4308;
                break;

            case 21:
                mes = 4458;
                break;

            case 22:
                mes = 4708;
                break;

            case 23:
                mes = 4858;
                break;

            case 24:
                mes = 5008;
                break;

            case 25:
                mes = 5158;
                break;

            case 27:
                mes = 5458;
            }
        } else if (mode == 8) {
            // Mode 8 branches on flag 1742 here (and on 1773 in command_27). Without it, the
            // shared 3973 reply is used.
            if (this.data.flagIs(1742))
                mes = 4211;
            else {
                mes = 3973;
            }
        } else if (mode == 13) {
            mes = setTalkChara(26);
        }
        startMessage(mes);
    }

    private void command_27() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == 1) {
            switch (chara) {
            case 1:
                mes = 80;
                break;

            case 2:
                mes = 330;
                break;

            case 3:
                mes = 580;
                break;

            case 4:
                mes = 830;
                break;

            case 5:
                mes = 1080;
                break;

            case 6:
                mes = 1230;
                break;

            case 7:
                mes = 1303;
                break;

            case 8:
                mes = 1530;
                break;

            case 9:
                mes = 1603;
                break;

            case 10:
                mes = 1830;
                break;

            case 11:
                mes = 2003;
                break;

            case 12:
                mes = 2253;
                break;

            case 13:
                mes = 2480;
                break;

            case 15:
                mes = 3063;
                break;

            case 16:
                mes = 3223;
                break;

            case 17:
                mes = 3473;
                break;

            case 18:
                mes = 3723;
                break;

            case 19:
                mes = 4050;
                break;

            case 20:
                mes = 4308;
                break;

            case 21:
                mes = 4458;
                break;

            case 22:
                mes = 4710;
                break;

            case 23:
                mes = 4860;
                break;

            case 24:
                mes = 5008;
                break;

            case 25:
                mes = 5160;
                break;

            case 26:
                mes = 5233;
            }
        } else if (mode == 8) {
            if (this.data.flagIs(1773))
                mes = 4214;
            else {
                mes = 3973;
            }
        } else if (mode == 13) {
            mes = setTalkChara(27);
        }
        startMessage(mes);
    }

    /**
     * This handler does not start a message: it steps the command menu down and reopens the
     * command prompt.
     */
    private void command_28() {
        this.cmd.down();
        startCommand();
    }

    /**
     * The command state is cleared before the move so the prompt restarts from scratch.
     * commandMove gets target 1 here and 2 in command_30, both with false.
     */
    private void command_29() {
        this.cmd.clear();
        commandMove(1, false);
        startCommand();
    }

    private void command_30() {
        this.cmd.clear();
        commandMove(2, false);
        startCommand();
    }

    private void command_71() {
        int mes = -1;
        int mode = this.cmd.getMode();

        if (mode == 9) {
            // The flags are tested highest first (2115, then 2114), so exactly one of 352, 353 or
            // 354 is raised per use. The same pattern holds in command_72 with 2123/2122 and
            // 355–357.
            if (this.data.flagIs(2115)) {
                mes = 2610;
                this.data.flagOnCheck(354);
            } else if (this.data.flagIs(2114)) {
                mes = 2609;
                this.data.flagOnCheck(353);
            } else {
                mes = 2608;
                this.data.flagOnCheck(352);
            }
        } else if (mode == 11) {
            // Mode 11 answers only for the listed characters. Everyone else gets -1.
            switch (this.room.charaGet()) {
            case 1:
                mes = 166;
                // Character 1 always gets message 166, but flag 38 is raised only when 2114 is
                // already set. Flag 39 in command_72 depends on 2122 in the same way.
                if (this.data.flagIs(2114))
                    this.data.flagOnCheck(38);
                break;

            case 2:
                mes = 416;
                break;

            case 3:
                mes = 666;
                break;

            case 4:
                mes = 916;
                break;

            case 10:
                mes = 1916;
                break;

            case 11:
                mes = 2166;
                break;

            case 16:
                mes = 3386;
                break;

            case 17:
                mes = 3636;
                break;

            case 18:
                mes = 3886;
                break;

            case 21:
                mes = 4546;
            }
        } else if (mode == 12) {
            // The focus has to rotate before charaGet is read, because the character and its
            // situation below are taken from the new focus, not from the one the command started
            // on.
            this.room.rotateFocus();

            int chara = this.room.charaGet();
            // Only situation values 0, 1 and 2 are handled for characters 1 and 3. Any other value
            // leaves mes at -1, the same as an unlisted character.
            int situation = this.data.getSituationEvidenceFour(chara);
            switch (chara) {
            case 1:
                if (situation == 0) {
                    mes = 7628;
                    // Only situation 0 sets a flag here (782; 783 in command_72), and it uses
                    // flagOn rather than flagOnCheck.
                    this.data.flagOn(782);
                } else if (situation == 1)
                    mes = 7629;
                else if (situation == 2) {
                    mes = 7630;
                }
                break;

            case 2:
                mes = 7728;
                break;

            case 3:
                if (situation == 0)
                    mes = 7828;
                else if ((situation == 1) || (situation == 2)) {
                    mes = 7829;
                }
                break;

            case 15:
                mes = 7928;
            }
        } else if (mode == 7) {
            // messageAskEvidence takes a zero-based index: command_71 passes 0 and command_72
            // passes 1.
            mes = messageAskEvidence(0);
        }
        startMessage(mes);
    }

    private void command_72() {
        int mes = -1;
        int mode = this.cmd.getMode();

        if (mode == 9) {
            if (this.data.flagIs(2123)) {
                mes = 2613;
                this.data.flagOnCheck(357);
            } else if (this.data.flagIs(2122)) {
                mes = 2612;
                this.data.flagOnCheck(356);
            } else {
                mes = 2611;
                this.data.flagOnCheck(355);
            }
        } else if (mode == 11) {
            switch (this.room.charaGet()) {
            case 1:
                mes = 169;
                if (this.data.flagIs(2122))
                    this.data.flagOnCheck(39);
                break;

            case 2:
                mes = 419;
                break;

            case 3:
                mes = 669;
                break;

            case 17:
                mes = 3639;
                break;

            case 18:
                mes = 3889;
                break;

            case 21:
                mes = 4546;
            }
        } else if (mode == 12) {
            this.room.rotateFocus();

            int chara = this.room.charaGet();
            int situation = this.data.getSituationEvidenceFour(chara);
            switch (chara) {
            case 1:
                if (situation == 0) {
                    mes = 7631;
                    this.data.flagOn(783);
                } else if (situation == 1)
                    mes = 7632;
                else if (situation == 2) {
                    mes = 7633;
                }
                break;

            case 2:
                mes = 7731;
                break;

            case 3:
                // Unlike command_71, situations 1 and 2 give different messages here (7832 and
                // 7833).
                if (situation == 0)
                    mes = 7831;
                else if (situation == 1)
                    mes = 7832;
                else if (situation == 2) {
                    mes = 7833;
                }
                break;

            case 15:
                mes = 7928;
            }
        } else if (mode == 7) {
            mes = messageAskEvidence(1);
        }
        startMessage(mes);
    }
}
