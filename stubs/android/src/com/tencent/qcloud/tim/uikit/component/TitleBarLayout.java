/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the title bar of the conversation and chat views, built in
 * code: a left group (back icon and text), a middle title, a right icon and a bottom line. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Offers only these getters and setRightIcon; TUIKit's own TitleBarLayout also has right-side
 * groups and titles, setTitle and click-listener setters.
 */
public class TitleBarLayout extends LinearLayout {
    private LinearLayout leftGroup;
    private ImageView leftIcon;
    private TextView leftTitle;
    private TextView middleTitle;
    private ImageView rightIcon;
    private View line;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        RelativeLayout bar = new RelativeLayout(getContext());
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        leftGroup = new LinearLayout(getContext());
        leftGroup.setOrientation(HORIZONTAL);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftGroup.setPadding(dp(12), 0, dp(12), 0);
        leftIcon = new ImageView(getContext());
        leftIcon.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        leftGroup.addView(leftIcon, new LayoutParams(dp(24), dp(24)));
        leftTitle = new TextView(getContext());
        leftTitle.setTextSize(15);
        leftGroup.addView(leftTitle);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(leftGroup, leftParams);

        middleTitle = new TextView(getContext());
        middleTitle.setTextSize(17);
        middleTitle.setSingleLine(true);
        RelativeLayout.LayoutParams middleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(middleTitle, middleParams);

        rightIcon = new ImageView(getContext());
        rightIcon.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(rightIcon, rightParams);

        line = new View(getContext());
        line.setBackgroundColor(Color.LTGRAY);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public View getLine() {
        return line;
    }

    /** Sets the right icon; 0 removes it. */
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
