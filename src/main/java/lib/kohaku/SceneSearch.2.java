package lib.kohaku;

import android.util.Log;

/**
 * Scene driver for scripted story events; each event has a Start method that queues messages and a
 * per-frame handler keyed on the message box state and the current message index.
 */
public class SceneSearch extends Scene {
    private Command cmd;
    private Data data;
    private Event event;
    private MessageBox msg;
    private Room room;
    private StaffRoll staffRoll;

    private void eventEnding() {
        // In all handlers, message state 5 is handled per message index through msg.num(), and
        // state 2 finishes the sequence.
        switch (msg.getState()) {
        case 5:
            switch (msg.num()) {
            case 2:
                // Image slot 0 holds the foreground picture and slot 1 a backdrop, often BLACK.
                // Each fade-in here has a matching fade-out a message or two later.
                event.setImage(0, ImgNo.EVENT_4);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 3: event.obj[0].anime.startFadeOut(40); break;
            case 4:
                event.setImage(0, ImgNo.EVENT_3);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 5: event.obj[0].anime.startFadeOut(40); break;
            case 8:
                game.audio.bgmStop();
                room.charaResetAngry(0);
                room.setFocus(3);
                break;
            case 11:
                game.audio.bgmPlay(BGM.NO_9);
                break;
            case 13:
                event.setImage(1, ImgNo.BLACK);
                event.obj[1].anime.startFadeIn(40);
                break;
            case 14:
                event.setImage(0, ImgNo.EVIDENCE_1);
                event.obj[0].point.set(187, 65);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 15: event.obj[0].anime.startFadeOut(40); break;
            case 16: event.obj[1].anime.startFadeOut(40); break;
            case 21: game.audio.bgmPlay(BGM.NO_10); break;
            case 28: event.obj[1].anime.startFadeIn(40); break;
            case 31:
                event.setImage(0, ImgNo.EVENT_0);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 32: event.obj[0].anime.startFadeOut(40); break;
            // Placed 80 pixels above its rest position so that the move at message 55 slides it
            // down to 0,0 over 120 frames.
            case 33:
                event.obj[1].anime.startFadeOut(40);
                room.charaClearAll();
                room.setMode(0);
                room.charaShow(1, 1);
                room.setFocus(1);
                break;
            case 37:
                event.setImage(0, ImgNo.EVENT_2);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 39: event.obj[0].anime.startFadeOut(40); break;
            case 44: game.audio.bgmStop(); break;
            case 45: game.audio.bgmPlay(BGM.NO_11); break;
            case 51:
                game.audio.bgmPlay(BGM.NO_12);
                event.obj[1].anime.startFadeIn(40);
                break;
            case 52:
                event.setImage(0, ImgNo.EVENT_5);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 53: event.obj[0].anime.startFadeOut(40); break;
            case 54:
                event.setImage(0, ImgNo.EVENT_6);
                event.obj[0].setPoint(0, -80);
                event.obj[0].anime.startFadeIn(40);
                break;
            case 55:
                // Forces the image fully opaque before the move, in case the fade-in from message
                // 54 has not finished.
                event.obj[0].setAlpha(255);
                event.obj[0].anime.startMove(0, -80, 0, 0, 120);
                break;
            case 56: event.obj[0].anime.startFadeOut(200); break;
            }
            break;

        case 2:
            // Waits for the final 200-frame fade-out from message 56 to reach anime state 2 before
            // the staff roll starts.
            if (event.obj[0].anime.getState() == 2) {
                data.resetEvent();
                // System data slot 8 marks the first clear, so the FirstClear event is logged only
                // once per install.
                if (game.sys.getData(8) == 0) {
                    game.sys.setData(8, (byte)1);
                    game.flurryLogEvent(GameController.FlurryEventType.FirstClear);
                }
                // -1 appears to leave the room view before the staff roll is drawn; setState(7)
                // then hands control to the roll.
                room.change(-1);
                staffRoll.start();
                setState(7);
            }
            break;
        }
    }

