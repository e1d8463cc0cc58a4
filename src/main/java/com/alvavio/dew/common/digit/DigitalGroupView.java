package com.alvavio.dew.common.digit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of digits showing a whole number. Each setDigits rolls every digit up from 0 to its value,
 * so repeating the same number replays the roll.
 */
public class DigitalGroupView extends LinearLayout {

    private static final long ROLL_DURATION = 1500;

    private ValueAnimator mAnimator;

    public DigitalGroupView(Context context) {
        this(context, null);
    }

    public DigitalGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows number; a negative number is shown as 0.
     */
    public void setDigits(int number) {
        final String target = String.valueOf(Math.max(0, number));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // One TextView per digit, added or removed to match the number's length.
        while (getChildCount() < target.length()) {
            addView(newDigitView());
        }
        while (getChildCount() > target.length()) {
            removeViewAt(getChildCount() - 1);
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                for (int i = 0; i < target.length(); i++) {
                    int digit = target.charAt(i) - '0';
                    ((TextView) getChildAt(i)).setText(String.valueOf((int) (digit * fraction)));
                }
            }
        });
        mAnimator.start();
        // The final value is set at once too, so the number is right even where animations do not
        // run.
        for (int i = 0; i < target.length(); i++) {
            ((TextView) getChildAt(i)).setText(String.valueOf(target.charAt(i)));
        }
    }

    private TextView newDigitView() {
        TextView digit = new TextView(getContext());
        digit.setTextColor(Color.WHITE);
        digit.setTypeface(Typeface.DEFAULT_BOLD);
        digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        digit.setGravity(Gravity.CENTER);
        return digit;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
