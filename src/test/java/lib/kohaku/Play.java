/*
 * Drives one Device through a step script, one step a line, read from the file named by the
 * play.script system property. After each step it prints the scene's class and state, whether the
 * activity is finishing, new log lines, the sound effect played and the background music. Lines
 * beginning with put stage files, and they must all come first: the first other step starts the
 * Device, and from then on put is refused. Blank lines and lines starting with # are skipped, and
 * the logged field carries the log read position from one report call to the next.
 */
package lib.kohaku;

import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command: plays the game from Kohaku under Robolectric by a script, one step a line
 * (see README). Left out of the normal test run; run it with
 * mvn -q test -Dtest=Play -Dplay.script=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play
{
	/**
	 * Count of ShadowLog entries already looked at; report moves it up to the list size, so each
	 * later call starts where the last one stopped.
	 */
	private int logged;

	@Test
	public void play() throws Exception
	{
		List<String> script = Files.readAllLines(new File(System.getProperty("play.script")).toPath());
		Device device = null;
		for (String line : script)
		{
			// Splitting the trimmed line on runs of whitespace leaves a blank line as a single
			// empty word, so w[0] always exists and the next check skips it.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			if (w[0].equals("put"))
			{
				// A non-null device means an earlier step already started the game, so a put here
				// would come too late.
				if (device != null) throw new IllegalStateException("put comes before the first step");
				Device.put(w[1], new File(w[2]));
				System.out.println("> " + line.trim());
				continue;
			}
			if (device == null)
			{
				// Started by the first step that is not a put, and reported once as start before
				// that step runs.
				device = new Device().start();
				report(device, "start");
			}
			switch (w[0])
			{
				case "wait": device.frames(Integer.parseInt(w[1])); break;
				case "tap": device.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
				case "drag": device.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])); break;
				case "back": device.back(); break;
				// substring(6) drops the six characters of "press ", so "press OK now" looks for a
				// button labelled "OK now", with its inner spaces kept.
				case "press": System.out.println(device.press(line.trim().substring(6)) ? "pressed" : "no such button"); break;
				case "pause": device.controller.pause(); break;
				case "resume": device.controller.resume(); break;
				case "shot": device.shot(new File("target/play/" + w[1] + ".png")); break;
				default: throw new IllegalArgumentException("unknown step: " + line);
			}
			report(device, line.trim());
		}
	}

	private void report(Device device, String step)
	{
		Scene scene = device.game != null ? device.game.getScene() : null;
		System.out.println("> " + step + "  [" + (scene == null ? "-" : scene.getClass().getSimpleName() + " state " + scene.getState())
				+ (device.activity.isFinishing() ? ", activity finishing" : "") + "]");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		// Prints only the entries added since the previous report.
		for (; logged < logs.size(); logged++)
		{
			ShadowLog.LogItem item = logs.get(logged);
			// Keeps entries at INFO level or higher, plus any entry whose tag starts with
			// lib.kohaku or is SceneSearch.
			if (item.type >= Log.INFO || item.tag.startsWith("lib.kohaku") || item.tag.equals("SceneSearch"))
				System.out.println("  log " + item.tag + ": " + item.msg);
		}
		// With no game there is no audio to report, so the sound lines are skipped.
		if (device.game == null) return;
		String se = device.sePlayed();
		// An empty string means no sound effect to print.
		if (!se.isEmpty()) System.out.println("  se " + se);
		String bgm = device.bgm();
		if (bgm != null) System.out.println("  bgm " + bgm + (device.game.audio.bgm.isPlaying() ? " playing" : " state " + device.game.audio.bgm.getState()));
	}
}
