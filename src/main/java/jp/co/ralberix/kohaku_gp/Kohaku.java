package jp.co.ralberix.kohaku_gp;

import android.os.Bundle;

import lib.kohaku.GameActivity;

/**
 * The standalone Activity for Kohaku Game.
 */
public class Kohaku extends GameActivity
{
	/**
	 * Runs the GameActivity setup first, so gameController exists before its link fields are
	 * assigned below.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// replace the following by your API key
		flurryInit("YOUR_FLURRY_API_KEY");
		
		// Links the game opens from its menus; the query part is percent-encoded, so keep it
		// intact.
		gameController.urlSeries = "http://tieba.baidu.com/f?kw=%C3%C8%B0%B2%D7%BF";
		gameController.urlHint = "http://tieba.baidu.com/f?kw=%DF%F7%DF%F7%DF%E4%DF%E4%B9%A4%D7%F7%CA%D2";
	}
}
