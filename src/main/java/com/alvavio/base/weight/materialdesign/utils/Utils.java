package com.alvavio.base.weight.materialdesign.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    /**
     * dp to whole pixels for the resources' density.
     */
    public static int dpToPx(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
