/*
 * Declares a smaller floating button. After the parent constructor runs, it sets the radius and
 * icon size to 20 dp and reapplies the default ripple, size and background. It then resizes the
 * icon view to the new size and centres it.
 */
package com.alvavio.base.weight.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alvavio.base.R;
import com.alvavio.base.weight.materialdesign.utils.Utils;

/**
 * Small Float Button
 * 
 */
public class ButtonFloatSmall extends ButtonFloat {

	public ButtonFloatSmall(Context context, AttributeSet attrs) {
		super(context, attrs);
		// These values are set before setDefaultProperties runs, so the minimum size comes from
		// 20, giving a view at least 40 dp on each side.
		sizeRadius = 20;
		sizeIcon = 20;
		setDefaultProperties();

		// Icon properties
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				Utils.dpToPx(sizeIcon, getResources()),
				Utils.dpToPx(sizeIcon, getResources()));
		// RelativeLayout.TRUE is -1, so passing -1 as the rule subject switches CENTER_IN_PARENT
		// on.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		icon.setLayoutParams(layoutParams);
	}
	

	@Override
	protected  void  setDefaultProperties() {
		rippleSpeed = Utils.dpToPx(2, getResources());
		rippleSize = 10;
		setMinimumHeight(Utils.dpToPx(sizeRadius * 2, getResources()));
		setMinimumWidth(Utils.dpToPx(sizeRadius * 2, getResources()));
		this.setBackgroundResource(R.drawable.background_button_float);
	}

}
