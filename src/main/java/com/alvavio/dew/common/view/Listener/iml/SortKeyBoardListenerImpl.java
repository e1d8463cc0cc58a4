package com.alvavio.dew.common.view.Listener.iml;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, judged from how much the visible frame of the
 * activity's decor view shrinks.
 */
public class SortKeyBoardListenerImpl {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Changes of the visible height smaller than this (px) are not taken for the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SortKeyBoardListenerImpl(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SortKeyBoardListenerImpl(activity, listener);
    }

    private void onLayoutChanged() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }
        if (rootViewVisibleHeight == visibleHeight) {
            return;
        }
        if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
            // The frame shrank: the keyboard opened.
            if (listener != null) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
            }
            rootViewVisibleHeight = visibleHeight;
        } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
            // The frame grew back: the keyboard closed.
            if (listener != null) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
            }
            rootViewVisibleHeight = visibleHeight;
        }
    }
}
