/*
 * End-to-end Robolectric tests that start the Kohaku activity through Device and use it as a
 * player would. They cover first and later boots, the back key dialog, pausing and resuming the
 * frame loop and music, logged analytics and ad calls, and opening links. Most tests start from
 * title, which writes a system file marking the opening as seen and runs frames until the title
 * scene is idle.
 */
package lib.kohaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import framework.base.BgmPlayer;
import jp.co.ralberix.kohaku_gp.gamebanSevr;

/** Jobs 1 to 5: the application, started through Kohaku as a player does. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest
{
	/** System file of a later boot: opening seen (byte 7), volumes at 2. */
	static final byte[] SYS = { 0, -1, -1, -1, -1, 2, 2, 1, 0 };

	static Device title() throws Exception
	{
		// A clone is written so the app's saves never change the shared array.
		Device.put("sys", SYS.clone());
		Device device = new Device().start();
		// Up to 300 frames are allowed for the title to settle.
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 300));
		return device;
	}

	static boolean logged(String tag, String msg)
	{
		// True if any log line under the tag has exactly this message.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) return true;
		return false;
	}

	@Test
	public void firstBootPlaysOpeningThenLaterBootsGoStraightToTitle() throws Exception
	{
		// With no system file put first, the logo scene comes first and the opening plays, after
		// which byte 7 of the system data becomes 1.
		Device device = new Device().start();
		assertTrue(device.game.getScene() instanceof SceneLogo);
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_OPENING, 200));
		assertEquals(1, device.game.sys.getData(7));
		assertTrue(logged("FlurryAgent", "onEvent(" + GameController.FlurryEventType.FirstBoot.getEventName() + ")"));
		assertTrue(device.waitFor(SceneTitle.class, SceneTitle.STATE_IDLE, 4000));
		assertEquals("bgm_0b", device.bgm());
		assertTrue(device.game.audio.bgm.isPlaying());

		// The second start reads the file the first one saved, so the title reaches STARTING
		// instead of OPENING.
		Device second = new Device().start();
		assertTrue(second.waitFor(SceneTitle.class, SceneTitle.STATE_STARTING, 200));
	}

	@Test
	public void backKeyAsksBeforeFinishing() throws Exception
	{
		Device device = title();
		// Back shows a dialog: the cancel button keeps the activity and the confirm button
		// finishes it.
		device.back();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(device.press("取消"));
		assertFalse(device.activity.isFinishing());
		device.back();
		assertTrue(device.press("确认"));
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void pauseStopsFramesAndResumeRestartsThemOnce() throws Exception
	{
		Device device = title();
		Scene scene = device.game.getScene();
		device.controller.pause();
		// After pause, ten frames must leave loopCount unchanged, and the BGM is paused.
		int count = scene.loopCount;
		device.frames(10);
		assertEquals(count, scene.loopCount);
		assertEquals(BgmPlayer.STATE_PAUSE, device.game.audio.bgm.getState());

		device.controller.resume();
		// One frame lets the restarted loop begin before counting.
		device.frames(1);
		count = scene.loopCount;
		device.frames(10);
		// One loop runs a frame a step (two now and then, as a frame's own time shortens the wait);
		// two loops would run twenty.
		assertTrue(scene.loopCount - count >= 10 && scene.loopCount - count < 15);
		assertTrue(device.game.audio.bgm.isPlaying());

		device.controller.pause();
		// Pausing again also stops the underlying MediaPlayer, read by reflection.
		assertFalse(((android.media.MediaPlayer) Device.field(device.game.audio.bgm, "media")).isPlaying());
	}

	@Test
	public void analyticsAndAdCallsReachTheirStandIns() throws Exception
	{
		Device device = title();
		// Start-up logs the session start, error handler, resume and a top banner under their
		// tags.
		assertTrue(logged("FlurryAgent", "onStartSession(Kohaku, YOUR_FLURRY_API_KEY)"));
		assertTrue(logged("MobclickAgent", "onError(Kohaku)"));
		assertTrue(logged("MobclickAgent", "onResume(Kohaku)"));
		assertTrue(logged("BManager", "showTopBanner(Kohaku, 5, YOUR_AD_ID, Base01)"));
		// Pause then stop logs the matching pause and end-of-session calls.
		device.controller.pause().stop();
		assertTrue(logged("MobclickAgent", "onPause(Kohaku)"));
		assertTrue(logged("FlurryAgent", "onEndSession(Kohaku)"));

		// A package-added broadcast to gamebanSevr must reach its receiver, checked once the main
		// looper has run.
		Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED);
		intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), gamebanSevr.class));
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("BR", "onReceive(" + Intent.ACTION_PACKAGE_ADDED + ")"));
	}

	@Test
	public void openUrlStartsAViewIntentAndWebViewCloses() throws Exception
	{
		Device device = title();
		// openURL starts a VIEW intent for the given address.
		device.activity.openURL("http://localhost/hint");
		Intent started = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/hint", started.getDataString());

		int views = device.activity.frameLayout.getChildCount();
		// openWebView adds two views; its back, forward and close buttons must exist, and close
		// removes both.
		device.activity.openWebView("http://localhost/hint");
		assertEquals(views + 2, device.activity.frameLayout.getChildCount());
		assertTrue(device.press("←"));
		assertTrue(device.press("→"));
		assertTrue(device.press("关闭"));
		assertEquals(views, device.activity.frameLayout.getChildCount());
	}
}
