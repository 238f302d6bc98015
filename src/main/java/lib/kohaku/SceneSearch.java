/*
 * Runs the investigation scene as a state machine over seven states: command list, message, popup,
 * event, map, note and staff roll. procExec, onTouch and onDraw each switch on the state, so only
 * the components that state owns are updated, given touches and drawn. stateCommand sends a chosen
 * command number to one handler. The handler then picks a message from the command mode, the
 * focused character, the room and the Data flags, records flags and shows the message; or it
 * rebuilds the list; or it starts an event. When a message finishes, endMessage starts a pending
 * event, opens a pending popup, or returns to the commands with an auto save.
 */
package lib.kohaku;

import android.util.Log;

import framework.base.Animation;
import framework.base.Graphics;
import framework.base.ObjectButton;
import framework.base.Touch;

/**
 * 	捜索シーン
 *
 */
public class SceneSearch extends Scene
{
	/**
	 * コマンド表示状態
	 */
	public static final int STATE_SHOW_COMMAND = 1;
	
	/**
	 * 会話ウィンドウ表示状態
	 */
	public static final int STATE_SHOW_MESSAGE = 2;
	
	/**
	 * ポップアップ表示
	 */
	public static final int STATE_SHOW_POPUP = 3;
	
	/**
	 *  イベント
	 */
	public static final int STATE_EVENT = 4;
	
	/**
	 * 地図
	 */
	public static final int STATE_MAP = 5;
	
	/**
	 * メモ
	 */
	public static final int STATE_NOTE = 6;
	
	/**
	 * スタッフロール
	 */
	public static final int STATE_STAFF_ROLL = 7;
	
	/**
	 * Point where a single item image is placed on the event overlay. The ending, evidence-found
	 * and hand-over scripts all move OBJ_PRI here before fading the item in.
	 */
	private static final int EVENT_ITEM_PX = 187;
	private static final int EVENT_ITEM_PY = 65;

	/**
	 * Screen rectangle of the option button, applied to optionButton once in procInit. The button
	 * is only shown while the command list is at layer 0.
	 */
	private static final int BTN_OPTION_PX = 420;
	private static final int BTN_OPTION_PY = 10;
	private static final int BTN_OPTION_PW = 48;
	private static final int BTN_OPTION_PH = 48;
	
	/**
	 * Command list used by every handler. Besides its entries it holds the command mode, which
	 * most message handlers read to choose a reply, and a layer, which startCommand reads to show
	 * or hide the option button.
	 */
	private Command cmd;
	/**
	 * Game progress read and written by nearly every method: flags, the current room and its
	 * state, the pending event and its value, the pending popup and the saves.
	 */
	private Data data;
	/**
	 * Event overlay with two image slots, OBJ_PRI and OBJ_SEC. The event scripts set images on
	 * them and start their fades and moves at chosen message indexes.
	 */
	private Event event;
	/**
	 * Message window. Handlers queue message numbers in it, and the event scripts poll its state
	 * and current index (num) to time their effects.
	 */
	private MessageBox msg;
	/**
	 * Room view: characters by position, focus, anger marks, names, room mode and moves. It is
	 * also the source of the focused character (charaGet) that nearly every handler switches on.
	 */
	private Room room;
	/**
	 * Floor map. When it closes in the map state, the room it reports is entered through moveRoom.
	 */
	private Map map;
	/**
	 * Note view, opened by command_187 and closed back into a message.
	 */
	private Note note;
	/**
	 * Popup that shows a text looked up from the pending popup number; once closed, statePopup
	 * returns to the command list.
	 */
	private Popup popup;
	/**
	 * Option window. While data.windowIsOpen() reports it open, it takes the frame, the touches
	 * and the drawing of the command state.
	 */
	private OptionSearch option;
	/**
	 * Option button, polled only in the command state and only while no window is open.
	 */
	private ObjectButton optionButton;
	/**
	 * Staff roll shown after the ending; when it reports state 0 the epilogue event starts.
	 */
	private StaffRoll staffRoll;
	
	/**
	 * Only hands game to Scene; the components stay null until procInit has run.
	 */
	public SceneSearch(GameController game)
	{
		super(game);
	}

	/**
	 * Builds the components, sets up the option button and enters the game through startGame, then
	 * switches to PROC_EXEC.
	 */
	@Override
	protected void procInit()
	{
		super.procInit();
		
		// Data comes first because Command, MessageBox, Room, Map, Note and OptionSearch all take
		// it in their constructors and share this one instance.
		data = new Data(game);
		cmd = new Command(game, data);
		msg = new MessageBox(data);
		room = new Room(game, data);
		map = new Map(game, data);
		note = new Note(game, data);
		popup = new Popup(game);
		option = new OptionSearch(game, data);
		
		// The option button is configured once here; afterwards startCommand only toggles its
		// hidden flag.
		optionButton = new ObjectButton();
		optionButton.setPoint(BTN_OPTION_PX, BTN_OPTION_PY);
		optionButton.setSize(BTN_OPTION_PW, BTN_OPTION_PH);
		optionButton.setImage(game.loadImage(ImgNo.BTN_OPTION));
		
		// Event and StaffRoll are built without Data; they only need game.
		event = new Event(game);
		staffRoll = new StaffRoll(game);
		
		// startGame needs every component above: a continue moves into the saved room, and a new
		// game starts the prologue event. Either path sets one of the scene states.
		startGame();
		// PROC_EXEC is entered last, after startGame has chosen the first state.
		changeProc(PROC_EXEC);
	}
	
	/**
	 * Replaces the window content with one message and enters the message state. An id of -1 means
	 * the handler found no reply. Nothing is shown and the scene state is left unchanged, which is
	 * how most handlers quietly skip characters they have no line for.
	 */
	private void startMessage(int id)
	{
		if(id != -1)
		{
			msg.clear();
			msg.add(id);
			msg.show();
			setState(STATE_SHOW_MESSAGE);
		}
	}
	
	/**
	 * Shows what the window already holds, without clearing it. Callers that queue several
	 * messages with msg.add, or that append to an earlier message, use this form.
	 */
	private void startMessage()
	{
		msg.show();
		setState(STATE_SHOW_MESSAGE);
	}
	
	/**
	 * Shows the command list in a direction chosen from the room mode and the focus, then enters
	 * the command state.
	 */
	private void startCommand()
	{
		int view;
		
		// The four-person room always uses the horizontal view, whatever the focus is. Otherwise a
		// focus on the right lists the commands on the left, a focus on the left lists them on the
		// right, and no focus uses the horizontal view.
		if(room.getMode() == Room.MODE_INTERROGATION_FOUR)
		{
			view = Command.VIEW_HORIZONTAL;
		}
		else
		{
			// フォーカス中の人物に合わせてコマンドの表示を切り替える
			switch(room.getFocus())
			{
			case Room.CHARA_POSITION_RIGHT:
			case Room.CHARA_POSITION_RIGHT_EDGE:
				view = Command.VIEW_VERTICAL_LEFT;
				break;
				
			case Room.CHARA_POSITION_LEFT:
			case Room.CHARA_POSITION_CENTER:
				view = Command.VIEW_VERTICAL_RIGHT;
				break;
				
			default:
				view = Command.VIEW_HORIZONTAL;
				break;
			}
		}
		
		cmd.setView(view);
		cmd.show();
		
		// At layer 0 the option button and room name are shown; at any other layer both are
		// hidden.
		if(cmd.getLayer() == 0)
		{
			optionButton.setHidden(false);
			room.showName();
		}
		else
		{
			optionButton.setHidden(true);
			room.hideName();
		}
		
		setState(STATE_SHOW_COMMAND);
	}
	
	private void statePopup()
	{
		// A closed popup is handled once, because it is reset to 0 right away. Without that reset,
		// the command list would restart every frame.
		if(popup.getState() == Popup.STATE_CLOSED)
		{
			popup.setState(0);
			
			// Popup number 88 is the only one with extra work: the whole list is replaced by the
			// four-person interrogation commands and the focus is cleared before the common return
			// to commands.
			switch(data.getPopup())
			{
			case 88:
				cmd.clearAll();
				commandInterrogationFour();
				room.resetFocus();
				break;
			}
			
			// The popup number is reset before the return, because endMessage opens a popup
			// whenever data.getPopup() is not -1.
			data.resetPopup();
			startCommand();
			// The auto save follows startCommand here, as it does in endMessage and stateEvent.
			data.saveAuto();
		}
	}

	/**
	 * Polled every frame in the message state while the room is not moving. Nothing happens until
	 * the window reports the whole message as shown.
	 */
	private void stateMessage()
	{
		if(msg.getState() == MessageBox.STATE_SHOWED)
		{
			endMessage();
		}
	}
	
	/**
	 * Decides what follows a finished message, in this order: a pending event, then a pending
	 * popup, then the command list with an auto save. eventGetEvidence and eventGive call it again
	 * after clearing their event, so a popup queued meanwhile still opens afterwards.
	 */
	private void endMessage()
	{
		if(data.getEvent() != D.EVENT_NONE)
		{
			int val;
			
			switch(data.getEvent())
			{
			case D.EVENT_CHARA_OUT:
			case D.EVENT_CHARA_IN:
			case D.EVENT_MURDER:
				// For these events the value passed on is one less than the flag value.
				// For example, a flag value of 4 gives 3.
				val = data.flagCheckGetValue() - 1;
				break;
				
			case D.EVENT_GIVE:
				// For a give the flag value is shifted down by 71. For example, 75 gives 4.
				val = data.flagCheckGetValue() - D.CMD_EVIDENCE_START;
				break;
				
			// Other event types carry no value, so 0 is passed.
			default:
				val = 0;
				break;
			}
			
			// startEvent stores the type and value in Data before the start routine for that type
			// reads them back.
			startEvent(data.getEvent(), val);
		}
		else if(data.getPopup() != -1)
		{
			// The popup text is the message numbered data.getPopup() + 8180; for example, popup 5
			// shows message 8185.
			String text = data.messageTextGet(data.getPopup() + 8180);
			popup.show(text);
			setState(STATE_SHOW_POPUP);
		}
		else
		{
			// Nothing is pending, so control goes back to the command list and the game is auto
			// saved.
			startCommand();
			data.saveAuto();
		}
	}
	
	/**
	 * Runs each frame in the command state. While the list is showing, the chosen row becomes a
	 * command number and is dispatched. When the list reports STATE_SHOWED, the scene moves to the
	 * message state.
	 */
	private void stateCommand()
	{
		if(cmd.getState() == Command.STATE_SHOWING)
		{
			// コマンド実行
			int ofs = cmd.getSelectedOffset();
			// getSelectedOffset gives the chosen row and getCommandNo maps that row to the command
			// number stored for it.
			int cmdNo = cmd.getCommandNo(ofs);
			
			// Negative command numbers are ignored.
			if(cmdNo >= 0)
			{
				// Room moves play no click here; moveRoom plays its own per-room sound when the
				// room really changes.
				if(cmdNo >= D.CMD_ROOM_START && cmdNo < D.CMD_EVIDENCE_START)
				{
					// 移動
				}
				else if(cmdNo == 187)
				{
					// The note command, 187, has its own sound.
					game.audio.sePlay(SE.SE_10);
				}
				else
				{
					// Every other command plays the common click.
					game.audio.sePlay(SE.CB);
				}
				
				//　選択済みのメッセージは色表示にする
				cmd.setSelected(ofs);
				
				//　次回メッセージ表示時にコマンド表示に戻る
				cmd.setState(Command.STATE_SHOWED);
				
				// Dispatch table. Each case runs one handler. A handler that reaches startMessage
				// with a real number or calls startCommand changes the scene state itself.
				switch(cmdNo)
				{
				case 187:
					command_187();
					break;
				// Commands 0 to 27 are character ids. command_140 lists the two characters present
				// by their ids, and each command_N passes N to setTalkChara in MODE_CHAR_SELECT.
				case 0:
					command_0();
					break;
				case 1:
					command_1();
					break;
				case 2:
					command_2();
					break;
				case 3:
					command_3();
					break;
				case 4:
					command_4();
					break;
				case 5:
					command_5();
					break;
				case 6:
					command_6();
					break;
				case 7:
					command_7();
					break;
				case 8:
					command_8();
					break;
				case 9:
					command_9();
					break;
				case 10:
					command_10();
					break;
				case 11:
					command_11();
					break;
				case 12:
					command_12();
					break;
				case 13:
					command_13();
					break;
				case 14:
					command_14();
					break;
				case 15:
					command_15();
					break;
				case 16:
					command_16();
					break;
				case 17:
					command_17();
					break;
				case 18:
					command_18();
					break;
				case 19:
					command_19();
					break;
				case 20:
					command_20();
					break;
				case 21:
					command_21();
					break;
				case 22:
					command_22();
					break;

				case 23:
					command_23();
					break;
				case 24:
					command_24();
					break;
				case 25:
					command_25();
					break;
				case 26:
					command_26();
					break;
				case 27:
					command_27();
					break;
				case 28:
					command_28();
					break;
				case 29:
					command_29();
					break;
				case 30:
					command_30();
					break;
				
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 49:
				case 50:
				case 51:
				case 52:
				case 53:
				case 54:
				case 55:
				case 56:
				case 57:
				case 58:
				case 59:
				case 60:
				case 61:
				case 62:
				case 63:
				case 64:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
					
					// Commands 31 to 70 are the room list that commandMove builds as room_id +
					// D.CMD_ROOM_START. Subtracting 31 gives the room back (45 gives room 14), so
					// the round trip relies on D.CMD_ROOM_START being 31.
					moveRoom(cmdNo - 31);
					break;
				
				case 71:
					// Commands 71 to 85 are the fifteen evidence items 0 to 14 in order, as listed
					// by commandAskEvidence.
					command_71();
					break;
				case 72:
					command_72();
					break;
				case 73:
					command_73();
					break;
				case 74:
					command_74();
					break;
				case 75:
					command_75();
					break;
				case 76:
					command_76();
					break;
				case 77:
					command_77();
					break;
				case 78:
					command_78();
					break;
				case 79:
					command_79();
					break;
				case 80:
					command_80();
					break;
				case 81:
					command_81();
					break;
				case 82:
					command_82();
					break;
				case 83:
					command_83();
					break;
				case 84:
					command_84();
					break;
				case 85:
					command_85();
					break;
				// Commands 86 to 97 are the twelve cards listed by commandAskCard.
				case 86:
					command_86();
					break;
				case 87:
					command_87();
					break;
				case 88:
					command_88();
					break;
				case 89:
					command_89();
					break;
				case 90:
					command_90();
					break;
				case 91:
					command_91();
					break;
				case 92:
					command_92();
					break;
				case 93:
					command_93();
					break;
				case 94:
					command_94();
					break;
				case 95:
					command_95();
					break;
				case 96:
					command_96();
					break;
				case 97:
					command_97();
					break;
				// Commands 98 to 110 are the search entries that command_139 lists per room.
				case 98:
					command_98();
					break;
				case 99:
					command_99();
					break;
				case 100:
					command_100();
					break;
				case 101:
					command_101();
					break;
				case 102:
					command_102();
					break;
				case 103:
					command_103();
					break;
				case 104:
					command_104();
					break;
				case 105:
					command_105();
					break;
				case 106:
					command_106();
					break;
				case 107:
					command_107();
					break;
				case 108:
					command_108();
					break;
				case 109:
					command_109();
					break;
				case 110:
					command_110();
					break;
				// Commands 111 to 114 are the murder topics from commandAskMurder and command_144.
				case 111:
					command_111();
					break;
				case 112:
					command_112();
					break;
				case 113:
					command_113();
					break;
				case 114:
					command_114();
					break;
				// Commands 115 to 136 are the topics listed per character by commandAskEtc.
				case 115:
					command_115();
					break;
				case 116:
					command_116();
					break;
				case 117:
					command_117();
					break;
				case 118:
					command_118();
					break;
				case 119:
					command_119();
					break;
				case 120:
					command_120();
					break;
				case 121:
					command_121();
					break;
				case 122:
					command_122();
					break;
				case 123:
					command_123();
					break;
				case 124:
					command_124();
					break;
				case 125:
					command_125();
					break;
				case 126:
					command_126();
					break;
				case 127:
					command_127();
					break;
				case 128:
					command_128();
					break;
				case 129:
					command_129();
					break;
				case 130:
					command_130();
					break;
				case 131:
					command_131();
					break;
				case 132:
					command_132();
					break;
				case 133:
					command_133();
					break;
				case 134:
					command_134();
					break;
				// Commands 137 to 141 are the room and talk entries built by commandRoom and
				// commandTalk.
				case 135:
					command_135();
					break;
				case 136:
					command_136();
					break;
				case 137:
					command_137();
					break;
				case 138:
					command_138();
					break;
				case 139:
					command_139();
					break;
				case 140:
					command_140();
					break;
				case 141:
					command_141();
					break;
				case 142:
					command_142();
					break;
				case 143:
					command_143();
					break;
				case 144:
					command_144();
					break;
				case 145:
					command_145();
					break;
				case 146:
					command_146();
					break;
				case 147:
					command_147();
					break;
				case 148:
					command_148();
					break;
				case 149:
					command_149();
					break;
				case 150:
					command_150();
					break;
				case 151:
					command_151();
					break;
				case 152:
					command_152();
					break;
				case 153:
					command_153();
					break;
				case 154:
					command_154();
					break;
				case 155:
					command_155();
					break;
				case 156:
					command_156();
					break;
				case 157:
					command_157();
					break;
				case 158:
					command_158();
					break;
				case 159:
					command_159();
					break;
				case 160:
					command_160();
					break;
				case 161:
					command_161();
					break;
				case 162:
					command_162();
					break;
				case 163:
					command_163();
					break;
				case 164:
					command_164();
					break;
				case 165:
					command_165();
					break;
				case 166:
					command_166();
					break;
				case 167:
					command_167();
					break;
				case 168:
					command_168();
					break;
				case 169:
					command_169();
					break;
				case 170:
					command_170();
					break;
				case 171:
					command_171();
					break;
				case 172:
					command_172();
					break;
				case 173:
					command_173();
					break;
				case 174:
					command_174();
					break;
				case 175:
					command_175();
					break;
				case 176:
					command_176();
					break;
				case 177:
					command_177();
					break;
				case 178:
					command_178();
					break;
				case 179:
					command_179();
					break;
				case 180:
					command_180();
					break;
				case 181:
					command_181();
					break;
				case 182:
					command_182();
					break;
				case 183:
					command_183();
					break;
				case 184:
					command_184();
					break;
				case 185:
					command_185();
					break;
				case 186:
					command_186();
					break;
				// Command 192 ends a talk.
				case 192:
					command_192();
					break;
					
				// Commands 195 and 196 switch between the two halves of the first-floor room list.
				case 195:
					command_195();
					break;
					
				case 196:
					command_196();
					break;
				case 197:
					command_197();
					break;
				case 198:
					command_198();
					break;
				case 199:
					command_199();
					break;
				case 200:
					command_200();
					break;
					
				case 201:
					command_201();
					break;
				case 202:
					command_202();
					break;
					
				// Commands 203 to 219 are the music entries built by command_202.
				case 203:
					command_203();
					break;
					
				case 204:
					command_204();
					break;
					
				case 205:
					command_205();
					break;
				case 206:
					command_206();
					break;
				case 207:
					command_207();
					break;
				case 208:
					command_208();
					break;
				case 209:
					command_209();
					break;
				case 210:
					command_210();
					break;
				case 211:
					command_211();
					break;
				case 212:
					command_212();
					break;
				case 213:
					command_213();
					break;
				case 214:
					command_214();
					break;
				case 215:
					command_215();
					break;
				case 216:
					command_216();
					break;
				case 217:
					command_217();
					break;
				case 218:
					command_218();
					break;
				case 219:
					command_219();
					break;
				default:
					// 未定義のコマンドは何もしない
					return;
				}
				
				// cmd.onExec runs only after a handled command; the default case returns before
				// reaching it.
				cmd.onExec();
			}
		}
		else if(cmd.getState() == Command.STATE_SHOWED)
		{
			// メッセージを表示し、次回メッセージ表示後にコマンドへ戻る
			setState(STATE_SHOW_MESSAGE);
		}
	}
	
	/**
	 * Records the event type and value and enters the event state before the start routine runs. A
	 * start routine that calls startMessage, as the character in and out routines do, therefore
	 * leaves the scene in the message state instead.
	 */
	private void startEvent(int type, int val)
	{
		data.setEvent(type, val);
		this.event.setState(Event.STATE_SHOWING);
		setState(STATE_EVENT);
		
		// Types with no case here, such as a face change or a talk, only set the state. stateEvent then treats them
		// through its own cases.
		switch(type)
		{
		case D.EVENT_PROLOGUE:
			eventPrologueStart();
			break;
			
		case D.EVENT_EPILOGUE:
			eventEpilogueStart();
			break;
			
		case D.EVENT_CONFESSION:
			eventConfessionStart();
			break;
			
		case D.EVENT_MURDER:
			eventMurderStart();
			break;
			
		case D.EVENT_CHARA_OUT:
			eventCharaOutStart();
			break;
			
		case D.EVENT_CHARA_IN:
			eventCharaInStart();
			break;
			
		case D.EVENT_GIVE:
			eventGiveStart();
			break;
			
		case D.EVENT_GET_EVIDENCE:
			eventGetEvidenceStart();
			break;
			
		case D.EVENT_ENDING:
			eventEndingStart();
			break;

		}
	}
	
