/* Stand-in for TextBannerView (com.superluo.textbannerlibrary, not served): a text flipper built in code. */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line banner that flips through its texts, sliding each one up, while animating.
 */
public class TextBannerView extends FrameLayout {
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    private final ViewFlipper flipper;
    private boolean animating;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        // The library reads interval, animation duration and text styling from its XML attributes,
        // but this stub passes attrs only to FrameLayout and always uses 3000 ms flips, 500 ms
        // upward slides and default text styling.
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(INTERVAL_MS);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the texts. The banner keeps flipping if it was.
     */
    public void setDatas(List<String> datas) {
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (String text : datas) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            flipper.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (animating && flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }

    public void startViewAnimator() {
        animating = true;
        if (flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        animating = false;
        flipper.stopFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_MS);
        return anim;
    }
}
