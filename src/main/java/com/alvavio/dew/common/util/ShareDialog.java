/*
 * Builds a bottom share sheet in code. onCreateDialog wraps two rows of three equal cells and a
 * cancel row in a title-less dialog, and onStart then stretches its window along the bottom of the
 * screen. Each target cell dismisses the sheet and runs a Runnable that calls one
 * OnShareClickLitener method. Cancel or a tap outside only dismisses. The listener is kept in a
 * field of this instance, not in the arguments, and with none set a tap only closes the sheet.
 */
package com.alvavio.dew.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom share sheet with six targets (WeChat, Moments, QQ, QZone, Weibo, copy link) and a cancel
 * row. A tap calls the matching OnShareClickLitener method and closes the sheet; the sharing
 * itself is up to the listener.
 */
public class ShareDialog extends DialogFragment {

    /**
     * One method per target cell. A single tap calls exactly one of them, after the sheet has been
     * dismissed.
     */
    public interface OnShareClickLitener {
        void onShareToWX();

        void onShareToWXCircle();

        void onShareToQQ();

        void onShareToQZone();

        void onShareToSina();

        void onShareLink();
    }

    private OnShareClickLitener mListener;

    /**
     * bundle is stored as the fragment's arguments. The listener has to be set separately with
     * setOnShareClickLitener.
     */
    public static ShareDialog getInstance(Context context, Bundle bundle) {
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * May stay null; newTarget checks for that before it runs any action.
     */
    public void setOnShareClickLitener(OnShareClickLitener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        // The title feature has to be removed before setContentView, the order Window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent(context));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen, set once the dialog's window is shown.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createContent(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row1 = newRow(context);
        // Each Runnable reads mListener when it runs, not when it is built. So a listener set
        // after the dialog is created is still the one called.
        row1.addView(newTarget(context, "微信好友", new Runnable() {
            @Override
            public void run() {
                mListener.onShareToWX();
            }
        }));
        row1.addView(newTarget(context, "朋友圈", new Runnable() {
            @Override
            public void run() {
                mListener.onShareToWXCircle();
            }
        }));
        row1.addView(newTarget(context, "QQ", new Runnable() {
            @Override
            public void run() {
                mListener.onShareToQQ();
            }
        }));
        LinearLayout row2 = newRow(context);
        row2.addView(newTarget(context, "QQ空间", new Runnable() {
            @Override
            public void run() {
                mListener.onShareToQZone();
            }
        }));
        row2.addView(newTarget(context, "微博", new Runnable() {
            @Override
            public void run() {
                mListener.onShareToSina();
            }
        }));
        row2.addView(newTarget(context, "复制链接", new Runnable() {
            @Override
            public void run() {
                mListener.onShareLink();
            }
        }));
        root.addView(row1);
        root.addView(row2);

        TextView cancel = newText(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Full-width row 48dp tall. It dismisses the sheet without calling the listener.
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return root;
    }

    private LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Rows are 64dp tall. newTarget's zero width with weight 1 gives each of the three cells a
        // third of the row.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 64)));
        return row;
    }

    /**
     * A target cell: the sheet closes first, then the listener runs (if one is set).
     */
    private TextView newTarget(Context context, String name, final Runnable action) {
        TextView target = newText(context, name);
        // Zero width with weight 1 splits the row equally: a 1080px row gives three cells of 360px
        // each.
        target.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    action.run();
                }
            }
        });
        return target;
    }

    private TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    /**
     * Converts dp to px and drops the fraction in the int cast. At density 1.33, 48dp is 63.84 and
     * becomes 63px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
