/*
 * Declares an icon button with a transparent background whose ripple always starts from the view's
 * centre. The parent's touch handling sets the ripple point, and onTouchEvent here moves it to the
 * middle. onDraw then draws and grows the circle, calling invalidate every frame until the radius
 * nears half the width. At that point it resets and may fire the click listener.
 */
package com.alvavio.base.weight.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alvavio.base.weight.materialdesign.utils.Utils;

/**
 * ImageButton with ripple
 * 
 */
public class ButtonIcon extends ButtonFloat {

	public ButtonIcon(Context context, AttributeSet attrs) {
		super(context, attrs);

		// setBackground is missing on older platform levels; the NoSuchMethodError falls back to
		// the deprecated setBackgroundDrawable.
		try {
			setBackground(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		} catch (NoSuchMethodError e) {
			setBackgroundDrawable(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		}
		
		rippleSpeed = Utils.dpToPx(2, getResources());
		rippleSize = Utils.dpToPx(5, getResources());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean val = super.onTouchEvent(event);

		// An x of -1 means no ripple is running; any other touch point is replaced by the centre.
		if (x != -1){
			x = getWidth() / 2;
			y = getHeight() / 2;
		}
		return val;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (x != -1) {

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			// 波纹颜色由 makePressColor() 决定
			paint.setColor(makePressColor());

			// RippleWibe here
			canvas.drawCircle(x, y, radius, paint);

			// RippleWibe Animation
			if (radius > getHeight() / rippleSize)
				radius += rippleSpeed;

			// The ripple ends one step short of half the width. For example, with a width of 96 px
			// and a speed of 4 px, it stops once the radius reaches 44.
			if (radius >= (getWidth() / 2) - rippleSpeed) {
				x = -1;
				y = -1;
				radius = getHeight() / rippleSize;

				// Click after ripple effect
				if (onClickListener != null)
					if (clickAfterRipple)
						onClickListener.onClick(this);
			}
			invalidate();
		}


	}

	@Override
	protected int makePressColor() {
		// The ripple is painted in the background colour itself rather than a shaded press colour.
		return backgroundColor;
	}
}
