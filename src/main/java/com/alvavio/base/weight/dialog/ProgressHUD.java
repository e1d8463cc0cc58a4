/*
 * Builds the progress box in code rather than from a layout: a vertical LinearLayout with a
 * rounded, translucent black background, holding a 40 dp spinner and a message line below it. The
 * static show factory is the usual entry point. It creates the dialog, sets the spinner mode and
 * the message, applies the cancel settings, shows it, and returns it so the caller can dismiss it
 * later. setMessage can change the text while the box is showing.
 */
package com.alvavio.base.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavio.base.R;

/**
 * Small dark box with a spinner and an optional message, shown in the middle of the screen while
 * work is in progress.
 */
public class ProgressHUD extends Dialog {

    private TextView mMessage;
    private ProgressBar mSpinner;

    public ProgressHUD(Context context) {
        // The window's look comes from R.style.CustomDialog; the content below is set on top of
        // it.
        super(context, R.style.CustomDialog);

        int padding = dp(16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        // Without a message the content is the 40 dp spinner plus 2 × 16 dp of padding, 72 dp
        // wide, so this minimum widens the box to 100 dp.
        box.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        // Packed ARGB colour: black with alpha 0xCC, so the screen behind shows through slightly.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        box.setBackground(background);

        mSpinner = new ProgressBar(context);
        box.addView(mSpinner, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setGravity(Gravity.CENTER);
        // Starts GONE, so a box without a message has no empty line or 8 dp top margin under the
        // spinner.
        mMessage.setVisibility(View.GONE);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(8);
        box.addView(mMessage, messageParams);

        setContentView(box);
        // The null check guards the call in case the dialog has no window.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Shows or replaces the message; an empty one hides the text line.
     */
    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        // TextUtils.isEmpty is true for both null and "", so either value hides the line.
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates and shows the box. When cancelable, back cancels it and calls cancelListener.
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.mSpinner.setIndeterminate(indeterminate);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Touching outside the box never dismisses it, even when cancelable is true; only back
        // cancels.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    private int dp(float value) {
        // The cast truncates toward zero; for example, dp(100) at density 2.625 gives 262.5, which
        // becomes 262.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
