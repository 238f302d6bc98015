package framework.base;

public class Animation
{
//----------------------------------------------
// Constants
//----------------------------------------------

	public static final int TYPE_NONE = 0;
	public static final int TYPE_MOVE = 1;
	public static final int TYPE_SCALE = 2;
	public static final int TYPE_FADE = 3;

	public static final int STATE_NONE = 0;
	public static final int STATE_PLAYING = 1;
	public static final int STATE_PLAYED = 2;

	/**
	 * A larger value is a slower fade because it is meant to be passed as countMax.
	 */
	public static final int FADE_SPEED_SLOW = 200;
	public static final int FADE_SPEED_NORMAL = 40;
	public static final int FADE_SPEED_FAST = 10;

//----------------------------------------------
// Fields
//----------------------------------------------

	/** アニメーションオーナー */
	public Object object;

	/** タイプ */
	private int type;

	/** ステート */
	private int state;

	/** カウント */
	private int count;
	/**
	 * countMax is never 0 while PLAYING through startMove, startScale or startFade; a direct
	 * start() with 0 would divide by zero in the float math.
	 */
	private int countMax;

	/** 位置変化用 */
	private Point pointStart, pointEnd;

	/** サイズ変化用 */
	private Size sizeStart, sizeEnd;

	/** 透明度変化用 */
	private int alphaStart, alphaEnd;

//----------------------------------------------
// Methods
//----------------------------------------------

	/**
	 * コンストラクタ
	 * @param obj
	 */
	public Animation(Object obj)
	{
		// アニメーションオーナーとして設定
		object = obj;

		// ポイントインスタンス生成
		pointStart = new Point();
		pointEnd = new Point();

		// サイズインスタンス生成
		sizeStart = new Size();
		sizeEnd = new Size();
	}

	/**
	 * タイプの取得
	 * @return アニメーションタイプ
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * アニメーションステートの取得
	 * @return State
	 */
	public int getState()
	{
		return state;
	}

	/**
	 * アニメーションのリセット
	 */
	public void reset()
	{
		// reset() leaves object untouched, so a cleared animation can be restarted on the same
		// owner.
		state = STATE_NONE;
		type = TYPE_NONE;
		countMax = 0;
		count = 0;
		pointStart.zero();
		pointEnd.zero();
		sizeStart.zero();
		sizeEnd.zero();
		alphaEnd = 0;
		alphaStart = 0;
	}

	/**
	 * アニメーションの開始
	 * @param type アニメーションタイプ
	 * @param countMax 実行回数
	 */
	public void start(int type, int countMax)
	{
		// 実行タイプの設定
		this.type = type;

		// ステートを実行状態へ変更
		state = STATE_PLAYING;

		// カウントの設定
		count = 0;
		this.countMax = countMax;
	}

	/**
	 * アニメーションの開始（移動）
	 * @param startX 開始位置X
	 * @param startY 開始位置Y
	 * @param endX 終了位置X
	 * @param endY 終了位置Y
	 * @param countMax 実行回数
	 */
	public void startMove(int startX, int startY, int endX, int endY, int countMax)
	{
		// カウントがゼロ、位置が両方向とも変わっていない場合は処理を行わない
		if(countMax != 0 && (startX != endX || startY != endY))
		{
			// 位置の設定
			pointStart.set(startX, startY);
			pointEnd.set(endX, endY);

			// 開始
			start(TYPE_MOVE, countMax);
		}
	}

	/**
	 * 移動の実行
	 */
	private void move()
	{
		// 移動量の計算
		int w, h;
		// Progress is the fraction count/countMax of the full distance; e.g. 100 px over countMax
		// 10 moves 30 px at count 3. The float math keeps small deltas from truncating to zero
		// before the multiply.
		w = (int)((float)(pointEnd.x - pointStart.x) / countMax * count);
		h = (int)((float)(pointEnd.y - pointStart.y) / countMax * count);

		// 座標をセット
		object.setPoint(pointStart.x + w, pointStart.y + h);
	}

