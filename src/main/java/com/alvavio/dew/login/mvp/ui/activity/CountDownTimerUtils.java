/*
 * Drives a resend label through a countdown. Each tick makes the label unclickable and shows the
 * remaining whole seconds, with the first two characters in red. The finish handler restores the
 * resend text and makes the label clickable again.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    /**
     * @param textView          传入的控件
     * @param millisInFuture    总的时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 45500 ms remaining shows "45s后可重新发送".
        mTextView.setText(millisUntilFinished / 1000 + "s后可重新发送");
        mTextView.setBackgroundColor(Color.parseColor("#00000000"));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colors characters 0 and 1. From 10 seconds up that is the two digits; below 10 it is the
        // single digit and the "s".
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundColor(Color.parseColor("#00000000"));
    }
}
