package com.alvavio.dew.common.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * Date picker dialog with a confirm / cancel callback. Months are 1-based on both sides (1 =
 * January), unlike DatePicker's own 0-based months.
 */
public class BasisTimesUtils {

    public static final int THEME_HOLO_DARK = AlertDialog.THEME_HOLO_DARK;

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int dayOfMonth);

        void onCancel();
    }

    /**
     * Shows a date picker starting at year / month (1-based) / day and returns it.
     */
    public static DatePickerDialog showDatePickerDialog(Context context, int themeId, String title,
                                                        int year, int month, int day,
                                                        final OnDatePickerListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, themeId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (listener != null) {
                    listener.onConfirm(year, monthOfYear + 1, dayOfMonth);
                }
            }
        }, year, month - 1, day);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }
}
