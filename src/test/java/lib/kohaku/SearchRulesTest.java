/*
 * Checks the rules beneath the search scene, calling Data, Message, MessageBox, Command and Room
 * directly instead of through player taps. All of them except Message are taken from a game that
 * search() has started from the title into its prologue. Tests that fill the static
 * FlagCheck.table get it emptied again after each test.
 */
package lib.kohaku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import framework.base.FileManager;
import framework.base.ObjectButton;

/** The rules the search scene rests on, on the Data and parts the running game built. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest
{
	@After
	public void emptyTheRuleTable()
	{
		for (int i = 0; i < FlagCheck.table.length; i++) FlagCheck.table[i] = new int[1];
	}

	static Device search() throws Exception
	{
		Device device = AppJobsTest.title();
		device.tap(100, 288);
		assertTrue(device.waitFor(SceneSearch.class, SceneSearch.STATE_EVENT, 60));
		return device;
	}

	@Test
	public void flagCheckRunsTheTableOpcodes() throws Exception
	{
		Data data = SearchJobsTest.data(search());
		data.flagOn(101);
		data.flagOn(106);
		// Flags 101 and 106 start on. As the asserts expect: 1 sets a flag and 2 clears one; 3
		// stores a value; 10 skips the next entry when its flag is on and 11 when it is off; 14
		// sets its target only when both listed flags are on; 20 sets the event and stops the
		// check, so 108 stays off.
		int[][] rules = {
			{ 1, 100 }, { 2, 101 }, { 3, 42 },
			{ 10, 100, 1 }, { 1, 102 },
			{ 11, 103, 1 }, { 1, 104 },
			{ 10, 103, 1 }, { 1, 109 },
			{ 14, 2, 105, 100, 110 }, { 14, 2, 107, 100, 106 },
			{ 20, 5 }, { 1, 108 } };
		System.arraycopy(rules, 0, FlagCheck.table, 0, rules.length);
		data.flagCheck();
		assertTrue(data.flagIs(100));
		assertFalse(data.flagIs(101));
		assertEquals(42, data.flagCheckGetValue());
		assertFalse(data.flagIs(102));
		assertFalse(data.flagIs(104));
		assertTrue(data.flagIs(109));
		assertFalse(data.flagIs(105));
		assertTrue(data.flagIs(107));
		assertEquals(5, data.getEvent());
		assertFalse(data.flagIs(108));
	}

	@Test
	public void flagsQueueOnePopupAndFlashOnlyOnChange() throws Exception
	{
		Data data = SearchJobsTest.data(search());
		// Flag 926 queues popup 87 and sets the flash. Flag 953 does not replace a popup already
		// queued, and setting 926 again when it is already on queues nothing, so getPopup stays
		// -1.
		data.resetPopup();
		data.flagSetFlash(false);
		data.flagOn(926);
		assertEquals(87, data.getPopup());
		assertTrue(data.flagIsFlash());
		data.flagOn(953);
		assertEquals(87, data.getPopup());
		data.resetPopup();
		data.flagOn(926);
		assertEquals(-1, data.getPopup());
		data.flagSetFlash(false);
		// The false argument sets the flag without flashing. Flag numbers -1 and 2624 are out of
		// range and read as off.
		data.flagOn(5, false);
		assertFalse(data.flagIsFlash());
		data.flagOff(5);
		assertFalse(data.flagIs(5));
		assertFalse(data.flagIs(-1));
		assertFalse(data.flagIs(2624));
	}

	@Test
	public void progressMeasuresCountTheirFlagsAndCap() throws Exception
	{
		Data data = SearchJobsTest.data(search());
		// Eighty suspect flags cap the measure at 99. Twelve evidence flags give 12 * 99 / 111 =
		// 10 in integer division, and one information flag gives 99 / 257 = 0.
		for (int i = 0; i < 80; i++) data.flagSet(2397 + i, true);
		assertEquals(99, data.progressGetSuspect());
		for (int i = 0; i < 12; i++) data.flagSet(2228 + i, true);
		assertEquals(12 * 99 / 111, data.progressGetEvidence());
		data.flagSet(2257, true);
		assertEquals(99 / 257, data.progressGetInformation());
	}

	@Test
	public void saveAndLoadKeepFlagsRoomAndProgress() throws Exception
	{
		Device device = search();
		Data data = SearchJobsTest.data(device);
		data.roomSet(12);
		data.flagOn(500);
		assertTrue(data.save(2));
		byte[] file = FileManager.read(device.activity, "sFile02");
		// The room is kept in the last byte, index 2624. Loading empty slot 3 fails, and room 40
		// is refused, so the room stays 12.
		assertEquals(2625, file.length);
		assertEquals(12, file[2624]);
		assertEquals(data.progressGetTotal(), device.game.sys.getData(2));
		data.flagOff(500);
		data.roomSet(3);
		assertTrue(data.load(2));
		assertTrue(data.flagIs(500));
		assertEquals(12, data.roomGet());
		assertFalse(data.load(3));
		data.roomSet(40);
		assertEquals(12, data.roomGet());
		// Rooms 41 map to floor 1, rooms 24 and 43 to floor 2, and room 44 to no floor (-1).
		assertEquals(1, Data.roomIsFloor(41));
		assertEquals(2, Data.roomIsFloor(24));
		assertEquals(2, Data.roomIsFloor(43));
		assertEquals(-1, Data.roomIsFloor(44));
	}

	@Test
	public void messageBreaksLinesAtSlashWidthAndKeepsKinsokuCharacters()
	{
		Message message = new Message();
		// Text size 10 in a width of 50 fits five characters a line. A slash forces a break, so
		// "abcdefg/hi" becomes "abcde", "fg" and "hi".
		message.setTextSize(10);
		message.setSize(50, 100);
		message.setDrawMode(Message.DRAW_MODE_ALL);
		message.setText("abcdefg/hi");
		message.onExec();
		assertArrayEquals(new String[] { "abcde", "fg", "hi" }, java.util.Arrays.copyOf(message.drawText, 3));
		// A full stop is kept at the end of its line, even as a sixth character. After an opening
		// bracket, the wrapped line starts with an ideographic space (U+3000).
		message.setText("abcde。f");
		message.onExec();
		assertEquals("abcde。", message.drawText[0]);
		assertEquals("f", message.drawText[1]);
		message.setText("「abcdefg」");
		message.onExec();
		assertEquals("「abcd", message.drawText[0]);
		assertEquals("\u3000efg」", message.drawText[1]);
	}

	@Test
	public void messageBoxPagesAtAtSignsThenGoesToTheNextMessage() throws Exception
	{
		Device device = search();
		Data data = SearchJobsTest.data(device);
		String[] texts = (String[]) Device.field(data, "messageText");
		// An @ splits a message into pages that wait for a tap. After both pages of message 1, a
		// tap leaves only message 2 queued.
		texts[1] = "ab@cd";
		MessageBox msg = SearchJobsTest.msg(device);
		msg.clear();
		msg.add(1);
		msg.add(2);
		msg.show();
		device.frames(5);
		assertEquals(MessageBox.STATE_WAIT_INPUT, msg.getState());
		assertEquals("ab", msg.drawText[0]);
		device.tap(240, 160);
		device.frames(5);
		assertEquals("cd", msg.drawText[0]);
		device.tap(240, 160);
		assertEquals(1, msg.num());

		// Text past the ten lines ends the reveal, and a page ending in a break still waits.
		for (String text : new String[] { "a/b/c/d/e/f/g/h/i/j/k@l", "a/b/c/d/e/f/g/h/i/j/@l" })
		{
			// Eleven slash-separated lines overrun the ten-line page, and a page ending in a break
			// still reaches the input wait.
			texts[1] = text;
			msg.clear();
			msg.add(1);
			msg.show();
			device.frames(30);
			assertEquals(MessageBox.STATE_WAIT_INPUT, msg.getState());
		}

		// A message with no text ends the box.
		texts[1] = null;
		msg.clear();
		msg.add(1);
		msg.show();
		device.frames(2);
		assertEquals(MessageBox.STATE_SHOWED, msg.getState());
	}

	@Test
	public void commandLayoutsAndLayers() throws Exception
	{
		Device device = search();
		Command cmd = (Command) SearchJobsTest.get(device, "cmd");
		ObjectButton[] buttons = (ObjectButton[]) Device.field(cmd, "button");
		cmd.clearAll();
		// Five commands in layer 0 are laid out three to a row, 160 pixels apart from x 5, with
		// rows 40 pixels apart from y 165. So button 2 sits at x 325, and button 3 starts the next
		// row at y 205.
		for (int i = 0; i < 5; i++) cmd.add(100 + i);
		cmd.show();
		assertEquals(165, buttons[0].point.y);
		assertEquals(205, buttons[3].point.y);
		assertEquals(5 + 160 * 2, buttons[2].point.x);
		cmd.up();
		cmd.add(28);
		// In the vertical-right view, the single button in layer 1 sits at (325, 5).
		cmd.setView(Command.VIEW_VERTICAL_RIGHT);
		cmd.show();
		assertEquals(325, buttons[0].point.x);
		assertEquals(5, buttons[0].point.y);
		assertEquals(28, cmd.getCommandNo(0));
		// Going down and back up empties the upper layer, so slot 0 reads -1. Going down twice
		// stays at layer 0, the floor.
		cmd.down();
		cmd.up();
		cmd.show();
		assertEquals(-1, cmd.getCommandNo(0));
		cmd.down();
		cmd.down();
		assertEquals(0, cmd.getLayer());
	}

	@Test
	public void roomFocusRotatesOverTheCharactersPresent() throws Exception
	{
		Room room = (Room) SearchJobsTest.get(search(), "room");
		room.charaClearAll();
		// Rotating in an empty room must not fail. With characters in slots 0 and 2, the focus
		// moves from 0 to 2 and then wraps back to 0.
		room.rotateFocus();
		room.charaShow(0, 15);
		room.charaShow(2, 13);
		room.setFocus(0);
		room.rotateFocus();
		assertEquals(2, room.getFocus());
		assertEquals(13, room.charaGet());
		room.rotateFocus();
		assertEquals(0, room.getFocus());
	}
}
