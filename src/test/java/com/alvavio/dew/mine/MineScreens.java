package com.alvavio.dew.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alvavio.dew.AppTest;
import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.tencent.imsdk.TIMManager;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import dewserver.Store;

/** Helpers for the Mine and Messages screens: finding views by their text, dialogs, the picture picker. */
public abstract class MineScreens extends AppTest {

    /** The app started by a signed-in user (signed in to IM too), on the Mine tab with the profile loaded. */
    protected MainActivity mineTab(Store.User me) throws Exception {
        signIn(me.no);
        MainActivity main = startApp();
        waitFor("IM login", () -> me.no.equals(TIMManager.getInstance().getLoginUser()));
        click(main, R.id.tab_mine);
        waitFor("the profile", () -> text(main, R.id.user_name).equals(me.nickName));
        return main;
    }

    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under view, each followed by "|". */
    public static String rowText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Taps the button or item with this text in the dialog on top. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = viewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        click(view);
    }

    /** A picture in the device's Pictures folder, where the picker looks. */
    protected static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        }
        return file;
    }

    /** In the open picker, ticks the pictures at these positions and confirms; the result goes back to the caller. */
    protected void pick(Activity caller, int... positions) {
        ImagePickerActivity picker = follow(ImagePickerActivity.class);
        View root = picker.getWindow().getDecorView();
        GridView grid = findGrid(root);
        int first = grid.getAdapter().getItem(0) == null ? 1 : 0; // after the camera cell
        for (int position : positions) {
            grid.performItemClick(null, first + position, first + position);
        }
        click(viewWithText(root, "完成(" + positions.length + "/" + picker.getIntent().getIntExtra("maxCount", 1) + ")"));
        returnResult(picker, caller);
    }

    /** Hands the finished activity's result to the activity that started it for a result. */
    protected static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private static GridView findGrid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }
}
