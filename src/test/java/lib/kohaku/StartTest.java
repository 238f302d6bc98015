package lib.kohaku;

import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import jp.co.ralberix.kohaku_gp.Kohaku;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void logoHandsOverToTitle()
	{
		Kohaku activity = Robolectric.buildActivity(Kohaku.class).setup().get();
		GameController game = activity.gameController;
		assertTrue(game.getScene() instanceof SceneLogo);
		for (int i = 0; i < 150; i++) ShadowLooper.idleMainLooper(33, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertTrue(game.getScene() instanceof SceneTitle);
	}
}