    private void eventPrologueStart() {
        game.audio.bgmPlay(BGM.NO_6);
        msg.clear();
        msg.add(8125);
        msg.add(8126);
        msg.add(8127);
        msg.add(8128);
        msg.add(8129);
        msg.add(8130);
        msg.add(8131);
        msg.add(8132);
        msg.add(8133);
        msg.add(8134);
        msg.add(8135);
        msg.add(8136);
        msg.add(8137);
        msg.add(8138);
        msg.add(8139);
        msg.add(8140);
        msg.add(8141);
        msg.add(8142);
        msg.add(8143);
        msg.show();
    }

    private void eventPrologue() {
        switch (msg.getState()) {
            case 5:
                switch (msg.num()) {
                case 1:
                    event.setImage(0, ImgNo.EVENT_0);
                    event.obj[0].anime.startFadeIn(40);
                    break;
                case 2: event.obj[0].anime.startFadeOut(40); break;
                case 3:
                    event.setImage(0, ImgNo.EVENT_1);
                    event.obj[0].anime.startFadeIn(40);
                    break;
                case 4: event.obj[0].anime.startFadeOut(40); break;
                case 5: game.audio.bgmStop(); break;
                case 6: room.change(2); break;
                case 7:
                    game.audio.bgmPlay(BGM.NO_1);
                    room.charaShow(0, 15);
                    room.setFocus(0);
                    break;
                case 8: room.resetFocus(); break;
                case 9:
                    room.charaSetAngry(0);
                    room.setFocus(0);
                    break;
                case 10:
                    room.charaResetAngry(0);
                    game.audio.sePlay(SE.SE_7);
                    room.charaShow(2, 13);
                    room.setFocus(2);
                    break;
                case 11:
                    room.setFocus(0);
                    room.startMove(3);
                    break;
                case 12:
                    game.audio.bgmPlay(BGM.NO_3);
                    // Room movement stays disabled from message 12 until message 17 re-enables it,
                    // so the player cannot leave mid-scene.
                    room.setDisableMove(true);
                    room.charaSetAngry(2);
                    room.setFocus(2);
                    break;
                case 13: room.setFocus(0); break;
                case 14:
                    room.charaResetAngry(2);
                    room.setFocus(2);
                    break;
                case 15: room.setFocus(0); break;
                case 16: room.setFocus(2); break;
                case 17:
                    game.audio.bgmStop();
                    room.charaHide(2);
                    room.resetFocus();
                    room.setDisableMove(false);
                }
                break;

            case 2:
                data.resetEvent();
                game.audio.bgmPlay(BGM.NO_1);
                commandRoom();
                break;
            }
    }

    private void eventEpilogueStart() {
        game.audio.bgmStop();
        msg.clear();
        msg.add(8153);
        msg.add(8154);
        msg.add(8155);
        msg.add(8156);
        msg.add(8157);
        msg.add(8158);
        msg.add(8159);
        msg.add(8160);
        msg.add(8161);
        msg.add(8162);
        msg.add(8163);
        msg.add(8164);
        msg.add(8165);
        msg.add(8166);
        // The trailing -1 entry is added after the epilogue text, the same way the murder sequence
        // ends its message list.
        msg.add(-1);
        msg.show();
    }

