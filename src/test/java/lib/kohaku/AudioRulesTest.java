package lib.kohaku;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import framework.base.BgmPlayer;

/** Audio's four volume levels, out-of-range levels leaving the volume as it was, and fades. */
@RunWith(RobolectricTestRunner.class)
public class AudioRulesTest
{
	@Test
	public void volumeLevelsMapToPlayerVolumes() throws Exception
	{
		Audio audio = new Device().start().game.audio;
		float[] volumes = { 0f, 0.3f, 0.6f, 1.0f };
		// Levels 0 to 3 give 0, 0.3, 0.6 and 1.0 for both players.
		for (byte level = 0; level < 4; level++)
		{
			audio.bgmSetVolume(level);
			audio.seSetVolume(level);
			assertEquals(volumes[level], (Float) Device.field(audio.bgm, "volume"), 0.001f);
			assertEquals(volumes[level], (Float) Device.field(audio.se, "volume"), 0.001f);
		}
		// Levels 4 and -1 are out of range and leave the 1.0 set by level 3.
		audio.bgmSetVolume((byte) 4);
		audio.seSetVolume((byte) -1);
		assertEquals(1.0f, (Float) Device.field(audio.bgm, "volume"), 0.001f);
		assertEquals(1.0f, (Float) Device.field(audio.se, "volume"), 0.001f);

		// A finished fade out gives the next track the volume it had before.
		audio.bgm.play(BGM.NO_1.getFileName());
		audio.bgm.fadeOut();
		// 40 frames are enough for the fade out to finish and stop the player.
		for (int i = 0; i < 40; i++) audio.bgm.onExec();
		assertEquals(BgmPlayer.STATE_NONE, audio.bgm.getState());
		assertEquals(1.0f, (Float) Device.field(audio.bgm, "volume"), 0.001f);
	}
}
