package com.alvavio.dew.standaside.ysaside;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Android accepts Toast.makeText(context, null, duration), which CustomBaseActivity.showToast calls before setText;
 * Robolectric's ShadowToast throws on the null text. This one takes it as "" (setText then gives the real text).
 */
@Implements(Toast.class)
public class ToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
