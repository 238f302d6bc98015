/*
 * Mutable integer width and height pair; it starts at 0 by 0 unless given values, and set copies
 * from values or another size.
 */
package framework.base;

/**
 * サイズ
 */
public class Size
{
	/** 幅 */
	public int w;

	/** 高さ */
	public int h;

	public Size()
	{
		zero();
	}

	public Size(int w, int h)
	{
		set(w, h);
	}

	public void set(int w, int h)
	{
		this.w = w;
		this.h = h;
	}

	public void set(Size size)
	{
		set(size.w, size.h);
	}

	public void zero()
	{
		set(0, 0);
	}
}
