package lib.kohaku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import framework.base.BaseSurfaceView;
import jp.co.ralberix.kohaku_gp.Kohaku;

/**
 * The device's part for tests and Play: starts Kohaku as the launcher does, tells the surface its
 * size, runs frames through the main looper and sends taps, drags and keys.
 */
public class Device
{
	/**
	 * Each frame is 33 ms of looper time, about 30 frames a second.
	 */
	public static final int FRAME_MS = 33;

	public ActivityController<Kohaku> controller;
	public Kohaku activity;
	public GameController game;

	/** Copies a file into the app's private files before the start, as a device holding saves. */
	public static void put(String name, File file) throws IOException
	{
		// REPLACE_EXISTING lets a test overwrite a file written by an earlier put.
		Files.copy(file.toPath(), new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	/** Writes bytes into the app's private files before the start. */
	public static void put(String name, byte[] bytes) throws IOException
	{
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), bytes);
	}

	public Device start()
	{
		// Robolectric's MediaPlayer knows no raw resource until the device side describes it.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(Kohaku.class).setup();
		activity = controller.get();
		game = activity.gameController;
		// Idling runs the posted start-up work before the surface callbacks.
		shadowOf(Looper.getMainLooper()).idle();
		BaseSurfaceView view = activity.surfaceView;
		// Robolectric makes no real surface, so the callbacks are called directly with the view's
		// own size.
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
		return this;
	}

	public void frames(int n)
	{
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
	}

	/** Runs frames until the scene is of the given class and state, at most max frames. */
	public boolean waitFor(Class<? extends Scene> scene, int state, int max)
	{
		for (int i = 0; i < max; i++)
		{
			Scene s = game.getScene();
			// Checked before running a frame, so a scene already in that state costs no frame.
			if (scene.isInstance(s) && s.getState() == state) return true;
			frames(1);
		}
		return false;
	}

	private float scale()
	{
		View v = activity.surfaceView;
		// The same fit rule as Screen.create, with the 480 x 320 drawing size fixed here.
		return Math.min(v.getWidth() / 480f, v.getHeight() / 320f);
	}

	private void touch(int action, int x, int y)
	{
		View v = activity.surfaceView;
		float s = scale();
		// Screen.onTouchEvent run forward: the centred image offset plus the drawing coordinate
		// times the scale.
		float px = (v.getWidth() - 480 * s) / 2 + x * s;
		float py = (v.getHeight() - 320 * s) / 2 + y * s;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		activity.dispatchTouchEvent(event);
		// The event is recycled after dispatch, so nothing may keep it.
		event.recycle();
	}

	/** A touch down and up at x, y of the 480 x 320 drawing, then a frame for the release. */
	public void tap(int x, int y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame between DOWN and UP lets the game see the hold before the release.
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(int x1, int y1, int x2, int y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		// Four MOVE steps using integer division; the last lands exactly on x2, y2.
		for (int i = 1; i <= 4; i++)
		{
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs whatever the back key posted, such as showing the dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the shown dialog's or the activity's button with this text; false if none. */
	public boolean press(String text)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A showing dialog is searched if there is one; otherwise the activity's frame layout is.
		View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.frameLayout;
		Button button = find(root, text);
		if (button == null) return false;
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	private static Button find(View view, String text)
	{
		// Only shown buttons count. The search is depth first, and the first match wins.
		if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) return (Button) view;
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				Button found = find(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Saves the screen's current off-screen frame as a PNG. */
	public void shot(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// The quality value has no effect on PNG, which is lossless.
			activity.surfaceView.screen.getImage().getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The name of the BGM the player holds, or null. */
	public String bgm()
	{
		return (String) field(game.audio.bgm, "fileName");
	}

	/** The SE names played since the last call. */
	public String sePlayed()
	{
		SoundPool pool = (SoundPool) field(game.audio.se, "pool");
		StringBuilder names = new StringBuilder();
		for (SE se : SE.values())
		{
			int id = activity.getResources().getIdentifier(se.getFileName(), "raw", activity.getPackageName());
			// Only SE names are reported, matched by their raw resource ids.
			if (shadowOf(pool).wasResourcePlayed(id)) names.append(' ').append(se.getFileName());
		}
		// Clearing means the next call reports only sounds played after this one.
		shadowOf(pool).clearPlayed();
		return names.toString().trim();
	}

	static java.lang.Object field(java.lang.Object target, String name)
	{
		// Walks up the class chain because the field may be declared in a superclass.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			}
			catch (NoSuchFieldException e)
			{
				// look in the superclass
			}
			catch (IllegalAccessException e)
			{
				// A field that is found but unreadable ends the search with an error instead of
				// going on.
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalStateException("no field " + name);
	}
}
