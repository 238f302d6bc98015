package framework.base;

public class Object
{
//----------------------------------------------
// Constants
//----------------------------------------------

	/** 基本ステート */
	public static final int STATE_NONE = 0;

//----------------------------------------------
// Fields
//----------------------------------------------

	/** 親オブジェクト */
	public Object parent = null;

	/** 位置 */
	public Point point = new Point(0, 0);

	/** サイズ */
	public Size size = new Size(0 ,0);

	/** 画像 */
	public Image image = null;

	/** ハイライト表示用画像 */
	public Image highlightImage = null;

	/** アニメーション */
	public Animation anime = new Animation(this);

	/** 透明度 */
	protected int alpha = Graphics.ALPHA_MAX;

	/** タグ */
	protected int tag = 0;

	/** ステート */
	protected int state = STATE_NONE;

	/** 非表示 */
	protected boolean hidden = false;

	/** ハイライト表示 */
	protected boolean highlight = false;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * ボタンか
	 */
	public boolean isButton()
	{
		// Compares only the simple class name, so a subclass of ObjectButton is not counted as a
		// button.
		return ObjectButton.class.getSimpleName().equals(getName());
	}

	/**
	 * 親の取得
	 * @return
	 */
	public Object getParent()
	{
		return parent;
	}

	/**
	 * 親の設定
	 * @param parent
	 */
	public void setParent(Object parent)
	{
		this.parent = parent;
	}

	/**
	 * クラス名を取得
	 * @return クラス名
	 */
	public String getName()
	{
		return getClass().getSimpleName();
	}

	/**
	 * タグの設定
	 * @param tag タグ
	 */
	public void setTag(int tag)
	{
		this.tag = tag;
	}

	/**
	 * タグの取得
	 * @return tag タグ
	 */
	public int getTag()
	{
		return tag;
	}


	/**
	 * ステートを設定
	 * @param state ステート
	 */
	public void setState(int state)
	{
		this.state = state;
	}

	/**
	 * ステートの取得
	 * @return state ステート
	 */
	public int getState()
	{
		return state;
	}

	/**
	 * ステートをリセット
	 */
	public void resetState()
	{
		state = STATE_NONE;
	}

	/**
	 * 座標の設定
	 * @param x X座標
	 * @param y Y座標
	 */
	public void setPoint(int x, int y)
	{
		point.x = x;
		point.y = y;
	}

	/**
	 * 座標の取得
	 */
	public Point getPoint()
	{
		return point;
	}

	/**
	 * サイズの設定
	 * @param w 幅
	 * @param h 高さ
	 */
	public void setSize(int w, int h)
	{
		size.w = w;
		size.h = h;
	}

	/**
	 * サイズの取得
	 */
	public Size getSize()
	{
		return size;
	}

	/**
	 * アルファ値の設定
	 * @param alpha アルファ値
	 */
	public void setAlpha(int alpha)
	{
		if(alpha > Graphics.ALPHA_MAX)
			alpha = Graphics.ALPHA_MAX;
		else if(alpha < Graphics.ALPHA_MIN)
			alpha = Graphics.ALPHA_MIN;

		this.alpha = alpha;
	}

	/**
	 * アルファ値の取得
	 */
	public int getAlpha()
	{
		return alpha;
	}

	/**
	 * 画像の設定
	 * @param img 画像
	 */
	public void setImage(Image img)
	{
		image = img;
	}

	/**
	 * 画像の取得
	 */
	public Image getImage()
	{
		return image;
	}

	/**
	 * ハイライト画像の設定
	 * @param img 画像
	 */
	public void setHighlightImage(Image img)
	{
		highlightImage = img;
	}

	/**
	 * ハイライト画像の取得
	 */
	public Image getHighlightImage()
	{
		return highlightImage;
	}

	/**
	 * ハイライト表示
	 * @param yesno
	 */
	public void setHighlight(boolean yesno)
	{
		highlight = yesno;
	}

	/**
	 * ハイライト表示か
	 * @return highlight ハイライト表示か
	 */
	public boolean isHighlight()
	{
		return highlight;
	}

	/**
	 * 描画非表示
	 * @param yesno
	 */
	public void setHidden(boolean yesno)
	{
		this.hidden = yesno;
	}

	/**
	 * 非表示か
	 * @return hidden 非表示か
	 */
	public boolean isHidden()
	{
		return hidden;
	}

	/**
	 * 描画するか
	 */
	protected boolean isDraw()
	{
		// 非表示の場合は描画しない
		if(hidden)
			return false;

		// 透明度による描画の有無を判断
		if(alpha != 0)
			return true;

		// 描画しない
		return false;
	}

//---------------------------------------------
// Override
//---------------------------------------------

	/**
	 * 初期化
	 */
	public void onInit()
	{
	}

	/**
	 * 実行
	 */
	public void onExec()
	{
		// アニメーションの実行
		anime.onExec();
	}

	/**
	 * タッチ
	 * @param touch
	 */
	public void onTouch(Touch touch)
	{
	}

	/**
	 * 破棄
	 */
	public void onExit()
	{
	}

	/**
	 * 描画
	 * @param g
	 */
	public void onDraw(Graphics g)
	{
		// 描画の場合のみ
		if(isDraw())
		{
			// 透明度設定
			g.setAlpha(alpha);

			// 描画画像の選択（デフォルト）
			Image image = null;

			// ハイライト時でハイライト画像がある場合はハイライト画像を描画する
			if(highlight && highlightImage != null)
			{
				// 表示対象をハイライト画像に変更
				image = highlightImage;
			}

			// 通常の画像で描画する
			else if(this.image != null)
			{
				// 表示対象を通常画像に変更
				image = this.image;
			}

			// 画像の描画
			if(image != null)
			{
				// 位置の設定
				int x = point.x;
				// Only the direct parent's position is added; a grandparent's offset is not.
				int y = point.y;

				// 親オブジェクトが設定されている場合
				if(parent != null)
				{
					// 位置を加算
					x += parent.point.x;
					y += parent.point.y;
				}

				// 画像・矩形による描画
				g.drawImage(image, x, y, size.w, size.h);
			}
		}
	}
}
