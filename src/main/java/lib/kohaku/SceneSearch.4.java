package lib.kohaku;

// Picks message numbers from the current mode, character and evidence,
// sets the related flags, then starts the chosen message.
public class SceneSearch extends Scene {

    /**
     * Only the selected character (room.charaGet), the command mode (cmd.getMode) and flags in
     * data are read here; every message chosen below depends on these three objects and nothing
     * else.
     */
    private Command cmd;
    private Data data;
    private Room room;

    /**
     * キャラごとの発言メッセージ番号を取得
     *
     * @param chara キャラID
     * @return 発言メッセージ番号（該当なしは -1）
     */
    private int messageTalk(int chara) {
        // Maps a character ID from 1 to 27 to its talk message number; any other ID, including 0
        // or a negative value, falls through to -1.
        int i;
        switch (chara) {
            case 1: i = 9; break;
            case 2: i = 258; break;
            case 3: i = 509; break;
            case 4: i = 759; break;
            case 5: i = 1009; break;
            case 6: i = 1159; break;
            case 7: i = 1309; break;
            case 8: i = 1459; break;
            case 9: i = 1609; break;
            case 10: i = 1759; break;
            case 11: i = 2009; break;
            case 12: i = 2259; break;
            case 13: i = 2409; break;
            case 14: i = 2678; break;
            case 15: i = 2929; break;
            case 16: i = 3229; break;
            case 17: i = 3479; break;
            case 18: i = 3729; break;
            case 19: i = 3978; break;
            case 20: i = 4238; break;
            case 21: i = 4388; break;
            case 22: i = 4638; break;
            case 23: i = 4789; break;
            case 24: i = 4938; break;
            case 25: i = 5088; break;
            case 26: i = 5239; break;
            case 27: i = 5389; break;
            // The -1 result means no message exists for this character, so a caller has to check
            // for it before using the number.
            default: i = -1; break;
        }
        return i;
    }

