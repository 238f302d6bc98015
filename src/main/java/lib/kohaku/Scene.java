/*
 * Base scene with a two-step flow. The constructor selects PROC_INIT, so the first onExec call
 * runs procInit, where subclasses build their objects and switch to PROC_EXEC. Every later frame
 * calls procExec. loopCount counts onExec calls since the last changeProc. The meaning of state is
 * up to each subclass, with 0 meaning none; draw and touch are empty hooks.
 */
package lib.kohaku;

import framework.base.Graphics;
import framework.base.Touch;

import java.util.ArrayList;

public class Scene
{
	public static final int STATE_NONE = 0;

	// 処理
	public static final int PROC_INIT = 1;
	public static final int PROC_EXEC = 2;

	protected int state;
	protected int proc;
	protected int loopCount;

	protected GameController game;
	protected ArrayList<framework.base.Object> listObj;

	public Scene(GameController game)
	{
		this.game = game;

		listObj = new ArrayList<framework.base.Object>();

		changeProc(PROC_INIT);
	}

	public void setState(int state) { this.state = state; }
	public int getState() { return state; }

	protected void changeProc(int proc)
	{
		this.proc = proc;
		// loopCount is reset here and increased after the handler runs, so on the frame that calls
		// changeProc it ends at 1.
		loopCount = 0;
	}

	public int getProc() { return proc; }

	protected void procInit()
	{

	}

	protected void procExec()
	{

	}

	public void onExec()
	{
		switch (proc)
		{
			case PROC_INIT: procInit(); break;
			case PROC_EXEC: procExec(); break;
		}

		loopCount++;
	}

	public void onDraw(Graphics g)
	{

	}

	public void onTouch(Touch touch)
	{

	}
}
