/*
 * Confirmation dialog shown before a user switches sides; its text states a cost of 50 and that
 * earlier votes are frozen. onCreate inflates the layout and wires the buttons. Each call to show
 * then restarts a three-second countdown, and the confirm button stays disabled until the
 * countdown ends. Both button taps go only to the OnClickBottomListener, and neither button
 * dismisses the dialog itself, so the listener has to do that.
 */
package com.alvavio.dew.standaside.ysaside.mvp.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.R;

public class ChangeSupportDialog extends Dialog {

    private TextView positiveBn;
    private TextView negtiveBn;
    private TextView changehintone;
    private TextView changehinttwo;
    /**
     * Holds the running countdown so that a new show or the cancel button can stop it.
     */
    private CountDownTimer timer;


    public ChangeSupportDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_support);
        setCanceledOnTouchOutside(false);
        // Views must be looked up before initEvent attaches listeners to them.
        initView();
        initEvent();

    }

    /**
     * init OnclickListener
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
                // Stops the countdown so its ticks no longer rewrite the button text after the
                // user backs out.
                if (timer != null) {
                    timer.cancel();
                }
            }
        });

    }

    private void refreshView() {
        // A second show would otherwise run two countdowns that both write to the same button.
        if (timer != null) {
            timer.cancel();
        }
        // A disabled view receives no clicks, so confirming is only possible after onFinish
        // re-enables the button.
        positiveBn.setEnabled(false);
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                // The remaining milliseconds are divided by 1000 with integer division, so 2500 ms
                // remaining shows as (2).
                positiveBn.setText("确认更换(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                positiveBn.setEnabled(true);
                positiveBn.setText("确认更换");
            }
        }.start();
    }

    @Override
    public void show() {
        super.show();
        // Dialog runs onCreate during its first show, so positiveBn only exists after
        // super.show(); calling refreshView first would find it null.
        refreshView();
    }


    /**
     * init view
     */
    private void initView() {
        negtiveBn = (TextView) findViewById(R.id.cancel_btn);
        positiveBn = (TextView) findViewById(R.id.sure_btn);
        changehintone = (TextView) findViewById(R.id.change_hint_one);
        changehinttwo = (TextView) findViewById(R.id.change_hint_two);
        // Html.fromHtml colours each segment separately, so the amount 50 and the key terms stand
        // out from the surrounding text.
        changehintone.setText(Html.fromHtml("<font color='#d5c6a1'>更换阵营需要支付</font><font color='#fdc904'>50</font><font color='#d5c6a1'>答贝。</font>"));
        changehinttwo.setText(Html.fromHtml("<font color='#d5c6a1'>更换后，会在新阵营</font><font color='#fdc904'>重新统计</font><font color='#d5c6a1'>投出的答票，并会</font><font color='#fdc904'>冻结</font><font color='#d5c6a1'>您在原阵营已投出的答票；冻结的答票在话题结算时将无法获得收益。</font>"));

    }


    public OnClickBottomListener onClickBottomListener;


    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

    }

    /**
     * Returns the dialog so the call can be chained; if no listener is set, button taps do nothing
     * apart from cancelling the timer.
     */
    public ChangeSupportDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

}
