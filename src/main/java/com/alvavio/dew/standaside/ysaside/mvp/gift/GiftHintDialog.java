/*
 * Shows a hint dialog whose text is colored with HTML font tags; tapping the text opens the in-app
 * browser activity on a help page.
 */
package com.alvavio.dew.standaside.ysaside.mvp.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;

public class GiftHintDialog extends Dialog {

    private TextView textView;
    @SuppressWarnings("unused")
    private String title, message, positive, negtive;
    //弹出框图片
    @SuppressWarnings("unused")
    private int imageResId = -1;
    private boolean isSingle = false;
    private Context context;

    public GiftHintDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView so the text view can be found, and refreshView
        // needs that view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_hint);
        setCanceledOnTouchOutside(true);
        initView();
        refreshView();
    }

    private void refreshView() {
        String hintStr="<font color='#d5c6a1'>3.奖励可以通过零钱提现</font>"+"<font color='#fdc904'>《话题中的参与说明》</font>";
        textView.setText(Html.fromHtml(hintStr));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the page address under webUrl and state 0 to the browser activity.
                Intent intent = new Intent(context, CustomBrowserWebAcitity.class);
                intent.putExtra("webUrl", "http://web.portal.example/app1/#/help/topic-vote-rule");
                intent.putExtra("state", 0);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void show() {
        // On first display super.show runs onCreate, so textView is already set when refreshView
        // binds the text again here.
        super.show();
        refreshView();
    }



    private void initView() {
        textView = (TextView) findViewById(R.id.gift_hint_txt);
    }


}