	/**
	 * Runs every frame in the event state and hands the frame to the active event's script. Each
	 * script clears the event when it is done.
	 */
	private void stateEvent()
	{
		// With no event active, control goes back to the command list with an auto save.
		switch(data.getEvent())
		{
		case D.EVENT_NONE:
			// The overlay is put back to state 0 before control returns to the command list.
			this.event.setState(0);
			startCommand();
			data.saveAuto();
			break;
			
		case D.EVENT_PROLOGUE:
			eventPrologue();
			break;
			
		case D.EVENT_EPILOGUE:
			eventEpilogue();
			break;
			
		case D.EVENT_CONFESSION:
			eventConfession();
			break;
			
		case D.EVENT_MURDER:
			eventMurder();
			break;
			
		case D.EVENT_GIVE:
			eventGive();
			break;
			
		case D.EVENT_GET_EVIDENCE:
			eventGetEvidence();
			break;
			
		case D.EVENT_ENDING:
			eventEnding();
			break;
			
		// Types with no handler here, including a character in or out, are cleared with resetEvent. The next
		// frame then takes case 0 and returns to the commands.
		default:
			data.resetEvent();
			break;
		}
	}

	/**
	 * Per-frame update. Nothing runs until the scene state is non-zero. Each case updates only the
	 * components visible in that state and then polls the state's handler, which may switch to
	 * another state for the next frame.
	 */
	@Override
	protected void procExec()
	{
		if(state != 0)
		{
			super.procExec();
			
			switch(getState())
			{
				// The room keeps updating, but while it is moving around the window, the list and
				// the message check are held back. This way the command_137 message appears only
				// after the room has turned.
				case STATE_SHOW_MESSAGE:
					room.onExec();
					
					if(!room.isMoveAround())
					{
						msg.onExec();
						cmd.onExec();
						stateMessage();
					}
					break;
					
				// Room and window update first. When the option window is open it takes over the
				// frame: no command runs and the option button is not updated.
				case STATE_SHOW_COMMAND:
					room.onExec();
					msg.onExec();
					option.onExec();
					
					if(!data.windowIsOpen())
					{
						// The release of the option button is checked before the list, so a
						// release opens the options instead of running a command in the same
						// frame.
						if(optionButton.isReleased())
						{
							game.audio.sePlay(SE.SE_2);
							option.open();
						}
						else
						{
							stateCommand();
						}
						
						optionButton.onExec();
					}
					break;
					
				case STATE_SHOW_POPUP:
					room.onExec();
					msg.onExec();
					popup.onExec();
					statePopup();
					break;
					
				case STATE_EVENT:
					room.onExec();
					msg.onExec();
					event.onExec();
					stateEvent();
					break;
					
				// Map state 0 means the map has closed. The room the map reports is then entered
				// through moveRoom, which also covers picking the current room (message 5554).
				case STATE_MAP:
					map.onExec();
					
					if(map.getState() == 0)
					{
						moveRoom(map.getCurrentRoom());
					}
					break;
					
				// Note state 0 means the note has closed. A closing sound plays and message 5544
				// is queued directly, then shown with startMessage().
				case STATE_NOTE:
					note.onExec();
					if(note.getState() == 0)
					{
						game.audio.sePlay(SE.SE_11);
						msg.clear();
						msg.add(5544);
						startMessage();
					}
					break;
					
				case STATE_STAFF_ROLL:
					staffRoll.onExec();
					if(staffRoll.getState() == 0)
					{
						// When the staff roll finishes, the epilogue event starts.
						startEvent(D.EVENT_EPILOGUE, 0);
					}
					break;
			}
		}
	}

	/**
	 * Routes a touch to the component that owns the current state. The staff roll has no case, so
	 * touches are ignored while it plays. In the message state they are also ignored while the
	 * room is moving.
	 */
	@Override
	public void onTouch(Touch touch)
	{
		if(state != 0)
		{
			super.onTouch(touch);
			
			switch(getState())
			{
			// With the option window open only the window gets touches; otherwise both the list
			// and the option button do.
			case STATE_SHOW_COMMAND:
				if(data.windowIsOpen())
				{
					option.onTouch(touch);
				}
				else
				{
					cmd.onTouch(touch);
					optionButton.onTouch(touch);
				}
				break;
			case STATE_SHOW_MESSAGE:
				if(!room.isMoveAround())
				{
					msg.onTouch(touch);
				}
				break;
			// During events only the message window takes touches; the overlay images get none.
			case STATE_EVENT:
				msg.onTouch(touch);
				break;
			case STATE_SHOW_POPUP:
				popup.onTouch(touch);
				break;
			case STATE_MAP:
				map.onTouch(touch);
				break;
			case STATE_NOTE:
				note.onTouch(touch);
				break;
			}
		}
	}

	/**
	 * Draws the room first and the overlays after it, so later calls appear on top. In the event
	 * state the event images lie over the room and the message window over both. The map, note and
	 * staff roll states draw only their own component.
	 */
	@Override
	public void onDraw(Graphics g)
	{
		if(state != 0)
		{
			super.onDraw(g);
			
			switch(getState())
			{
			case STATE_SHOW_COMMAND:
				room.onDraw(g);
				if(data.windowIsOpen()){
					option.onDraw(g);
				}
				else{
					msg.onDraw(g);
					cmd.onDraw(g);
					optionButton.onDraw(g);
				}
				break;
			case STATE_SHOW_MESSAGE:
				room.onDraw(g);
				if(!room.isMoveAround())
				{
					msg.onDraw(g);
				}
				break;
			case STATE_EVENT:
				room.onDraw(g);
				event.onDraw(g);
				msg.onDraw(g);
				break;
			case STATE_SHOW_POPUP:
				room.onDraw(g);
				msg.onDraw(g);
				popup.onDraw(g);
				break;
			case STATE_MAP:
				map.onDraw(g);
				break;
			case STATE_NOTE:
				note.onDraw(g);
				break;
			case STATE_STAFF_ROLL:
				staffRoll.onDraw(g);
				break;
			}
		}
	}
	
	
	/**
	 * Called once from procInit, after every component exists.
	 */
	private void startGame()
	{
		int fileNo = game.sys.getCurrentFileNo();
		
		// Only file numbers 1 to 4 load a save. Any other value, including 0 or a negative number,
		// starts a new game with the prologue event.
		if(fileNo >= SysData.CURRENT_FILE_NO_1 && fileNo <= SysData.CURRENT_FILE_NO_4)
		{
			// ＊＊コンティニュー＊＊
			data.load(fileNo);
			// The saved room is read before roomSet(-1) marks no room yet, so moveRoom receives the
			// loaded value and enters it even when it is room 0.
			int room = data.roomGet();
			data.roomSet(-1);
			moveRoom(room);
			setState(STATE_SHOW_MESSAGE);
		}
		else
		{
			// ＊＊ニューゲーム＊＊
			startEvent(D.EVENT_PROLOGUE, 0);
		}
	}
	
	/**
	 * Queues the whole ending script at once; eventEnding then reacts to the window's index as it
	 * advances. The left character starts focused and is the only one angry.
	 */
	private void eventEndingStart()
	{
		msg.clear();
		msg.add(8010);
		msg.add(8011);
		msg.add(8012);
		msg.add(8013);
		msg.add(8014);
		msg.add(8015);
		msg.add(8016);
		msg.add(8017);
		msg.add(8019);
		msg.add(8022);
		msg.add(8024);
		msg.add(8025);
		msg.add(8026);
		msg.add(8027);
		msg.add(8028);
		msg.add(8029);
		msg.add(8030);
		msg.add(8031);
		msg.add(8032);
		msg.add(8033);
		msg.add(8034);
		msg.add(8035);
		msg.add(8036);
		msg.add(8037);
		msg.add(8038);
		msg.add(8039);
		msg.add(8040);
		msg.add(8041);
		msg.add(8042);
		msg.add(8043);
		msg.add(8044);
		msg.add(8045);
		msg.add(8046);
		msg.add(8047);
		msg.add(8048);
		msg.add(8049);
		msg.add(8050);
		msg.add(8051);
		msg.add(8052);
		msg.add(8053);
		msg.add(8054);
		msg.add(8055);
		msg.add(8056);
		msg.add(8057);
		msg.add(8058);
		msg.add(8059);
		msg.add(8060);
		msg.add(8061);
		msg.add(8062);
		msg.add(8063);
		msg.add(8064);
		msg.add(8065);
		msg.add(8066);
		msg.add(8067);
		msg.add(8150);
		msg.add(8151);
		msg.add(8152);
		// The script ends with a -1 entry, as the epilogue and murder scripts do.
		msg.add(-1);
		msg.show();
		room.setFocus(Room.CHARA_POSITION_LEFT);
		// All anger is cleared before the left character alone is made angry; eventEnding calms
		// that character again at index 8.
		room.charaResetAngryAll();
		room.charaSetAngry(Room.CHARA_POSITION_LEFT);
	}
	

    private void eventEnding() {
        // In all handlers, the move to the next message is handled per message index through
        // msg.num(), and the shown box finishes the sequence.
        switch (msg.getState()) {
        case MessageBox.STATE_GO_NEXT_MESSAGE:
            switch (msg.num()) {
            // Index 2 sets an image in OBJ_PRI and fades it in, and index 3 fades it out. The same
            // slot is reused for each later image, so every fade-in is paired with a fade-out a
            // few indexes later.
            case 2:
                event.setImage(Event.OBJ_PRI, ImgNo.EVENT_4);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 3: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
            case 4:
                event.setImage(Event.OBJ_PRI, ImgNo.EVENT_3);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 5: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
            // At index 8 the music stops, the left character calms down and the focus moves to the
            // right-edge position.
            case 8:
                game.audio.bgmStop();
                room.charaResetAngry(Room.CHARA_POSITION_LEFT);
                room.setFocus(Room.CHARA_POSITION_RIGHT_EDGE);
                break;
            case 11:
                game.audio.bgmPlay(BGM.NO_9);
                break;
            // OBJ_SEC holds a black image from index 13. It is faded out at 16, back in at 28, out
            // at 33 and in again at 51, while OBJ_PRI shows the item and event images in between.
            case 13:
                event.setImage(Event.OBJ_SEC, ImgNo.BLACK);
                event.obj[Event.OBJ_SEC].anime.startFadeIn(40);
                break;
            // The item image EVIDENCE_1 is moved to the item point before it fades in.
            case 14:
                event.setImage(Event.OBJ_PRI, ImgNo.EVIDENCE_1);
                event.obj[Event.OBJ_PRI].point.set(EVENT_ITEM_PX, EVENT_ITEM_PY);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 15: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
            case 16: event.obj[Event.OBJ_SEC].anime.startFadeOut(40); break;
            case 21: game.audio.bgmPlay(BGM.NO_10); break;
            case 28: event.obj[Event.OBJ_SEC].anime.startFadeIn(40); break;
            case 31:
                event.setImage(Event.OBJ_PRI, ImgNo.EVENT_0);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 32: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
            // From index 33 the room is reset to normal mode with only character 1, in the centre
            // and focused, for the rest of the ending.
            case 33:
                event.obj[Event.OBJ_SEC].anime.startFadeOut(40);
                room.charaClearAll();
                room.setMode(Room.MODE_NORMAL);
                room.charaShow(Room.CHARA_POSITION_CENTER, 1);
                room.setFocus(Room.CHARA_POSITION_CENTER);
                break;
            case 37:
                event.setImage(Event.OBJ_PRI, ImgNo.EVENT_2);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 39: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
            case 44: game.audio.bgmStop(); break;
            case 45: game.audio.bgmPlay(BGM.NO_11); break;
            case 51:
                game.audio.bgmPlay(BGM.NO_12);
                event.obj[Event.OBJ_SEC].anime.startFadeIn(40);
                break;
            case 52:
                event.setImage(Event.OBJ_PRI, ImgNo.EVENT_5);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 53: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
            // At 54, EVENT_6 is set at point (0, -80) and faded in. At 55 its alpha is forced to
            // ALPHA_MAX and a move with (0, -80, 0, 0, 120) starts from that same point. At 56 the
            // 200-step fade-out begins, which the STATE_SHOWED branch waits for.
            case 54:
                event.setImage(Event.OBJ_PRI, ImgNo.EVENT_6);
                event.obj[Event.OBJ_PRI].setPoint(0, -80);
                event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                break;
            case 55:
                event.obj[Event.OBJ_PRI].setAlpha(Graphics.ALPHA_MAX);
                event.obj[Event.OBJ_PRI].anime.startMove(0, -80, 0, 0, 120);
                break;
            case 56: event.obj[Event.OBJ_PRI].anime.startFadeOut(200); break;
            }
            break;

        case MessageBox.STATE_SHOWED:
            // Waits for the final 200-frame fade-out from message 56 to end before
            // the staff roll starts.
            if (event.obj[Event.OBJ_PRI].anime.getState() == Animation.STATE_PLAYED) {
                // Once the final fade has played, the event is cleared and the scene moves on to
                // the staff roll.
                data.resetEvent();
                // The first-clear value in system data is written only while it is 0, so the
                // FirstClear report is sent once and not on later clears.
                if (game.sys.getData(SysData.SAVE_FINISH_CLEAR) == 0) {
                    game.sys.setData(SysData.SAVE_FINISH_CLEAR, (byte)1);
                    game.flurryLogEvent(GameController.FlurryEventType.FirstClear);
                }
                room.change(-1);
                // The staff roll is started before the state change, so the first STATE_STAFF_ROLL
                // frame already finds it running.
                staffRoll.start();
                setState(STATE_STAFF_ROLL);
            }
            break;
        }
    }

    /**
     * Starts the new-game script with music NO_6 and nineteen messages. eventPrologue reacts to
     * them by index.
     */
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

    /**
     * Effects of the prologue, keyed on the index the window is moving to. When the window
     * finishes, the event ends and play begins in the first room.
     */
    private void eventPrologue() {
        switch (msg.getState()) {
            case MessageBox.STATE_GO_NEXT_MESSAGE:
                switch (msg.num()) {
                case 1:
                    event.setImage(Event.OBJ_PRI, ImgNo.EVENT_0);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                    break;
                case 2: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
                case 3:
                    event.setImage(Event.OBJ_PRI, ImgNo.EVENT_1);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                    break;
                case 4: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
                case 5: game.audio.bgmStop(); break;
                // At index 6 the room changes to room 2, and characters appear from index 7.
                case 6: room.change(2); break;
                case 7:
                    game.audio.bgmPlay(BGM.NO_1);
                    room.charaShow(Room.CHARA_POSITION_LEFT, 15);
                    room.setFocus(Room.CHARA_POSITION_LEFT);
                    break;
                case 8: room.resetFocus(); break;
                case 9:
                    room.charaSetAngry(Room.CHARA_POSITION_LEFT);
                    room.setFocus(Room.CHARA_POSITION_LEFT);
                    break;
                case 10:
                    room.charaResetAngry(Room.CHARA_POSITION_LEFT);
                    game.audio.sePlay(SE.SE_7);
                    room.charaShow(Room.CHARA_POSITION_RIGHT, 13);
                    room.setFocus(Room.CHARA_POSITION_RIGHT);
                    break;
                // At 11 the room starts its centre move. setDisableMove(true) at 12 and
                // setDisableMove(false) at 17 enclose the stretch of talk during which moving is
                // disabled.
                case 11:
                    room.setFocus(Room.CHARA_POSITION_LEFT);
                    room.startMove(Room.MOVE_TYPE_CENTER);
                    break;
                case 12:
                    game.audio.bgmPlay(BGM.NO_3);
                    room.setDisableMove(true);
                    room.charaSetAngry(Room.CHARA_POSITION_RIGHT);
                    room.setFocus(Room.CHARA_POSITION_RIGHT);
                    break;
                case 13: room.setFocus(Room.CHARA_POSITION_LEFT); break;
                case 14:
                    room.charaResetAngry(Room.CHARA_POSITION_RIGHT);
                    room.setFocus(Room.CHARA_POSITION_RIGHT);
                    break;
                case 15: room.setFocus(Room.CHARA_POSITION_LEFT); break;
                case 16: room.setFocus(Room.CHARA_POSITION_RIGHT); break;
                // At 17 the music stops, the right character leaves, the focus clears and moving
                // is allowed again before the last messages.
                case 17:
                    game.audio.bgmStop();
                    room.charaHide(Room.CHARA_POSITION_RIGHT);
                    room.resetFocus();
                    room.setDisableMove(false);
                }
                break;

            // commandRoom only queues the room commands. On the next frame stateEvent finds
            // EVENT_NONE, shows them with startCommand and makes the first auto save.
            case MessageBox.STATE_SHOWED:
                data.resetEvent();
                game.audio.bgmPlay(BGM.NO_1);
                commandRoom();
                break;
            }
    }

