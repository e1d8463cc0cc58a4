/*
 * Hides the soft keyboard for an edit text's window.
 */
package com.alvavio.base.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /**
     * Hides the soft keyboard opened for the edit text.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token is taken from the edit text's window, so the view must be attached for the
            // call to find it.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
