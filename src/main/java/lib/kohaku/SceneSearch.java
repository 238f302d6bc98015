package lib.kohaku;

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
	
	private static final int EVENT_ITEM_PX = 187;
	private static final int EVENT_ITEM_PY = 65;

	private static final int BTN_OPTION_PX = 420;
	private static final int BTN_OPTION_PY = 10;
	private static final int BTN_OPTION_PW = 48;
	private static final int BTN_OPTION_PH = 48;
	
	private Command cmd;
	private Data data;
	private Event event;
	private MessageBox msg;
	private Room room;
	private Map map;
	private Note note;
	private Popup popup;
	private OptionSearch option;
	private ObjectButton optionButton;
	private StaffRoll staffRoll;
	
	public SceneSearch(GameController game)
	{
		super(game);
	}

	@Override
	protected void procInit()
	{
		super.procInit();
		
		data = new Data(game);
		cmd = new Command(game, data);
		msg = new MessageBox(data);
		room = new Room(game, data);
		map = new Map(game, data);
		note = new Note(game, data);
		popup = new Popup(game);
		option = new OptionSearch(game, data);
		
		optionButton = new ObjectButton();
		optionButton.setPoint(BTN_OPTION_PX, BTN_OPTION_PY);
		optionButton.setSize(BTN_OPTION_PW, BTN_OPTION_PH);
		optionButton.setImage(game.loadImage(ImgNo.BTN_OPTION));
		
		event = new Event(game);
		staffRoll = new StaffRoll(game);
		
		// This runs only after every component above exists, because startGame calls moveRoom or
		// startEvent, and those use room, msg and data.
		startGame();
		changeProc(2);
	}
	
	/**
	 * An id of -1 shows nothing and leaves the state unchanged.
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
	 * The message box is shown as it is, without clearing it first. The caller must fill the box
	 * before calling this.
	 */
	private void startMessage()
	{
		msg.show();
		setState(STATE_SHOW_MESSAGE);
	}
	
	private void startCommand()
	{
		int view;
		
		// Room mode 1 always uses view 0, whatever the focus is. Otherwise focus 2 or 3 gives view
		// 1, focus 0 or 1 gives view 2, and any other focus gives view 0.
		if(room.getMode() == 1)
		{
			view = 0;
		}
		else
		{
			// フォーカス中の人物に合わせてコマンドの表示を切り替える
			switch(room.getFocus())
			{
			case 2:
			case 3:
				view = 1;
				break;
				
			case 0:
			case 1:
				view = 2;
				break;
				
			default:
				view = 0;
				break;
			}
		}
		
		cmd.setView(view);
		cmd.show();
		
		// The option button and the room name are shown only on command layer 0. On deeper layers
		// both are hidden.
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
		// Popup state 4 is handled once, because it is reset to 0 right away. Without that reset,
		// the command list would restart every frame.
		if(popup.getState() == 4)
		{
			popup.setState(0);
			
			// Only popup 88 triggers extra work here. Every other value goes straight back to the
			// command list.
			switch(data.getPopup())
			{
			case 88:
				cmd.clearAll();
				commandInterrogationFour();
				room.resetFocus();
				break;
			}
			
			// The popup is cleared before startCommand and before the auto save, so the saved data
			// no longer holds a pending popup.
			data.resetPopup();
			startCommand();
			data.saveAuto();
		}
	}

	private void stateMessage()
	{
		if(msg.getState() == 2)
		{
			endMessage();
		}
	}
	
	private void endMessage()
	{
		// An event takes priority over a popup, and a popup takes priority over returning to the
		// command list. Only one of the three happens per finished message.
		if(data.getEvent() != 0)
		{
			int val;
			
			switch(data.getEvent())
			{
			case 3:
			case 2:
			case 5:
				// For event types 2, 3 and 5 the value passed on is one less than the flag value.
				// For example, a flag value of 4 gives 3.
				val = data.flagCheckGetValue() - 1;
				break;
				
			case 1:
				// For event type 1 the flag value is shifted down by 71. For example, 75 gives 4.
				val = data.flagCheckGetValue() - 71;
				break;
				
			default:
				val = 0;
				break;
			}
			
			startEvent(data.getEvent(), val);
		}
		else if(data.getPopup() != -1)
		{
			// The popup text id is the popup number plus 8180. For example, popup 3 reads message
			// 8183.
			String text = data.messageTextGet(data.getPopup() + 8180);
			popup.show(text);
			setState(STATE_SHOW_POPUP);
		}
		else
		{
			startCommand();
			data.saveAuto();
		}
	}
	
	private void stateCommand()
	{
		if(cmd.getState() == 1)
		{
			// コマンド実行
			int ofs = cmd.getSelectedOffset();
			int cmdNo = cmd.getCommandNo(ofs);
			
			// A negative command number means nothing was chosen, and nothing happens for it.
			if(cmdNo >= 0)
			{
				// Movement commands 31 to 70 play no sound here. Command 187 has its own sound,
				// and every other command plays the shared one.
				if(cmdNo >= 31 && cmdNo <= 70)
				{
					// 移動
				}
				else if(cmdNo == 187)
				{
					game.audio.sePlay(SE.SE_10);
				}
				else
				{
					game.audio.sePlay(SE.CB);
				}
				
				//　選択済みのメッセージは色表示にする
				cmd.setSelected(ofs);
				
				//　次回メッセージ表示時にコマンド表示に戻る
				cmd.setState(2);
				
				switch(cmdNo)
				{
				case 187:
					command_187();
					break;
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
					
					// Commands 31 to 70 map to rooms 0 to 39. For example, command 45 moves to
					// room 14.
					moveRoom(cmdNo - 31);
					break;
				
				case 71:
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
				case 192:
					command_192();
					break;
					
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
				// An undefined command number returns early, so cmd.onExec is skipped for that
				// frame. The command has already been marked as selected and set to state 2 by
				// this point.
				default:
					// 未定義のコマンドは何もしない
					return;
				}
				
				cmd.onExec();
			}
		}
		else if(cmd.getState() == 2)
		{
			// メッセージを表示し、次回メッセージ表示後にコマンドへ戻る
			setState(STATE_SHOW_MESSAGE);
		}
	}
	
	private void startEvent(int type, int val)
	{
		// The event is stored in data before its start routine runs. stateEvent reads
		// data.getEvent on the following frames.
		data.setEvent(type, val);
		this.event.setState(1);
		setState(STATE_EVENT);
		
		// Types with no case here, such as 4 or 6, only set the state. stateEvent then treats them
		// through its own cases.
		switch(type)
		{
		case 8:
			eventPrologueStart();
			break;
			
		case 9:
			eventEpilogueStart();
			break;
			
		case 10:
			eventConefssionStart();
			break;
			
		case 5:
			eventMurderStart();
			break;
			
		case 3:
			eventCharaOutStart();
			break;
			
		case 2:
			eventCharaInStart();
			break;
			
		case 1:
			eventGiveStart();
			break;
			
		case 11:
			eventGetEvidenceStart();
			break;
			
		case 7:
			eventEndingStart();
			break;

		}
	}
	
	private void stateEvent()
	{
		// Event 0 means no event is active, so control goes back to the command list with an auto
		// save.
		switch(data.getEvent())
		{
		case 0:
			this.event.setState(0);
			startCommand();
			data.saveAuto();
			break;
			
		case 8:
			eventPrologue();
			break;
			
		case 9:
			eventEpilogue();
			break;
			
		case 10:
			eventConefssion();
			break;
			
		case 5:
			eventMurder();
			break;
			
		case 1:
			eventGive();
			break;
			
		case 11:
			eventGetEvidence();
			break;
			
		case 7:
			eventEnding();
			break;
			
		// Types with no handler here, including 2 and 3, are cleared with resetEvent. The next
		// frame then takes case 0 and returns to the commands.
		default:
			data.resetEvent();
			break;
		}
	}

	@Override
	protected void procExec()
	{
		// State 0 means the scene is not running. The same check guards onTouch and onDraw, so
		// update, input and drawing stay together.
		if(state != 0)
		{
			super.procExec();
			
			switch(getState())
			{
				case STATE_SHOW_MESSAGE:
					room.onExec();
					
					// While the room is moving, the message and command logic is paused, and the
					// message is neither drawn nor touchable.
					if(!room.isMoveAround())
					{
						msg.onExec();
						cmd.onExec();
						stateMessage();
					}
					break;
					
				case STATE_SHOW_COMMAND:
					room.onExec();
					msg.onExec();
					option.onExec();
					
					// While the option window is open, only the option window runs. Commands and
					// the option button stay frozen.
					if(!data.windowIsOpen())
					{
						// The button release is checked before stateCommand, so one release opens
						// the options and does not also run a command in the same frame.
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
					
				case STATE_MAP:
					map.onExec();
					
					// Map state 0 means the map has closed. The room chosen on it is then entered.
					if(map.getState() == 0)
					{
						moveRoom(map.getCurrentRoom());
					}
					break;
					
				case STATE_NOTE:
					note.onExec();
					// When the note closes, message 5544 replaces any queued messages before the
					// message state starts.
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
						// When the staff roll finishes, event 9 starts, which startEvent routes to
						// the epilogue.
						startEvent(9, 0);
					}
					break;
			}
		}
	}

	@Override
	public void onTouch(Touch touch)
	{
		if(state != 0)
		{
			super.onTouch(touch);
			
			switch(getState())
			{
			// Input goes to the option window alone while it is open. This matches the update and
			// drawing logic for this state.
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
				// The option window is drawn in place of the message, commands and button. Those
				// three are not drawn underneath it.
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
				// The event layer is drawn between the room and the message, so message text stays
				// on top.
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
	
	
	private void startGame()
	{
		int fileNo = game.sys.getCurrentFileNo();
		
		// Only file numbers 1 to 4 load a save. Any other value, including 0 or a negative number,
		// starts a new game with the prologue event (type 8).
		if(fileNo >= 1 && fileNo <= 4)
		{
			// ＊＊コンティニュー＊＊
			data.load(fileNo);
			// The saved room is read before roomSet(0) overwrites it, so moveRoom receives the
			// loaded value and not 0.
			int room = data.roomGet();
			data.roomSet(0);
			moveRoom(room);
			// The state is forced to message display after moveRoom, so a continued game shows a
			// message before the command list.
			setState(STATE_SHOW_MESSAGE);
		}
		else
		{
			// ＊＊ニューゲーム＊＊
			startEvent(8, 0);
		}
	}
	
	private void eventEndingStart()
	{
		// Clearing first makes sure the ending shows only these lines.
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
		msg.add(-1);
		msg.show();
		// Focus and anger are reset for every character before character 0 is set angry. Reversing
		// this order would clear that setting.
		room.setFocus(0);
		room.charaResetAngryAll();
		room.charaSetAngry(0);
	}
	
}