    /**
     * Queues the epilogue script after stopping the music. It runs from the staff roll handler
     * once the roll has finished.
     */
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
        msg.add(-1);
        msg.show();
    }

    private void eventEpilogue() {
        switch (msg.getState()) {
            case MessageBox.STATE_GO_NEXT_MESSAGE:
                switch (msg.num()) {
                case 1: game.audio.bgmPlay(BGM.NO_14); break;
                case 2:
                    event.setImage(Event.OBJ_PRI, ImgNo.EPILOGUE_0);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                    break;
                // Index 3 fades OBJ_PRI out while OBJ_SEC fades in with a new image. The later
                // indexes keep alternating the two slots, so one picture always fades out as the
                // next fades in.
                case 3:
                    game.audio.sePlay(SE.SE_7);
                    event.obj[Event.OBJ_PRI].anime.startFadeOut(40);
                    event.setImage(Event.OBJ_SEC, ImgNo.EPILOGUE_1);
                    event.obj[Event.OBJ_SEC].anime.startFadeIn(40);
                    break;
                case 4:
                    event.setImage(Event.OBJ_PRI, ImgNo.EPILOGUE_2);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                    event.obj[Event.OBJ_SEC].anime.startFadeOut(40);
                    break;
                case 6:
                    event.setImage(Event.OBJ_SEC, ImgNo.EPILOGUE_3);
                    event.obj[Event.OBJ_SEC].anime.startFadeIn(40);
                    event.obj[Event.OBJ_PRI].anime.startFadeOut(40);
                    break;
                case 7:
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                    event.obj[Event.OBJ_SEC].anime.startFadeOut(40);
                    break;
                case 9: event.obj[Event.OBJ_PRI].anime.startFadeOut(40); break;
                case 11:
                    event.setImage(Event.OBJ_PRI, ImgNo.EPILOGUE_4);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                    break;
                case 12:
                    event.setImage(Event.OBJ_SEC, ImgNo.EPILOGUE_5);
                    event.obj[Event.OBJ_SEC].anime.startFadeIn(40);
                    event.obj[Event.OBJ_PRI].anime.startFadeOut(40);
                    break;
                case 13:
                    event.obj[Event.OBJ_SEC].anime.startFadeOut(40);
                    break;
                }
                break;

            // After the epilogue the scene goes back to the title; no auto save is made here.
            case MessageBox.STATE_SHOWED:
                data.resetEvent();
                game.setScene(D.SCENE_TYPE_TITLE);
                break;
            }
    }

    /**
     * Chooses the confession script of the focused character and updates that character's flags.
     * Only characters 4, 16, 17, 18 and 21 have a script. For any other character the window is
     * left cleared and is not shown.
     */
    private void eventConfessionStart() {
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

    /**
     * Once the script has been shown, slots 936 and 944 of the character's block of 31 flags are
     * turned on: 1060 and 1068 for character 4. The confessed character is then hidden and the
     * room commands are rebuilt and shown with the window's current content.
     */
    private void eventConfession() {
        int chara = room.charaGet();

        switch (msg.getState()) {
            case MessageBox.STATE_SHOWED:
                data.resetEvent();
                // Slot 936 is the flag the MODE_ASK_CHAR_INFO branches test first, for example
                // 1060 in command_4 and 1432 in command_16.
                data.flagOn(chara * 31 + 936);
                data.flagOn(chara * 31 + 944);
                data.flagCheck();
                data.flagSetFlash(false);

                // The character at the current focus, the one who confessed, is hidden before the
                // list is rebuilt.
                room.charaHide(room.getFocus());
                room.charaHideName();
                cmd.clearAll();
                commandRoom();
                startMessage();
                break;
            }
    }

    /**
     * Marks evidence no as found and queues its two messages. The flag no * 8 + 2109 (2117 for
     * item 1) is the one commandAskEvidence tests to list command 71 + no. The search handlers
     * test it too, to show the already-found text instead of starting this event again.
     */
    private void eventGetEvidenceStart() {
        int no = data.getEventValue();

        data.flagOn(no * 8 + 2109);
        msg.clear();

        // Items 0, 6, 8 and 11 have no case here; eventGiveStart handles them. For any value
        // without a case only the flag is set and an empty window is shown.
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
                msg.add(5573);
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
                msg.add(5583);
                break;
            case 14:
                msg.add(7231);
                msg.add(5584);
                break;
            }

        msg.show();
    }

    /**
     * At index 1 the item image fades in at the item point. Its index is EVIDENCE_0 plus the item,
     * so item 3 uses EVIDENCE_0 + 3. After the last message the event is cleared and endMessage
     * decides what follows, which lets a popup queued meanwhile open.
     */
    private void eventGetEvidence() {
        switch (msg.getState()) {
            case MessageBox.STATE_GO_NEXT_MESSAGE:
                if (msg.num() == 1) {
                    int no = data.getEventValue();
                    event.setState(Event.STATE_SHOWING);
                    event.setImage(Event.OBJ_PRI, ImgNo.fromInt(ImgNo.EVIDENCE_0.toInt() + no));
                    event.obj[Event.OBJ_PRI].point.set(EVENT_ITEM_PX, EVENT_ITEM_PY);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                }
                break;

            case MessageBox.STATE_SHOWED:
                data.resetEvent();
                endMessage();
                break;
        }
    }

    /**
     * Handles an item handed over through a message event. The value is the flag number minus
     * D.CMD_EVIDENCE_START. Values 0, 6, 8 and 11 are evidence items; the others are cards
     * numbered from 15.
     */
    private void eventGiveStart() {
        int no = data.getEventValue();
        int msgNo = -1;

        if (no == 0 || no == 6 || no == 8 || no == 11)  {
            // Evidence uses the same found flag as eventGetEvidenceStart, so a second hand-over of
            // item 6 (flag 2157) leaves msgNo at -1.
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
            // Cards use flag 2229 + 2 * card: value 17 becomes card 2, flag 2233 and message 5587.
            // These are the flags commandAskCard tests to list commands 86 to 97.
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
        // Unlike the other start routines this one does not clear the window, so msgNo is appended
        // to the messages already there. When the item had been handed over before, the -1 still
        // in msgNo is what gets added.
        msg.add(msgNo);
        msg.show();
    }

    /**
     * Shows the item the same way as eventGetEvidence. The image index uses the unshifted event
     * value, so a card with value 17 shows EVIDENCE_0 + 17.
     */
    private void eventGive() {
        switch (msg.getState()) {
            case MessageBox.STATE_GO_NEXT_MESSAGE:
                if (msg.num() == 1) {
                    int no = data.getEventValue();
                    event.setState(Event.STATE_SHOWING);
                    event.setImage(Event.OBJ_PRI, ImgNo.fromInt(ImgNo.EVIDENCE_0.toInt() + no));
                    event.obj[Event.OBJ_PRI].point.set(EVENT_ITEM_PX, EVENT_ITEM_PY);
                    event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                }
                Log.i("HOGE", "hoge: " + msg.num());
                break;

            case MessageBox.STATE_SHOWED:
                data.resetEvent();
                endMessage();
                break;
        }
    }

    /**
     * Brings a character into the room only when the player is in that character's room; otherwise
     * two flags are turned off. The early return on slot 937 leaves the event set, and
     * stateEvent's default case clears it on the next frame.
     */
    private void eventCharaInStart() {
        int no = -1;
        int chara = data.getEventValue();
        int pos = -1;

        if (data.flagIs(chara * 31 + 937))
            return;

        // This local hides the room field, which is why the Room object is reached through
        // this.room below.
        int room = data.roomGet();

        // Each case pairs a character with one room, message and raw position 0 or 2. For example,
        // character 10 enters room 11 at position 2 with message 1756 and turns on flags 253 and
        // 1888.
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

        // The message is appended without clearing the window. The character is shown, focused and
        // named. The list becomes the room list, with the character's talk list one layer up, and
        // startMessage moves the scene to the message state.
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
        // The event is cleared on every path past the early return. If nothing entered, the scene
        // is still in the event state, so the next stateEvent frame returns to the commands with
        // an auto save.
        data.resetEvent();
    }

    /**
     * Takes a character out of view with a short message. For character 27 without flag 881, it
     * only turns two flags off. Characters without a case just clear the event, and the next
     * stateEvent frame returns to the commands.
     */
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

        // The departure message is appended to the window; the character at the raw position is
        // hidden, the focus and name cleared and the room list rebuilt before the message is
        // shown.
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

    /**
     * Starts murder number no, from 1 to 3, only when flag no * 10 + 2256 is on (2266 for murder
     * 1). Otherwise it turns off two flags and clears the event. The messages are appended to the
     * window without clearing it.
     */
    private void eventMurderStart() {
        int no = data.getEventValue();

        if (data.flagIs(no * 10 + 2256)) {
            msg.add(5559);

            // The second line is message no + 5555, so murder 1 adds 5556.
            msg.add(no + 26 + 5529);

            // Each murder turns on the flag that commandAskMurder and commandAskVictim test: 2268,
            // 2278 and 2288 for murders 1 to 3. Flag 2268 also switches the room music in
            // moveRoom.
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
            // Without the trigger flag only that murder's two flags are turned off and the event
            // is cleared.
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

    /**
     * Effects of the murder script by index. When the script ends the player is taken to room 33.
     */
    private void eventMurder() {
        int no = data.getEventValue();

        switch (msg.getState()) {
            case MessageBox.STATE_GO_NEXT_MESSAGE:
                switch (msg.num()) {
                    // At 2, character 13 appears angry and focused, at raw position 2 for murder 1
                    // and position 0 otherwise.
                    case 2:
                        game.audio.bgmStop();
                        game.audio.sePlay(SE.SE_7);
                        int pos = 0;
                        if (no == 1) pos = 2;
                        room.charaShow(pos, 13);
                        room.charaSetAngry(pos);
                        room.setFocus(pos);
                        break;
                    // At 3 the characters are hidden and the image whose index is EVENT_1's plus
                    // no fades in under music NO_5.
                    case 3:
                        game.audio.bgmPlay(BGM.NO_5);
                        room.charaHideAll();
                        event.setImage(Event.OBJ_PRI, ImgNo.fromInt(ImgNo.EVENT_1.toInt() + no));
                        event.obj[Event.OBJ_PRI].anime.startFadeIn(40);
                        break;
                    // At 4 the image fades out and the room is changed to -1 until the move at the
                    // end.
                    case 4:
                        event.obj[Event.OBJ_PRI].anime.startFadeOut(40);
                        room.change(-1);
                        break;
                    case 5:
                        game.audio.bgmStop();
                        break;
                }
                break;

            // The event is cleared before the move, so moveRoom's startMessage takes over the
            // scene state. flagOnCheck(no) then records the murder number.
            case MessageBox.STATE_SHOWED:
                data.resetEvent();
                moveRoom(33, true);
                data.flagOnCheck(no);
                break;
            }
    }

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
		cmd.setMode(Command.MODE_NONE);

		//-----------------------------
		// 同じ部屋への移動ならば、メッセージを変える.
		//-----------------------------
		int msgNo;
		// sameRoom skips the room change, characters, music and sound; only message 5554 and the
		// rebuilt commands remain.
		boolean sameRoom = false;
		if (data.roomGet() == in_room_no) {
			msgNo = 5554;
			sameRoom = true;
		} else {
			// Rooms 0, 24, 34 and 35 are locked until flag 1788 + room * 8 is on (1980 for room
			// 24, 2060 for room 34). A locked room sends the player to its neighbour (0 to 1, 24
			// to 25, 34 and 35 to 36) with message 5555.
			boolean cancelMovePeople = false;
			// フラグが立っていない部屋へは移動できず、代わりの部屋へ移動する.
			if (in_room_no == 0 || in_room_no == 24 ||
					in_room_no == 34 || in_room_no == 35) {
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
			if (!cancelMovePeople) {
				// Room 33 has two arrival messages chosen by flag 926, the same flag that adds the
				// four-person command 185 in commandRoom.
				if (in_room_no == 33) {
					if (data.flagIs(926)) {
						msgNo = 5531;
					} else {
						msgNo = 5530;
					}
				} else {
					// Every other room uses message room * 50 + 5622, so room 3 shows 5772.
					msgNo = in_room_no * 50 + 5622;
				}
			} else {
				// 移動不可.
				msgNo = 5555;
			}
			
			// The change also happens for a redirected move, so the player ends up in the
			// neighbour room.
			room.change(in_room_no);
			room.showName();
		}
		// With in_resetMessage false the arrival message is appended to what the window already
		// holds; moveRoom(int) and eventMurder both pass true.
		if (in_resetMessage) {
			// メッセージ再表示.
			msg.clear();
		}
		msg.add(msgNo);

		// 同じ部屋の場合、以下の処理をスキップ
		if (!sameRoom) {
			// 部屋の状態に応じてキャラクタを表示する.
			int roomState = data.roomGetState(in_room_no);
			// A room state of -1 leaves the room without characters, and any earlier ones are
			// cleared.
			if (roomState != -1) {
				// 位置0のキャラクタを表示する.
				int charaNo = -1;
				// Left-position table: the character standing on the left for each room and room
				// state. -1 is passed when none does.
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
				room.charaShow(Room.CHARA_POSITION_LEFT, charaNo);

				// 位置2のキャラクタを表示する.
				charaNo = -1;
				// Right-position table, built the same way. For example, room 30 in state 1 shows
				// character 9 on the left and 21 on the right.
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
				room.charaShow(Room.CHARA_POSITION_RIGHT, charaNo);
			} else {
				room.charaClearAll();
			}

			// BGM変更.
			if (data.roomGet() == 33)
				game.audio.bgmPlay(BGM.NO_4);
			else if (data.flagIs(2268)) {
				// Music: room 33 has its own track. Elsewhere flag 2268, turned on when the first
				// murder starts, switches from NO_1 to NO_2.
				game.audio.bgmPlay(BGM.NO_2);
			} else {
				game.audio.bgmPlay(BGM.NO_1);
			}

			// 移動SE.
			switch (in_room_no) {
			// Every room from 0 to 39 falls in exactly one sound group, so the default case only
			// covers other numbers.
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
		// The room list is rebuilt for the new room, even for a same-room move, and the queued
		// message is shown.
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
		// -1 never matches a position, so it is rejected at once.
		if (in_chara_id == -1) {
			return -1;
		}
		// All four positions are scanned, and the first one holding the character becomes the
		// focus. The talk list replaces the current commands, and the greeting number is returned
		// for the caller to show.
		for (int index=0; index<4; index++) {
			if (room.charaGet(index) == in_chara_id) {
				room.setFocus(index);
				room.charaShowName(index);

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
		// Floor 1 is split into rooms 0 to 14 and 15 to 23, and floor 2 holds rooms 24 to 39. Any
		// in_floor other than 1 gives floor 2.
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
		// Each room becomes command room_id + D.CMD_ROOM_START, which stateCommand turns back into
		// a room.
		for (int room_id=start; room_id<=end; room_id++) {
			cmd.add(room_id + D.CMD_ROOM_START);
		}

		// Navigation entries follow the rooms. 196 and 195 swap between the halves of floor 1, 30
		// opens floor 2, 29 goes back to floor 1, and 28 closes the list with cmd.down.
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
		// Builds the top room list. The map command 197 always comes first.
		cmd.add(197);

		int roomNo = data.roomGet();
		// Room 33 offers the four-person interrogation 185 once flag 926 is on, the note 187, and
		// after a clear the music list 202.
		if (roomNo == 33) {
			if (data.flagIs(926)) {
				cmd.add(185);
			}
			cmd.add(187);
			if (game.sys.isClear()) {
				cmd.add(202);
			}
		} else if (data.roomGetState(roomNo) != -1 || room.charaNum() > 0) {
			// A room with a state or with characters present offers the look-around 137 and the
			// talk 140.
			cmd.add(137);
			cmd.add(140);
		} else {
			// && binds tighter than ||, so each room test goes with its own flag, and room 22
			// always qualifies. These are the rooms command_138 has messages for.
			int mainEvidenceNo = 137;
			// 部屋とフラグによってコマンドをかえる.
			if (roomNo == 22 ||
					roomNo == 12 && data.flagIs(2312) ||
					roomNo == 17 && data.flagIs(2278) ||
					(roomNo == 16 || roomNo == 38) && data.flagIs(2288)) {
				mainEvidenceNo = 138;
			}
			cmd.add(mainEvidenceNo);
			// 139 opens the room's search list.
			cmd.add(139);
		}
	}

	/**
	 * コマンド作成: 話す.
	 */
	private void commandTalk(int in_chara_id) {
		// Character 15 has its own chain. Flag 1414 (slot 949 of its 31-flag block, set by
		// command_136) gives the final list. Flag 1406 (slot 941, set by command_142) gives the
		// question list. Otherwise only the greeting 142 is offered.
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
			// Other characters follow a priority chain over their block of 31 flags: chara * 31 +
			// 932, 933, 929, 930, then 941. For character 2 these are 994, 995, 991, 992 and 1003.
			// The first flag that is on decides the list.
			if (data.flagIs(in_chara_id*31+932)) {
				// Slot 932 has lists only for characters 13 and 19; any other character reaching
				// it gets just the trailing commands and the music change.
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
				// Slot 933 is turned on by the MODE_ASK_CHAR_INFO branches of the character
				// commands. It leads to the interrogation list, where the evidence and murder
				// topics answer in MODE_INTERROGATION.
				cmd.setMode(Command.MODE_INTERROGATION);
				cmd.add(144);
				cmd.add(162);
				cmd.add(161);
				cmd.add(163);
				game.audio.bgmPlay(BGM.NO_6);
			} else if (data.flagIs(in_chara_id*31+929)) {
				// Slot 929 is turned on by command_136. It gives the discussion list of murder,
				// victim, suspect and evidence topics.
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
				// Guests 26 and 27 see 149 only when the other guest is known: 1748 and 1779 are
				// the flags commandAskGuest tests.
				if ((data.flagIs(1748) && in_chara_id != 26) ||
						(data.flagIs(1779) && in_chara_id != 27)) {
					cmd.add(149);
				}
				cmd.add(150);
			} else if (data.flagIs(in_chara_id*31+941)) {
			   	// Slot 941 is turned on by the greeting command_142. After the first greeting the
			   	// list becomes 143, 144 and 145 in talk-murder mode, unless an earlier slot in the
			   	// chain is on.
			   	cmd.setMode(Command.MODE_TALK_MURDER);
			   	cmd.add(143);
		    	cmd.add(144);
		    	cmd.add(145);
		    } else {
				cmd.add(142);
			}
		}
		// 141 switches between two characters, so it is only offered when more than one is
		// present. 192, ending the talk, is always last.
		if (room.charaNum() > 1) {
			cmd.add(141);
		}
		cmd.add(192);
	}

	/**
	 * コマンド作成: 殺人事件について質問.
	 */
	private void commandAskMurder() {
		// Opens a sub-list one layer up. 111 is always listed, and 112 to 114 follow the murder
		// flags set in eventMurderStart. 28 goes back.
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
		// Same shape as commandAskMurder, using commands 173 to 176.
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
		// Lists family members 1 to 14 as character commands. A member appears when its known
		// flag, slot 942 of its block (973 for character 1), is on, and the character being talked
		// to is left out. Command 0 is always listed.
		cmd.up();

		int chara_id = room.charaGet();

		cmd.add(0);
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
		// Character 14 is also listed when flag 1368 is on; eventMurderStart turns it on for the
		// first murder, and it then lists 14 even to character 14 itself.
		if (data.flagIs(1368) || (data.flagIs(1376) && chara_id != 14)) {
			cmd.add(14);
		}

		cmd.add(28);
	}
	
	/**
	 * コマンド作成: 使用人について.
	 */
	private void commandAskEmployee() {
		// Same rule for the staff, characters 15 to 25; character 15 uses flag 1407.
		cmd.up();

		int chara_id = room.charaGet();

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
		// Same rule for the two guests, characters 26 and 27.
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
		// Lists the victims as character commands: 0 once flag 2258 is on, then 14, 10 and 11 once
		// murders 1 to 3 have started (2268, 2278, 2288).
		cmd.up();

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
		// Lists the ten characters data.isSuspect accepts, skipping the one being talked to. In
		// MODE_ASK_SUSPECT the character commands try a suspect-only line for these first.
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
		// Item k, from 0 to 14, is listed as command 71 + k when its found flag 2109 + 8k is on
		// and the flag just below it, 2108 + 8k, is off. Item 2 needs 2125 on and 2124 off.
		cmd.up();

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
		// Unlike the other list builders this one sets its own mode. Card k becomes command 86 + k
		// when flag 2229 + 2k is on, which is the flag eventGiveStart sets on hand-over.
		cmd.setMode(Command.MODE_ASK_CARD_INFO);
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
		// Each of 115 to 136 is listed only for the characters it applies to and once its flag is
		// on. Because && binds tighter than ||, each pair of character test and flag is a separate
		// alternative, so character 21 with flag 2295 gets 115.
		cmd.up();

		int chara_id = room.charaGet();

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
		// 134 and 135 exclude characters instead of naming them.
		if ((chara_id != 14 && chara_id != 24) &&
		        (data.flagIs(2349))) {
		    cmd.add(134);
		}
		if ((chara_id != 10) && (data.flagIs(2364))) {
		    cmd.add(135);
		}
		// 136 is offered to everyone once flag 2367 is on; command_136 sorts the characters out
		// itself.
		if (data.flagIs(2367)) {
		    cmd.add(136);
		}

		cmd.add(28);
	}
	
	/**
	 * コマンド作成: 尋問.
	 */
	private void commandInterrogationFour() {
		// Flag 927 switches the four-person list from the question commands 164, 165, 161, 163 and
		// 186 (music NO_7) to the closing commands 181 to 184 (music NO_8). In the closing list
		// every character is angry.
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

// Picks message numbers from the current mode, character and evidence,
// sets the related flags, then starts the chosen message.

    /**
     * キャラごとの発言メッセージ番号を取得
     *
     * @param chara キャラID
     * @return 発言メッセージ番号（該当なしは -1）
     */
    private int messageTalk(int chara) {
        // Greeting message per character, shown when a talk begins through setTalkChara,
        // command_140 or command_141. Ids outside 1 to 27 give -1, which startMessage ignores.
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
        // Reply of the focused character to evidence item evidence, 0 to 14, passed by command_71
        // to command_85. Most characters have a default reply and a few item-specific ones, some
        // of which also record a flag.
        int mes = -1;
        switch (room.charaGet()) {
            case 1: {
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
            // Character 15 has a reply for every item but no default, so an unknown item leaves
            // -1.
            case 15: {
                switch (evidence) {
                    // For character 15 the flag three above the item's found flag (2112 for item
                    // 0, 2120 for item 1) picks the second reply.
                    case 0: {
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
                        mes = 3191;
                        if (data.flagIs(2136)) data.flagOnCheck(477);
                        else data.flagOnCheck(476);
                    } break;
                    case 4: mes = 3193; data.flagOnCheck(478); break;
                    case 5: mes = 3195; data.flagOnCheck(479); break;
                    case 6: {
                        if (data.flagIs(2160)) {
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
        // Command 0 stands for character 0. In MODE_ASK_CHAR (family list) and MODE_ASK_VICTIM
        // (victim list) the focused character is asked about character 0; in MODE_CHAR_SELECT the
        // talk turns to character 0.
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_VICTIM) {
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
                // Character 13 answers about victim 0 only in two texts once flag 1335 (slot 932
                // of its block) is on, with flag 949 choosing which; before that it gives 2502.
                case 13: {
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
                case 21: mes = 4383; break;
                case 22: mes = 4732; break;
                case 23: mes = 4882; break;
                case 24: mes = 5032; break;
                case 25: mes = 5182; break;
                case 26: mes = 5230; break;
                case 27: mes = 5380; break;
                default: break;
            }
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // In the info mode character 0 has one fixed text.
            mes = 4132;
        } else if (mode == Command.MODE_CHAR_SELECT) {
            // setTalkChara returns -1 when character 0 is not in the room, and startMessage then
            // does nothing.
            mes = setTalkChara(0);
        }
        startMessage(mes);
    }

    /**
     * 項目1を選んだときのメッセージを表示
     */
    private void command_1() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        // In MODE_ASK_SUSPECT a suspect-only line is tried first. If the focused character has
        // none, the MODE_ASK_CHAR table below answers instead.
        if (mode == Command.MODE_ASK_SUSPECT && data.isSuspect(1)) {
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
        if (mode == Command.MODE_ASK_CHAR || mode == Command.MODE_ASK_SUSPECT) {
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
                    // Character 15's reply depends on flags 961 and 971, slots 930 and 940 of
                    // character 1's block. Until both are on, the first reply is given and flag
                    // 445 recorded.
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
                case 20: data.flagOnCheck(624); mes = 4256; break;
                case 21: mes = 4406; break;
                case 22: mes = 4656; break;
                case 23: mes = 4806; data.flagOnCheck(698); break;
                case 24: mes = 4956; data.flagOnCheck(716); break;
                case 25: mes = 5106; break;
                case 26: mes = 5230; data.flagOnCheck(749); break;
                case 27: mes = 5406; data.flagOnCheck(767); break;
                default: break;
            }
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Info mode: once flag 978 (slot 947 of character 1) is on, slot 933 (964) is turned
            // on. That flag makes commandTalk offer character 1 the interrogation list.
            if (data.flagIs(978)) {
                data.flagOn(964);
                mes = 4136;
            }
            else {
                mes = 4135;
                data.flagOnCheck(603);
            }
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(1);
        }
        startMessage(mes);
    }

    /**
     * 項目2を選んだときのメッセージを表示
     */
    private void command_2() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        // Same layout as command_1 for character 2: a suspect line first, then the general table.
        if (mode == Command.MODE_ASK_SUSPECT && data.isSuspect(2)) {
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
        if (mode == Command.MODE_ASK_CHAR || mode == Command.MODE_ASK_SUSPECT) {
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
                    // For character 15, flags 992 and 1002 are slots 930 and 940 of character 2.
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
                case 27: mes = 5380; break;
                default: break;
            }
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Info mode: 1009 and 995 are slots 947 and 933 of character 2's block.
            if (data.flagIs(1009)) {
                data.flagOn(995);
                mes = 4139;
            }
            else {
                mes = 4138;
                data.flagOnCheck(604);
            }
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(2);
        }
        startMessage(mes);
    }

    /**
     * 項目3を選んだときのメッセージを表示
     */
    private void command_3() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;
        // Same layout as command_1 for character 3.
        if (mode == Command.MODE_ASK_SUSPECT && data.isSuspect(3)) {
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
        if (mode == Command.MODE_ASK_CHAR || mode == Command.MODE_ASK_SUSPECT) {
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
                    // For character 15, flags 1023 and 1033 are slots 930 and 940 of character 3.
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Info mode: 1040 and 1026 are slots 947 and 933 of character 3.
            if (data.flagIs(1040)) {
                data.flagOn(1026);
                mes = 4142;
            }
            else {
                mes = 4141;
                data.flagOnCheck(605);
            }
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(3);
        }
        startMessage(mes);
    }

// Search scene. The command handlers pick a message for the current character from the command mode,
// the character and game flags.
	private void command_4() {
		/*******************************************************************************/
		/*																			   */
		/*	 ４の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		// Same layout as command_1 for character 4, with the suspect branch nested under the mode
		// test.
		int chara = room.charaGet();
		int mes = -1;

		if (mode == Command.MODE_ASK_SUSPECT) {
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
				// Character 15's suspect line depends on flag 1060, slot 936 of character 4, which
				// eventConfession turns on after character 4 confesses.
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
				if (mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		if (mode == Command.MODE_ASK_CHAR || mode == Command.MODE_ASK_SUSPECT) {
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
									// For character 15, flags 1054 and 1064 are slots 930 and 940
									// of character 4.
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
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Info mode has three stages: after the confession (1060) text 4146; once slot 947
			// (1071) is on, slot 933 (1057) is turned on and 4145 shown; otherwise 4144 with flag
			// 606.
			if (data.flagIs(1060)) {
				mes = 4146;
			} else if (data.flagIs(1071)) {
				data.flagOn(1057);
				mes = 4145;
			} else {
				mes=4144;
				data.flagOnCheck( 606 );
			}
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(4);
		}
		startMessage(mes);
	}

	/**
	 * Characters 5 to 9 are asked about only through MODE_ASK_CHAR, the info mode and character
	 * select. commandAskSuspect never lists them, and in any other mode mes stays -1 and nothing
	 * is shown.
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
		if (mode == Command.MODE_ASK_CHAR) {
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
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Character 5 has a single info text.
			mes = 4147;
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(5);
		}
		startMessage(mes);
	}

	private void command_6() {
		/*******************************************************************************/
		/*																			   */
		/*	 ６の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == Command.MODE_ASK_CHAR) {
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
			case 16	:	mes = 3223;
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
			case 26:	mes = 5230;
										data.flagOnCheck( 749 );
										break;
			case 27	:	mes = 5380;
										break;
			}
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Character 6 has a single info text.
			mes = 4150;
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(6);
		}
		startMessage(mes);
	}

	private void command_7() {
		/*******************************************************************************/
		/*																			   */
		/*	 ７の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == Command.MODE_ASK_CHAR) {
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
		}  else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Character 7 has a single info text.
			mes = 4153;
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(7);
		}
		startMessage(mes);
	}

	private void command_8() {
		/*******************************************************************************/
		/*																			   */
		/*	 ８の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == Command.MODE_ASK_CHAR) {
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
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Info text for character 8 switches on flag 1184, slot 936 of its block.
			if (data.flagIs(1184)) {
				mes=4157;
			} else {
				mes=4156;
			}
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(8);
		}
		startMessage(mes);
	}

	private void command_9() {
		/*******************************************************************************/
		/*																			   */
		/*	 ９の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		if (mode == Command.MODE_ASK_CHAR) {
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
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Info text for character 9 switches on flag 1215, slot 936 of its block.
			if (data.flagIs(1215)) {
				mes=4160;
			} else {
				mes=4159;
			}
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(9);
		}
		startMessage(mes);
	}

	private void command_10() {
		/*******************************************************************************/
		/*																			   */
		/*	 １０の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		// Character 10 is a suspect, a family member and a victim, so this handler covers suspect,
		// general, victim, select and info modes.
		if (mode == Command.MODE_ASK_SUSPECT) {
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
				case 24	:	mes = 4974;
							data.flagOnCheck( 717 );
							break;
				case 25	:	mes = 5125;
							break;
				}
				if (mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		if (mode == Command.MODE_ASK_CHAR ||mode == Command.MODE_ASK_SUSPECT ) {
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
										// For character 15: flags 1240 and 1250 (slots 930 and 940
										// of character 10) and then 1244 (slot 934) choose among
										// three replies.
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
		} else if (mode == Command.MODE_ASK_VICTIM) {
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
			// Asked about victim 10, character 13 answers only once its flag 1335 is on; flag 1259
			// (slot 949 of character 10) picks the reply. Otherwise mes stays -1.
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
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(10);
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Info stages: slot 934 (1244) first, then slot 947 (1257), which turns on slot 933
			// (1243), else the first text with flag 607.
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

	private void command_11() {
		/*******************************************************************************/
		/*																			   */
		/*	 １１の会話コマンド														   */
		/*																			   */
		/*******************************************************************************/
		int mode = cmd.getMode();
		int chara = room.charaGet();
		int mes = -1;
		// Same layout as command_10 for character 11.
		if (mode == Command.MODE_ASK_SUSPECT) {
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
				if (mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		if (mode == Command.MODE_ASK_CHAR ||mode == Command.MODE_ASK_SUSPECT ) {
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
										// For character 15, flags 1271 and 1281 are slots 930 and
										// 940 of character 11.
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
		} else if (mode == Command.MODE_ASK_VICTIM) {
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
			// Character 13 answers about victim 11 only with flag 1335 on; flag 1290 (slot 949 of
			// character 11) picks the reply.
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
		} else if (mode == Command.MODE_CHAR_SELECT) {
			mes = setTalkChara(11);
		} else if (mode == Command.MODE_ASK_CHAR_INFO) {
			// Info stages: 1275 (slot 934), then 1288 (slot 947), which turns on 1274 (slot 933).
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

	/**
	 * Character 12 has no suspect or victim branch; the switch on mode covers the three modes it
	 * is listed in.
	 */
	private void command_12() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//【調べる】
			switch (chara) {
			case 1: mes = 48; break;						//満理亜
			case 2: mes = 298; break;						//夏蓮
			case 3: mes = 548; break;						//悠子
			case 4: mes = 798; break;						//楓
			case 5: mes = 1048; break;						//美樹恵
			case 6: mes = 1198; break;						//阿爾野
			case 7: mes = 1348; break;						//萌姫
			case 8: mes = 1498; break;						//美世璽
			case 9: mes = 1648; break;						//光悦
			case 10: mes = 1798; break;						//流亜
			case 11: mes = 2048; break;						//柚花
			case 13: mes = 2448; break;						//紗英
			case 15: mes = 3015; break;						//柘榴
			case 16: mes = 3223; break;						//鏑木
			case 17: mes = 3518; break;						//香苗
			case 18: mes = 3723; break;						//崎部
			case 19: mes = 4018; break;						//バーテン
			case 20: mes = 4278; break;						//オスカー
			case 21: mes = 4428; break;						//一ノ瀬
			case 22: mes = 4678; break;						//九鬼
			case 23: mes = 4828; break;						//狼
			case 24: mes = 4978; break;						//蛇鬼
			case 25: mes = 5083; break;						//虎鬼
			case 26: mes = 5230; data.flagOnCheck(749); break;			//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
            // The info text switches on flag 1308, slot 936 of character 12.
            mes = data.flagIs(1308) ? 4169 : 4168;
            break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(12);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	/**
	 * Same three modes as command_12, for character 13.
	 */
	private void command_13() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//調べる
			switch (chara) {
			case 1: mes = 50; break;						//満理亜
			case 2: mes = 300; break;						//夏蓮
			case 3: mes = 550; break;						//悠子
			case 4: mes = 800; break;						//楓
			case 5: mes = 1050; break;						//美樹恵
			case 6: mes = 1200; break;						//阿爾野
			case 7: mes = 1350; break;						//萌姫
			case 8: mes = 1500; break;						//美世璽
			case 9: mes = 1650; break;						//光悦
			case 10: mes = 1800; break;						//流亜
			case 11: mes = 2050; break;						//柚花
			case 12: mes = 2300; break;						//茂流実
			case 14: mes = 2720; break;						//スプ
			case 15: mes = 3018; break;						//柘榴
			case 16: mes = 3270; break;						//鏑木
			case 17: mes = 3520; break;						//香苗
			case 18: mes = 3770; break;						//崎部
			case 19: mes = 4020; break;						//バーテン
			case 20: mes = 4280; break;						//オスカー
			case 21: mes = 4430; break;						//一ノ瀬
			case 22: mes = 4680; break;						//九鬼
			case 23: mes = 4830; break;						//狼
			case 24: mes = 4980; break;						//蛇鬼
			case 25: mes = 5130; break;						//虎鬼
			case 26: mes = 5230; data.flagOnCheck(749); break;			//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
			mes = 4171;
			break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(13);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	/**
	 * Character 14 is listed in the family, victim and suspect-mode lists. Most characters have a
	 * second line when data.isMurder(14) is true.
	 */
	private void command_14() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//【調べる】
		case Command.MODE_ASK_SUSPECT:					//【アイテム】
			switch (chara) {
			case 1:								//満理亜
				if(data.isMurder(14)) {
					mes = 53;					//犯人
				} else {
					mes = 52;
					data.flagOnCheck(16);		//導入イベント終了フラグ
				}
				break;
			case 2:								//夏蓮
				if(data.isMurder(14)) {
					mes = 303;					//犯人
				} else {
					mes = 302;
					data.flagOnCheck(63);		//導入イベント終了フラグ
				}
				break;
			case 3:								//悠子
				if(data.isMurder(14)) {
					mes = 553;					//犯人
				} else {
					mes = 552;
					data.flagOnCheck(98);		//導入イベント終了フラグ
				}
				break;
			case 4: mes = 802; break;						//楓
			case 5:								//美樹恵
				if(data.isMurder(14)) {
					mes = 1053;					//犯人
				} else {
					mes = 1052;
				}
				break;
			case 6:								//阿爾野
				if(data.isMurder(14)) {
					mes = 1203;					//犯人
				} else {
					mes = 1202;
				}
				break;
			case 7: mes = 1303; break;						//萌姫
			case 8:								//美世璽
				if(data.isMurder(14)) {
					mes = 1503;					//犯人
				} else {
					mes = 1502;
				}
				break;
			case 9:								//光悦
				if(data.isMurder(14)) {
					mes = 1653;					//犯人
				} else {
					mes = 1652;
				}
				break;
			case 10:								//流亜
				if(data.isMurder(14)) {
					mes = 1803;					//犯人
				} else {
					mes = 1802;
				}
				break;
			case 11:							//柚花
				if(data.isMurder(14)) {
					mes = 2053;					//犯人
				} else {
					mes = 2052;
				}
				break;
			case 12: mes = 2302; break;						//茂流実
			case 13:							//紗英
				if(data.isMurder(14)) {
					mes = 2453;					//犯人
				} else {
					mes = 2452;
				}
				break;
			case 15:							//柘榴
				// Character 15's reply first needs flags 1364 and 1374 (slots 930 and 940 of
				// character 14), and only then looks at isMurder.
				if(data.flagIs(1364) && data.flagIs(1374)) {
					if(data.isMurder(14)) {
						mes = 3023;				//犯人
					} else {
						mes = 3022;				//参加しない
						data.flagOnCheck(452);	//否定イベントフラグ
					}
				} else {
					mes = 3021;					//仕事の電話
					data.flagOnCheck(451);		//仕事イベントフラグ
				}
				break;
			case 16:							//鏑木
				if(data.isMurder(14)) {
					mes = 3273;					//犯人
				} else {
					mes = 3272;
					data.flagOnCheck(498);
				}
				break;
			case 17: mes = 3522; break;						//香苗
			case 18:							//崎部
				if(data.isMurder(14)) {
					mes = 3773;					//犯人
				} else {
					mes = 3772;
				}
				break;
			case 19:							//バーテン
				if(data.isMurder(14)) {
					mes = 4023;					//犯人
				} else {
					mes = 4022;
				}
				break;
			case 20:							//オスカー
				if(data.isMurder(14)) {
					mes = 4283;					//犯人
				} else {
					mes = 4282;
					data.flagOnCheck(628);
				}
				break;
			case 21:							//一ノ瀬
				if(data.isMurder(14)) {
					mes = 4433;					//犯人
				} else {
					mes = 4432;
					data.flagOnCheck(644);
				}
				break;
			case 22:							//九鬼
				if(data.isMurder(14)) {
					mes = 4683;					//犯人
				} else {
					mes = 4682;
				}
				break;
			case 23:							//狼
				if(data.isMurder(14)) {
					mes = 4833;					//犯人
				} else {
					mes = 4832;
				}
				break;
			case 24:							//蛇鬼
				if(data.isMurder(14)) {
					mes = 4983;					//犯人
				} else {
					mes = 4982;
				}
				break;
			case 25:							//虎鬼
				if(data.isMurder(14)) {
					mes = 5133;					//犯人
				} else {
					mes = 5132;
				}
				break;
			case 26: mes = 5230; data.flagOnCheck(749); break;			//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_VICTIM:						//【データ】
			switch (chara) {
			case 1: mes = 104; break;						//満理亜
			case 2: mes = 354; break;						//夏蓮
			case 3: mes = 604; break;						//悠子
			case 4: mes = 854; break;						//楓
			case 5: mes = 1104; break;						//美樹恵
			case 6: mes = 1254; break;						//阿爾野
			case 7: mes = 1303; break;						//萌姫
			case 8: mes = 1554; break;						//美世璽
			case 9: mes = 1600; break;						//光悦
			case 10:								//流亜
				// Character 10 answers about victim 14 with a repeat text once flag 1262 or 1284
				// is on.
				if(data.flagIs(1262) || data.flagIs(1284)) {
					mes = 1854;				//既に話してある
				} else {
					mes = 1750;				//話す
				}
				break;
			case 11: mes = 2003; break;						//柚花
			case 12: mes = 2354; break;						//茂流実
			case 13:							//紗英
				// 1335 が立っていない場合はメッセージなし
				if(data.flagIs(1335)) {
					if(data.flagIs(1383)) {
						mes = 2567;
						data.flagOnCheck(335);
					} else {
						mes = 2566;
						data.flagOnCheck(334);
					}
				}
				break;
			case 15: mes = 3128; data.flagOnCheck(465); break;			//柘榴
			case 16:							//鏑木
				if(data.flagIs(1417) || data.flagIs(1439)) {
					mes = 3324;				//既に話してある
				} else {
					mes = 3220;				//話す
				}
				break;
			case 17:							//香苗
				if(data.flagIs(1448) || data.flagIs(1470)) {
					mes = 3574;				//既に話してある
				} else {
					mes = 3470;				//話す
				}
				break;
			case 18:							//崎部
				if(data.flagIs(1479) || data.flagIs(1501)) {
					mes = 3824;				//既に話してある
				} else {
					mes = 3720;				//話す
				}
				break;
			case 19: mes = 4074; break;						//バーテン
			case 20: mes = 4334; break;						//オスカー
			case 21: mes = 4484; break;						//一ノ瀬
			case 22: mes = 4734; break;						//九鬼
			case 23: mes = 4884; break;						//狼
			case 24: mes = 5034; break;						//蛇鬼
			case 25: mes = 5184; break;						//虎鬼
			case 26: mes = 5230; break;						//蛍
			case 27: mes = 5380; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
			// The info text switches on flag 1368, which eventMurderStart turns on for the first
			// murder.
			mes = data.flagIs(1368) ? 4175 : 4174;
			break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(14);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_15() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == Command.MODE_ASK_SUSPECT) {
			if(data.isSuspect(15)) {
				switch(chara) {
				case 1: mes = 57; break;			//満理亜
				case 5: mes = 1057; break;			//美樹恵
				case 20: mes = 4287; break;			//ｵｽｶｰ
				case 21: mes = 4437; break;			//一ノ瀬
				case 22: mes = 4687; break;			//九鬼
				case 23: mes = 4837; break;			//狼
				case 25: mes = 5137; break;			//虎鬼
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//【調べる】
		case Command.MODE_ASK_SUSPECT:					//【アイテム】
			switch (chara) {
			case 1:								//満理亜
				mes = 56;						//動機
				data.flagOnCheck(17);		//満理亜動機イベントフラグ
				break;
			case 2: mes = 306; break;						//夏蓮
			case 3: mes = 556; break;						//悠子
			case 4: mes = 806; break;						//楓
			case 5:								//美樹恵
				mes = 1056;						//動機
				data.flagOnCheck(172);		//美樹恵動機イベントフラグ
				break;
			case 6: mes = 1206; break;						//阿爾野
			case 7:								//萌姫
				mes = 1303;						//動機
				data.flagOnCheck(209);		//萌姫動機イベントフラグ
				break;
			case 8: mes = 1506; break;						//美世璽
			case 9: mes = 1656; break;						//光悦
			case 10:							//流亜
				mes = 1806;						//動機
				data.flagOnCheck(262);		//流亜動機イベントフラグ
				break;
			case 11:							//柚花
				mes = 2003;						//動機
				data.flagOnCheck(283);		//柚花動機イベントフラグ
				break;
			case 12: mes = 2306; break;						//茂流実
			case 13:							//紗英
				mes = 2456;						//動機
				data.flagOnCheck(320);		//紗英動機イベントフラグ
				break;
			case 14:							//スプ
				mes = 2726;						//動機
				data.flagOnCheck(404);		//スプ動機イベントフラグ
				break;
			case 16:							//鏑木
				mes = 3276;						//動機
				data.flagOnCheck(499);		//鏑木動機イベントフラグ
				break;
			case 17: mes = 3526; break;						//香苗
			case 18:							//崎部
				mes = 3776;						//動機
				data.flagOnCheck(564);		//崎部動機イベントフラグ
				break;
			case 19: mes = 4026; break;						//バーテン
			case 20:							//オスカー
				mes = 4286;						//動機
				data.flagOnCheck(629);		//オスカー動機イベントフラグ
				break;
			case 21: mes = 4436; break;						//一ノ瀬
			case 22:							//九鬼
				mes = 4686;						//動機
				data.flagOnCheck(679);		//九鬼動機イベントフラグ
				break;
			case 23: mes = 4836; break;						//狼
			case 24: mes = 4986; break;						//蛇鬼
			case 25:							//虎鬼
				mes = 5136;						//動機
				data.flagOnCheck(734);		//虎鬼動機イベントフラグ
				break;
			case 26: mes = 5286; data.flagOnCheck(753); break;			//蛍
			case 27: mes = 5436; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
			// The info text for 15 switches on 1412, slot 947 of its block. The later text also
			// turns on slot 933 (1398), which feeds commandTalk's chain.
			mes = data.flagIs(1412) ? 4178 : 4177;
			if(mes == 4178) {
				data.flagOn(1398);		//本閲覧済みフラグ
				data.flagOnCheck(610);
			} else {
				data.flagOnCheck(609);
			}
			break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(15);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_16() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == Command.MODE_ASK_SUSPECT) {
			if(data.isSuspect(16)) {
				switch(chara) {
				case 1: mes = 59; break;
				case 8: mes = 1509; break;
				case 15:
					// Character 15's suspect line about 16 switches on flag 1443, slot 947 of
					// character 16.
					mes = (data.flagIs(1443) ? 3170 : 3169);
					break;
				case 20: mes = 4289; break;
				case 22:
					mes = 4689;		//九鬼勝利
					data.flagOnCheck(680);
					break;
				case 23: mes = 4839; break;
				case 24: mes = 4989; break;
				case 25: mes = 5139; break;
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//【調べる】
		case Command.MODE_ASK_SUSPECT:					//【アイテム】
			switch (chara) {
			case 1: mes = 58; break;						//満理亜
			case 2:
				mes = 308;						//夏蓮
				data.flagOnCheck(64);
				break;
			case 3: mes = 558; break;						//悠子
			case 4: mes = 808; break;						//楓
			case 5: mes = 1058; break;						//美樹恵
			case 6: mes = 1208; break;						//阿爾野
			case 7: mes = 1358; break;						//萌姫
			case 8: mes = 1508; data.flagOnCheck(225); break;			//美世璽
			case 9: mes = 1603; break;						//光悦
			case 10: mes = 1808; break;						//流亜
			case 11: mes = 2003; break;						//柚花
			case 12: mes = 2308; break;						//茂流実
			case 13: mes = 2458; break;						//紗英
			case 14: mes = 2728; data.flagOnCheck(405); break;			//スプ
			case 15:							//柘榴
				// For character 15, flags 1426 and 1436 are slots 930 and 940 of character 16.
				if(data.flagIs(1426) && data.flagIs(1436)) {
					mes = 3031;
				} else {
					mes = 3030;
					data.flagOnCheck(453);
				}
				break;
			case 17: mes = 3528; data.flagOnCheck(530); break;			//香苗
			case 18: mes = 3778; break;						//崎部
			case 19: mes = 4028; break;						//バーテン
			case 20: mes = 4288; break;						//オスカー
			case 21: mes = 4383; break;						//一ノ瀬
			case 22: mes = 4688; break;						//九鬼
			case 23: mes = 4838; data.flagOnCheck(700); break;			//狼
			case 24: mes = 4988; data.flagOnCheck(718); break;			//蛇鬼
			case 25: mes = 5138; data.flagOnCheck(735); break;			//虎鬼
			case 26: mes = 5233; break;						//蛍
			case 27: mes = 5383; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
			// Info stages: slot 936 (1432) after the confession, then slot 947 (1443), which turns
			// on slot 933 (1429), else the first text with flag 611.
			mes = data.flagIs(1432)
					? 4182
					: data.flagIs(1443)
							? 4181
							: 4180;
			if(mes == 4181) {
				data.flagOn(1429);		//本閲覧済みフラグ
			} else if(mes == 4180) {
				data.flagOnCheck(611);
			}
			break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(16);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_17() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == Command.MODE_ASK_SUSPECT) {
			if(data.isSuspect(17)) {
				switch(chara) {
				case 15: mes = 3173; break;
				case 20: mes = 4291; break;
				case 22: mes = 4691; break;
				case 23: mes = 4841; break;
				case 25: mes = 5141; break;
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//【調べる】
		case Command.MODE_ASK_SUSPECT:					//【アイテム】
			switch (chara) {
			case 1: mes = 60; break;						//満理亜
			case 2: mes = 310; break;						//夏蓮
			case 3: mes = 560; data.flagOnCheck(99); break;				//悠子
			case 4: mes = 810; break;						//楓
			case 5: mes = 1060; break;						//美樹恵
			case 6: mes = 1210; break;						//阿爾野
			case 7: mes = 1303; break;						//萌姫
			case 8: mes = 1510; data.flagOnCheck(226); break;			//美世璽
			case 9: mes = 1603; data.flagOnCheck(244); break;			//光悦
			case 10: mes = 1810; data.flagOnCheck(263); break;			//流亜
			case 11: mes = 2060; data.flagOnCheck(284); break;			//柚花
			case 12: mes = 2253; break;						//茂流実
			case 13: mes = 2460; break;						//紗英
			case 14: mes = 2730; data.flagOnCheck(406); break;			//スプ
			case 15:							//柘榴
				// For character 15, flags 1457 and 1467 are slots 930 and 940 of character 17.
				if(data.flagIs(1457) && data.flagIs(1467)) {
					mes = 3034;
				} else {
					mes = 3033;
					data.flagOnCheck(454);
				}
				break;
			case 16: mes = 3224; break;						//鏑木
			case 18: mes = 3780; data.flagOnCheck(565); break;			//崎部
			case 19: mes = 4030; break;						//バーテン
			case 20: mes = 4290; break;						//オスカー
			case 21: mes = 4383; data.flagOnCheck(645); break;			//一ノ瀬
			case 22: mes = 4690; data.flagOnCheck(681); break;			//九鬼
			case 23: mes = 4840; break;						//狼
			case 24: mes = 4990; data.flagOnCheck(719); break;			//蛇鬼
			case 25: mes = 5083; data.flagOnCheck(736); break;					//虎鬼
			case 26: mes = 5233; break;						//蛍
			case 27: mes = 5383; data.flagOnCheck(769); break;			//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
			// Info stages for character 17: 1463 (slot 936), 1474 (slot 947, turning on 1460),
			// else 4183.
			mes = data.flagIs(1463)
					? 4185
					: data.flagIs(1474)
							? 4184
							: 4183;
			if(mes == 4184) {
				data.flagOn(1460);		//本閲覧済みフラグ
			} else if(mes == 4183) {
				data.flagOnCheck(612);
			}
			break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(17);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

	private void command_18() {
		int mode		= cmd.getMode();					//コマンドモード
		int chara		= room.charaGet();	//表示キャラクタ取得
		int mes			= -1;								//メッセージ
		
		//【アイテム】で容疑者選択時は容疑者専用メッセージ
		if(mode == Command.MODE_ASK_SUSPECT) {
			if(data.isSuspect(18)) {
				switch(chara) {
				case 3: mes = 563; break;
				case 4: mes = 813; break;
				case 5: mes = 1063; break;
				case 6: mes = 1213; break;
				case 8: mes = 1513; break;
				case 15: mes = 3177; break;
				case 22: mes = 4693; break;
				case 23: mes = 4843; break;
				case 24: mes = 4993; break;
				case 25: mes = 5143; break;
				}
				
				//容疑者選択時は処理終了
				if(mes != -1) {
					startMessage(mes);
					return;
				}
			}
		}
		
		switch (mode) {
		case Command.MODE_ASK_CHAR:						//【調べる】
		case Command.MODE_ASK_SUSPECT:					//【アイテム】
			switch (chara) {
			case 1: mes = 62; break;						//満理亜
			case 2: mes = 312; break;						//夏蓮
			case 3: mes = 562; break;						//悠子
			case 4: mes = 812; data.flagOnCheck(135); break;			//楓
			case 5: mes = 1062; break;						//美樹恵
			case 6: mes = 1212; data.flagOnCheck(189); break;			//阿爾野
			case 7: mes = 1303; break;						//萌姫
			case 8: mes = 1512; break;						//美世璽
			case 9: mes = 1603; break;						//光悦
			case 10: mes = 1810; break;						//流亜
			case 11: mes = 2062; break;						//柚花
			case 12: mes = 2253; break;						//茂流実
			case 13: mes = 2462; data.flagOnCheck(321); break;			//紗英
			case 14: mes = 2732; data.flagOnCheck(407); break;			//スプ
			case 15:							//柘榴
				// For character 15, flags 1488 and 1498 are slots 930 and 940 of character 18.
				if(data.flagIs(1488) && data.flagIs(1498)) {
					mes = 3037;
				} else {
					mes = 3036;
					data.flagOnCheck(455);
				}
				break;
			case 16: mes = 3223; break;						//鏑木
			case 17: mes = 3532; data.flagOnCheck(531); break;			//香苗
			case 19: mes = 4032; break;						//バーテン
			case 20: mes = 4292; break;						//オスカー
			case 21: mes = 4442; data.flagOnCheck(646); break;			//一ノ瀬
			case 22: mes = 4692; break;						//九鬼
			case 23: mes = 4842; break;						//狼
			case 24: mes = 4992; break;						//蛇鬼
			case 25: mes = 5142; data.flagOnCheck(737); break;			//虎鬼
			case 26: mes = 5233; break;						//蛍
			case 27: mes = 5383; break;						//ミサム
			}
			break;
		case Command.MODE_ASK_CHAR_INFO:					//【本】
			// Info stages for character 18: 1494 (slot 936), 1505 (slot 947, turning on 1491),
			// else 4186.
			mes = data.flagIs(1494)
					? 4188
					: data.flagIs(1505)
							? 4187
							: 4186;
			if(mes == 4187) {
				data.flagOn(1491);		//本閲覧済みフラグ
			} else if(mes == 4186) {
				data.flagOnCheck(613);
			}
			break;
		case Command.MODE_CHAR_SELECT:					//【アリバイ】
			mes = setTalkChara(18);
			break;
		}
		
		//メッセージ開始処理
		startMessage(mes);
	}

    private void command_19() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        // Character 19 is answered only in MODE_ASK_CHAR and character select; no info text is
        // set.
        if (mode == Command.MODE_ASK_CHAR) {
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
                // Character 15's reply about 19 switches on flag 1523, slot 934 of character 19.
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
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(19);
        }
        startMessage(mes);
    }


	private void command_20() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
                mes = 5230;
                this.data.flagOnCheck(749);
                break;

            case 27:
                mes = 5380;
            }
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // The info mode gives the shared text 3973, as characters 22 to 25 do.
            mes = 3973;
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(20);
        }
        startMessage(mes);
    }

    private void command_21() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        // Suspect-specific lines take precedence; otherwise fall through to the normal reply
        if ((mode == Command.MODE_ASK_SUSPECT) && this.data.isSuspect(21)) {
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
            if (mes != -1) {
                startMessage(mes);
                return;
            }
        }


        if ((mode == Command.MODE_ASK_CHAR) || (mode == Command.MODE_ASK_SUSPECT)) {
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
                // For character 15, flags 1581 and 1591 are slots 930 and 940 of character 21.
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Info stages for character 21: 1587 (slot 936), 1598 (slot 947, turning on 1584),
            // else 4195.
            if (this.data.flagIs(1587)) {
                mes = 4197;
            } else if (this.data.flagIs(1598)) {
                this.data.flagOn(1584);
                mes = 4196;
            } else {
                mes = 4195;
                this.data.flagOnCheck(614);
            }
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(21);
        }
        startMessage(mes);
    }

    private void command_22() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Character 22 shares the info text 3973.
            mes = 3973;
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(22);
        }
        startMessage(mes);
    }

    private void command_23() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            mes = 3973;
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(23);
        }
        startMessage(mes);
    }

    private void command_24() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            mes = 3973;
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(24);
        }
        startMessage(mes);
    }

    private void command_25() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            mes = 3973;
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(25);
        }
        startMessage(mes);
    }

    private void command_26() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Guest 26's info text switches on flag 1742, slot 936 of its block; otherwise it
            // gives the shared 3973.
            if (this.data.flagIs(1742))
                mes = 4211;
            else {
                mes = 3973;
            }
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(26);
        }
        startMessage(mes);
    }

    private void command_27() {
        int mode = cmd.getMode();
        int chara = room.charaGet();
        int mes = -1;

        if (mode == Command.MODE_ASK_CHAR) {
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
        } else if (mode == Command.MODE_ASK_CHAR_INFO) {
            // Guest 27's info text switches on flag 1773, slot 936 of its block.
            if (this.data.flagIs(1773))
                mes = 4214;
            else {
                mes = 3973;
            }
        } else if (mode == Command.MODE_CHAR_SELECT) {
            mes = setTalkChara(27);
        }
        startMessage(mes);
    }

    private void command_28() {
        // Every sub-list ends with 28: it drops one layer and shows the list below again.
        this.cmd.down();
        startCommand();
    }

    private void command_29() {
        // Both floor entries replace the current layer's commands with a new room list.
        this.cmd.clear();
        commandMove(1, false);
        startCommand();
    }

    private void command_30() {
        this.cmd.clear();
        commandMove(2, false);
        startCommand();
    }

    /**
     * Evidence item 0 has four mode branches. Info mode describes the item, interrogation mode
     * confronts the focused character, four-person mode asks the next of the four, and question
     * mode uses messageAskEvidence.
     */
    private void command_71() {
        int mes = -1;
        int mode = this.cmd.getMode();

        // Info mode reads flags six and five above the item's found flag (2115 and 2114 for item
        // 0), giving three stages that each record their own flag.
        if (mode == Command.MODE_ASK_EVIDENCE_INFO) {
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
        } else if (mode == Command.MODE_INTERROGATION) {
            switch (this.room.charaGet()) {
            // In interrogation, character 1 records flag 38 only once 2114 is on.
            case 1:
                mes = 166;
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
        } else if (mode == Command.MODE_INTERROGATION_FOUR) {
            // Four-person mode first rotates the focus, so each use is answered by the next
            // character. The new focus's situation, 0 to 2, then picks the text, and character 1
            // in situation 0 also turns on flag 782.
            this.room.rotateFocus();

            int chara = this.room.charaGet();
            int situation = this.data.getSituationEvidenceFour(chara);
            switch (chara) {
            case 1:
                if (situation == 0) {
                    mes = 7628;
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
        } else if (mode == Command.MODE_ASK_EVIDENCE) {
            // Question mode passes the item number, 0 for this command.
            mes = messageAskEvidence(0);
        }
        startMessage(mes);
    }

    private void command_72() {
        int mes = -1;
        int mode = this.cmd.getMode();

        // Item 1: info flags 2123 and 2122 are six and five above its found flag 2117.
        if (mode == Command.MODE_ASK_EVIDENCE_INFO) {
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
        } else if (mode == Command.MODE_INTERROGATION) {
            switch (this.room.charaGet()) {
            case 1:
                mes = 169;
                // Character 1 records flag 39 only once 2122 is on.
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
        } else if (mode == Command.MODE_INTERROGATION_FOUR) {
            // As in command_71, the focus is rotated before the answering character is read.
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
        } else if (mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(1);
        }
        startMessage(mes);
    }

/**
 * 探索シーンの描写関係、主にメッセージ作成を担当。
 * @see Scene
 */
    // 証拠2: モードとキャラに応じたメッセージを選んで表示
    private void command_73() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 2: info flags 2131 and 2130 sit above its found flag 2125.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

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

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
                case 1: mes = 172; data.flagOnCheck( 40 ); break;
                case 2: mes = 422; break;
                case 3: mes = 672; break;
                case 17: mes = 3642; break;
                case 18: mes = 3892; break;
                case 21: mes = 4546; break;
            }

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            // Rotating first means a four-person question is never answered by the character who
            // answered the previous one.
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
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
        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(2);
        }

        startMessage(mes);
    }



    // 証拠3: モードとキャラに応じたメッセージを選んで表示
    private void command_74() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 3: info flags 2139 and 2138 sit above its found flag 2133.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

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

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
                case 1: mes = 175; break;

                case 2:
                    // Characters 2 and 17 switch to a second text and record a flag once 2138 is
                    // on.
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                // Character 1 gives one text here whatever its situation.
                case 1: mes = 7637; data.flagOn(785); break;
                case 2:
                    if(sit == 0) { mes = 7737; }
                    else if(sit == 1) { mes = 7738; }
                    else if(sit == 2) { mes = 7739; }
                    break;
                case 3: mes = 7837; break;
                case 15: mes = 7928; break;
            }


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(3);
        }

        startMessage(mes);
    }



    // 証拠4: モードとキャラに応じたメッセージを選んで表示
    private void command_75() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 4: info flags 2147 and 2146 sit above its found flag 2141.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {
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

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
                case 1: mes = 178; break;
                case 2: mes = 428; break;
                case 3: 	mes = 678; break;
                case 4: mes = 928; break;
                case 10: mes = 1928; break;
                case 11:
                    mes = 2178;
                    // Characters 11 and 17 record a flag only once 2146 is on; their text does not
                    // change.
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            // This four-person branch does not read a situation; each character has one text, and
            // character 1 turns on two flags.
            room.rotateFocus();
            int cf = room.charaGet();

            switch(cf) {
                case 1: mes = 7637; data.flagOn(785); data.flagOn(786); break;
                case 2: mes = 7740; break;
                case 3: mes = 7840; break;
                case 15: mes = 7928; break;
            }


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(4);
        }

        startMessage(mes);
    }


    // 証拠5: モードとキャラに応じたメッセージを選んで表示
    private void command_76() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 5 has only two info stages, switched by 2154, five above its found flag 2149.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {
            if( data.flagIs( 2154) ) {
                mes = 2624;
                data.flagOnCheck(368);

            } else {
                mes = 2623;
                data.flagOnCheck(367);
            }

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
                case 1: mes = 178; break;
                case 2: mes = 431; break;
                case 3: 	mes = 678; break;
                case 4:
                    mes = 931;
                    // Character 4 switches to 932 and records flag 149 once 2154 is on.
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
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


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(5);
        }

        startMessage(mes);
    }



    // 証拠6: モードとキャラに応じたメッセージを選んで表示
    private void command_77() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 6: info flags 2163 and 2162 sit above its found flag 2157.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {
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

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    if(sit == 0) 	{ mes = 7646;	data.flagOn(787); }
                    else if(sit == 1) 	{ mes = 7647; }
                    else if(sit == 2) 	{ mes = 7648; }
                    break;

                case 2:
                    if(sit == 0) 	{ mes = 7746; }
                    else if(sit == 1) 	{ mes = 7746; }
                    else if(sit == 2) 	{ mes = 7748; }
                    break;

                case 3:
                    mes = 7846;
                    break;
                case 15: mes = 7928; break;
            }


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(6);
        }

        startMessage(mes);
    }



    // 証拠7: モードとキャラに応じたメッセージを選んで表示
    private void command_78() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 7: info flags 2171 and 2170 sit above its found flag 2165.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {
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

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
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


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(7);
        }

        startMessage(mes);
    }



    // 証拠8: モードとキャラに応じたメッセージを選んで表示
    private void command_79() {
        int mes = -1;
        int mode = cmd.getMode();

        // Item 8: info flags 2179 and 2178 sit above its found flag 2173; the top stage records no
        // flag.
        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

            if( data.flagIs( 2179 ) ) {
                mes = 2634;

            } else if( data.flagIs( 2178 ) ) {
                mes = 2633;
                data.flagOnCheck(376);

            } else {
                mes = 2632;
                data.flagOnCheck(375);
            }

        } else if(mode == Command.MODE_INTERROGATION) {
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
                case 21:
                    // Character 21 switches to 4571 and records flag 659 once 2178 is on.
                    if(data.flagIs(2178)) {
                        mes = 4571;
                        data.flagOnCheck(659);
                    } else {
                        mes = 4570;
                    }
                    break;
            }

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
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


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(8);
        }

        startMessage(mes);
    }



    // 証拠9: モードとキャラに応じたメッセージを選んで表示
    private void command_80() {
        int mes = -1;
        int mode = cmd.getMode();

        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

            // Item 9: info flags 2187 and 2186 sit above its found flag 2181.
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

        } else if(mode == Command.MODE_INTERROGATION) {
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
                    mes = 7655;	data.flagOn(789);
                    break;
                case 2:
                    mes = 7752;
                    break;

                case 3:
                    if(sit == 0) 	{ mes = 7855; }
                    else if(sit == 1) 	{ mes = 7856; }
                    else if(sit == 2) 	{ mes = 7856; }
                    break;

                case 15:
                    mes = 7928;
                    break;
            }


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(9);
        }

        startMessage(mes);
    }



    // 証拠10: モードとキャラに応じたメッセージを選んで表示
    private void command_81() {
        int mes = -1;
        int mode = cmd.getMode();

        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

            // Item 10: info flags 2195 and 2194 sit above its found flag 2189.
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

        } else if(mode == Command.MODE_INTERROGATION) {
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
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


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(10);
        }

        startMessage(mes);
    }



    // 証拠11: モードとキャラに応じたメッセージを選んで表示
    private void command_82() {
        int mes = -1;
        int mode = cmd.getMode();

        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

            // Item 11: info flags 2203 and 2202 sit above its found flag 2197.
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

        } else if(mode == Command.MODE_INTERROGATION) {
            switch( room.charaGet() ) {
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

            switch(cf) {
                case 1:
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


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(11);
        }

        startMessage(mes);
    }



    // 証拠12: モードとキャラに応じたメッセージを選んで表示
    private void command_83() {
        int mes = -1;
        int mode = cmd.getMode();

        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {

            // Item 12: info flags 2211 and 2210 sit above its found flag 2205.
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

        } else if(mode == Command.MODE_INTERROGATION) {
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

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();
            int sit = data.getSituationEvidenceFour(cf);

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
                    // Character 15 has situation-based texts for this item only.
                    if(sit == 0) 	{ mes = 7928; }
                    else if(sit == 1) 	{ mes = 7965; }
                    else if(sit == 2) 	{ mes = 7966; }
                    break;
            }


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(12);
        }

        startMessage(mes);
    }



    // 証拠13: モードとキャラに応じたメッセージを選んで表示
    private void command_84() {
        int mes = -1;
        int mode = cmd.getMode();

        if(mode == Command.MODE_ASK_EVIDENCE_INFO) {
            // Item 13 has two info stages, switched by 2218, five above its found flag 2213.
            if( data.flagIs( 2218 ) ) {
                mes = 2648;
                data.flagOnCheck(390);

            } else {
                mes = 2647;
                data.flagOnCheck(389);
            }

        } else if(mode == Command.MODE_INTERROGATION) {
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
                    // Character 16 switches to 3426 and records flag 510 once 2218 is on.
                    if(data.flagIs( 2218)) { mes = 3426; data.flagOnCheck(510); }
                    else { mes = 3425; }
                    break;
                case 17: 	mes = 3657; break;
                case 18: 	mes = 3916; break;
                case 21:
                    mes = 4546; break;
            }

        } else if(mode == Command.MODE_INTERROGATION_FOUR) {
            room.rotateFocus();
            int cf = room.charaGet();

            // No situation is read for this item in the four-person branch.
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


        } else if(mode == Command.MODE_ASK_EVIDENCE) {
            mes = messageAskEvidence(13);
        }

        startMessage(mes);
    }

	private void command_85(){
		int mes=-1;

		int mode=cmd.getMode();
		// Item 14: info flags 2227 and 2226 sit above its found flag 2221.
		if(mode==Command.MODE_ASK_EVIDENCE_INFO){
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
		else if(mode==Command.MODE_INTERROGATION){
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
					// Character 3 records flag 119 only once 2226 is on.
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
		else if(mode==Command.MODE_INTERROGATION_FOUR){
			room.rotateFocus();
			int chara=room.charaGet();
			int situation=data.getSituationEvidenceFour(chara);
			switch(chara){
				case 1:
					if(situation==0){
						mes=7670;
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
		else if(mode==Command.MODE_ASK_EVIDENCE){
			mes=messageAskEvidence(14);
		}
		startMessage(mes);
	}

	/**
	 * Card 0: the first look records flag 340 and shows 2578. Once flag 2228, just below the
	 * card's own flag 2229, is on, 2579 is shown instead.
	 */
	private void command_86(){
		int mes;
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
		// Card 1 uses the same two-stage rule with flag 2230.
		if(data.flagIs(2230)){
			mes=2581;
		}
		else{
			mes=2580;
			data.flagOnCheck(341);
		}
		startMessage(mes);
	}

	private void command_88(){
		// Cards 2 to 11 have one text each; flagOnCheck records the look before the message
		// starts.
		data.flagOnCheck(342);

		startMessage(2582);
	}

	private void command_89(){
		data.flagOnCheck(343);

		startMessage(2584);
	}

	private void command_90(){
		data.flagOnCheck(344);

		startMessage(2586);
	}

	private void command_91(){
		data.flagOnCheck(345);

		startMessage(2588);
	}

	private void command_92(){
		data.flagOnCheck(346);

		startMessage(2590);
	}

	private void command_93(){
		data.flagOnCheck(347);

		startMessage(2592);
	}

	private void command_94(){
		data.flagOnCheck(348);

		startMessage(2594);
	}

	private void command_95(){
		data.flagOnCheck(349);

		startMessage(2596);
	}

	private void command_96(){
		data.flagOnCheck(350);

		startMessage(2598);
	}

	private void command_97(){
		data.flagOnCheck(351);

		startMessage(2600);
	}

	/**
	 * Search entries 98 to 110 answer only in rooms command_139 lists them for. Any other room
	 * returns without a message and leaves the scene state as it is.
	 */
	private void command_98(){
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
			// Room 0 holds item 1. Its found flag 2117 gives the repeat text; otherwise flag 2118,
			// one above, starts the evidence event with value 1; without either the plain text
			// 5635 is shown.
			case 0:
				if(data.flagIs(2117)){
					mes=5637;
				}
				else if(data.flagIs(2118)){
					// The event takes over from here, so no message is started in this handler.
					startEvent(D.EVENT_GET_EVIDENCE, 1);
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
				// Room 20 holds item 7 (found 2165, trigger 2166), room 32 item 14 (2221, 2222)
				// and room 39 item 12 (2205, 2206), all following the rule of command_102.
				if(data.flagIs(2165)){
					mes=6632;
				}
				else if(data.flagIs(2166)){
					startEvent(D.EVENT_GET_EVIDENCE, 7);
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
					startEvent(D.EVENT_GET_EVIDENCE, 14);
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
					startEvent(D.EVENT_GET_EVIDENCE, 12);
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
				// Room 21 holds item 13 (found 2213, trigger 2214); its plain text also records
				// flag 831.
				if(data.flagIs(2213)){
					mes=6682;
				}
				else if(data.flagIs(2214)){
					startEvent(D.EVENT_GET_EVIDENCE, 13);
					return;
				}
				else{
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
				// Room 37 holds item 9 (found 2181, trigger 2182).
				if(data.flagIs(2181)){
					mes=7487;
				}
				else if(data.flagIs(2182)){
					startEvent(D.EVENT_GET_EVIDENCE, 9);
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
				// Room 14 holds item 10 (found 2189, trigger 2190).
				if(data.flagIs(2189)){
					mes=6337;
				}
				else if(data.flagIs(2190)){
					startEvent(D.EVENT_GET_EVIDENCE, 10);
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
				// Flag 824 is only recorded here when flag 1 is on.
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
				// Room 1 holds item 2 (2125, 2126), room 7 item 5 (2149, 2150) and room 22 item 3
				// (2133, 2134), each with the found, trigger, plain order.
				if(data.flagIs(2125)){
					mes=5707;
				}
				else if(data.flagIs(2126)){
					startEvent(D.EVENT_GET_EVIDENCE, 2);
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
					startEvent(D.EVENT_GET_EVIDENCE, 5);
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
					startEvent(D.EVENT_GET_EVIDENCE, 3);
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
	 * Murder topic. The branches follow the mode: talk-murder mode gives one line per character
	 * and records a flag; interrogation reads the character's stage flags; any other mode gives
	 * the plain reply. In that last branch MODE_ASK_MURDER_TALK gives a second reply for some
	 * characters.
	 */
	private void command_111(){
		int mes=-1;
		int chara=room.charaGet();

		if(cmd.getMode()==Command.MODE_TALK_MURDER){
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
		else if(cmd.getMode()==Command.MODE_INTERROGATION){
			switch(chara){
				case 1:
					// 979 is slot 948 of character 1's block; command_177 to command_180 read
					// slots 948 and 949 as stage flags too.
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
					// 1011 and 1010 are slots 949 and 948 of character 2.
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
					// 1042 and 1041 are slots 949 and 948 of character 3.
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
			switch(chara){
				case 1:
					if(cmd.getMode()==Command.MODE_ASK_MURDER_TALK){
						mes=139;
						data.flagOnCheck(31);
					}
					else{
						mes=138;
					}
					break;
				case 2:
					if(cmd.getMode()==Command.MODE_ASK_MURDER_TALK){
						mes=389;
						data.flagOnCheck(76);
					}
					else{
						mes=388;
					}
					break;
				case 3:
					if(cmd.getMode()==Command.MODE_ASK_MURDER_TALK){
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
					if(cmd.getMode()==Command.MODE_ASK_MURDER_TALK){
						mes=1889;
					}
					else{
						mes=1888;
					}
					break;
				case 11:
					if(cmd.getMode()==Command.MODE_ASK_MURDER_TALK){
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

		startMessage(mes);
	}

/**
 * Each command_1xx method maps the character in the room (room.charaGet()) to one message number,
 * sets any flags tied to that choice, and then calls startMessage once.
 */
	// 調べるコマンド [人]
	private void command_112()
	{
		// Second murder topic, listed once flag 2268 is on. It has the same three mode branches as
		// command_111, with fewer characters covered in the first two.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// 会話
		if(cmd.getMode() == Command.MODE_TALK_MURDER) {
			switch(chara) {
				case 7:			// 祖父
					mes = 1320;
					break;
				case 8:			// 祖母
					mes = 1453;
					break;
				case 9:			// 部長
					mes = 1618;
					data.flagOnCheck(241);
					break;
				case 10:		// ナーサリー
					mes = 1770;
					break;
				case 11:		// 生徒会長
					mes = 2018;
					data.flagOnCheck(279);
					break;
				case 12:		// 天女
					mes = 2270;
					break;
				case 17:		// 秀
					mes = 3470;
					break;
				case 18:		// 文真
					mes = 3720;
					break;
				case 23:		// ユマ
					mes = 4798;
					data.flagOnCheck(697);
					break;
				case 24:		// エレオノール
					mes = 4948;
					data.flagOnCheck(715);
					break;
				case 25:		// 達也
					mes = 5098;
					data.flagOnCheck(731);
					break;
				case 26:		// ミシェル
					mes = 5230;
					break;
				case 27:		// イューレ
					mes = 5380;
					break;
				default:
					break;
			}
		}
		// 口説く
		else if(cmd.getMode() == Command.MODE_INTERROGATION) {
			switch(chara) {
				case 1:			// 可南子
					if(data.flagIs(979) == true) {
						mes = 155;
						data.flagOnCheck(37);
					}
					else {
						mes = 154;
						data.flagOnCheck(36);
					}
					break;
				case 2:			// 由利
					mes = 404;
					break;
				case 3:			// 秋子
					mes = 654;
					data.flagOnCheck(117);
					break;
				case 4:			// まや（うづち）
					// 1073 and 1072 are slots 949 and 948 of character 4.
					if(data.flagIs(1073) == true) {
						mes = 906;
						data.flagOnCheck(148);
					}
					else if(data.flagIs(1072) == true) {
						mes = 905;
						data.flagOnCheck(147);
					}
					else {
						mes = 904;
						data.flagOnCheck(146);
					}
					break;
				case 10:		// ナーサリー
					mes = 1904;
					break;
				case 11:		// 生徒会長
					mes = 2154;
					break;
				case 16:		// 志保
					// 1445 and 1444 are slots 949 and 948 of character 16; both give 3375 but
					// record different flags.
					if(data.flagIs(1445) == true) {
						mes = 3375;
						data.flagOnCheck(509);
					}
					else if(data.flagIs(1444) == true) {
						mes = 3375;
						data.flagOnCheck(508);
					}
					else {
						mes = 3374;
						data.flagOnCheck(507);
					}
					break;
				case 17:		//	秀
					mes = 3624;
					break;
				case 18:		// 文真
					// 1506 is slot 948 of character 18.
					if(data.flagIs(1506) == true) {
						mes = 3875;
						data.flagOnCheck(575);
					}
					else {
						mes = 3874;
						data.flagOnCheck(574);
					}
					break;
				case 21:		// 桃花
					mes = 4534;
					break;
				default:
					break;
			}
		}
		// その他の探索モード
		else {
			switch(chara) {
				case 1:			// 可南子
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 141;
						data.flagOnCheck(33);
					}
					else {
						mes = 140;
						data.flagOnCheck(32);
					}
					break;
				case 2:			// 由利
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 390;
						data.flagOnCheck(112);
					}
					else {
						mes = 390;
						data.flagOnCheck(77);
					}
					break;
				case 3:			// 秋子
					mes = 640;
					data.flagOnCheck(111);
					break;
				case 4:			// うづち（まや）
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 891;
						data.flagOnCheck(145);
					}
					else {
						mes = 890;
						data.flagOnCheck(144);
					}
					break;
				case 5:			// 静艶
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 1141;
					}
					else {
						mes = 1140;
						data.flagOnCheck(181);
					}
					break;
				case 6:			// 御広敷
					mes = 1290;
					data.flagOnCheck(201);
					break;
				case 7:			// 祖父
					mes = 1438;
					data.flagOnCheck(217);
					break;
				case 8:			// 祖母
					mes = 1590;
					data.flagOnCheck(236);
					break;
				case 9:			// 部長
					mes = 1740;
					data.flagOnCheck(252);
					break;
				case 10:		// ナーサリー
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 1891;
						data.flagOnCheck(271);
					}
					else {
						mes = 1890;
						data.flagOnCheck(270);
					}
					break;
				case 11:		// 生徒会長
					mes = 2140;
					data.flagOnCheck(293);
					break;
				case 12:		// 天女
					mes = 2388;
					break;
				case 13:		// 小萩
					mes = 2540;
					data.flagOnCheck(327);
					break;
				case 16:		// 志保
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 3361;
						data.flagOnCheck(506);
					}
					else {
						mes = 3360;
						data.flagOnCheck(505);
					}
					break;
				case 17:		// 秀
					mes = 3610;
					data.flagOnCheck(537);
					break;
				case 18:		// 文真
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 3861;
						data.flagOnCheck(573);
					}
					else {
						mes = 3860;
						data.flagOnCheck(572);
					}
					break;
				case 19:		// 小鳥
					mes = 4110;
					data.flagOnCheck(602);
					break;
				case 20:		// 遙佳
					mes = 4370;
					data.flagOnCheck(636);
					break;
				case 21:		// 桃花
					mes = 4383;
					data.flagOnCheck(654);
					break;
				case 22:		// 雪
					mes = 4770;
					data.flagOnCheck(693);
					break;
				case 23:		// ユマ
					mes = 4920;
					data.flagOnCheck(710);
					break;
				case 24:		// エレオノール
					mes = 5070;
					data.flagOnCheck(728);
					break;
				case 25:		// 達也
					mes = 5220;
					data.flagOnCheck(742);
					break;
				case 26:		// ミシェル
					mes = 5230;
					break;
				case 27:		// イューレ
					mes = 5380;
					break;
				default:
					break;
			}
		}

		startMessage(mes);
	}

	// 調べるコマンド [腕]
	private void command_113()
	{
		// Third murder topic, listed once flag 2278 is on. It has the same mode branches, and in
		// the last branch a character may record a flag only in MODE_ASK_MURDER_TALK.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		// 会話
		if(cmd.getMode() == Command.MODE_TALK_MURDER) {
			switch(chara) {
				case 11:		// 生徒会長
					mes = 2018;
					data.flagOnCheck(279);
					break;
				case 23:		// ユマ
					mes = 4798;
					data.flagOnCheck(697);
					break;
				default:
					break;
			}
		}
		// 口説く
		else if(cmd.getMode() == Command.MODE_INTERROGATION) {
			switch(chara) {
				case 1:			// 可南子
					mes = 158;
					break;
				case 2:			// 由利
					mes = 408;
					break;
				case 3:			// 秋子
					// 1041 is slot 948 of character 3.
					if(data.flagIs(1041) == true) {
						mes = 659;
					}
					else {
						mes = 658;
					}
					break;
				case 4:			// まや
					mes = 908;
					break;
				case 11:		// 生徒会長
					mes = 2158;
					break;
				case 16:		// 志保
					mes = 3378;
					break;
				case 17:		// 秀
					// 1475 is slot 948 of character 17.
					if(data.flagIs(1475) == true) {
						mes = 3629;
					}
					else {
						mes = 3628;
					}
					break;
				case 18:		// 文真
					mes = 3878;
					break;
				case 21:		// 桃花
					mes = 4538;
					break;
			}
		}
		// その他の探索モード
		else {
			switch(chara) {
				case 1:			// 可南子
					mes = 142;
					break;
				case 2:			// 由利
					mes = 392;
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {	// 本気
						data.flagOnCheck(113);
					}
					break;
				case 3:			// 秋子
					mes = 642;
					break;
				case 4:			// うづち（まや）
					mes = 892;
					break;
				case 5:			// 静艶
					mes = 1142;
					break;
				case 6:			// 御広敷
					mes = 1292;
					break;
				case 7:			// 祖父
					mes = 1438;
					break;
				case 8:			// 祖母
					mes = 1592;
					break;
				case 9:			// 部長
					mes = 1740;
					data.flagOnCheck(252);
					break;
				case 11:		// 生徒会長
					mes = 2142;
					break;
				case 12:		// 天女
					mes = 2388;
					break;
				case 16:		// 志保
					mes = 3362;
					break;
				case 17:		// 秀
					mes = 3612;
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {	// 本気ビンタ
						data.flagOnCheck(538);
					}
					break;
				case 18:		// 文真
					mes = 3862;
					break;
				case 19:		// 小鳥
					mes = 4110;
					data.flagOnCheck(602);
					break;
				case 20:		// 遥歌
					// Character 20 gives the talk line only in MODE_ASK_MURDER, the mode
					// command_146 sets.
					if(cmd.getMode() == Command.MODE_ASK_MURDER) {
						mes = 4370;
						data.flagOnCheck(636);
					}
					else {
						mes = 4373;
					}
					break;
				case 21:		// 桃花
					mes = 4522;
					break;
				case 22:		// 雪
					mes = 4772;
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {	// 本気ビンタ
						data.flagOnCheck(694);
					}
					break;
				case 23:		// ユマ
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {	// 本気ビンタ
						mes = 4923;
						data.flagOnCheck(711);
					}
					else {
						mes = 4922;
					}
					break;
				case 24:		// エレオノール
					mes = 5072;
					break;
				case 25:		// 達也
					mes = 5222;
					break;
				case 26:		// ミシェル
					mes = 5372;
					data.flagOnCheck(760);
					break;
				case 27:		// イューレ
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {	// 本気ビンタ
						mes = 5380;
					}
					else {
						mes = 5522;
						data.flagOnCheck(776);
					}
					break;
				default:
					break;
			}
		}

		startMessage(mes);
	}

	// 調べるコマンド [脚]
	private void command_114()
	{
		// Fourth murder topic, listed once flag 2288 is on. The mode is tested per character
		// instead of around the whole switch.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				if(cmd.getMode() == Command.MODE_INTERROGATION) {
					mes = 162;
				}
				else {
					mes = 144;
				}
				break;
			case 2:			// 由利
				if(cmd.getMode() == Command.MODE_INTERROGATION) {
					// Character 2 in interrogation reads its slots 949 and 948 (1011, 1010) for
					// three stages.
					if(data.flagIs(1011) == true) {
						mes = 414;					
					}
					else if(data.flagIs(1010) == true) {
						mes = 413;
						data.flagOnCheck(80);
					}
					else {
						mes = 412;
						data.flagOnCheck(79);
					}
				}
				else {
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 395;
						data.flagOnCheck(78);
					}
					else {
						mes = 394;
					}
				}
				break;
			case 3:			// 秋子
				if(cmd.getMode() == Command.MODE_INTERROGATION) {
					mes = 662;
				}
				else {
					mes = 644;
				}
				break;
			case 4:			// うづち（まや）
				mes = 894;
				break;
			case 5:			// 静艶
				mes = 1144;
				break;
			case 6:			// 御広敷
				mes = 1294;
				break;
			case 7:			// 祖父
				mes = 1438;
				break;
			case 8:			// 祖母
				mes = 1594;
				break;
			case 9:			// 部長
				mes = 1740;
				data.flagOnCheck(252);
				break;
			case 12:		// 天女
				mes = 2388;
				break;
			case 16:		// 志保
				mes = 3362;
				break;
			case 17:		// 秀
				if(cmd.getMode() == Command.MODE_INTERROGATION) {
					mes = 3632;
					// Character 17 always gives 3632 in interrogation; slot 948 (1475) only
					// chooses which flag is recorded.
					if(data.flagIs(1475) == true) {
						data.flagOnCheck(541);
					}
					else {
						data.flagOnCheck(540);
					}
				}
				else {
					mes = 3614;
				}
				break;
			case 18:		// 文真
				mes = 3862;
				break;
			case 19:		// 小鳥
				mes = 4110;
				data.flagOnCheck(602);
				break;
			case 20:		// 遥歌
				mes = 4374;
				break;
			case 21:		// 桃花
				if(cmd.getMode() == Command.MODE_INTERROGATION) {
					// Character 21 in interrogation reads slots 949 and 948 (1600, 1599) for three
					// stages.
					if(data.flagIs(1600) == true) {
						mes = 4544;
						data.flagOnCheck(658);
					}
					else if(data.flagIs(1599) == true) {
						mes = 4543;
						data.flagOnCheck(657);
					}
					else {
						mes = 4542;
						data.flagOnCheck(656);
					}
				}
				else {
					if(cmd.getMode() == Command.MODE_ASK_MURDER_TALK) {
						mes = 4525;
						data.flagOnCheck(655);
					}
					else {
						mes = 4522;
					}
				}
				break;
			case 22:		// 雪
				mes = 4774;
				break;
			case 23:		// ユマ
				mes = 4924;
				break;
			case 24:		// エレオノール
				mes = 5074;
				break;
			case 25:		// 達也
				mes = 5224;
				break;
			case 26:		// ミシェル
				mes = 5230;
				break;
			case 27:		// イューレ
				mes = 5380;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [局部]
	private void command_115()
	{
		// commandAskEtc lists this topic under a listing flag per character pair (2292, 2295,
		// 2298, 2301). Here the flag one above it (2293, 2296, 2299, 2302) picks the repeat reply.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 2:			// 由利
				if(data.flagIs(2302) == true) {
					mes = 339;
					data.flagOnCheck(67);
				}
				else {
					mes = 338;
					data.flagOnCheck(66);
				}
				break;
			case 6:			// 御広敷
				if(data.flagIs(2293) == true) {
					mes = 1245;
					data.flagOnCheck(195);
				}
				else {
					mes = 1244;
					data.flagOnCheck(194);
				}
				break;
			case 8:		// 祖母
				if(data.flagIs(2293) == true) {
					mes = 1539;
					data.flagOnCheck(228);
				}
				else {
					mes = 1538;
					data.flagOnCheck(227);
				}
				break;
			case 21:		// 桃花
				mes = 4470;
				if(data.flagIs(2296) == false) {
					data.flagOnCheck(647);
				}
				else {
					data.flagOnCheck(648);
				}
				break;
			case 22:		// 雪
				if(data.flagIs(2302) == true) {
					mes = 4723;
					data.flagOnCheck(686);
				}
				else {
					mes = 4722;
					data.flagOnCheck(685);
				}
				break;
			case 23:	// ユマ
				// Character 23's repeat reply also needs flag 711, recorded earlier by command_113
				// in talk mode.
				if(	(data.flagIs(2299) == true) &&
					(data.flagIs(711) == true)	) {
					mes = 4875;
					data.flagOnCheck(704);
				}
				else {
					mes = 4874;
					data.flagOnCheck(703);
				}
				break;
			case 24:		// エレオノール
				if(data.flagIs(2296) == true) {
					mes = 5023;
					data.flagOnCheck(723);
				}
				else {
					mes = 5022;
					data.flagOnCheck(722);
					// The first reply to character 24 also runs flagCheck after recording flag
					// 722.
					data.flagCheck();
				}
				break;
			case 26:		// ミシェル
				if(data.flagIs(2299) == true) {
					mes = 5321;
					data.flagOnCheck(755);
				}
				else {
					mes = 5320;
					data.flagOnCheck(754);
				}
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [口]	
	private void command_116()
	{
		// One reply per character, whose listing flag is 2304; a few characters also record a
		// flag.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 82;
				data.flagOnCheck(18);
				break;
			case 2:			// 由利
				mes = 332;
				break;
			case 3:			// 秋子
				mes = 582;
				data.flagOnCheck(101);
				break;
			case 4:			// まや(うづち）
				mes = 832;
				break;
			case 5:			// 静艶
				mes = 1082;
				break;
			case 6:			// 御広敷
				mes = 1232;
				break;
			case 7:			// 祖父
				mes = 1382;
				data.flagOnCheck(210);
				break;
			case 8:			// 祖母
				mes = 1532;
				break;
			case 9:			// 部長
				mes = 1682;
				break;
			case 10:		// ナーサリー
				mes = 1832;
				break;
			case 11:		// 生徒会長
				mes = 2082;
				break;
			case 12:		// 天女
				mes = 2332;
				break;
			case 13:		// 小萩
				mes = 2482;
				data.flagOnCheck(322);
				break;
			case 14:		// 美亜
				mes = 2752;
				break;
			case 15:		// 桜
				mes = 3070;
				break;
			case 16:		// しほ
				mes = 3302;
				break;
			case 17:		// しゅう
				mes = 3552;
				break;
			case 18:		// ふみま
				mes = 3802;
				break;
			case 19:		// こどり
				mes = 4052;
				break;
			case 20:		// よか
				mes = 4312;
				break;
			case 21:		// 桃花
				mes = 4462;
				break;
			case 22:		// 雪
				mes = 4712;
				break;
			case 23:		// ユマ
				mes = 4862;
				break;
			case 24:		// エレオノール
				mes = 5012;
				break;
			case 25:		// 達也
				mes = 5162;
				break;
			case 26:		// ミシェル
				mes = 5312;
				break;
			case 27:		// イューレ
				mes = 5462;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [鼻]
	private void command_117()
	{
		// Listing flag 2307; for characters 16 to 18 the flag above it, 2308, switches to the
		// repeat reply.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 84;
				data.flagOnCheck(19);
				break;
			case 2:			// 由利
				mes = 334;
				break;
			case 3:			// 秋子
				mes = 584;
				data.flagOnCheck(102);
				break;
			case 4:			// うづち
				mes = 834;
				break;
			case 5:			// 静艶
				mes = 1084;
				break;
			case 6:			// 御広敷
				mes = 1234;
				break;
			case 7:			// 祖父
				mes = 1384;
				break;
			case 8:			// 祖母
				mes = 1534;
				break;
			case 9:			// 部長
				mes = 1600;
				break;
			case 10:		// ナーサリー
				mes = 1834;
				break;
			case 11:		// 生徒会長
				mes = 2003;
				data.flagOnCheck(285);
				break;
			case 12:		// 天女
				mes = 2334;
				break;
			case 13:		// 小萩
				mes = 2484;
				data.flagOnCheck(323);
				break;
			case 14:		// 美亜
				mes = 2754;
				break;
			case 15:		// 桜
				mes = 3073;
				break;
			case 16:		// 志保
				if(data.flagIs(2308) == true) {
					mes = 3220;
				}
				else {
					mes = 3304;
				}
				break;
			case 17:		// 秀
				if(data.flagIs(2308) == true) {
					mes = 3470;
				}
				else {
					mes = 3554;
				}
				break;
			case 18:		// 文真
				if(data.flagIs(2308) == true) {
					mes = 3720;
				}
				else {
					mes = 3804;
				}
				break;
			case 19:		// 小鳥
				mes = 4054;
				break;
			case 20:		// 遥歌
				mes = 4314;
				break;
			case 21:		// 桃花
				mes = 4464;
				break;
			case 22:		// 雪
				mes = 4714;
				break;
			case 23:		// ユマ
				mes = 4783;
				break;
			case 24:		// エレオノール
				mes = 5014;
				break;
			case 25:		// 達也
				mes = 5164;
				break;
			case 26:		// ミシェル
				mes = 5230;
				break;
			case 27:		// イューレ
				mes = 5380;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [耳]
	private void command_118()
	{
		// Listing flag 2310; for characters 10, 17 and 18 the flag above it, 2311, switches the
		// reply.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 86;
				data.flagOnCheck(20);
				break;
			case 2:			// 由利
				mes = 336;
				data.flagOnCheck(65);
				break;
			case 3:			// 秋子
				mes = 586;
				data.flagOnCheck(103);
				break;
			case 4:			// うづち
				mes = 836;
				break;
			case 5:			// 静艶
				mes = 1086;
				break;
			case 6:			// 御広敷
				mes = 1234;
				break;
			case 7:			// 祖父
				mes = 1386;
				data.flagOnCheck(211);
				break;
			case 8:			// 祖母
				mes = 1536;
				break;
			case 9:			// 部長
				mes = 1600;
				break;
			case 10:		// ナーサリー
				if(data.flagIs(2311) == true) {
					mes = 1750;
				}
				else {
					mes = 1836;
				}
				break;
			case 11:		// 生徒会長
				mes = 2086;
				break;
			case 12:		// 天女
				mes = 2336;
				break;
			case 13:		// 小萩
				mes = 2486;
				break;
			case 14:		// 美亜
				mes = 2756;
				break;
			case 15:		// 桜
				mes = 3076;
				break;
			case 16:		// 志保
				mes = 3220;
				break;
			case 17:		// 秀
				if(data.flagIs(2311) == true) {
					mes = 3470;
				}
				else {
					mes = 3556;
				}
				break;
			case 18:		// 文真
				if(data.flagIs(2311) == true) {
					mes = 3804;
				}
				else {
					mes = 3806;
				}
				break;
			case 19:		// 小鳥
				mes = 4056;
				break;
			case 20:		// 遥歌
				mes = 4316;
				break;
			case 21:		// 桃花
				mes = 4466;
				break;
			case 22:		// 雪
				mes = 4714;
				break;
			case 23:		// ユマ
				mes = 4783;
				break;
			case 24:		// エレオノール
				mes = 4930;
				break;
			case 25:		// 達也
				mes = 5164;
				break;
			case 26:		// ミシェル
				mes = 5230;
				break;
			case 27:		// イューレ
				mes = 5380;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [目]
	private void command_119()
	{
		// Listed for the characters that commandAskEtc pairs with flag 2313; other characters give
		// nothing.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 2:			// 由利
				mes = 340;
				break;
			case 3:			// 秋子
				mes = 588;
				break;
			case 10:		// ナーサリー
				mes = 1838;
				break;
			case 13:		// 小萩
				mes = 2488;
				break;
			case 14:		// 美亜
				mes = 2758;
				break;
			case 15:		// 桜
				mes = 3079;
				break;
			case 16:		// 志保
				mes = 3308;
				break;
			case 17:		// 秀
				mes = 3558;
				break;
			case 18:		// 文真
				mes = 3808;
				break;
			case 19:		// 小鳥
				mes = 4058;
				break;
			case 20:		// 遥歌
				mes = 4318;
				break;
			case 21:		// 桃花
				mes = 4468;
				break;
			case 22:		// 雪
				mes = 4718;
				break;
			case 23:		// ユマ
				mes = 4868;
				break;
			case 24:		// エレオノール
				mes = 5018;
				break;
			case 25:		// 達也
				mes = 5168;
				break;
			case 26:		// ミシェル
				mes = 5318;
				break;
			case 27:		// イューレ
				mes = 5468;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [胸]
	private void command_120()
	{
		// Listed for characters 13 to 15 and 20 to 25 with flag 2316; 15 is handled while 14, 24
		// and 25 all have texts.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 13:		// 小萩
				mes = 2490;
				break;
			case 14:		// 美亜
				mes = 2760;
				break;
			case 15:		// 桜
				mes = 3082;
				break;
			case 20:		// 遥歌
				mes = 4320;
				break;
			case 21:		// 桃花
				mes = 4383;
				break;
			case 22:		// 雪
				mes = 4720;
				break;
			case 23:		// ユマ
				mes = 4870;
				break;
			case 24:		// エレオノール
				mes = 5020;
				break;
			case 25:		// 達也
				mes = 5170;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	/**
	 * Listed for characters 5, 6, 8, 9 and 23 with flag 2334; each has one fixed text.
	 */
	private void command_121()
	{
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 5:			// 静艶
				mes = 1092;
				break;
			case 6:			// 御広敷
				mes = 1242;
				break;
			case 8:			// 祖母
				mes = 1542;
				break;
			case 9:			// 部長
				mes = 1690;
				break;
			case 23:		// ユマ
				mes = 4872;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [おまんこ]
	private void command_122()
	{
		// Listed with flag 2319 for eight characters; character 4 is the only one listed in
		// commandAskEtc without a case here.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 2:			// 由利
				mes = 342;
				data.flagOnCheck(68);
				break;
			case 4:			// うづち
				mes = 842;
				data.flagOnCheck(139);
				break;
			case 13:		// 小萩
				mes = 2492;
				break;
			case 17:		// 秀
				mes = 3560;
				break;
			case 18:		// 文真
				mes = 3810;
				break;
			case 19:		// 小鳥
				mes = 4060;
				break;
			case 21:		// 桃花
				mes = 4474;
				data.flagOnCheck(649);
				break;
			case 22:		// 雪
				mes = 4724;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [クリトリス]
	private void command_123()
	{
		// Listed with flag 2322 for characters 1, 4 and 11.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:			// 可南子
				mes = 90;
				break;
			case 4:			// まや
				mes = 840;
				data.flagOnCheck(138);
				break;
			case 11:		// 生徒会長
				mes = 2088;
				data.flagOnCheck(286);
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [アナル]
	private void command_124()
	{
		// Listed only for character 1 with flag 2328; flag 2329, one above, switches to the repeat
		// reply.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:		// 可南子
				if(data.flagIs(2329) == true) {
					mes = 93;
				}
				else {
					mes = 92;
					data.flagOnCheck(22);
				}
				break;
			default:
				break;
		}

		startMessage(mes);
	}

	// 調べるコマンド [あそこ]
	private void command_125()
	{
		// Listing flag 2331; for characters 3 and 24 the flag above it, 2332, switches the reply.
		int chara = room.charaGet();
		int mes = -1;			// 起動メッセージ番号

		switch(chara) {
			case 1:		// 可南子
				mes = 88;
				data.flagOnCheck(21);
				break;
			case 3:		// 秋子
				if(data.flagIs(2332) == true) {
					mes = 591;
				}
				else {
					mes = 590;
				}
				break;
			case 4:		// うづち
				mes = 838;
				data.flagOnCheck(137);
				break;
			case 24:		// エレオノール
				if(data.flagIs(2332) == true) {
					mes = 5025;
				}
				else {
					mes = 5024;
				}
				break;
			case 25:		// 達也
				mes = 5172;
				break;
			default:
				break;
		}

		startMessage(mes);
	}

// Handlers that pick a message for the character in the current room, set related flags,
// and show the message.
	//■落ちている手紙
	private void command_126(){	
		// Listing flag 2337; for characters 6 and 8 the flag above it, 2338, gives the repeat
		// reply.
		int mes = -1;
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
		// Listing flag 2340; for character 12 the flag above it, 2341, gives the repeat reply.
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
		// Listing flag 2346; each character records its own flag.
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
		// Characters 10, 26 and 27 are listed by 2358 and switch on 2359; character 14 is listed
		// by 2343 and switches on 2344. Character 11, listed by 2370, always gives 2090.
		int mes = -1;
		switch(room.charaGet()){
			case 10:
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
		// Listing flag 2361; for character 24 the flag above it, 2362, gives the repeat reply.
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
		// Only character 16 answers, switching on flag 2326, one above its listing flag 2325.
		int mes = -1;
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
		// Only character 10 answers, with one fixed text.
		int mes = -1;
		if(room.charaGet() == 10){
			mes = 1840;
		}
		startMessage(mes);
	}
	
	//■王国騎士の剣
	private void command_133(){
		// Listing flag 2355; for characters 7 and 20 the flag above it, 2356, gives the repeat
		// reply.
		int mes = -1;
		switch(room.charaGet()){
			case 1 :
				//    アイギス
				mes = 94;
				break;
			case 7 :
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
		// Offered to all but characters 14 and 24 once 2349 is on; character 5 switches on 2350.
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
		// Offered to all but character 10 once 2364 is on; for characters 1, 3 and 15 the flag
		// above it, 2365, picks the reply.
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
		int chara = room.charaGet();
		
		// Character 15 moves through four stages keyed on flags 1408, 2392 and 2393. The last
		// stage turns on 1414, which gives 15 its final command list in commandTalk.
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
				data.flagOn(1414);
				data.flagOnCheck(457);
			}
			startMessage(mes);
			return;
		}else{
			// While slot 929 is off: with slots 928 and 943 both on, a one-time reply is given if
			// slot 945 is off, else 929 is turned on and the code falls through. Without 928 and
			// 943 a first reply is given and the method returns.
			if(!data.flagIs(chara *31 + 929)){
				if(data.flagIs(chara *31 + 928) &&
				   data.flagIs(chara *31 + 943)){
					if(!data.flagIs(chara * 31 + 945)){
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
						// Turning on slot 929 also switches commandTalk to the discussion list for
						// this character.
						data.flagOn(chara *31 + 929);
					}
				}else{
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
			// Once slot 929 is on, slot 920 separates the first later reply, which turns 920 on,
			// from the repeats.
			if(!data.flagIs(chara *31 + 920)){
				data.flagOn(chara *31 + 920);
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
			startMessage(mes);
		}
	}

/**
 * Room search scene. It builds the per-room command lists, shows room messages and runs character
 * talks. The talk methods read the current character from room and record progress in data flags.
 */
	// 部屋と部屋の状態に応じたメッセージを出し、移動を始める
	private void command_137() {
		// Picks the look-around text from the room and its state. Rooms 7 and 18 also read slot 5
		// of the room's eight-flag block from 1788 (1849 for room 7), the block moveRoom uses for
		// locked rooms.
		int mes = -1;
		int no = data.roomGet();
		int roomState = data.roomGetState(no);

		switch (no) {
		case 0:
			mes = 5614;
			break;
		case 1:
			if (roomState == 0)
				mes = 5660;
			else
				mes = 5664;
			break;
		case 2:
			if (roomState == 0)
				mes = 5710;
			else
				mes = 5714;
			break;
		case 3:
			if (roomState == 0)
				mes = 5760;
			else if (roomState == 1)
				mes = 5761;
			else
				mes = 5764;
			break;
		case 4:
			mes = 5810;
			break;
		case 5:
			if (roomState == 0)
				mes = 5860;
			else
				mes = 5864;
			break;
		case 6:
			if (roomState == 0)
				mes = 5910;
			else if (roomState == 1)
				mes = 5911;
			else if (roomState == 2)
				mes = 5912;
			else
				mes = 5914;
			break;
		case 7:
			if (roomState == 0)
				mes = 5960;
			else if (data.flagIs((no * 8) + 5 + 1788))
				mes = 5965;
			else
				mes = 5964;
			break;
		case 8:
			mes = 6010;
			break;
		case 9:
			if (roomState == 0) {
				mes = 6060;
				// Room 9 in state 0 and room 12 in state 1 also record flags 825 and 827.
				data.flagOnCheck(825);
			} else if (roomState == 1)
				mes = 6061;
			else if (roomState == 2)
				mes = 6062;
			else
				mes = 6064;
			break;
		case 10:
			if (roomState == 0)
				mes = 6110;
			else
				mes = 6114;
			break;
		case 11:
			mes = 6160;
			break;
		case 12:
			if (roomState == 0)
				mes = 6210;
			else if (roomState == 1) {
				mes = 6211;
				data.flagOnCheck(827);
			} else if (roomState == 2)
				mes = 6212;
			else if (roomState == 3)
				mes = 6213;
			else
				mes = 6214;
			break;
		case 13:
			if (roomState == 0)
				mes = 6260;
			else if (roomState == 1)
				mes = 6261;
			else
				mes = 6264;
			break;
		case 14:
			if (roomState == 0)
				mes = 6310;
			else
				mes = 6314;
			break;
		case 15:
			if (roomState == 0)
				mes = 6360;
			else
				mes = 6364;
			break;
		case 16:
			if (roomState == 0) {
				mes = 6410;
				data.flagOnCheck(830);
			} else
				mes = 6414;
			break;
		case 17:
			mes = 6460;
			break;
		case 18:
			if (roomState == 0)
				mes = 6510;
			else if (roomState == 1)
				mes = 6511;
			else if (roomState == 2)
				mes = 6512;
			else if (data.flagIs((no * 8) + 5 + 1788))
				mes = 6515;
			else
				mes = 6514;
			break;
		case 19:
			if (roomState == 0)
				mes = 6560;
			else if (roomState == 1)
				mes = 6561;
			else
				mes = 6562;
			break;
		case 20:
			mes = 6610;
			break;
		case 21:
			if (roomState == 0)
				mes = 6660;
			else
				mes = 6664;
			break;
		case 22:
			mes = 6714;
			break;
		case 23:
			if (roomState == 0)
				mes = 6760;
			else if (roomState == 1)
				mes = 6761;
			else
				mes = 6764;
			break;
		case 24:
			mes = 6810;
			break;
		case 25:
			if (roomState == 0)
				mes = 6860;
			else if (roomState == 1)
				mes = 6861;
			else if (roomState == 2)
				mes = 6862;
			else
				mes = 6864;
			break;
		case 26:
			if (roomState == 0)
				mes = 6910;
			else
				mes = 6911;
			break;
		case 27:
			if (roomState == 0)
				mes = 6960;
			else
				mes = 6964;
			break;
		case 28:
			if (roomState == 0)
				mes = 7010;
			else if (roomState == 1)
				mes = 7011;
			else if (roomState == 2)
				mes = 7012;
			else
				mes = 7014;
			break;
		case 29:
			mes = 7060;
			break;
		case 30:
			if (roomState == 0)
				mes = 7110;
			else if (roomState == 1)
				mes = 7111;
			else if (roomState == 2)
				mes = 7112;
			else
				mes = 7114;
			break;
		case 31:
			if (roomState == 0)
				mes = 7160;
			else if (roomState == 1)
				mes = 7161;
			else
				mes = 7164;
			break;
		case 32:
			mes = 7210;
			break;
		case 34:
			if (roomState == 0)
				mes = 7310;
			else if (roomState == 1)
				mes = 7311;
			else if (roomState == 2)
				mes = 7312;
			else
				mes = 7313;
			break;
		case 35:
			mes = 7360;
			break;
		case 36:
			if (roomState == 0)
				mes = 7410;
			else
				mes = 7414;
			break;
		case 37:
			if (roomState == 0)
				mes = 7460;
			else if (roomState == 1)
				mes = 7461;
			else if (roomState == 2)
				mes = 7462;
			else
				mes = 7464;
			break;
		case 38:
			mes = 7510;
			break;
		case 39:
			mes = 7560;
			break;
		}

		// The room starts turning before the message is queued, and procExec holds the message
		// back until isMoveAround turns false. Room 33 has no case, so there only the move
		// happens.
		room.startMove(Room.MOVE_TYPE_AROUND_RIGHT);
		startMessage(mes);
	}

	// 一部の部屋でだけメッセージを出す
	private void command_138() {
		// Only the rooms that commandRoom gives command 138 have a text; any other room returns
		// without a message.
		int mes;
		switch (data.roomGet()) {
		case 12:
			mes = 6218;
			break;
		case 16:
			mes = 6418;
			break;
		case 17:
			mes = 6468;
			break;
		case 22:
			mes = 6718;
			break;
		case 38:
			mes = 7518;
			break;
		default:
			return;
		}
		startMessage(mes);
	}

	// 部屋ごとのコマンド一覧を作る
	private void command_139() {
		// Opens the search list of the current room one layer up. Rooms 4, 19, 26, 33 and 34 have
		// no case and get only 28.
		cmd.up();
		switch (data.roomGet()) {
		case 0:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 1:
			cmd.add(99);
			cmd.add(100);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 2:
			cmd.add(98);
			cmd.add(101);
			cmd.add(105);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 3:
			cmd.add(102);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 5:
			cmd.add(108);
			cmd.add(110);
			break;

		case 6:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 7:
			cmd.add(98);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 8:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 9:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 10:
			cmd.add(99);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 11:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 12:
			cmd.add(99);
			cmd.add(100);
			cmd.add(108);
			cmd.add(110);
			break;
		case 13:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 14:
			cmd.add(99);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 15:
			cmd.add(99);
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;
		case 16:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 17:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 18:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 20:
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;

		case 21:
			cmd.add(105);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 22:
			cmd.add(110);
			break;
		case 23:
			cmd.add(198);
			cmd.add(110);
			break;
		case 24:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 25:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 27:
			cmd.add(101);
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 28:
			cmd.add(102);
			cmd.add(104);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 29:
			cmd.add(108);
			cmd.add(110);
			break;
		case 30:
			cmd.add(99);
			cmd.add(101);
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 31:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;
		case 32:
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;

		case 35:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 36:
			cmd.add(105);
			cmd.add(106);
			cmd.add(107);
			cmd.add(110);
			break;

		case 37:
			cmd.add(104);
			cmd.add(106);
			cmd.add(107);
			cmd.add(109);
			cmd.add(110);
			break;

		case 38:
			cmd.add(108);
			cmd.add(109);
			cmd.add(110);
			break;

		case 39:
			cmd.add(104);
			cmd.add(103);
			cmd.add(108);
			cmd.add(110);
			break;

		}
		// 28 closes the list, and startCommand shows it.
		cmd.add(28);
		startCommand(); // コマンド表示
	}

	// 左右のキャラを調べ、二人いれば選択コマンド、一人なら会話を始める
	private void command_140() {
		// The mode is reset first, so MODE_CHAR_SELECT is only in force when two characters are
		// offered below.
		cmd.setMode(Command.MODE_NONE);

		int chara1 = room.charaGet(Room.CHARA_POSITION_LEFT);
		int chara2 = room.charaGet(Room.CHARA_POSITION_RIGHT);
		// A character id above -1 means a character stands at that position. With two present,
		// their ids become character commands in select mode. With one, its talk starts at once
		// one layer up.
		if (chara1 > -1) {
			if (chara2 > -1) {
				cmd.setMode(Command.MODE_CHAR_SELECT);
				cmd.up();
				cmd.add(chara1);
				cmd.add(chara2);
				cmd.add(28);
				startCommand(); // コマンド表示
			} else {
				room.setFocus(Room.CHARA_POSITION_LEFT);
				room.charaShowName(Room.CHARA_POSITION_LEFT);
				cmd.up();
				commandTalk(chara1);
				startMessage(messageTalk(chara1));

			}
		} else if (chara2 > -1) {
			room.setFocus(Room.CHARA_POSITION_RIGHT);
			room.charaShowName(Room.CHARA_POSITION_RIGHT);
			cmd.up();
			commandTalk(chara2);
			startMessage(messageTalk(chara2));
		}
	}

	// フォーカスを左右で切り替えて会話する
	private void command_141() {
		// Only left and right swap; any other focus is left as it is before the talk restarts for
		// whoever is focused.
		int focus = room.getFocus();
		// 選択キャラを変更
		if (focus == Room.CHARA_POSITION_LEFT) {
			focus = Room.CHARA_POSITION_RIGHT;
		} else if (focus == Room.CHARA_POSITION_RIGHT) {
			focus = Room.CHARA_POSITION_LEFT;
		}
		room.setFocus(focus);
		room.charaShowName(focus);
		int chara = room.charaGet();
		cmd.clear();
		commandTalk(chara);
		startMessage(messageTalk(chara));
	}

	// キャラごとのメッセージを出し、フラグを立てる
	private void command_142() {
		// Greeting. Slot 941 marks that the greeting has been given, and commandTalk, called
		// below, reads it and now lists the talk-murder commands.
		int mes = -1;
		int chara = room.charaGet();

		data.flagOn((31 * chara) + 941);
		switch (chara) {
		case 1:
			mes = 10;
			break;
		case 2:
			mes = 260;
			break;
		case 3:
			mes = 510;
			break;
		case 4:
			mes = 760;
			data.flagOn(128);
			break;
		case 5:
			mes = 1010;
			data.flagOn(163);
			break;
		case 6:
			mes = 1160;
			break;
		case 7:
			mes = 1310;
			break;
		case 8:
			mes = 1460;
			break;
		case 9:
			mes = 1610;
			data.flagOn(237);
			break;
		case 10:
			mes = 1760;
			data.flagOn(254);
			break;
		case 11:
			mes = 2010;
			break;
		case 12:
			mes = 2260;
			data.flagOn(302);
			data.flagOn(1314);
			break;
		case 13:
			mes = 2410;
			break;
		case 14:
			mes = 2680;
			data.flagOn(834);
			break;
		case 15:
			mes = 2930;
			data.flagOn(1406);
			break;
		case 16:
			mes = 3230;
			data.flagOn(835);
			break;
		case 17:
			mes = 3480;
			break;
		case 18:
			mes = 3730;
			break;
		case 19:
			mes = 3980;
			data.flagOn(591);
			break;
		case 20:
			mes = 4240;
			data.flagOn(620);
			break;
		case 21:
			mes = 4390;
			break;
		case 22:
			mes = 4640;
			data.flagOn(674);
			break;
		case 23:
			mes = 4790;
			break;
		case 24:
			mes = 4940;
			break;
		case 25:
			mes = 5090;
			break;
		case 26:
			mes = 5240;
			data.flagOn(744);
			break;
		case 27:
			mes = 5390;
			data.flagOn(762);
			if(data.flagIs(762)){
				data.flagOn(1779);
			}
			break;
		}
		cmd.clear();
		commandTalk(chara);
		startMessage(mes);
	}

	// キャラごとのフラグの段階に応じてメッセージを切り替える
	private void command_143() {
		int mes = -1;
		int chara = room.charaGet();
		// Three stages from slots 922 and 923. The first use turns on 923, the second turns on
		// 922, and later uses give the third text with a flag; character 2 goes 262, 263, 264.
		if (data.flagIs((31 * chara) + 922)) {
			switch (chara) {
			case 1:
				mes = 14;
				data.flagOnCheck(10);
				break;
			case 2:
				mes = 264;
				data.flagOnCheck(55);
				break;
			case 3:
				mes = 514;
				data.flagOnCheck(93);
				break;

			case 4:
				mes = 764;
				data.flagOnCheck(129);
				break;
			case 5:
				mes = 1014;
				data.flagOnCheck(164);
				break;
			case 6:
				mes = 1164;
				data.flagOnCheck(182);
				break;
			case 7:
				mes = 1314;
				data.flagOnCheck(202);
				break;

			case 8:
				mes = 1464;
				data.flagOnCheck(218);
				break;

			case 9:
				mes = 1614;
				data.flagOnCheck(238);
				break;
			case 10:
				mes = 1764;
				data.flagOnCheck(255);
				break;

			case 11:
				mes = 2014;
				data.flagOnCheck(277);
				break;
			case 12:
				mes = 2264;
				data.flagOnCheck(303);
				break;
			case 13:
				mes = 2414;
				data.flagOnCheck(313);
				break;
			case 14:
				mes = 2684;
				data.flagOnCheck(400);
				break;

			case 16:
				mes = 3234;
				data.flagOnCheck(492);
				break;
			case 17:
				mes = 3484;
				data.flagOnCheck(525);
				break;
			case 18:
				mes = 3734;
				data.flagOnCheck(558);
				break;

			case 19:
				mes = 3984;
				data.flagOnCheck(592);
				break;
			case 20:
				mes = 4244;
				data.flagOnCheck(621);
				break;
			case 21:
				mes = 4394;
				data.flagOnCheck(638);
				break;
			case 22:
				mes = 4644;
				data.flagOnCheck(675);
				break;
			case 23:
				mes = 4794;
				data.flagOnCheck(695);
				break;
			case 24:
				mes = 4944;
				data.flagOnCheck(713);
				break;
			case 25:
				mes = 5094;
				data.flagOnCheck(729);
				break;
			case 26:
				mes = 5244;
				data.flagOnCheck(745);
				break;
			case 27:
				mes = 5394;
				data.flagOnCheck(763);
				break;

			}
		} else if (data.flagIs((31 * chara) + 923)) {
			data.flagOn((31 * chara) + 922);
			switch (chara) {
			case 1:
				mes = 13;
				break;
			case 2:
				mes = 263;
				break;
			case 3:
				mes = 513;
				break;
			case 4:
				mes = 763;
				break;
			case 5:
				mes = 1013;
				break;
			case 6:
				mes = 1163;
				break;
			case 7:
				mes = 1313;
				break;
			case 8:
				mes = 1463;
				break;
			case 9:
				mes = 1613;
				break;
			case 10:
				mes = 1763;
				break;
			case 11:
				mes = 2013;
				break;
			case 12:
				mes = 2263;
				break;
			case 13:
				mes = 2413;
				break;
			case 14:
				mes = 2683;
				break;

			case 16:
				mes = 3233;
				break;
			case 17:
				mes = 3483;
				break;
			case 18:
				mes = 3733;
				break;

			case 19:
				mes = 3983;
				break;
			case 20:
				mes = 4243;
				break;
			case 21:
				mes = 4393;
				break;
			case 22:
				mes = 4643;
				break;
			case 23:
				mes = 4793;
				break;
			case 24:
				mes = 4943;
				break;
			case 25:
				mes = 5093;
				break;
			case 26:
				mes = 5243;
				break;
			case 27:
				mes = 5393;
				break;

			}

		} else {
			data.flagOn((31 * chara) + 923);
			switch (chara) {
			case 1:
				mes = 12;
				break;
			case 2:
				mes = 262;
				break;
			case 3:
				mes = 512;
				break;
			case 4:
				mes = 762;
				break;
			case 5:
				mes = 1012;
				break;
			case 6:
				mes = 1162;
				break;
			case 7:
				mes = 1312;
				break;
			case 8:
				mes = 1462;
				break;
			case 9:
				mes = 1612;
				break;
			case 10:
				mes = 1762;
				break;
			case 11:
				mes = 2012;
				break;
			case 12:
				mes = 2262;
				break;
			case 13:
				mes = 2412;
				break;
			case 14:
				mes = 2682;
				break;

			case 16:
				mes = 3232;
				break;
			case 17:
				mes = 3482;
				break;
			case 18:
				mes = 3732;
				break;
			case 19:
				mes = 3982;
				break;
			case 20:
				mes = 4242;
				break;
			case 21:
				mes = 4392;
				break;
			case 22:
				mes = 4642;
				break;

			case 23:
				mes = 4792;
				break;
			case 24:
				mes = 4942;
				data.flagOnCheck(712);
				break;
			case 25:
				mes = 5092;
				break;
			case 26:
				mes = 5242;
				break;
			case 27:
				mes = 5392;
				break;

			}

		}
		startMessage(mes);
	}

	// フラグに応じたコマンド一覧を作る
	private void command_144() {
		// Murder list without a mode change, so 111 to 114 answer in the mode commandTalk set,
		// MODE_TALK_MURDER or MODE_INTERROGATION.
		cmd.up();
		cmd.add(111);
		if(data.flagIs(2268))
			cmd.add(112);
		if(data.flagIs(2278))
			cmd.add(113);
		if(data.flagIs(2288))
			cmd.add(114);
		cmd.add(28);
		startCommand();
	}

	/**
	 * Three stages from slots 925 and 924, the same way as command_143; character 1 goes 15, 16,
	 * 17.
	 */
	private void command_145() {
		int mes = -1;
		int chara = room.charaGet();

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

		startMessage(mes);
	}

	// 【尋問】事件内容
	private void command_146() {
		// Character 15 gets the support variant of the murder list.
		cmd.setMode(Command.MODE_ASK_MURDER);

		if (room.charaGet() == 15) {
			commandAskMurderSupport();
		} else {
			commandAskMurder();
		}

		startCommand();
	}

	// 【尋問】家族構成
	private void command_147() {
		// Family, staff and guest questions share MODE_ASK_CHAR, so the chosen character command
		// uses its MODE_ASK_CHAR table.
		cmd.setMode(Command.MODE_ASK_CHAR);
		commandAskFamily();
		startCommand();
	}

	// 【尋問】従業員構成
	private void command_148() {
		cmd.setMode(Command.MODE_ASK_CHAR);
		commandAskEmployee();
		startCommand();
	}

	// 【尋問】客構成
	private void command_149() {
		cmd.setMode(Command.MODE_ASK_CHAR);
		commandAskGuest();
		startCommand();
	}

	// 【尋問】その他
	private void command_150() {
		// The mode is left as it is; the 115 to 136 handlers do not read it.
		commandAskEtc();
		startCommand();
	}

	// 【考察】事件内容
	private void command_151() {
		// The discussion lists set their own modes, which the character and evidence commands
		// branch on.
		cmd.setMode(Command.MODE_ASK_MURDER_TALK);
		commandAskMurder();
		startCommand();
	}

	// 【考察】被害者
	private void command_152() {
		cmd.setMode(Command.MODE_ASK_VICTIM);
		commandAskVictim();
		startCommand();
	}

	// 【考察】容疑者
	private void command_153() {
		cmd.setMode(Command.MODE_ASK_SUSPECT);
		commandAskSuspect();
		startCommand();
	}

	// 【考察】証拠
	private void command_154() {
		cmd.setMode(Command.MODE_ASK_EVIDENCE);
		commandAskEvidence();
		startCommand();
	}

	// 【考察】サポート
	private void command_155() {
		cmd.setMode(Command.MODE_ASK_MURDER_TALK);
		commandAskMurderSupport();
		startCommand();
	}

	// 【考察】被害者
	private void command_156() {
		// The victim entry of the 932 list reuses command_152.
		command_152();
	}

	// 【証言】証拠
	private void command_157() {
		// Evidence in info mode goes to the first branch of command_71 to command_85.
		cmd.setMode(Command.MODE_ASK_EVIDENCE_INFO);
		commandAskEvidence();
		startCommand();
	}

	// 【証言】家族構成
	private void command_158() {
		// The info lists set MODE_ASK_CHAR_INFO, which the character commands turn into their info
		// texts and slot 933 flags.
		cmd.setMode(Command.MODE_ASK_CHAR_INFO);
		commandAskFamily();
		startCommand();
	}

	// 【証言】従業員構成
	private void command_159() {
		cmd.setMode(Command.MODE_ASK_CHAR_INFO);
		commandAskEmployee();
		startCommand();
	}

	// 【証言】客構成
	private void command_160() {
		cmd.setMode(Command.MODE_ASK_CHAR_INFO);
		commandAskGuest();
		startCommand();
	}

	/**
	 * Third command of the interrogation lists, with three branches by mode.
	 */
	private void command_161() {
		int mes = -1;

		if (cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			room.rotateFocus();
			int chara = room.charaGet();
			// The situation comes from data.getSituationFour; character 3 only tells situation 0
			// apart from the others.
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
		} else if (cmd.getMode() == Command.MODE_INTERROGATION) {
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
			// Outside the interrogation modes, slot 939 separates the first reply from the later
			// one.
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

	/**
	 * Evidence list without a mode change, so the chosen item answers in its interrogation branch.
	 */
	private void command_162() {
		commandAskEvidence();
		startCommand();
	}

	/**
	 * Accusation. In four-person mode the next character answers by stage; otherwise slot 950
	 * starts the confession event or, without it, opens the list 177 to 180.
	 */
	private void command_163() {
		if (cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			int mes = -1;
			int sit = 0;
			int val = 0;
			room.rotateFocus();
			int chara = room.charaGet();

			// Characters 1, 2, 3 and 15 use groups 0, 1, 2 and 7. The flags 2405 + 17 * group and
			// 2409 + 17 * group give the stage, so character 15 reads 2524 and 2528.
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
				// A character outside the four gets no message.
				return;
			}

			startMessage(mes);
		} else {
			int chara = room.charaGet();
			if (data.flagIs(950 + 31 * chara)) {
				startEvent(D.EVENT_CONFESSION, 0);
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

	/**
	 * Sub-list of the three four-person questions 199 to 201.
	 */
	private void command_164() {
		cmd.up();
		cmd.add(199);
		cmd.add(200);
		cmd.add(201);
		cmd.add(28);
		startCommand();
	}

	// 【証言】証拠
	private void command_165() {
		// As command_162, but offered in the four-person list, so items answer in their
		// four-person branch.
		commandAskEvidence();
		startCommand();
	}

	// 【証言】サポート
	private void command_166() {
		// The 1414 list of character 15 reuses the discussion handlers.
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
	 * Five stages by the highest flag on among 2377 to 2380; each stage records its own flag.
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

	private void command_171() {
		int mes;

		// Same five-stage rule with flags 2381 to 2384.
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

	private void command_172() {
		int mes;

		// Same five-stage rule with flags 2385 to 2388.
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
	 * Support topic for the first entry. Only characters 13, 15 and 19 answer; others return
	 * without a message.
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
			if (cmd.getMode() == Command.MODE_ASK_MURDER) {
				// Either of the two top flags gives the same message; the higher one marks 439
				// instead of 438.
				if (data.flagIs(2255) || data.flagIs(2254)) {
					mes = 2962;
					if (data.flagIs(2255)) {
						data.flagOnCheck(439);
					} else {
						data.flagOnCheck(438);
					}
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

	private void command_174() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		case 13:
			// Character 13 reads 2269, and character 15 reads 2262 to 2265 or 2269 and 2270,
			// depending on the mode.
			if (data.flagIs(2269)) {
				mes = 2554;
				data.flagOnCheck(329);
			} else {
				mes = 2553;
			}
			break;
		case 15:
			if (cmd.getMode() == Command.MODE_ASK_MURDER) {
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

	private void command_175() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		// Character 13 always gives 2556 and records flag 330 only once 2279 is on.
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

	private void command_176() {
		int chara = room.charaGet();
		int mes;

		switch (chara) {
		// Character 13 always gives 2559 and records flag 331 only once 2289 is on.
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

	/**
	 * Accusation sub-command. Slots 949 and 948 of the character's block, the stage flags also
	 * read by command_111 to command_114, choose among three replies. Some characters give the
	 * same text in the first two.
	 */
	private void command_177() {
		int mes = -1;
		int chara = room.charaGet();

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

	private void command_178() {
		int mes = -1;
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
	 * Same three-stage rule as command_177 with the third accusation texts.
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
	 * Same three-stage rule with the fourth accusation texts.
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
	 * Four-person question. Only this mode answers, and the focus rotates first.
	 */
	private void command_181() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = 0;
			// Flag 2396 is turned on only when character 15 answers in situation 0. From then on
			// every character gives its second reply.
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
			default:return;
			}
			startMessage(mes);
		}
	}

	private void command_182() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = 0;
			// Same rule as command_181 with flag 2395.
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

	private void command_183() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
			int situation = 0;
			// Same rule as command_181 with flag 2394.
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
	 * Final accusation in the four-person room. Flag 2390 brings the centre character forward with
	 * a long script, flag 2389 the right one, and otherwise one message. The window is filled
	 * directly and shown with startMessage().
	 */
	private void command_184() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			msg.clear();
			if(data.flagIs(2390)) {
				room.charaResetAngry(Room.CHARA_POSITION_CENTER);
				room.setFocus(Room.CHARA_POSITION_CENTER);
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
				room.charaResetAngry(Room.CHARA_POSITION_RIGHT);
				room.setFocus(Room.CHARA_POSITION_RIGHT);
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
		// Enters the four-person room. The room mode set here is what makes startCommand use the
		// horizontal view and hide the names.
		cmd.setMode(Command.MODE_INTERROGATION_FOUR);
		cmd.up();
		commandInterrogationFour();
		room.setMode(Room.MODE_INTERROGATION_FOUR);
		room.hideName();
		room.charaShow(Room.CHARA_POSITION_LEFT, 15);
		room.charaShow(Room.CHARA_POSITION_CENTER, 2);
		room.charaShow(Room.CHARA_POSITION_RIGHT, 3);
		room.charaShow(Room.CHARA_POSITION_RIGHT_EDGE, 1);
		msg.clear();
		msg.add(5551);
		msg.add(5552);
		startMessage();
	}

	/**
	 * Leaves the four-person room: one layer back, music NO_4, normal mode, names shown and
	 * characters hidden.
	 */
	private void command_186() {
		cmd.down();
		game.audio.bgmPlay(BGM.NO_4);
		room.setMode(Room.MODE_NORMAL);
		room.showName();
		room.charaHideAll();
		room.resetFocus();
		startMessage(5553);
	}

	/**
	 * 覚書を開く
	 */
	private void command_187() {
		note.show();
		// The note state stands for the note view opened on the line above. command_197 uses the
		// map state in the same way.
		setState(STATE_NOTE);
	}

	/**
	 * Ends a talk: the mode is cleared, the focus and name removed and the list dropped one layer
	 * before message 5545.
	 */
	private void command_192() {
		cmd.setMode(Command.MODE_NONE);
		room.resetFocus();
		room.charaHideName();
		cmd.down();
		startMessage(5545);
	}

	/**
	 * Shows the lower half of floor 1 again.
	 */
	private void command_195() {
		cmd.clear();
		commandMove(1, false);
		startCommand();
	}

	/**
	 * Shows the upper half of floor 1 (rooms 15 to 23).
	 */
	private void command_196() {
		cmd.clear();
		commandMove(1, true);
		startCommand();
	}

	private void command_197() {
		// The commands are cleared before the map is shown and the map state is set.
		cmd.clearAll();
		map.show();
		setState(STATE_MAP);
	}

	/**
	 * Room 23's single search entry holds item 4, with found flag 2141 and trigger flag 2142.
	 */
	private void command_198() {
		msg.clear();
		if(data.flagIs(2141)) msg.add(6782);
		else if(data.flagIs(2142)) {
			startEvent(D.EVENT_GET_EVIDENCE, 4);
			return;
		} else msg.add(6780);
		startMessage();
	}

	/**
	 * Each character's situation picks a text and turns on its own flag, three per character (777
	 * to 779 for character 1).
	 */
	private void command_199() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
			room.rotateFocus();
			int chara = room.charaGet();
			int mes = -1;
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
	 * Only situation 1 records a flag here; character 15 treats situations 1 and 2 alike.
	 */
	private void command_200() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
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
	 * Same layout as command_200 with the third question.
	 */
	private void command_201() {
		if(cmd.getMode() == Command.MODE_INTERROGATION_FOUR) {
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
		// i + 203 gives the sixteen commands 203 to 218.
		for(int i = 0; i < 16; i++) cmd.add(i + 203);
		cmd.add(219);
		cmd.add(28);
		startCommand();
	}

	/**
	 * Each music command only switches the track; no message follows.
	 */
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
	private void command_219() {game.audio.bgmStop();}
}
