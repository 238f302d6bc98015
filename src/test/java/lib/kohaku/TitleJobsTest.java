/*
 * Taps the title scene's buttons at screen coordinates and checks scene states, sounds played,
 * bytes written to the sys file, audio volumes and views added to the activity. option reads the
 * title's private option array; index 0 is the load window and index 1 the volume settings, as the
 * tests use them. A saved game is staged through SearchJobsTest.putSave before the Device starts.
 */
package lib.kohaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import framework.base.FileManager;

/** Jobs 6 to 11: the title scene's buttons, tapped as a player does. */
@RunWith(RobolectricTestRunner.class)
public class TitleJobsTest
{
	static Option option(Device device, int no)
	{
		return ((Option[]) Device.field(device.game.getScene(), "option"))[no];
	}

	@Test
	public void startFadesOutIntoThePrologue() throws Exception
	{
		Device device = AppJobsTest.title();
		device.tap(100, 288);
		// Tapping start plays se04 and begins fading out. The search scene then starts at event 8.
		assertEquals("se04", device.sePlayed());
		assertEquals(SceneTitle.STATE_GO_SEARCH, device.game.getScene().getState());
		assertTrue(device.waitFor(SceneSearch.class, SceneSearch.STATE_EVENT, 60));
		assertEquals(8, ((Data) Device.field(device.game.getScene(), "data")).getEvent());
	}

	@Test
	public void continueLoadsASlotWithDataAndKeepsEmptySlotsClosed() throws Exception
	{
		// Only slot 1 holds a save, with room 5 in its room byte.
		SearchJobsTest.putSave(5);
		Device device = new Device().start();
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 300));
		device.tap(360, 288);
		Option load = option(device, 0);
		assertEquals(Option.STATE_SHOWING, load.getState());
		device.sePlayed();
		// The second slot is empty: tapping it plays se01 and leaves the window open, and (240,
		// 274) closes it.
		device.tap(240, 120);
		assertEquals("se01", device.sePlayed());
		assertEquals(Option.STATE_SHOWING, load.getState());
		device.tap(240, 274);
		assertEquals(Option.STATE_IDLE, load.getState());

		device.tap(360, 288);
		device.tap(240, 70);
		assertTrue(device.waitFor(SceneSearch.class, SceneSearch.STATE_SHOW_MESSAGE, 60));
		assertEquals(1, device.game.sys.getCurrentFileNo());
		// Two frames pass before the room is read back from the loaded data.
		device.frames(2);
		assertEquals(5, ((Data) Device.field(device.game.getScene(), "data")).roomGet());
	}

	@Test
	public void openingReplaysThenTheTitleIsIdleAgain() throws Exception
	{
		Device device = AppJobsTest.title();
		// The opening may run up to 4000 frames before the title is idle again.
		device.tap(400, 90);
		assertEquals(SceneTitle.STATE_OPENING, device.game.getScene().getState());
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 4000));
	}

	@Test
	public void hintAndSeriesOpenTheWebPageOnlyWhileTheirUrlsAreSet() throws Exception
	{
		Device device = AppJobsTest.title();
		int views = device.activity.frameLayout.getChildCount();
		// The hint page adds two views to the frame layout.
		device.tap(400, 127);
		assertEquals(views + 2, device.activity.frameLayout.getChildCount());
		assertTrue(AppJobsTest.logged("FlurryAgent", "onEvent(" + GameController.FlurryEventType.ShowHint.getEventName() + ")"));
		device.press("关闭");

		// The sys file is written again before a second Device starts, and its hint address is
		// cleared before the title turns idle.
		Device.put("sys", AppJobsTest.SYS.clone());
		Device second = new Device().start();
		second.game.urlHint = null;
		assertTrue(second.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 300));
		second.tap(400, 127);
		assertEquals(views + 2, second.activity.frameLayout.getChildCount());
		assertEquals(6, ((java.util.List<?>) Device.field(second.game.getScene(), "listButton")).size());
	}

	@Test
	public void optionCyclesVolumesSavesThemAndAppliesThem() throws Exception
	{
		Device device = AppJobsTest.title();
		device.tap(400, 200);
		assertEquals(Option.STATE_SHOWING, option(device, 1).getState());
		// From the start the first volume cycles 3, 0, 1, 2, and each step is written to sys byte
		// 5. At level 2 the music volume is 0.6. One tap on the second volume writes 3 to byte 6,
		// where the effect volume is 1.0.
		int[] expected = { 3, 0, 1, 2 };
		for (int level : expected)
		{
			device.tap(240, 75);
			assertEquals(level, device.game.sys.getData(5));
			assertEquals(level, FileManager.read(device.activity, "sys")[5]);
		}
		assertEquals(0.6f, (Float) Device.field(device.game.audio.bgm, "volume"), 0.001f);
		device.tap(240, 135);
		assertEquals(3, FileManager.read(device.activity, "sys")[6]);
		assertEquals(1.0f, (Float) Device.field(device.game.audio.se, "volume"), 0.001f);
		device.tap(240, 274);
		assertEquals(Option.STATE_IDLE, option(device, 1).getState());
	}

	@Test
	public void tutorialShowsFourPagesThenTheIdleTitle() throws Exception
	{
		Device device = AppJobsTest.title();
		device.tap(400, 237);
		// Each tap at (450, 290) turns one of the four pages. After the fourth, the title is idle
		// again and the activity keeps running.
		for (int page = 0; page < 4; page++)
		{
			assertEquals(SceneTitle.STATE_TUTORIAL, device.game.getScene().getState());
			assertEquals(page, Device.field(device.game.getScene(), "page"));
			device.tap(450, 290);
		}
		assertEquals(SceneTitle.STATE_IDLE, device.game.getScene().getState());
		assertFalse(device.activity.isFinishing());
	}
}
