package com.alvavio.dew.common.digit;

import android.content.Context;
import android.view.ViewGroup;

/**
 * dp / px conversion.
 */
public class DisplayUtils {

    /**
     * dp to px, rounded. MATCH_PARENT and WRAP_CONTENT are layout constants, not sizes, and are
     * returned unchanged so they can be passed straight to LayoutParams.
     */
    public static int dip2px(Context context, float dpValue) {
        if (dpValue == ViewGroup.LayoutParams.MATCH_PARENT || dpValue == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return (int) dpValue;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px to dp, rounded.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
