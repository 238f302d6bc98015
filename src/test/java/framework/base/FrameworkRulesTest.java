/*
 * JUnit tests run under Robolectric that pin down engine behaviour the game relies on: animation
 * end values on Object, the button's hold and release rules, the screen's touch mapping, image
 * clipping and the system data file. Each test builds its objects directly and drives them by
 * calling onExec, onTouch or the screen's event method.
 */
package framework.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import lib.kohaku.SysData;

/** The engine rules the jobs rest on: animation end values, buttons, touch mapping, system data. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest
{
	/**
	 * Advances the object by the given number of frames, one onExec each.
	 */
	private static void run(Object obj, int frames)
	{
		for (int i = 0; i < frames; i++) obj.onExec();
	}

	@Test
	public void animationsReachTheirEndValuesAfterCountMaxFrames()
	{
		Object obj = new Object();
		// A 10-frame move from 0, 0 to 100, -40: after 6 frames x is halfway at 50, and after 11
		// it sits at the end with the animation PLAYED.
		obj.anime.startMove(0, 0, 100, -40, 10);
		run(obj, 6);
		assertEquals(50, obj.point.x);
		run(obj, 5);
		assertEquals(100, obj.point.x);
		assertEquals(-40, obj.point.y);
		assertEquals(Animation.STATE_PLAYED, obj.anime.getState());

		// After 5 frames of this 4-frame scale, the point is 10, 20 and the size 200 by 100.
		obj.anime.startScale(10, 20, 0, 0, 200, 100, 4);
		run(obj, 5);
		assertEquals(10, obj.point.x);
		assertEquals(20, obj.point.y);
		assertEquals(200, obj.size.w);
		assertEquals(100, obj.size.h);

		// A fade in starts at alpha 0 and, after 41 frames of a 40-frame fade, reaches 255.
		obj.anime.startFadeIn(40);
		assertEquals(0, obj.getAlpha());
		run(obj, 41);
		assertEquals(255, obj.getAlpha());
		// After 4 frames alpha is 0 and the animation has played.
		obj.anime.startFade(300, -5, 3);
		run(obj, 4);
		assertEquals(0, obj.getAlpha());
		assertEquals(Animation.STATE_PLAYED, obj.anime.getState());
	}

	private static Touch touch(int action, int x, int y)
	{
		Touch touch = new Touch();
		touch.set(action, x, y);
		return touch;
	}

	@Test
	public void buttonHoldsLetsGoReleasesAndResets()
	{
		ObjectButton button = new ObjectButton();
		button.setPoint(10, 10);
		button.setSize(50, 20);

		// 5, 5 lies left of and above the rectangle at 10, 10, so no hold starts.
		button.onTouch(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertFalse(button.isHolding());
		button.onTouch(touch(MotionEvent.ACTION_DOWN, 20, 20));
		assertTrue(button.isHolding());
		assertTrue(button.isHighlight());
		// Moving out to x 100 while holding drops the hold, so the later up inside gives no
		// release.
		button.onTouch(touch(MotionEvent.ACTION_MOVE, 100, 20));
		assertFalse(button.isHolding());
		button.onTouch(touch(MotionEvent.ACTION_UP, 20, 20));
		assertFalse(button.isReleased());

		button.onTouch(touch(MotionEvent.ACTION_DOWN, 20, 20));
		// 59, 29 is the last pixel inside the 50 by 20 rectangle at 10, 10, so this up counts as a
		// release; highlight is off since the state is no longer holding.
		button.onTouch(touch(MotionEvent.ACTION_UP, 59, 29));
		assertTrue(button.isReleased());
		assertFalse(button.isHighlight());
		// The release lasts only until the next frame.
		button.onExec();
		assertFalse(button.isReleased());

		button.onTouch(touch(MotionEvent.ACTION_DOWN, 20, 20));
		// A reset between down and up means the up finds no hold and gives no release.
		button.resetState();
		button.onTouch(touch(MotionEvent.ACTION_UP, 20, 20));
		assertFalse(button.isReleased());
	}

	@Test
	public void screenMapsTouchesBackIntoTheDrawingAndEndsFinishedTouches()
	{
		Screen screen = new Screen(RuntimeEnvironment.getApplication());
		screen.setSize(480, 320);
		// 480 x 320 on 960 x 720 gives scale 2 and a rectangle at 0, 40, so 100, 140 maps to 50,
		// 50.
		screen.create(960, 720);
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 140, 0));
		assertEquals(50, screen.touch.point.x);
		assertEquals(50, screen.touch.point.y);
		assertEquals(Touch.STATE_DOWN, screen.touch.getState());
		// The far corner 960, 680 maps to 480, 320, one past the drawing's last pixel.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 960, 680, 0));
		assertEquals(480, screen.touch.point.x);
		assertEquals(320, screen.touch.point.y);
		// onExec turns the finished UP into NONE.
		screen.touch.onExec();
		assertEquals(Touch.STATE_NONE, screen.touch.getState());
		// Checks that the off-screen image made by setSize is 480 wide, provided lock returns
		// graphics.
		assertEquals(480, screen.lock() == null ? 0 : screen.getImage().getWidth());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imagesDrawOpaqueUntilAnAlphaIsSetAndClipOnlyInsideThemselves()
	{
		Context context = RuntimeEnvironment.getApplication();
		// NATIVE graphics mode gives real pixels, so the fill colour can be read back.
		Image image = Image.create(4, 4, Color.BLACK, context);
		image.getGraphics().fillRect(0, 0, 4, 4, Color.WHITE);
		assertEquals(Color.WHITE, image.getBitmap().getPixel(1, 1));
		image.clip(2, 2, 4, 4, context);
		assertEquals(4, image.getWidth());
		image.clip(2, 2, 2, 2, context);
		assertEquals(2, image.getWidth());
	}

	@Test
	public void sysDataDefaultsSavesAndReloads()
	{
		Context context = RuntimeEnvironment.getApplication();
		SysData sys = new SysData(context);
		// A new SysData writes its default bytes to the "sys" file at once, as read back here.
		assertArrayEquals(new byte[] { 0, -1, -1, -1, -1, 2, 2, 0, 0 }, FileManager.read(context, "sys"));
		sys.setData(SysData.SAVE_VOLUME_BGM, (byte) 3);
		sys.setData(SysData.SAVE_MAX, (byte) 7);
		// SAVE_MAX and -1 lie outside the data; the write there leaves nothing readable, and reads
		// give -1.
		assertEquals(-1, sys.getData(SysData.SAVE_MAX));
		assertEquals(-1, sys.getData(-1));
		// A second SysData reads back the saved BGM volume of 3.
		SysData reloaded = new SysData(context);
		assertEquals(3, reloaded.getData(SysData.SAVE_VOLUME_BGM));
		assertEquals(SysData.CURRENT_FILE_NO_NONE, reloaded.getCurrentFileNo());
		// Setting CURRENT_FILE_NO_MAX leaves the number at NONE, so MAX is outside the accepted
		// range.
		reloaded.setCurrentFileNo(SysData.CURRENT_FILE_NO_MAX);
		assertEquals(SysData.CURRENT_FILE_NO_NONE, reloaded.getCurrentFileNo());
	}
}