    /**
     * 現在のキャラに証拠品を見せたときの発言を設定
     *
     * @param evidence 証拠品ID
     * @return 証拠品発言メッセージ番号（該当なしは -1）
     */
    private int messageAskEvidence(int evidence) {
        // The answer depends on the character currently in the room as well as on the evidence
        // shown; with no matching character, the -1 start value is what gets returned.
        int mes = -1;
        switch (room.charaGet()) {
            case 1: {
                // Character 1 always answers with message 0, whatever the evidence; evidence 11
                // only sets flag 30 and does not change the message.
                mes = 0;
                if (evidence == 11) data.flagOnCheck(30);
            } break;
            case 2: {
                switch (evidence) {
                    case 3: mes = 251; break;
                    default: mes = 250; break;
                }
            } break;
            case 3: {
                switch (evidence) {
                    // Besides choosing message 627, showing evidence 7 to character 3 also sets
                    // flag 109, so the choice has a side effect beyond the text.
                    case 7: mes = 627; data.flagOnCheck(109); break;
                    case 5: mes = 625; break;
                    case 8: mes = 501; break;
                    default: mes = 500; break;
                }
            } break;
            case 4: {
                switch (evidence) {
                    case 4:
                    case 8:
                    case 10:
                        // Evidence 4, 8 and 10 fall through to the same case, so all three produce
                        // message 874.
                        mes = 874; break;
                    case 5: mes = 875; break;
                    default: mes = 750; break;
                }
            } break;
            case 5: {
                switch (evidence) {
                    case 11: mes = 1131; data.flagOnCheck(179); break;
                    case 12: mes = 1132; data.flagOnCheck(180); break;
                    default: mes = 1000; break;
                }
            } break;
            case 6: {
                switch (evidence) {
                    case 3: mes = 1273; break;
                    case 10: mes = 1280; data.flagOnCheck(200); break;
                    default: mes = 1150; break;
                }
            } break;
            // Characters 7, 12, 13, 14, 17, 19 and 26 each have one fixed reply and ignore which
            // evidence is shown.
            case 7: mes = 1301; break;
            case 8: {
                switch (evidence) {
                    case 6: mes = 1576; data.flagOnCheck(235); break;
                    case 5: mes = 1575; data.flagOnCheck(234); break;
                    default: mes = 1450; break;
                }
            } break;
            case 9: {
                switch (evidence) {
                    case 2: mes = 1722; break;
                    default: mes = 1600; break;
                }
            } break;
            case 10: {
                switch (evidence) {
                    case 6: mes = 1876; break;
                    default: mes = 1750; break;
                }
            } break;
            case 11: {
                switch (evidence) {
                    case 4: mes = 2124; data.flagOnCheck(291); break;
                    default: mes = 2000; break;
                }
            } break;
            case 12: mes = 2250; break;
            case 13: mes = 2400; break;
            case 14: mes = 2630; break;
            // For character 15 there is no default message. Evidence outside 0 to 14 leaves mes at
            // -1, so nothing is started for that input.
            case 15: {
                switch (evidence) {
                    case 0: {
                        // For evidence 0, 1, 2, 6 and 12, a flag at or above 2112 picks the second
                        // message of a pair (for example 3186 instead of 3185). Which follow-up
                        // flag is then set also depends on that test.
                        if (data.flagIs(2112)) {
                            mes = 3186;
                            data.flagOnCheck(472);
                        } else {
                            mes = 3185;
                            data.flagOnCheck(471);
                        }
                    } break;
                    case 1: {
                        if (data.flagIs(2120)) {
                            // When flag 2120 is set, message 3188 is shown and no flag is set.
                            // Only the first showing of evidence 1 sets flag 473.
                            mes = 3188;
                        } else {
                            mes = 3187;
                            data.flagOnCheck(473);
                        }
                    } break;
                    case 2: {
                        if (data.flagIs(2128)) {
                            mes = 3190;
                            data.flagOnCheck(475);
                        } else {
                            mes = 3189;
                            data.flagOnCheck(474);
                        }
                    } break;
                    case 3: {
                        // Evidence 3 always gives 3191, and only the flag that gets set differs.
                        // Evidence 7 works the same way with 3199 and flags 482 or 481.
                        mes = 3191;
                        if (data.flagIs(2136)) data.flagOnCheck(477);
                        else data.flagOnCheck(476);
                    } break;
                    case 4: mes = 3193; data.flagOnCheck(478); break;
                    case 5: mes = 3195; data.flagOnCheck(479); break;
                    case 6: {
                        if (data.flagIs(2160)) {
                            // Evidence 6 follows the same rule as evidence 1: no flag is set on
                            // the 3198 path.
                            mes = 3198;
                        } else {
                            mes = 3197;
                            data.flagOnCheck(480);
                        }
                    } break;
                    case 7: {
                        mes = 3199;
                        if (data.flagIs(2168)) data.flagOnCheck(482);
                        else data.flagOnCheck(481);
                    } break;
                    case 8: mes = 3201; data.flagOnCheck(483); break;
                    case 9: mes = 3203; data.flagOnCheck(484); break;
                    case 10: mes = 3205; data.flagOnCheck(485); break;
                    case 11: mes = 3207; data.flagOnCheck(486); break;
                    case 12: {
                        if (data.flagIs(2208)) {
                            mes = 3210;
                            data.flagOnCheck(488);
                        } else {
                            mes = 3209;
                            data.flagOnCheck(487);
                        }
                    } break;
                    case 13: mes = 3211; data.flagOnCheck(489); break;
                    case 14: mes = 3213; data.flagOnCheck(490); break;
                    default: break;
                }
            } break;
            case 16: {
                switch (evidence) {
                    case 13: mes = 3353; break;
                    default: mes = 3220; break;
                }
            } break;
            case 17: mes = 3470; break;
            case 18: {
                switch (evidence) {
                    case 5: mes = 3845; data.flagOnCheck(571); break;
                    default: mes = 3720; break;
                }
            } break;
            case 19: mes = 3970; break;
            case 20: {
                switch (evidence) {
                    case 14: mes = 4364; data.flagOnCheck(635); break;
                    default: mes = 4230; break;
                }
            } break;
            case 21: {
                switch (evidence) {
                    case 8: mes = 4381; break;
                    case 9: mes = 4509; break;
                    default: mes = 4380; break;
                }
            } break;
            case 22: {
                switch (evidence) {
                    case 3: mes = 4753; data.flagOnCheck(690); break;
                    case 8: mes = 4758; data.flagOnCheck(691); break;
                    case 9: mes = 4759; data.flagOnCheck(692); break;
                    default: mes = 4630; break;
                }
            } break;
            case 23: {
                switch (evidence) {
                    case 2: mes = 4902; break;
                    case 8: mes = 4908; data.flagOnCheck(708); break;
                    case 13: mes = 4913; data.flagOnCheck(709); break;
                    default: mes = 4783; break;
                }
            } break;
            case 24: {
                switch (evidence) {
                    case 1: mes = 5051; break;
                    case 6: mes = 5056; break;
                    case 9: mes = 5059; break;
                    case 13: mes = 5063; break;
                    default: mes = 4930; break;
                }
            } break;
            case 25: {
                switch (evidence) {
                    case 6: mes = 5206; data.flagOnCheck(741); break;
                    case 9: mes = 5209; break;
                    default: mes = 5080; break;
                }
            } break;
            // For character 26, message 5230 is the same number used as a reply in several command
            // branches.
            case 26: mes = 5230; break;
            case 27: {
                switch (evidence) {
                    case 11: mes = 5511; break;
                    default: mes = 5380; break;
                }
            } break;
            default: break;
        }
        return mes;
    }