	/**
	 * アニメーションの開始（スケール）
	 * @param x 位置X
	 * @param y 位置Y
	 * @param startW 開始サイズW
	 * @param startH 開始サイズH
	 * @param endW 終了サイズW
	 * @param endH 終了サイズH
	 * @param countMax 実行回数
	 */
	public void startScale(int x, int y, int startW, int startH, int endW, int endH, int countMax)
	{
		// カウントがゼロ、サイズが両方向とも変わっていない場合は処理を行わない
		if(countMax != 0 && (startW != endW || startH != endH))
		{
			// サイズから設定
			pointStart.set(endW/2 + x, endH/2 + y);
			pointEnd.set(x, y);
			sizeStart.set(startW, startH);
			sizeEnd.set(endW, endH);
			object.point.set(pointStart);
			object.size.set(sizeStart);

			// 開始
			start(TYPE_SCALE, countMax);
		}
	}

	/**
	 * スケール変化の実行
	 */
	public void scale()
	{
		// 変化量の計算
		int w, h;
		// e.g. width 0 to 100 over countMax 4 gives w 50 at count 2, and scale() then shifts the
		// point left by w/2 to keep the centre fixed.
		w = (int)((float)(sizeEnd.w - sizeStart.w) / countMax * count);
		h = (int)((float)(sizeEnd.h - sizeStart.h) / countMax * count);

		// 位置、サイズの変更
		object.setPoint(pointStart.x - w/2, pointStart.y - h/2);
		object.setSize(sizeStart.w + w, sizeStart.h + h);
	}

	/**
	 * アニメーションの開始（透明度変化）
	 * @param countMax 実行回数
	 * @param startAlpha 開始透明度
	 * @param endAlpha 終了透明度
	 */
	public void startFade(int startAlpha, int endAlpha, int countMax)
	{
		// 透明度が変更されていない場合は何もしない
		if(countMax == 0 || startAlpha == endAlpha)
			return;

		// 透明度の範囲調整
		if(startAlpha > Graphics.ALPHA_MAX)
			startAlpha = Graphics.ALPHA_MAX;
		else if(startAlpha < Graphics.ALPHA_MIN)
			startAlpha = Graphics.ALPHA_MIN;
		// Both ends are clamped to 0..255 only after the equality check, so 300 and 255 still
		// animate even though they clamp to the same value.
		if(endAlpha > Graphics.ALPHA_MAX)
			endAlpha = Graphics.ALPHA_MAX;
		else if(endAlpha < Graphics.ALPHA_MIN)
			endAlpha = Graphics.ALPHA_MIN;

		// アルファ値の設定
		alphaStart = startAlpha;
		alphaEnd = endAlpha;

		// 開始
		start(TYPE_FADE, countMax);
	}

	/**
	 * フェードイン Animation Preset
	 * @param countMax 実行回数
	 */
	public void startFadeIn(int countMax)
	{
		// 透明度の設定
		object.setAlpha(Graphics.ALPHA_MIN);

		// アニメーションの設定
		startFade(Graphics.ALPHA_MIN, Graphics.ALPHA_MAX, countMax);
	}

	/**
	 * フェードアウト Animation Preset
	 * @param countMax 実行回数
	 */
	public void startFadeOut(int countMax)
	{
		// 透明度の設定
		object.setAlpha(Graphics.ALPHA_MAX);

		// アニメーションの設定
		startFade(Graphics.ALPHA_MAX, Graphics.ALPHA_MIN, countMax);
	}

	/**
	 * フェードの実行
	 */
	public void fade()
	{
		// 透明度の計算
		int a;
		// e.g. a fade from 0 to 255 over 5 frames gives 0, 51, 102, 153, 204, 255.
		a = alphaStart + (int)((float)(alphaEnd - alphaStart) / countMax * count);
		object.setAlpha(a);
	}

	/**
	 * アニメーションの実行
	 */
	public void onExec()
	{
		// 実行中のみ動作
		if(state == STATE_PLAYING)
		{
			// 変化処理の実行
			switch(type)
			{
			// Each frame applies the value for the current count before counting up, so count 0
			// (the start value) and count countMax (the end value) are both drawn.
			case TYPE_MOVE:
				move();
				break;
			case TYPE_SCALE:
				scale();
				break;
			case TYPE_FADE:
				fade();
				break;
			}

			// カウントアップ
			if(count < countMax)
				count++;
			else
				state = STATE_PLAYED;
		}
	}
}
