/*
 * Static helpers that wrap an existing view in a Dialog and adjust its window. Each create method
 * first detaches the view from any parent, since a view can have only one parent. It then builds a
 * Dialog with animStyle as its theme and later as its window animation, sets the view as content
 * and applies window attributes. createMsgDialogTouch and createMsgDialog show the dialog before
 * changing the attributes; the other create methods return it unshown for the caller to show.
 */
package com.alvavio.dew.standaside.details.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil
{

    public static int getScreenHight(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 设置Diaog 宽度，高度，等属性
     *
     * @param dialog
     *            Dialog 对象
     * @param gravaty
     *            方位
     * @param msgDialog_width
     *            未使用
     * @param animstyle
     *            动画效果
     */
    public static void setAlphaForDialog(Dialog dialog, int gravaty, int msgDialog_width, int animstyle, float alpha)
    {
        // Always forces full width and content height; msgDialog_width is ignored here.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravaty;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = animstyle;
        lp.alpha = alpha;
        dialogWindow.setAttributes(lp);
    }

    public static void setAlphaForDialogWidth(Dialog dialog, int gravaty, int msgDialog_width, int animstyle, float alpha, int margin, int margin1)
    {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravaty;
        // Despite its name, msgDialog_width becomes the window height, with 0 standing for
        // WRAP_CONTENT.
        if(msgDialog_width==0){
            msgDialog_width= WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The decor view gets margin1 pixels of padding on both sides, so the full-width window
        // shows its content inset; margin is used only for setLeft, while margin1 also feeds
        // setRight.
        dialogWindow.getDecorView().setPadding(margin1, 0, margin1, 0);
        dialogWindow.getDecorView().setLeft(margin);
        dialogWindow.getDecorView().setRight(margin1);
        lp.height = msgDialog_width;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = animstyle;
        lp.alpha = alpha;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 让视图从父类布局移除
     *
     * @param view1
     * @param view
     */
    public static void unBindGroup(View view1, View view)
    {
        // Each removal is wrapped separately, so a null argument or a failed removal is swallowed
        // without stopping the other; the create methods rely on this by passing null as the
        // second view.
        try
        {
            ViewGroup vg1 = (ViewGroup) view1.getParent();
            if (vg1 != null)
                vg1.removeView(view1);
        }
        catch (Exception e1)
        {
        }
        try
        {
            ViewGroup vg2 = (ViewGroup) view.getParent();
            if (vg2 != null)
                vg2.removeView(view);
        }
        catch (Exception e1)
        {
        }
    }

    public static Dialog createMsgDialogTouch(Context context, View view, int gravity, int animStyle,
                                              int width, boolean canceledOnTouchOutside)
    {
        unBindGroup(view, null);
        Dialog dialog = new Dialog(context, animStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        // width is passed through, but setAlphaForDialog ignores it, so this dialog is always full
        // width.
        setAlphaForDialog(dialog, gravity, width, animStyle, 1.0F);
        return dialog;
    }

    /**
     * Returns the dialog unshown and fully opaque; the caller decides when to call show().
     */
    public static Dialog createMsgDialogByManualOpr(Context context, View view, int gravity, int animStyle, int width)
    {
        unBindGroup(view, null);
        Dialog dialog = new Dialog(context, animStyle);
        dialog.setContentView(view);
        setAlphaForDialog(dialog, gravity, width, animStyle, 1.0F);
        return dialog;
    }

    public static Dialog createMsgDialogByManualOpr(Context context, View view, int gravity, int animStyle, int width, float alpha)
    {
        unBindGroup(view, null);
        Dialog dialog = new Dialog(context, animStyle);
        dialog.setContentView(view);
        setAlphaForDialog(dialog, gravity, width, animStyle, alpha);
        return dialog;
    }
    public static Dialog createRecordDialog(Context context, View view, int gravity, int animStyle, int width)
    {
        unBindGroup(view, null);
        Dialog dialog = new Dialog(context, animStyle);
        dialog.setContentView(view);
        // Uses 90% window alpha and 20-pixel margins, with width feeding the window height as in
        // setAlphaForDialogWidth.
        setAlphaForDialogWidth(dialog, gravity, width, animStyle, .9f, 20, 20);
        return dialog;
    }

    public static Dialog createMsgDialog(Context context, View view1, int gravity, int animStyle, int width)
    {
        unBindGroup(view1, null);
        Dialog dialog = new Dialog(context, animStyle);
        dialog.setContentView(view1);
        dialog.show();
        setAlphaForDialogWidth(dialog, gravity, width, animStyle, 1.0F,20,20);
        return dialog;
    }
}