    /**
     * 項目0を選んだときのメッセージを表示
     */
    private void command_0() {
        // Mode selects the branch. Modes 1 and 5 look up a per-character table. Mode 8 ignores the
        // character. Mode 13 delegates to setTalkChara with item index 0. Any other mode leaves
        // mes at -1.
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        if (mode == 1) {
            switch (chara) {
                case 1: mes = 24; break;
                case 2: mes = 274; break;
                case 3: mes = 524; break;
                case 4: mes = 774; break;
                case 5: mes = 1024; break;
                case 6: mes = 1174; data.flagOnCheck(185); break;
                case 7: mes = 1324; data.flagOnCheck(205); break;
                case 8: mes = 1474; break;
                case 9: mes = 1624; break;
                case 10: mes = 1774; break;
                case 11: mes = 2024; break;
                case 12: mes = 2274; data.flagOnCheck(306); break;
                case 13: mes = 2424; data.flagOnCheck(317); break;
                case 14: mes = 2694; break;
                case 15: mes = 2979; break;
                case 16: mes = 3244; data.flagOnCheck(495); break;
                case 17: mes = 3494; break;
                case 18: mes = 3744; break;
                case 19: mes = 3994; break;
                case 20: mes = 4254; break;
                case 21: mes = 4404; break;
                case 22: mes = 4654; break;
                case 23: mes = 4804; break;
                case 24: mes = 4954; break;
                case 25: mes = 5104; data.flagOnCheck(732); break;
                case 26: mes = 5254; data.flagOnCheck(748); break;
                case 27: mes = 5404; data.flagOnCheck(766); break;
                default: break;
            }
        } else if (mode == 5) {
            switch (chara) {
                case 1: mes = 102; data.flagOnCheck(26); break;
                case 2: mes = 352; data.flagOnCheck(72); break;
                case 3: mes = 602; break;
                case 4: mes = 852; break;
                case 5: mes = 1102; break;
                case 6: mes = 1252; break;
                case 7: mes = 1402; break;
                case 8: mes = 1552; break;
                case 9: mes = 1702; break;
                case 10: mes = 1852; break;
                case 11: mes = 2102; break;
                case 12: mes = 2352; break;
                case 13: {
                    // Character 13 in mode 5 gets a flagged reply only after flag 1335 is set, and
                    // then flag 949 chooses between 2563 and 2562. Without flag 1335 the plain
                    // 2502 is shown and no flag is set.
                    if (data.flagIs(1335)) {
                        if (data.flagIs(949)) {
                            mes = 2563;
                            data.flagOnCheck(333);
                        } else {
                            mes = 2562;
                            data.flagOnCheck(332);
                        }
                    } else {
                        mes = 2502;
                    }
                } break;
                case 14: mes = 2772; break;
                case 15: mes = 3125; data.flagOnCheck(463); break;
                case 16: mes = 3322; break;
                case 17: mes = 3572; break;
                case 18: mes = 3822; break;
                case 19: mes = 4072; break;
                case 20: mes = 4332; break;
                // In mode 5, character 21 reuses 4383, a number close to its evidence replies
                // rather than following the xx02 pattern of its neighbours.
                case 21: mes = 4383; break;
                case 22: mes = 4732; break;
                case 23: mes = 4882; break;
                case 24: mes = 5032; break;
                case 25: mes = 5182; break;
                case 26: mes = 5230; break;
                case 27: mes = 5380; break;
                default: break;
            }
        } else if (mode == 8) {
            mes = 4132;
        } else if (mode == 13) {
            mes = setTalkChara(0);
        }
        // startMessage is always reached, even when mes is still -1 for an unknown mode or
        // character.
        startMessage(mes);
    }

