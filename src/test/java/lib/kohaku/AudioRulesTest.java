package lib.kohaku;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Audio's four volume levels, and out-of-range levels leaving the volume as it was. */
@RunWith(RobolectricTestRunner.class)
public class AudioRulesTest
{
	@Test
	public void volumeLevelsMapToPlayerVolumes() throws Exception
	{
		Audio audio = new Device().start().game.audio;
		float[] volumes = { 0f, 0.3f, 0.6f, 1.0f };
		for (byte level = 0; level < 4; level++)
		{
			audio.bgmSetVolume(level);
			audio.seSetVolume(level);
			assertEquals(volumes[level], (Float) Device.field(audio.bgm, "volume"), 0.001f);
			assertEquals(volumes[level], (Float) Device.field(audio.se, "volume"), 0.001f);
		}
		audio.bgmSetVolume((byte) 4);
		audio.seSetVolume((byte) -1);
		assertEquals(1.0f, (Float) Device.field(audio.bgm, "volume"), 0.001f);
		assertEquals(1.0f, (Float) Device.field(audio.se, "volume"), 0.001f);
	}
}
