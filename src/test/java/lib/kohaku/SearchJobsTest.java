/*
 * End-to-end tests of the search scene. Each test starts a Device and reaches the scene either by
 * a new game or by continuing a hand-built save in slot 1, then taps screen coordinates and checks
 * the scene's private parts through Device.field. The static helpers here are also used by
 * SearchRulesTest and TitleJobsTest, so changing their taps or waits changes those tests too.
 * untilCommands is the usual sync point: most steps end with it, so the next command call finds
 * the command list showing. FlagCheck.table is static and tableEvent writes into it, so it is
 * reset after every test.
 */
package lib.kohaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import framework.base.BgmPlayer;
import framework.base.FileManager;
import framework.base.ObjectButton;
import org.robolectric.shadows.ShadowLog;

/** Jobs 12 to 20: the search scene, reached from the title's start or continue button. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest
{
	/**
	 * FlagCheck.table is static and outlives a test within the same run. Putting a one-element
	 * zero array back in every slot keeps rules written by tableEvent out of later tests.
	 */
	@After
	public void emptyTheRuleTable()
	{
		for (int i = 0; i < FlagCheck.table.length; i++) FlagCheck.table[i] = new int[1];
	}

	/**
	 * Reads a private field of the current scene by name; callers cast the result to the part they
	 * expect.
	 */
	static java.lang.Object get(Device device, String name)
	{
		return Device.field(device.game.getScene(), name);
	}

	static Data data(Device device)
	{
		return (Data) get(device, "data");
	}

	static int state(Device device)
	{
		return device.game.getScene().getState();
	}

	/** Taps through messages and popups until the command list shows. */
	static void untilCommands(Device device)
	{
		// Tries up to 200 rounds. In the popup state it first lets 20 frames pass, then taps (240,
		// 210) and runs 3 frames. The assert below fails the test if the command list never
		// appears.
		for (int i = 0; i < 200 && state(device) != SceneSearch.STATE_SHOW_COMMAND; i++)
		{
			if (state(device) == SceneSearch.STATE_SHOW_POPUP) device.frames(20);
			device.tap(240, 210);
			device.frames(3);
		}
		assertEquals(SceneSearch.STATE_SHOW_COMMAND, state(device));
	}

	/** A new game, its prologue played through: room 2. */
	static Device newGame() throws Exception
	{
		// Taps (100, 288), the title's start button as TitleJobsTest shows, then allows 60 frames
		// for the search scene to reach its event state.
		Device device = AppJobsTest.title();
		device.tap(100, 288);
		assertTrue(device.waitFor(SceneSearch.class, SceneSearch.STATE_EVENT, 60));
		untilCommands(device);
		return device;
	}

	/** Puts a saved game in slot 1, in this room with these flags on, as a device holding it. */
	static void putSave(int room, int... flags) throws Exception
	{
		// 2625 is the save length that the save tests assert. Each flag number is used as a byte
		// index set to 1, so a flag of 2624 or more would hit the room byte or fall outside the
		// array, and a room above 127 wraps negative in the cast.
		byte[] save = new byte[2625];
		for (int flag : flags) save[flag] = 1;
		save[2624] = (byte) room;
		Device.put("sFile01", save);
		// Works on a clone so the shared AppJobsTest.SYS stays unchanged. Byte 1 is the entry that
		// saving slot 1 fills with the progress total, as the option window test shows.
		byte[] sys = AppJobsTest.SYS.clone();
		sys[1] = 0;
		Device.put("sys", sys);
	}

	/** A saved game in slot 1 with these flags on, continued from the title. */
	static Device continued(int room, int... flags) throws Exception
	{
		putSave(room, flags);
		return continueSlot1();
	}

	/** Starts the game and continues from slot 1, as put before. */
	static Device continueSlot1() throws Exception
	{
		// Allows 300 frames to reach the idle title, then taps (360, 288) to open the load window
		// and (240, 70) for its first slot, the same taps TitleJobsTest uses to continue slot 1.
		Device device = new Device().start();
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 300));
		device.tap(360, 288);
		device.tap(240, 70);
		assertTrue(device.waitFor(SceneSearch.class, SceneSearch.STATE_SHOW_MESSAGE, 60));
		untilCommands(device);
		return device;
	}

	static void tap(Device device, framework.base.Object obj)
	{
		// Taps the centre of the object. For example, point (10, 20) with size (100, 40) taps (60,
		// 40).
		device.tap(obj.point.x + obj.size.w / 2, obj.point.y + obj.size.h / 2);
	}

	/** Taps the shown command button with this number. */
	static void command(Device device, int no)
	{
		// Only the first num[layer] buttons count as shown, so a tag kept in a hidden slot is not
		// found. If shown is 3 with tags 137, 138 and 140, asking for 197 fails with "command 197
		// is not among 137 138 140".
		Command cmd = (Command) get(device, "cmd");
		ObjectButton[] buttons = (ObjectButton[]) Device.field(cmd, "button");
		int shown = ((int[]) Device.field(cmd, "num"))[cmd.getLayer()];
		String tags = "";
		for (int i = 0; i < shown; i++)
		{
			if (buttons[i].getTag() == no)
			{
				tap(device, buttons[i]);
				return;
			}
			tags += " " + buttons[i].getTag();
		}
		throw new AssertionError("command " + no + " is not among" + tags);
	}

	static MessageBox msg(Device device)
	{
		return (MessageBox) get(device, "msg");
	}

	@Test
	public void commandsShowTheirMessagesAndLayers() throws Exception
	{
		Device device = newGame();
		Command cmd = (Command) get(device, "cmd");
		// Read once beforehand so the assert below sees only what command 140 plays.
		device.sePlayed();
		command(device, 140);
		assertEquals("cb", device.sePlayed());
		assertEquals(SceneSearch.STATE_SHOW_MESSAGE, state(device));
		assertEquals(1, cmd.getLayer());
		MessageBox msg = msg(device);
		// The text is revealed a little each frame: after one frame it is longer but still shorter
		// than the full text, and a tap then shows it whole.
		int shown = msg.drawText[0].length();
		device.frames(1);
		assertTrue(msg.drawText[0].length() > shown);
		assertTrue(msg.drawText[0].length() < ((String) Device.field(msg, "text")).length());
		device.tap(240, 160);
		device.frames(1);
		assertEquals(Device.field(msg, "text"), msg.drawText[0]);
		untilCommands(device);

		// Command 192 takes the command list back to layer 0.
		command(device, 192);
		assertEquals(0, cmd.getLayer());
		assertEquals(5545, msg.get());
		untilCommands(device);
		ObjectButton[] buttons = (ObjectButton[]) Device.field(cmd, "button");
		assertEquals(Device.field(cmd, "imgBtnB"), buttons[2].getImage());
		assertEquals(Device.field(cmd, "imgBtnN"), buttons[0].getImage());
	}

	static Map openMap(Device device)
	{
		command(device, 197);
		assertEquals(SceneSearch.STATE_MAP, state(device));
		return (Map) get(device, "map");
	}

	static ObjectButton mapButton(Map map, int no)
	{
		return ((ObjectButton[]) Device.field(map, "button"))[no];
	}

	@Test
	public void movingShowsTheRoomRedirectsLockedRoomsAndSaysSoInTheSameRoom() throws Exception
	{
		Device device = newGame();
		// Map button 3 moves the player to room 3, and the room message is 3 * 50 + 5622 = 5772,
		// that is 5622 plus 50 per room number.
		tap(device, mapButton(openMap(device), 3));
		assertEquals(3, data(device).roomGet());
		assertEquals(3 * 50 + 5622, msg(device).get());
		Room room = (Room) get(device, "room");
		assertNotNull(room.getImage());
		untilCommands(device);
		assertEquals("#34", Device.field(Device.field(room, "roomName"), "text"));

		// Choosing the room the player is already in gives message 5554 instead of moving.
		tap(device, mapButton(openMap(device), 3));
		assertEquals(5554, msg(device).get());
		untilCommands(device);

		// Map button 0 lands in room 1, not room 0, with message 5555.
		tap(device, mapButton(openMap(device), 0));
		assertEquals(1, data(device).roomGet());
		assertEquals(5555, msg(device).get());
	}

	@Test
	public void mapScrollsByDragSwitchesFloorsAndMoves() throws Exception
	{
		Device device = newGame();
		Map map = openMap(device);
		framework.base.Point scroll = (framework.base.Point) Device.field(map, "scrollPoint");
		int y = scroll.y;
		// Dragging from y 200 to y 50 is 150 pixels upward, and the map's scroll point follows by
		// exactly -150. The map stays showing, and the current room is still 2, where a new game
		// leaves the player.
		device.drag(240, 200, 240, 50);
		assertEquals(y - 150, scroll.y);
		assertEquals(Map.STATE_SHOWING, map.getState());
		assertEquals(2, map.getCurrentRoom());

		// Button 41 switches to floor 2 and button 42 back to floor 1. After switching to floor 2
		// again, a tap at (450, 200) moves the player to room 29.
		tap(device, mapButton(map, 41));
		assertEquals(2, Device.field(map, "floor"));
		tap(device, mapButton(map, 42));
		assertEquals(1, Device.field(map, "floor"));
		tap(device, mapButton(map, 41));
		device.tap(450, 200);
		assertEquals(29, data(device).roomGet());
	}

	/**
	 * Command 187 opens the notebook and puts the scene in its note state.
	 */
	static Note openNote(Device device)
	{
		command(device, 187);
		assertEquals(SceneSearch.STATE_NOTE, state(device));
		return (Note) get(device, "note");
	}

	static ObjectButton noteButton(Note note, String list, int no)
	{
		return ((ObjectButton[]) Device.field(note, list))[no];
	}

	static String noteText(Note note)
	{
		return (String) Device.field(Device.field(note, "message"), "text");
	}

	@Test
	public void notebookShowsProgressCharactersEvidenceAndCards() throws Exception
	{
		// Room 33, character 15 talked to, character 1 a suspect, evidence 0 and card 0 held.
		Device device = continued(33, 922 + 31 * 15, 0x0960, 0x083d, 0x08b5);
		device.sePlayed();
		Note note = openNote(device);
		// Opening the notebook plays se10, and closing it below plays se11.
		assertEquals("se10", device.sePlayed());
		assertNotNull(note.getImage());
		assertNotNull(((framework.base.Object[]) Device.field(note, "progressBar"))[0].getImage());

		tap(device, noteButton(note, "button", 1));
		assertNull(noteButton(note, "buttonChara", 5).getImage());
		assertNotNull(noteButton(note, "buttonChara", 1).getImage());
		tap(device, noteButton(note, "buttonChara", 15));
		assertEquals(4, Device.field(note, "page"));
		assertNotNull(((framework.base.Object) Device.field(note, "item")).getImage());
		// A character's entry text is "#" followed by 8097 plus the character number, here 8112.
		assertEquals("#" + (8097 + 15), noteText(note));
		// Button 5 returns from the character page (page 4) to page 1.
		tap(device, noteButton(note, "button", 5));
		assertEquals(1, Device.field(note, "page"));

		tap(device, noteButton(note, "button", 2));
		assertEquals("#71", Device.field(noteButton(note, "buttonEvidence", 0), "text"));
		assertEquals("#193", Device.field(noteButton(note, "buttonEvidence", 1), "text"));
		tap(device, noteButton(note, "buttonEvidence", 0));
		assertEquals("#8070", noteText(note));
		tap(device, noteButton(note, "buttonEvidence", 1));
		// Evidence 1 has no note text, so the message text stays null.
		assertNull(noteText(note));
		tap(device, noteButton(note, "button", 3));
		tap(device, noteButton(note, "buttonCard", 0));
		assertEquals("#8085", noteText(note));

		tap(device, noteButton(note, "button", 4));
		assertEquals("se11", device.sePlayed());
		assertEquals(5544, msg(device).get());
	}

	@Test
	public void optionWindowSavesSetsVolumeOpensHintAndGoesToTitle() throws Exception
	{
		Device device = newGame();
		// (444, 34) opens the option window and (150, 70) saves. The save writes 2625 bytes to
		// sFile01 and puts the progress total into sys entry 1.
		device.tap(444, 34);
		assertTrue(data(device).windowIsOpen());
		device.tap(150, 70);
		assertEquals(2625, FileManager.read(device.activity, "sFile01").length);
		assertEquals(data(device).progressGetTotal(), device.game.sys.getData(1));
		assertTrue(((String) Device.field(((ObjectButton[]) Device.field(get(device, "option"), "button"))[0], "text")).endsWith("％"));
		// (350, 75) opens the settings, (240, 75) moves the first volume to level 3, the first
		// value in TitleJobsTest's cycle, and (240, 274) closes them.
		device.tap(350, 75);
		OptionSettings settings = (OptionSettings) Device.field(get(device, "option"), "optionSettings");
		assertEquals(Option.STATE_SHOWING, settings.getState());
		device.tap(240, 75);
		assertEquals(3, device.game.sys.getData(5));
		device.tap(240, 274);
		assertEquals(Option.STATE_IDLE, settings.getState());
		int views = device.activity.frameLayout.getChildCount();
		// The hint page adds two views to the frame layout and is closed by pressing its button
		// labelled 关闭.
		device.tap(350, 135);
		assertEquals(views + 2, device.activity.frameLayout.getChildCount());
		device.press("关闭");
		device.tap(240, 274);
		assertFalse(data(device).windowIsOpen());
		device.tap(444, 34);
		// Reopening the window and tapping (350, 195) leads back to the idle title within 200
		// frames.
		device.tap(350, 195);
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 200));
	}

	@Test
	public void autosaveWritesSlotFourAfterEventsAndMessages() throws Exception
	{
		Device device = newGame();
		// The new game's prologue has already autosaved to slot 4, with the progress total in sys
		// entry 4. Deleting the file shows that command 137 and its messages write it again.
		assertNotNull(FileManager.read(device.activity, "sFile04"));
		assertEquals(data(device).progressGetTotal(), device.game.sys.getData(4));
		device.activity.deleteFile("sFile04");
		command(device, 137);
		untilCommands(device);
		assertNotNull(FileManager.read(device.activity, "sFile04"));
	}

	@Test
	public void popupShowsItsTextAndPopup88StartsTheInterrogation() throws Exception
	{
		Device device = newGame();
		// Flag 926 queues popup 87, whose text is "#" followed by 87 + 8180 = 8267. Once the popup
		// is closed, getPopup returns -1.
		data(device).flagOn(926);
		command(device, 137);
		for (int i = 0; i < 50 && state(device) != SceneSearch.STATE_SHOW_POPUP; i++) device.tap(240, 160);
		assertEquals(SceneSearch.STATE_SHOW_POPUP, state(device));
		Popup popup = (Popup) get(device, "popup");
		assertEquals("#" + (87 + 8180), Device.field(Device.field(popup, "message"), "text"));
		device.frames(30);
		device.tap(240, 210);
		device.frames(30);
		assertEquals(SceneSearch.STATE_SHOW_COMMAND, state(device));
		assertEquals(-1, data(device).getPopup());

		// Flag 927 queues popup 88. The command call below fails unless command 181 is shown after
		// that popup closes.
		data(device).flagOn(927);
		command(device, 137);
		for (int i = 0; i < 50 && state(device) != SceneSearch.STATE_SHOW_POPUP; i++) device.tap(240, 160);
		device.frames(30);
		device.tap(240, 210);
		device.frames(30);
		command(device, 181);
	}

	@Test
	public void fourPersonInterrogationRotatesTheFocus() throws Exception
	{
		Device device = continued(33, 926);
		// With flag 926 in room 33, command 185 starts the four-character interrogation mode.
		command(device, 185);
		Room room = (Room) get(device, "room");
		Command cmd = (Command) get(device, "cmd");
		assertEquals(Command.MODE_INTERROGATION_FOUR, cmd.getMode());
		assertEquals(4, room.charaNum());
		untilCommands(device);
		command(device, 161);
		int focus = room.getFocus();
		untilCommands(device);
		command(device, 164);
		untilCommands(device);
		// After commands 161 and 164, command 199 must move the focus off the character held
		// before.
		command(device, 199);
		assertTrue(room.getFocus() != focus);
		untilCommands(device);
		command(device, 28);
		untilCommands(device);
		// Command 186 ends the interrogation with message 5553 and clears every character from the
		// room.
		command(device, 186);
		assertEquals(5553, msg(device).get());
		assertEquals(0, room.charaNum());
	}

	@Test
	public void musicRoomAfterTheClearPlaysAndStopsEachTrack() throws Exception
	{
		putSave(33);
		byte[] sys = AppJobsTest.SYS.clone();
		sys[1] = 0;
		// A sys file with the clear byte set makes command 202 offer the music list: tags 203 to
		// 219 and then 28, eighteen buttons in all.
		sys[SysData.SAVE_FINISH_CLEAR] = 1;
		Device.put("sys", sys);
		Device device = continueSlot1();
		command(device, 202);
		Command cmd = (Command) get(device, "cmd");
		ObjectButton[] buttons = (ObjectButton[]) Device.field(cmd, "button");
		assertEquals(18, ((int[]) Device.field(cmd, "num"))[cmd.getLayer()]);
		for (int i = 0; i < 17; i++) assertEquals(203 + i, buttons[i].getTag());
		assertEquals(28, buttons[17].getTag());
		// Tag 215 plays bgm_11. Tag 219 then stops the music, and after 40 frames no track is
		// named and the player is back in STATE_NONE.
		command(device, 215);
		device.frames(1);
		untilCommands(device);
		assertEquals("bgm_11", device.bgm());
		assertTrue(device.game.audio.bgm.isPlaying());
		command(device, 219);
		device.frames(1);
		untilCommands(device);
		device.frames(40);
		assertNull(device.bgm());
		assertEquals(BgmPlayer.STATE_NONE, device.game.audio.bgm.getState());
	}

	/** In room 9 (state 0) command 137 runs flagOnCheck: the table entry then starts the event. */
	static Device tableEvent(int type, int value, int... flags) throws Exception
	{
		// Appends flag 9 * 8 + 1789 = 1861 to the caller's flags.
		int[] all = java.util.Arrays.copyOf(flags, flags.length + 1);
		all[flags.length] = 9 * 8 + 1789;
		Device device = continued(9, all);
		// Entry 0 (opcode 3) sets the check value and entry 1 (opcode 20) the event type, the
		// roles flagCheckRunsTheTableOpcodes expects of these opcodes.
		FlagCheck.table[0] = new int[] { 3, value };
		FlagCheck.table[1] = new int[] { 20, type };
		command(device, 137);
		// Taps through at most 50 frames of messages, so the event has begun by the time the
		// device is returned.
		for (int i = 0; i < 50 && state(device) == SceneSearch.STATE_SHOW_MESSAGE; i++) device.tap(240, 160);
		// Clearing entry 1 stops a later flag check in the same test from setting the event again.
		FlagCheck.table[1] = new int[1];
		return device;
	}

	@Test
	public void commandsStartGetEvidenceAndConfession() throws Exception
	{
		Device device = continued(0, 1788, 2118);
		// A game saved in room 0 enters the room, not the same-room message.
		assertEquals(5622, msg(device).get());
		assertNotNull(((Room) get(device, "room")).getImage());
		command(device, 139);
		// Command 139 and then 102 start event 11 and give evidence 1. The event is back to 0 once
		// the command list returns.
		command(device, 102);
		assertEquals(11, data(device).getEvent());
		assertTrue(data(device).isHaveEvidence(1));
		untilCommands(device);
		assertEquals(0, data(device).getEvent());

		// Room 18 in state 1 holds character 17 (and 22); 17's talk offers 163, and flag 1477 makes it
		// a confession.
		device = continued(18, 18 * 8 + 1789, 18 * 8 + 1792, 17 * 31 + 933, 17 * 31 + 950);
		// The flags are 1933, 1936, 1460 and 1477, by 18 * 8 + 1789, 18 * 8 + 1792, 17 * 31 + 933
		// and 17 * 31 + 950.
		command(device, 140);
		command(device, 17);
		untilCommands(device);
		command(device, 163);
		assertEquals(10, data(device).getEvent());
		untilCommands(device);
		assertTrue(data(device).flagIs(556));
		assertEquals(1, ((Room) get(device, "room")).charaNum());

		// Room 22 with no layout: 138 gives the room's follow-up message, and evidence 3 its own.
		device = continued(22, 2134);
		command(device, 138);
		assertEquals(6718, msg(device).get());
		untilCommands(device);
		command(device, 139);
		command(device, 110);
		// The second queued message, index 1 of the box's number array, is the one evidence 3
		// gives.
		assertEquals(5573, ((int[]) Device.field(msg(device), "no"))[1]);
	}

	@Test
	public void familyQuestionsAnswerForEveryCharacter() throws Exception
	{
		// Room 14 holds character 21 alone, room 21 character 16; each is asked about a family member.
		Device device = continued(14, 14 * 8 + 1789, 21 * 31 + 930, 973);
		command(device, 140);
		untilCommands(device);
		command(device, 147);
		command(device, 1);
		assertEquals(4406, msg(device).get());

		device = continued(21, 21 * 8 + 1789, 16 * 31 + 930, 1128);
		command(device, 140);
		untilCommands(device);
		command(device, 147);
		command(device, 6);
		assertEquals(3223, msg(device).get());
	}

	@Test
	public void tableStartsGiveCharacterInAndOutAndMurder() throws Exception
	{
		// Each tableEvent restarts the game from a fresh save. Type 1 with value 71 runs event 1,
		// which gives evidence 0.
		Device device = tableEvent(1, 71);
		assertEquals(1, data(device).getEvent());
		untilCommands(device);
		assertTrue(data(device).isHaveEvidence(0));

		// Type 2 with value 28 puts character 27 in the room.
		device = tableEvent(2, 28);
		assertEquals(27, ((Room) get(device, "room")).charaGet());
		untilCommands(device);

		device = tableEvent(3, 11);
		assertTrue(data(device).flagIs(1887));
		untilCommands(device);

		// Type 5 needs flag 2266 as well. It runs event 5, which ends in room 33 with flag 1917
		// set.
		device = tableEvent(5, 2, 2266);
		assertEquals(5, data(device).getEvent());
		untilCommands(device);
		assertEquals(33, data(device).roomGet());
		assertTrue(data(device).flagIs(1917));
	}

	@Test
	public void endingRunsStaffRollEpilogueThenTheClearTitle() throws Exception
	{
		// Type 7 starts the ending. Taps with 5 frames between them, at most 300 times, bring on
		// the staff roll, and by then sys entry 8 holds 1.
		Device device = tableEvent(7, 0);
		for (int i = 0; i < 300 && state(device) != SceneSearch.STATE_STAFF_ROLL; i++)
		{
			device.tap(240, 160);
			device.frames(5);
		}
		assertEquals(SceneSearch.STATE_STAFF_ROLL, state(device));
		assertEquals(1, device.game.sys.getData(8));
		// The staff roll may take up to 8000 frames to reach event 9. Taps then leave the search
		// scene for the title, which must show the game cleared and must have logged the
		// first-clear event exactly once.
		for (int i = 0; i < 8000 && data(device).getEvent() != 9; i++) device.frames(1);
		assertEquals(9, data(device).getEvent());
		for (int i = 0; i < 100 && device.game.getScene() instanceof SceneSearch; i++) device.tap(240, 160);
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 200));
		assertTrue(device.game.sys.isClear());
		String firstClear = "onEvent(" + GameController.FlurryEventType.FirstClear.getEventName() + ")";
		assertEquals(1, ShadowLog.getLogsForTag("FlurryAgent").stream().filter(item -> item.msg.equals(firstClear)).count());
	}
}
