package framework.base;

/**
 * 文字列付きオブジェクト
 */
public class ObjectText extends Object
{
//----------------------------------------------
// Fields
//----------------------------------------------

	/** 文字列 */
	protected String text = null;

	/** 文字サイズ */
	protected int textSize = Graphics.TEXT_DEFAULT_SIZE;

	/** 文字色 */
	protected int textColor = 0xffffffff;

	/** アウトライン（枠線）の色 */
	protected int textShadowColor = 0xff000000;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * 文字列の設定
	 * @param text 文字列
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * 文字サイズの設定
	 * @param textSize 文字サイズ
	 */
	public void setTextSize(int textSize)
	{
		this.textSize = textSize;
	}

	/**
	 * 文字色の設定
	 * @param textColor 文字色
	 */
	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	/**
	 * アウトライン（枠線）の色の設定
	 * @param textShadowColor アウトラインの色
	 */
	public void setTextShadowColor(int textShadowColor)
	{
		this.textShadowColor = textShadowColor;
	}

	/**
	 * 1行に収まる文字数の取得
	 * @return 幅に収まる文字数
	 */
	public int getCharMax()
	{
		// Takes each character as textSize wide; a textSize of 0 throws ArithmeticException.
		return size.w / textSize;
	}

	/**
	 * 描画（画像の上に文字列を矩形の中央に描く）
	 */
	@Override
	public void onDraw(Graphics g)
	{
		// 画像の描画
		super.onDraw(g);

		// 文字列がある場合のみ
		if(isDraw() && text != null)
		{
			// 位置の設定
			int x = point.x;
			int y = point.y;
			// Same parent offset as ObjectButton.contains, so the text and the hit area share one
			// origin.
			if(parent != null)
			{
				x += parent.point.x;
				y += parent.point.y;
			}

			// 矩形の中央に描画
			g.setTextSize(textSize);
			// Halves are integer: box width 50 and text width 31 give offset 9. Text wider than
			// the box gets a negative offset.
			x += (size.w - g.getTextWidth(text)) / 2;
			y += (size.h - g.getTextHeight(text)) / 2;
			g.drawText(text, x, y, textColor, textShadowColor);
		}
	}
}
