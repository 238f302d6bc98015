/*
 * Mutable integer x, y pair; it starts at 0, 0 unless given values, and set copies from values or
 * another point.
 */
package framework.base;

/**
 * 座標
 */
public class Point
{
	/** X座標 */
	public int x;

	/** Y座標 */
	public int y;

	public Point()
	{
		zero();
	}

	public Point(int x, int y)
	{
		set(x, y);
	}

	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void set(Point point)
	{
		set(point.x, point.y);
	}

	public void zero()
	{
		set(0, 0);
	}
}