    private void eventEpilogue() {
        switch (msg.getState()) {
            case 5:
                switch (msg.num()) {
                case 1: game.audio.bgmPlay(BGM.NO_14); break;
                case 2:
                    event.setImage(0, ImgNo.EPILOGUE_0);
                    event.obj[0].anime.startFadeIn(40);
                    break;
                case 3:
                    game.audio.sePlay(SE.SE_7);
                    event.obj[0].anime.startFadeOut(40);
                    event.setImage(1, ImgNo.EPILOGUE_1);
                    event.obj[1].anime.startFadeIn(40);
                    break;
                case 4:
                    event.setImage(0, ImgNo.EPILOGUE_2);
                    event.obj[0].anime.startFadeIn(40);
                    event.obj[1].anime.startFadeOut(40);
                    break;
                case 6:
                    event.setImage(1, ImgNo.EPILOGUE_3);
                    event.obj[1].anime.startFadeIn(40);
                    event.obj[0].anime.startFadeOut(40);
                    break;
                case 7:
                    event.obj[0].anime.startFadeIn(40);
                    event.obj[1].anime.startFadeOut(40);
                    break;
                case 9: event.obj[0].anime.startFadeOut(40); break;
                case 11:
                    event.setImage(0, ImgNo.EPILOGUE_4);
                    event.obj[0].anime.startFadeIn(40);
                    break;
                case 12:
                    event.setImage(1, ImgNo.EPILOGUE_5);
                    event.obj[1].anime.startFadeIn(40);
                    event.obj[0].anime.startFadeOut(40);
                    break;
                case 13:
                    event.obj[1].anime.startFadeOut(40);
                    break;
                }
                break;

            case 2:
                data.resetEvent();
                // The epilogue returns to scene 1 rather than to the room.
                game.setScene(1);
                break;
            }
    }

    private void eventConefssionStart() {
        // Only characters 4, 16, 17, 18 and 21 have confessions. Any other value returns before
        // msg.show(), so no message sequence starts.
        int chara = room.charaGet();
        msg.clear();

        switch (chara) {
            case 4:
                msg.add(979);
                msg.add(980);
                msg.add(981);
                msg.add(982);
                msg.add(983);
                data.flagOn(162);
                data.flagOff(1989);
                data.flagOff(2005);
                data.flagOff(1997);
                data.flagOn(1901);
                break;

            case 16:
                msg.add(3449);
                msg.add(3450);
                msg.add(3451);
                msg.add(3452);
                msg.add(3453);
                data.flagOn(523);
                data.flagOff(1957);
                break;

            case 17:
                msg.add(3699);
                msg.add(3700);
                msg.add(3701);
                msg.add(3702);
                msg.add(3703);
                data.flagOn(556);
                data.flagOff(1973);
                break;

            case 18:
                msg.add(3949);
                msg.add(3950);
                msg.add(3951);
                msg.add(3952);
                msg.add(3953);
                data.flagOn(589);
                data.flagOff(1845);
                break;

            case 21:
                msg.add(4609);
                msg.add(4610);
                msg.add(4611);
                msg.add(4612);
                msg.add(4613);
                data.flagOn(673);
                data.flagOff(2085);
                break;

            default: return;
        }

        msg.show();
    }

    private void eventConefssion() {
        int chara = room.charaGet();

        switch (msg.getState()) {
            case 2:
                data.resetEvent();
                // Per-character flag blocks are 31 wide; for chara 4 this sets 1060 and 1068.
                // eventCharaInStart reads chara * 31 + 937 from the same block.
                data.flagOn(chara * 31 + 936);
                data.flagOn(chara * 31 + 944);
                data.flagCheck();
                data.flagSetFlash(false);

                // Hides whichever position currently has focus, which is taken to be the
                // confessing character.
                room.charaHide(room.getFocus());
                room.charaHideName();
                cmd.clearAll();
                commandRoom();
                startMessage();
                break;
            }
    }

    private void eventGetEvidenceStart() {
        int no = data.getEventValue();

        // Evidence flags are 8 apart from 2109, so no 3 sets 2109 + 24 = 2133. eventGiveStart
        // tests the same formula, so evidence shown here is not announced again there.
        data.flagOn(no * 8 + 2109);
        msg.clear();

        switch (no) {
            case 1:
                msg.add(5636);
                msg.add(5571);
                break;
            case 2:
                msg.add(5706);
                msg.add(5572);
                break;
            case 3:
                msg.add(6731);
                msg.add(5583);
                break;
            case 4:
                data.flagOn(4);
                msg.add(6781);
                msg.add(5574);
                break;
            case 5:
                data.flagOn(5);
                msg.add(6001);
                msg.add(5575);
                break;
            case 7:
                msg.add(6631);
                msg.add(5577);
                break;
            case 9:
                data.flagOn(6);
                msg.add(7486);
                msg.add(5579);
                break;
            case 10:
                msg.add(6336);
                msg.add(5580);
                break;
            case 12:
                msg.add(7586);
                msg.add(5582);
                break;
            case 13:
                data.flagOn(8);
                msg.add(6681);
                msg.add(5573);
                break;
            case 14:
                msg.add(7231);
                msg.add(5584);
                break;
            }

        msg.show();
    }

