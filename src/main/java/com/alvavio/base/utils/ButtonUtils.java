/*
 * Debounces clicks with one static record of the last accepted click time and button id, shared by
 * all callers. A click counts as a repeat only when its id matches the last accepted id and it
 * comes within diff ms; otherwise it becomes the new record. Rejected clicks leave the record
 * unchanged, so the window runs from the last accepted click.
 */
package com.alvavio.base.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ButtonUtils {
    /**
     * Stays 0 until the first accepted click, and the lastClickTime > 0 test lets that first click
     * pass.
     */
    private static long lastClickTime;
    private static int lastButtonId = -1;
    private static long DIFF = 1000;

    /**
     * 判断两次点击的间隔，如果小于1000，则认为是多次无效点击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断两次点击的间隔，如果小于1000，则认为是多次无效点击
     *
     * @param buttonId
     * @return
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断两次点击的间隔，如果小于diff，则认为是多次无效点击
     *
     * @param diff
     * @return
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        Log.v("isFastDoubleClick", "短时间内按钮多次触发---" + timeD);
        // With id 3 accepted at 5000 ms and diff 1000, id 3 at 5800 is rejected (800 < 1000),
        // while id 4 at 5800 is accepted and replaces the record.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    public static boolean isFastDoubleClick(Context context,int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            Toast.makeText(context,"每间隔5秒可以发言一次，不要着急噢",Toast.LENGTH_SHORT).show();
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