    /**
     * 項目1を選んだときのメッセージを表示
     */
    private void command_1() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        // The mode 6 suspect branch runs first. If it finds a message, that message is started and
        // the method returns early, so the ordinary mode 1/6 table below (and its flags) never
        // runs. If no entry matches, mes stays -1 and control falls through to that table.
        if (mode == 6 && data.isSuspect(1)) {
            switch (chara) {
                case 2: mes = 277; break;
                case 3: mes = 527; break;
                case 5: mes = 1027; break;
                case 6: mes = 1177; break;
                case 7: mes = 1327; break;
                case 8: mes = 1477; break;
                case 15: mes = 3137; break;
                case 20: mes = 4257; data.flagOnCheck(625); break;
                case 22: mes = 4657; break;
                case 23: mes = 4807; break;
                case 24: mes = 4957; break;
                case 25: mes = 5107; break;
                default: break;
            }
            if (mes != -1) {
                startMessage(mes);
                return;
            }
        }
        // Mode 6 reaches this shared table only when the suspect check above found nothing. Each
        // entry here overwrites mes from -1.
        if (mode == 1 || mode == 6) {
            switch (chara) {
                case 2: mes = 276; data.flagOnCheck(58); break;
                case 3: mes = 526; break;
                case 4: mes = 776; data.flagOnCheck(132); break;
                case 5: mes = 1026; data.flagOnCheck(167); break;
                case 6: mes = 1176; break;
                case 7: mes = 1326; data.flagOnCheck(206); break;
                case 8: mes = 1476; break;
                case 9: mes = 1626; break;
                case 10: mes = 1776; data.flagOnCheck(258); break;
                case 11: mes = 2026; data.flagOnCheck(280); break;
                case 12: mes = 2276; data.flagOnCheck(307); break;
                case 13: mes = 2426; data.flagOnCheck(318); break;
                case 14: mes = 2696; data.flagOnCheck(403); break;
                case 15: {
                    // Character 15 shows 2983 only after both flags 961 and 971 are set. Otherwise
                    // it shows 2982 and sets flag 445. Items 2 and 3 repeat this pattern with
                    // their own flag pairs.
                    if (data.flagIs(961) && data.flagIs(971)) {
                        mes = 2983;
                    } else {
                        mes = 2982;
                        data.flagOnCheck(445);
                    }
                } break;
                case 16: mes = 3246; data.flagOnCheck(496); break;
                case 17: mes = 3496; break;
                case 18: mes = 3746; data.flagOnCheck(561); break;
                case 19: mes = 3996; break;
                // Here the flag is set before mes is assigned. The order has no effect on the
                // outcome, since the two statements are independent.
                case 20: data.flagOnCheck(624); mes = 4256; break;
                case 22: mes = 4656; break;
                case 23: mes = 4806; data.flagOnCheck(698); break;
                case 24: mes = 4956; data.flagOnCheck(716); break;
                case 25: mes = 5106; break;
                case 26: mes = 5230; data.flagOnCheck(749); break;
                case 27: mes = 5406; data.flagOnCheck(767); break;
                default: break;
            }
        } else if (mode == 8) {
            // Mode 8 uses data.flagOn rather than flagOnCheck when flag 978 is already set. The
            // shown code does not reveal how the two calls differ.
            if (data.flagIs(978)) {
                data.flagOn(964);
                mes = 4136;
            }
            else {
                mes = 4135;
                data.flagOnCheck(603);
            }
        } else if (mode == 13) {
            mes = setTalkChara(1);
        }
        // If character 1 reaches here in mode 1 or 6, mes is still -1, because this table has no
        // case 1.
        startMessage(mes);
    }

    /**
     * 項目2を選んだときのメッセージを表示
     */
    private void command_2() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        // Same structure as command_1, except the suspect check uses index 2 and the flags and
        // message numbers differ.
        if (mode == 6 && data.isSuspect(2)) {
            switch (chara) {
                case 1: mes = 29; break;
                case 3: mes = 529; break;
                case 5: mes = 1029; data.flagOnCheck(169); break;
                case 6: mes = 1179; break;
                case 7: mes = 1329; break;
                case 8: mes = 1479; break;
                case 11: mes = 2029; break;
                case 15: mes = 3141; break;
                case 20: mes = 4259; break;
                case 22: mes = 4659; break;
                case 24: mes = 4959; break;
                default: break;
            }
            if (mes != -1) {
                startMessage(mes);
                return;
            }
        }
        if (mode == 1 || mode == 6) {
            switch (chara) {
                case 1: mes = 28; data.flagOnCheck(13); break;
                case 3: mes = 528; data.flagOnCheck(96); break;
                case 4: mes = 778; break;
                case 5: mes = 1028; data.flagOnCheck(168); break;
                case 6: mes = 1178; data.flagOnCheck(186); break;
                case 7: mes = 1328; data.flagOnCheck(207); break;
                case 8: mes = 1478; data.flagOnCheck(221); break;
                case 9: mes = 1628; break;
                case 10: mes = 1778; data.flagOnCheck(259); break;
                case 11: mes = 2028; data.flagOnCheck(281); break;
                case 12: mes = 2278; break;
                case 13: mes = 2428; break;
                case 14: mes = 2698; break;
                case 15: {
                    if (data.flagIs(992) && data.flagIs(1002)) {
                        mes = 2986;
                    } else {
                        mes = 2985;
                        data.flagOnCheck(446);
                    }
                } break;
                case 16: mes = 3248; break;
                case 17: mes = 3498; data.flagOnCheck(528); break;
                case 18: mes = 3748; break;
                case 19: mes = 3998; break;
                case 20: mes = 4258; data.flagOnCheck(626); break;
                case 21: mes = 4408; break;
                case 22: mes = 4658; break;
                case 23: mes = 4808; break;
                case 24: mes = 4958; break;
                case 25: mes = 5108; break;
                case 26: mes = 5258; data.flagOnCheck(750); break;
                // Character 27 falls back to its generic 5380 reply for this item instead of an
                // item-specific message.
                case 27: mes = 5380; break;
                default: break;
            }
        } else if (mode == 8) {
            if (data.flagIs(1009)) {
                data.flagOn(995);
                mes = 4139;
            }
            else {
                mes = 4138;
                data.flagOnCheck(604);
            }
        } else if (mode == 13) {
            mes = setTalkChara(2);
        }
        startMessage(mes);
    }

    /**
     * 項目3を選んだときのメッセージを表示
     */
    private void command_3() {
        // Same structure as command_1, except the suspect check uses index 3 and mode 13 passes
        // item 3 to setTalkChara.
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        if (mode == 6 && data.isSuspect(3)) {
            switch (chara) {
                case 1: mes = 31; break;
                case 2: mes = 281; break;
                case 5: mes = 1031; break;
                case 8: mes = 1481; break;
                case 11: mes = 2031; break;
                case 15: mes = 3145; break;
                case 18: mes = 3751; break;
                case 21: mes = 4411; break;
                case 22: mes = 4661; break;
                case 23: mes = 4811; break;
                case 24: mes = 4961; break;
                case 25: mes = 5111; data.flagOnCheck(733); break;
                default: break;
            }
            if (mes != -1) {
                startMessage(mes);
                return;
            }
        }
        if (mode == 1 || mode == 6) {
            switch (chara) {
                case 1: mes = 30; data.flagOnCheck(14); break;
                case 2: mes = 280; data.flagOnCheck(59); break;
                case 4: mes = 780; data.flagOnCheck(133); break;
                case 5: mes = 1030; data.flagOnCheck(170); break;
                case 6: mes = 1180; break;
                case 7: mes = 1330; data.flagOnCheck(208); break;
                case 8: mes = 1480; data.flagOnCheck(222); break;
                case 9: mes = 1630; data.flagOnCheck(242); break;
                case 10: mes = 1780; data.flagOnCheck(260); break;
                case 11: mes = 2030; data.flagOnCheck(282); break;
                case 12: mes = 2280; break;
                case 13: mes = 2430; break;
                case 14: mes = 2700; break;
                case 15: {
                    if (data.flagIs(1023) && data.flagIs(1033)) {
                        mes = 2989;
                    } else {
                        mes = 2988;
                        data.flagOnCheck(447);
                    }
                } break;
                case 16: mes = 3250; break;
                case 17: mes = 3500; data.flagOnCheck(529); break;
                case 18: mes = 3750; data.flagOnCheck(562); break;
                case 19: mes = 4000; break;
                case 20: mes = 4260; break;
                case 21: mes = 4410; data.flagOnCheck(641); break;
                case 22: mes = 4660; break;
                case 23: mes = 4810; break;
                case 24: mes = 4960; break;
                case 25: mes = 5110; break;
                case 26: mes = 5230; data.flagOnCheck(751); break;
                case 27: mes = 5380; break;
                default: break;
            }
        } else if (mode == 8) {
            // Mode 8 branch for item 3. Flag 1040 set selects 4142 and turns on flag 1026;
            // otherwise 4141 is shown and flag 605 is checked on.
            if (data.flagIs(1040)) {
                data.flagOn(1026);
                mes = 4142;
            }
            else {
                mes = 4141;
                data.flagOnCheck(605);
            }
        } else if (mode == 13) {
            mes = setTalkChara(3);
        }
        startMessage(mes);
    }

}