    private void eventGetEvidence() {
        switch (msg.getState()) {
            case 5:
                if (msg.num() == 1) {
                    int no = data.getEventValue();
                    event.setState(1);
                    // Evidence images run consecutively from EVIDENCE_0, so value 3 shows
                    // EVIDENCE_0 + 3.
                    event.setImage(0, ImgNo.fromInt(ImgNo.EVIDENCE_0.toInt() + no));
                    // Same position that the ending uses for EVIDENCE_1.
                    event.obj[0].point.set(187, 65);
                    event.obj[0].anime.startFadeIn(40);
                }
                break;

            case 2:
                data.resetEvent();
                endMessage();
                break;
        }
    }

    private void eventGiveStart() {
        int no = data.getEventValue();
        int msgNo = -1;

        // Values 0, 6, 8 and 11 share the 8-wide evidence flag block with eventGetEvidenceStart.
        // All other values are treated as starting at 15.
        if (no == 0 || no == 6 || no == 8 || no == 11)  {
            if (!data.flagIs(no * 8 + 2109)) {
                data.flagOn(no * 8 + 2109);

                if (no == 0) {
                    msgNo = 5570;
                } else if (no == 6) {
                    msgNo = 5576;
                } else if (no == 8) {
                    msgNo = 5578;
                } else if (no == 11) {
                    msgNo = 5581;
                    data.flagOn(7);
                }
            }
        }
        else {
            // Values from 15 up are rebased to 0 and use a block of flags 2 apart from 2229;
            // rebased 4 uses 2237. Values below 15 other than 0, 6, 8 and 11 give a negative
            // index.
            no = no - 15;
            if (!data.flagIs(no * 2 + 2229)) {
                data.flagOn(no * 2 + 2229);
                switch (no){
                    case 0:
                        msgNo = 5585;
                        data.flagOn(9);
                        break;
                    case 1:
                        msgNo = 5586;
                        break;
                    case 2:
                        msgNo = 5587;
                        break;
                    case 3:
                        msgNo = 5588;
                        break;
                    case 4:
                        msgNo = 5589;
                        break;
                    case 5:
                        msgNo = 5590;
                        break;
                    case 6:
                        msgNo = 5591;
                        break;
                    case 7:
                        msgNo = 5592;
                        break;
                    case 8:
                        msgNo = 5593;
                        break;
                    case 9:
                        msgNo = 5594;
                        break;
                    case 10:
                        msgNo = 5595;
                        break;
                    case 11:
                        msgNo = 5596;
                        break;
                }
            }
        }
        // When the flag was already on or no case matched, msgNo stays -1 and -1 is queued as the
        // only message.
        msg.add(msgNo);
        msg.show();
    }

    private void eventGive() {
        switch (msg.getState()) {
            case 5:
                if (msg.num() == 1) {
                    int no = data.getEventValue();
                    event.setState(1);
                    event.setImage(0, ImgNo.fromInt(ImgNo.EVIDENCE_0.toInt() + no));
                    event.obj[0].point.set(187, 65);
                    event.obj[0].anime.startFadeIn(40);
                }
                Log.i("HOGE", "hoge: " + msg.num());
                break;

            case 2:
                data.resetEvent();
                endMessage();
                break;
        }
    }

