package com.alvavio.dew;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's ShadowToast throws on a null text, which Android accepts. The app's base screens make every toast
 * with a null text and set it afterwards (CustomBaseActivity.showToast, BaseFragment.showToast); registered in
 * robolectric.properties.
 */
@Implements(Toast.class)
public class NullTextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }

    @Implementation
    @Override
    protected void setText(CharSequence text) {
        super.setText(text == null ? "" : text);
    }
}
