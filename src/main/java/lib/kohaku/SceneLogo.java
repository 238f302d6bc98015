/*
 * Shows a full-screen logo and steps through consecutive state values, each lasting until count
 * passes countMax, then hands control to the title scene.
 */
package lib.kohaku;

import framework.base.Graphics;

/**
 * Logo sequence: fade in 30, hold 50, fade out 30, then go to the title scene.
 */
public class SceneLogo extends Scene
{
	public static final int STATE_LOGO_FADE_IN = 1;
	public static final int STATE_LOGO_FADE_WAIT = 2;
	public static final int STATE_LOGO_FADE_OUT = 3;
	public static final int STATE_LOGO_FINISH = 4;

	private int count;
	private int countMax;

	private framework.base.Object logo;

	public SceneLogo(GameController game)
	{
		super(game);
	}

	@Override
	public void setState(int state)
	{
		// Uses logo, so it must be called only after procInit has created the logo.
		super.setState(state);

		switch (this.state)
		{
			case STATE_LOGO_FADE_IN:
				countMax = 30;
				logo.anime.startFadeIn(countMax);
				break;

			case STATE_LOGO_FADE_WAIT:
				countMax = 50;
				break;

			case STATE_LOGO_FADE_OUT:
				countMax = 30;
				logo.anime.startFadeOut(countMax);
				break;

			case STATE_LOGO_FINISH:
				game.setScene(D.SCENE_TYPE_TITLE);
				break;

		}

		// Every state starts counting from zero, including the state set by the last step.
		count = 0;
	}

	@Override
	protected void procInit()
	{
		super.procInit();

		logo = new framework.base.Object();
		logo.setSize(D.SCR_SIZE_W, D.SCR_SIZE_H);
		logo.setImage(game.loadImage(ImgNo.RALBERIX_LOGO));

		setState(STATE_LOGO_FADE_IN);

		changeProc(PROC_EXEC);
	}

	@Override
	protected void procExec()
	{
		super.procExec();

		logo.onExec();

		// Uses > rather than >=, so a state with countMax 30 lasts 32 frames: count goes 0 to 31,
		// then the state advances; state + 1 relies on the state values being consecutive.
		if (count > countMax) setState(state + 1);
		else count++;
	}

	@Override
	public void onDraw(Graphics g)
	{
		super.onDraw(g);

		logo.onDraw(g);
	}
}
