package lib.kohaku;

/**
 * 探索シーンの描写関係、主にメッセージ作成を担当。
 * @see Scene
 */
public class SceneSearch extends Scene {

    private Room room;
    private Command cmd;
    private Data data;


    // 証拠2: モードとキャラに応じたメッセージを選んで表示
    private void command_73() {
        // -1 is the value passed on when no branch below picks a message, such as an unlisted
        // mode, an unlisted character or a situation outside 0 to 2.
        int mes = -1;
        int mode = cmd.getMode();

        if(mode == 9) {

            // The flags are tested from the higher number down. Only one message and one flag
            // apply per call, so swapping the tests would let flag 2130 hide the 2131 case.
            if( data.flagIs(2131) ) {
                mes = 2616;
                data.flagOnCheck(360);

            } else if( data.flagIs(2130) ) {
                mes = 2615;
                data.flagOnCheck(359);

            } else {
                mes = 2614;
                data.flagOnCheck(358);
            }

        } else if(mode == 11) {
            // Characters without a case keep mes at -1. Only character 1 also sets a flag here.
            switch( room.charaGet() ) {
                case 1: mes = 172; data.flagOnCheck( 40 ); break;
                case 2: mes = 422; break;
                case 3: mes = 672; break;
                case 17: mes = 3642; break;
                case 18: mes = 3892; break;
                case 21: mes = 4546; break;
            }

        } else if(mode == 12) {
            // The focus is rotated before charaGet, so the character read and shown is the one
            // after rotation, not the one focused when the command started.
            room.rotateFocus();
            int cf = room.charaGet();
            // The situation is looked up for the rotated character. Values other than 0, 1 or 2
            // match no branch for the characters that test it.
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    // flagOn is used here while modes 9 and 11 use flagOnCheck, so the two kinds
                    // of flag setting must not be swapped without checking Data. Only situation 0
                    // sets flag 784.
                    if(sit == 0) { mes = 7634;	data.flagOn(784); }
                    else if(sit == 1) { mes = 7635; }
                    else if(sit == 2) { mes = 7636; }
                    break;
                case 2: mes = 7734; break;
                case 3:
                    if(sit == 0) { mes = 7834; }
                    else if(sit == 1 || sit == 2) { mes = 7835; }
                    break;
                case 15: mes = 7928; break;
            }

        //質問
        } else if(mode == 7) {
            mes = messageAskEvidence(2);
        }