    private void eventCharaInStart() {
        int no = -1;
        int chara = data.getEventValue();
        int pos = -1;

        // Skips the entrance entirely, without calling resetEvent, once this character's flag in
        // the 31-wide block is set.
        if (data.flagIs(chara * 31 + 937))
            return;

        // This local shadows the room field, so the character's scene calls below use this.room.
        int room = data.roomGet();

        switch (chara) {
            case 2:
                if (room == 28) {
                    no = 256;
                    data.flagOn(54);
                    data.flagOn(2016);
                    pos = 0;
                } else {
                    data.flagOff(186);
                    data.flagOff(840);
                }
                break;

            case 3:
                if (room == 25) {
                    no = 506;
                    data.flagOn(92);
                    data.flagOn(1992);
                    pos = 0;
                } else {
                    data.flagOff(137);
                    data.flagOff(841);
                }
                break;

            case 10:
                if (room == 11) {
                    no = 1756;
                    data.flagOn(253);
                    data.flagOn(1888);
                    pos = 2;
                } else {
                    data.flagOff(826);
                    data.flagOff(843);
                }
                break;

            case 11:
                if (room == 13) {
                    no = 2006;
                    data.flagOn(276);
                    data.flagOn(1893);
                    data.flagOn(1896);
                    pos = 2;
                } else {
                    data.flagOff(829);
                    data.flagOff(851);
                }
                break;

            case 12:
                if (room == 34) {
                    no = 2256;
                    data.flagOn(300);
                    data.flagOn(2064);
                    pos = 0;
                } else {
                    data.flagOff(203);
                    data.flagOff(848);
                }
                break;

            case 14:
                if (room == 12) {
                    no = 2676;
                    data.flagOn(399);
                    data.flagOn(1885);
                    pos = 2;
                } else {
                    data.flagOff(828);
                    data.flagOff(844);
                }
                break;

            case 16:
                if (room == 21) {
                    no = 3226;
                    data.flagOn(491);
                    data.flagOn(1957);
                    pos = 2;
                } else {
                    data.flagOff(831);
                    data.flagOff(846);
                }
                break;

            case 17:
                if (room == 18) {
                    no = 3476;
                    data.flagOn(524);
                    data.flagOn(1936);
                    pos = 0;
                } else {
                    data.flagOff(681);
                    data.flagOff(842);
                }
                break;

            case 18:
                if (room == 7) {
                    no = 3726;
                    data.flagOn(557);
                    data.flagOn(1845);
                    pos = 2;
                } else {
                    data.flagOff(823);
                    data.flagOff(847);
                }
                break;

            case 19:
                if (room == 3) {
                    no = 3976;
                    data.flagOn(590);
                    data.flagOn(1813);
                    pos = 2;
                } else {
                    data.flagOff(822);
                    data.flagOff(845);
                }
                break;

            case 21:
                if (room == 37) {
                    no = 4386;
                    data.flagOn(637);
                    data.flagOn(2085);
                    pos = 2;
                } else {
                    data.flagOff(832);
                    data.flagOff(849);
                }
                break;

            case 26:
                if (room == 8) {
                    no = 5236;
                    data.flagOn(743);
                    data.flagOn(1861);
                    pos = 2;
                } else {
                    data.flagOff(824);
                    data.flagOff(852);
                }
                break;

            case 27:
                if (room == 9) {
                    no = 5386;
                    data.flagOn(761);
                    data.flagOn(1864);
                    pos = 0;
                } else {
                    data.flagOff(756);
                    data.flagOff(850);
                }
                break;

            default: return;
        }

        // no stays -1 when the character is not in its expected room. Only the flags are cleared
        // then, and resetEvent still runs.
        if (no != -1) {
            msg.add(no);
            this.room.charaShow(pos, chara);
            this.room.setFocus(pos);
            this.room.charaShowName(pos);
            cmd.clearAll();
            commandRoom();
            cmd.up();
            commandTalk(chara);
            startMessage();
        }
        // Runs on both paths, so the event value is consumed even when nothing is shown.
        data.resetEvent();
    }

    private void eventCharaOutStart() {
        int no = -1;
        int pos = -1;
        int chara = data.getEventValue();

        switch (chara) {
            case 10:
                no = 1757;
                data.flagOn(1887);
                pos = 0;
                break;

            case 12:
                no = 2257;
                data.flagOn(2063);
                data.flagOn(301);
                pos = 0;
                break;

            case 26:
                no = 5237;
                data.flagOn(1863);
                pos = 2;
                break;

            case 27:
                if (data.flagIs(881)) {
                    no = 5387;
                    data.flagOff(1861);
                    pos = 0;
                } else {
                    data.flagOff(880);
                    data.flagOff(774);
                }
                break;
        }

        // A character with no case here, or 27 without flag 881, leaves no at -1, so only
        // resetEvent runs.
        if (no != -1) {
            msg.add(no);
            room.charaHide(pos);
            room.resetFocus();
            room.charaHideName();
            cmd.clearAll();
            commandRoom();
            startMessage();
        }
        data.resetEvent();
    }

    private void eventMurderStart() {
        int no = data.getEventValue();

        // Flags are 10 apart from 2256, so no 2 reads 2276. When it is off, no message is shown
        // and the event is cleared at once.
        if (data.flagIs(no * 10 + 2256)) {
            msg.add(5559);

            // For no 1 this queues 5529 + 26 + 1 = 5556.
            msg.add(no + 26 + 5529);

            switch (no) {
                case 1:
                    msg.add(5561);
                    msg.add(5562);
                    msg.add(5563);
                    data.flagOff(1885);
                    data.flagOff(2077);
                    data.flagOn(1917);
                    data.flagOn(1368);
                    data.flagOn(2499);
                    data.flagOn(2295);
                    data.flagOn(2268);
                    break;
                case 2:
                    msg.add(5564);
                    msg.add(5565);
                    msg.add(5566);
                    data.flagOff(1893);
                    data.flagOn(1244);
                    data.flagOn(2465);
                    data.flagOn(2298);
                    data.flagOn(2278);
                    break;
                case 3:
                    msg.add(5567);
                    msg.add(5568);
                    msg.add(5569);
                    data.flagOn(1275);
                    data.flagOn(2482);
                    data.flagOn(2301);
                    data.flagOn(2288);
                    break;
            }

            msg.add(-1);

            msg.show();
        }
        else {
            switch (no) {
                case 1:
                    data.flagOff(176);
                    data.flagOff(877);
                    break;
                case 2:
                    data.flagOff(216);
                    data.flagOff(878);
                    break;
                case 3:
                    data.flagOff(740);
                    data.flagOff(879);
                    break;
            }

            data.resetEvent();
        }
    }

    private void eventMurder() {
        int no = data.getEventValue();

        switch (msg.getState()) {
            case 5:
                switch (msg.num()) {
                    case 2:
                        game.audio.bgmStop();
                        game.audio.sePlay(SE.SE_7);
                        int pos = 0;
                        // Character 13 appears at position 2 for murder 1 and at position 0
                        // otherwise.
                        if (no == 1) pos = 2;
                        room.charaShow(pos, 13);
                        room.charaSetAngry(pos);
                        room.setFocus(pos);
                        break;
                    case 3:
                        game.audio.bgmPlay(BGM.NO_5);
                        room.charaHideAll();
                        // Murder images follow EVENT_1, so murder 2 shows EVENT_1 + 2.
                        event.setImage(0, ImgNo.fromInt(ImgNo.EVENT_1.toInt() + no));
                        event.obj[0].anime.startFadeIn(40);
                        break;
                    case 4:
                        event.obj[0].anime.startFadeOut(40);
                        room.change(-1);
                        break;
                    case 5:
                        game.audio.bgmStop();
                        break;
                }
                break;

            case 2:
                data.resetEvent();
                // Moves to room 33 before setting the murder's check flag.
                moveRoom(33, true);
                data.flagOnCheck(no);
                break;
            }
    }

}