        // Any flags above are already set before the message starts.
        startMessage(mes);
    }



    // 証拠3: モードとキャラに応じたメッセージを選んで表示
    private void command_74() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2139 is tested before 2138. When both are set, the 2139 message wins and flag 361
        // to 363 is set only for the chosen branch.
        if(mode == 9) {

            if( data.flagIs( 2139 ) ) {
                mes = 2619;
                data.flagOnCheck(363);

            } else if( data.flagIs( 2138 ) ) {
                mes = 2618;
                data.flagOnCheck(362);

            } else {
                mes = 2617;
                data.flagOnCheck(361);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                case 1: mes = 175; break;

                // The same flag 2138 that picks the mode 9 message also picks the reply for
                // characters 2 and 17 here.
                case 2:
                    if(data.flagIs(2138)) {
                        mes = 426;
                        data.flagOnCheck( 81 );
                    } else{
                        mes = 425;
                    }
                    break;

                case 3:	mes = 666; break;
                case 4: mes = 916; break;
                case 11: mes = 2175; break;
                case 16: mes = 3392; break;

                case 17:
                    if(data.flagIs(2138)) {
                        mes = 3646;
                        data.flagOnCheck( 542 );
                    } else {
                        mes = 3645;
                    }
                    break;

                case 18:	mes = 3886; break;
                case 21: mes = 4546; break;
            }

        } else if(mode == 12) {
            // The rotation happens on every mode 12 call, even when the new character has no case
            // and mes stays -1.
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                // Character 1 ignores sit here and sets flag 785 on every visit.
                case 1: mes = 7637; data.flagOn(785); break;
                case 2:
                    if(sit == 0) { mes = 7737; }
                    else if(sit == 1) { mes = 7738; }
                    else if(sit == 2) { mes = 7739; }
                    break;
                case 3: mes = 7837; break;
                case 15: mes = 7928; break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(3);
        }

        startMessage(mes);
    }



    // 証拠4: モードとキャラに応じたメッセージを選んで表示
    private void command_75() {
        int mes = -1;
        int mode = cmd.getMode();

        // Same order rule as the other evidence: flag 2147 is tested before 2146.
        if(mode == 9) {
            if( data.flagIs( 2147) ) {
                mes = 2622;
                data.flagOnCheck(366);

            } else if( data.flagIs( 2146) ) {
                mes = 2621;
                data.flagOnCheck(365);

            } else {
                mes = 2620;
                data.flagOnCheck(364);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                case 1: mes = 178; break;
                case 2: mes = 428; break;
                case 3: 	mes = 678; break;
                case 4: mes = 928; break;
                case 10: mes = 1928; break;
                // Character 11 always gets 2178. Flag 2146 only decides whether flag 295 is also
                // set, not which message is shown.
                case 11:
                    mes = 2178;
                    if(data.flagIs( 2146)) { data.flagOnCheck(295); }
                    break;
                case 14: mes = 2848; break;
                case 16: 	mes = 3392; break;
                case 17:
                    mes = 3648;
                    if(data.flagIs( 2146 )) {
                        data.flagOnCheck(543);
                    }
                    break;
                case 18: 	mes = 3898; break;
                case 21: mes = 4558; break;
            }

        } else if(mode == 12) {
            // No situation lookup here, so every listed character gets one fixed message whatever
            // its state.
            room.rotateFocus();
            int cf = room.charaGet();

            switch(cf) {
                // Character 1 sets both 785 and 786 here, so this evidence also sets the flag that
                // evidence 3 sets.
                case 1: mes = 7637; data.flagOn(785); data.flagOn(786); break;
                case 2: mes = 7740; break;
                case 3: mes = 7840; break;
                case 15: mes = 7928; break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(4);
        }

        startMessage(mes);
    }


    // 証拠5: モードとキャラに応じたメッセージを選んで表示
    private void command_76() {
        int mes = -1;
        int mode = cmd.getMode();

        // Only two outcomes here: flag 2154 set or not.
        if(mode == 9) {
            if( data.flagIs( 2154) ) {
                mes = 2624;
                data.flagOnCheck(368);

            } else {
                mes = 2623;
                data.flagOnCheck(367);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                case 1: mes = 178; break;
                case 2: mes = 431; break;
                case 3: 	mes = 678; break;
                // mes is given a default first and replaced only when flag 2154 is set, so the
                // flag both changes the text and sets flag 149.
                case 4:
                    mes = 931;
                    if( data.flagIs(2154)) {
                        mes = 932;
                        data.flagOnCheck(149);
                    }
                    break;
                case 10: mes = 1931; break;
                case 11: 	mes = 2181; break;
                case 16: 	mes = 3392; break;
                case 17: 	mes = 3651; break;
                case 18:
                    mes = 3901;
                    if(data.flagIs( 2154 )) {
                        data.flagOnCheck(576);
                    }
                    break;
                case 21: mes = 4561; break;
            }

        } else if(mode == 12) {
            // sit is read for every character but only character 3 branches on it.
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1: mes = 7643; break;
                case 2: mes = 7743; break;
                case 3:
                    if(sit == 0) { mes = 7843; }
                    else if(sit == 1) { mes = 7844; }
                    else if(sit == 2) { mes = 7845; }
                    break;
                case 15: mes = 7928; break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(5);
        }

        startMessage(mes);
    }



    // 証拠6: モードとキャラに応じたメッセージを選んで表示
    private void command_77() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2163 is tested before 2162. Both branches pick 2627 but set different flags, 371 or
        // 370.
        if(mode == 9) {
            if( data.flagIs( 2163) ) {
                mes = 2627;
                data.flagOnCheck(371);

            } else if( data.flagIs( 2162) ) {
                mes = 2627;
                data.flagOnCheck(370);

            } else {
                mes = 2626;
                data.flagOnCheck(369);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                // Character 1 always gets 184. Flag 2162 only adds flag 41.
                case 1:
                    mes = 184;
                    if(data.flagIs(2162)) {
                        data.flagOnCheck(41);
                    }
                    break;
                case 2: mes = 434; break;
                case 3:
                    mes = 684;
                    break;
                case 4:
                    mes = 934;
                    break;
                case 10:
                    mes = 1934;
                    break;
                case 11: 	mes = 2184; break;
                case 16: 	mes = 3392; break;
                case 17: 	mes = 3654; break;
                case 18: 	mes = 3916; break;
                case 21: mes = 4546; break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    // Only situation 0 sets flag 787 for character 1.
                    if(sit == 0) 	{ mes = 7646;	data.flagOn(787); }
                    else if(sit == 1) 	{ mes = 7647; }
                    else if(sit == 2) 	{ mes = 7648; }
                    break;

                case 2:
                    // Situations 0 and 1 share 7746 for character 2, and only situation 2 differs.
                    if(sit == 0) 	{ mes = 7746; }
                    else if(sit == 1) 	{ mes = 7746; }
                    else if(sit == 2) 	{ mes = 7748; }
                    break;

                case 3:
                    mes = 7846;
                    break;
                case 15: mes = 7928; break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(6);
        }

        startMessage(mes);
    }



    // 証拠7: モードとキャラに応じたメッセージを選んで表示
    private void command_78() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2171 is tested before 2170, so only one of flags 372 to 374 is set per call.
        if(mode == 9) {
            if( data.flagIs( 2171 ) ) {
                mes = 2631;
                data.flagOnCheck(374);

            } else if( data.flagIs( 2170 ) ) {
                mes = 2630;
                data.flagOnCheck(373);

            } else {
                mes = 2629;
                data.flagOnCheck(372);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                // Flag 2170 adds a flag for characters 1 and 3 without changing their message.
                case 1:
                    mes = 187;
                    if(data.flagIs(2170)) {
                        data.flagOnCheck(42);
                    }
                    break;

                case 2: mes = 437; break;
                case 3:
                    mes = 687;
                    if(data.flagIs(2170)) {
                        data.flagOnCheck(118);
                    }
                    break;

                case 4: 		mes = 937; break;
                case 10:		mes = 1916; break;
                case 11: 		mes = 2187; break;

                case 16:
                    mes = 3220;
                    break;

                case 17: 		mes = 3657; break;
                case 18: 		mes = 3907; break;
                case 21: 	mes = 4567; break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    // Situations 0 and 1 both give 7649 and set flag 788. Situation 2 gives 7651
                    // with no flag.
                    if(sit == 0) 	{ mes = 7649;	data.flagOn(788); }
                    else if(sit == 1) 	{ mes = 7649;	data.flagOn(788); }
                    else if(sit == 2) 	{ mes = 7651; }
                    break;

                case 2:
                    mes = 7749;
                    break;

                case 3:
                    if(sit == 0) 	{ mes = 7849; }
                    else if(sit == 1) 	{ mes = 7850; }
                    else if(sit == 2) 	{ mes = 7851; }
                    break;

                case 15: mes = 7928; break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(7);
        }

        startMessage(mes);
    }



    // 証拠8: モードとキャラに応じたメッセージを選んで表示
    private void command_79() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2179 is tested before 2178.
        if(mode == 9) {

            // This branch sets no flag, unlike the other two. Repeat visits in this state change
            // nothing in Data.
            if( data.flagIs( 2179 ) ) {
                mes = 2634;

            } else if( data.flagIs( 2178 ) ) {
                mes = 2633;
                data.flagOnCheck(376);

            } else {
                mes = 2632;
                data.flagOnCheck(375);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                case 1: mes = 178; break;
                case 2: mes = 440; break;
                case 3:
                    mes = 690;
                    break;
                case 4: 		mes = 940; break;
                case 10: 	mes = 1916; break;
                case 11: 		mes = 2184; break;
                case 16: 		mes = 3223; break;
                case 17: 		mes = 3660; break;
                case 18: 		mes = 3916; break;
                // Character 21 is the only one whose message depends on flag 2178 in this mode,
                // and only the flagged reply sets flag 659.
                case 21:
                    if(data.flagIs(2178)) {
                        mes = 4571;
                        data.flagOnCheck(659);
                    } else {
                        mes = 4570;
                    }
                    break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            // Only character 3 uses sit here.
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    mes = 7652;
                    break;

                case 2:
                    mes = 7752;
                    break;

                case 3:
                    if(sit == 0) 	{ mes = 7852; }
                    else if(sit == 1) 	{ mes = 7853; }
                    else if(sit == 2) 	{ mes = 7854; }
                    break;

                case 15: mes = 7928; break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(8);
        }

        startMessage(mes);
    }



    // 証拠9: モードとキャラに応じたメッセージを選んで表示
    private void command_80() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2187 is tested before 2186. Both pick 2636 but set flag 379 or 378.
        if(mode == 9) {

            if( data.flagIs( 2187 ) ) {
                mes = 2636;
                data.flagOnCheck(379);

            } else if( data.flagIs( 2186 ) ) {
                mes = 2636;
                data.flagOnCheck(378);

            } else {
                mes = 2635;
                data.flagOnCheck(377);
            }

        } else if(mode == 11) {
            // Only characters 1, 2, 3, 16, 17, 18 and 21 are listed. Others, including 4, 10 and
            // 11, get -1 here.
            switch( room.charaGet() ) {
                case 1:
                    mes = 175;
                    break;
                case 2:
                    mes = 443;
                    break;
                case 3:
                    mes = 693;
                    break;
                case 16: 		mes = 3220; break;
                case 17: 		mes = 3639; break;
                case 18: 		mes = 3913; break;
                case 21:
                    mes = 4573;
                    if(data.flagIs(2186)) {
                        data.flagOnCheck(660);
                    }
                    break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    // Character 1 sets flag 789 on every visit, regardless of sit.
                    mes = 7655;	data.flagOn(789);
                    break;
                case 2:
                    mes = 7752;
                    break;

                case 3:
                    // Situations 1 and 2 share 7856 for character 3.
                    if(sit == 0) 	{ mes = 7855; }
                    else if(sit == 1) 	{ mes = 7856; }
                    else if(sit == 2) 	{ mes = 7856; }
                    break;

                case 15:
                    mes = 7928;
                    break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(9);
        }

        startMessage(mes);
    }



    // 証拠10: モードとキャラに応じたメッセージを選んで表示
    private void command_81() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2195 is tested before 2194.
        if(mode == 9) {

            if( data.flagIs( 2195 ) ) {
                mes = 2640;
                data.flagOnCheck(382);

            } else if( data.flagIs( 2194 ) ) {
                mes = 2639;
                data.flagOnCheck(381);

            } else {
                mes = 2638;
                data.flagOnCheck(380);
            }

        } else if(mode == 11) {
            // Flag 2194 adds flag 43 for character 1 and flag 82 for character 2. Neither changes
            // the message.
            switch( room.charaGet() ) {
                case 1:
                    mes = 196;
                    if(data.flagIs(2194)) {
                        data.flagOnCheck(43);
                    }
                    break;

                case 2:
                    mes = 446;

                    if(data.flagIs(2194)) {
                        data.flagOnCheck( 82 );
                    }
                    break;

                case 3:	mes = 696; break;
                case 4:
                    mes = 928;

                    break;
                case 10: mes = 1916; break;
                case 11: 	mes = 2196; break;
                case 16: 		mes = 3223; break;
                case 17: 	mes = 3657; break;
                case 18: 	mes = 3916; break;
                case 21:
                    mes = 4546;
                    break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    // Only situation 0 sets flag 790.
                    if(sit == 0) 	{ mes = 7658;	data.flagOn(790); }
                    else if(sit == 1) 	{ mes = 7659; }
                    else if(sit == 2) 	{ mes = 7660; }
                    break;

                case 2:
                    mes = 7758;

                    break;

                case 3:
                    mes = 7858;
                    break;

                case 15:
                    mes = 7928;
                    break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(10);
        }

        startMessage(mes);
    }



    // 証拠11: モードとキャラに応じたメッセージを選んで表示
    private void command_82() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2203 is tested before 2202.
        if(mode == 9) {

            if( data.flagIs( 2203 ) ) {
                mes = 2643;
                data.flagOnCheck(385);

            } else if( data.flagIs( 2202 ) ) {
                mes = 2642;
                data.flagOnCheck(384);

            } else {
                mes = 2641;
                data.flagOnCheck(383);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                // Flag 2202 adds flag 44 without changing the message.
                case 1:
                    mes = 199;
                    if(data.flagIs(2202)) {
                        data.flagOnCheck(44);
                    }
                    break;

                case 2:
                    mes = 449;
                    break;

                case 3: 	mes = 699; break;
                case 4: 	mes = 928; break;
                case 11: 	mes = 2199; break;
                case 16: 		mes = 3223; break;
                case 17: 	mes = 3669; break;
                case 18: 	mes = 3916; break;
                case 21: mes = 4546; break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    // Only situation 0 sets flag 791.
                    if(sit == 0) 	{ mes = 7661;	data.flagOn(791); }
                    else if(sit == 1) 	{ mes = 7662; }
                    else if(sit == 2) 	{ mes = 7663; }
                    break;

                case 2:
                    mes = 7761;
                    break;

                case 3:
                    mes = 7858;
                    break;

                case 15:
                    mes = 7928;
                    break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(11);
        }

        startMessage(mes);
    }



    // 証拠12: モードとキャラに応じたメッセージを選んで表示
    private void command_83() {
        int mes = -1;
        int mode = cmd.getMode();

        // Flag 2211 is tested before 2210.
        if(mode == 9) {

            if( data.flagIs( 2211 ) ) {
                mes = 2646;
                data.flagOnCheck(388);

            } else if( data.flagIs( 2210 ) ) {
                mes = 2645;
                data.flagOnCheck(387);

            } else {
                mes = 2644;
                data.flagOnCheck(386);
            }

        } else if(mode == 11) {
            // Only characters 1, 2, 3, 16, 17, 18 and 21 are listed. Others get -1.
            switch( room.charaGet() ) {
                case 1:
                    mes = 202;
                    break;
                case 2:
                    mes = 452;
                    break;
                case 3:
                    mes = 702;
                    break;
                case 16: 		mes = 3223; break;
                case 17: 	mes = 3672; break;
                case 18: 	mes = 3916; break;
                case 21: mes = 4546; break;
            }

        } else if(mode == 12) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            // Here character 15 also branches on sit, and so do characters 1 and 2. Only character
            // 1 in situation 0 sets a flag, 792.
            switch(cf) {
                case 1:
                    if(sit == 0) 	{ mes = 7664;	data.flagOn(792); }
                    else if(sit == 1) 	{ mes = 7665; }
                    else if(sit == 2) 	{ mes = 7666; }
                    break;

                case 2:
                    if(sit == 0) 	{ mes = 7764; }
                    else if(sit == 1) 	{ mes = 7765; }
                    else if(sit == 2) 	{ mes = 7766; }
                    break;

                case 3:
                    mes = 7864;
                    break;

                case 15:
                    // Situation 0 keeps the 7928 reply that character 15 gets for the other
                    // evidence, while situations 1 and 2 replace it.
                    if(sit == 0) 	{ mes = 7928; }
                    else if(sit == 1) 	{ mes = 7965; }
                    else if(sit == 2) 	{ mes = 7966; }
                    break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(12);
        }

        startMessage(mes);
    }



    // 証拠13: モードとキャラに応じたメッセージを選んで表示
    private void command_84() {
        int mes = -1;
        int mode = cmd.getMode();

        // Only two outcomes: flag 2218 set or not.
        if(mode == 9) {
            if( data.flagIs( 2218 ) ) {
                mes = 2648;
                data.flagOnCheck(390);

            } else {
                mes = 2647;
                data.flagOnCheck(389);
            }

        } else if(mode == 11) {
            switch( room.charaGet() ) {
                case 1:
                    mes = 175;
                    break;
                case 2:
                    mes = 443;
                    break;
                case 3:
                    mes = 696;
                    break;
                case 4: 	mes = 928; break;
                case 10: mes = 1916; break;
                case 11:
                    mes = 2205;
                    break;
                case 16:
                    // Character 16 is the only one whose reply depends on flag 2218, and only the
                    // flagged reply sets flag 510.
                    if(data.flagIs( 2218)) { mes = 3426; data.flagOnCheck(510); }
                    else { mes = 3425; }
                    break;
                case 17: 	mes = 3657; break;
                case 18: 	mes = 3916; break;
                case 21:
                    mes = 4546; break;
            }

        } else if(mode == 12) {
            // No situation lookup here. Character 15 gets 7967 instead of the 7928 it gets for the
            // other evidence.
            room.rotateFocus();
            int cf = room.charaGet();

            switch(cf) {
                case 1:
                    mes = 7667;
                    break;

                case 2:
                    mes = 7767;
                    break;

                case 3:
                    mes = 7867;
                    break;

                case 15:
                    mes = 7967;
                    break;
            }


        } else if(mode == 7) {
            mes = messageAskEvidence(13);
        }

        startMessage(mes);
    }



}
