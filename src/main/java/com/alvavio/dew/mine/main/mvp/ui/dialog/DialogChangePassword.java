/*
 * Shows a change-password dialog with three text fields and checks them locally before passing the
 * confirm click to an outside listener. createView inflates the layout, keeps the three fields in
 * public members so the listener can read them, and wires the confirm and cancel buttons.
 * checkLogic toasts a prompt for an empty field. dismiss hides the keyboard before the dialog
 * itself closes.
 */
package com.alvavio.dew.mine.main.mvp.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alvavio.base.superdialog.BaseDialog;
import com.alvavio.base.utils.KeyBoardUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.DeteleEditText;

public class DialogChangePassword extends BaseDialog {


    /**
     * Public so the code behind sureListener can read the entered values once the checks pass; all
     * three are null until createView runs.
     */
    public DeteleEditText current_password, new_password, new_password_agin;
    private View mView;
    private View.OnClickListener sureListener = null;


    public View.OnClickListener getSureListener() {
        return sureListener;
    }

    public void setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
    }


    /**
     * Returns false and shows the string res as a toast when the field has no text or
     * StringUtils.isEmpty judges it empty. Callers stop at the first false, so only one prompt
     * appears at a time.
     */
    private boolean checkLogic(DeteleEditText editText, int res) {

        Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);

        if (editText.getText() == null || StringUtils.isEmpty(editText.getText().toString())) {
            toast.setText(getContext().getString(res));
            toast.show();
            return false;
        }

        return true;
    }

    @Override
    public View createView() {

        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_password, null);
        current_password = (DeteleEditText) mView.findViewById(R.id.current_password);
        new_password = (DeteleEditText) mView.findViewById(R.id.new_password);
        new_password_agin = (DeteleEditText) mView.findViewById(R.id.new_password_agin);

        mView.findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The checks run in a fixed order and stop at the first failure: all three fields
                // must be filled, the two new entries must match, and the new password must differ
                // from the current one. For example, current abc with new and repeat xyz passes,
                // while new and repeat abc is refused as the same password.
                boolean ret = checkLogic(current_password, R.string.please_input_current_password);
                if (ret == false) return;


                ret = checkLogic(new_password, R.string.please_input_new_password);
                if (ret == false) return;


                ret = checkLogic(new_password_agin, R.string.please_input_new_password_again);
                if (ret == false) return;


                if (!new_password.getText().toString().equals(new_password_agin.getText().toString())) {
                    Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
                    toast.setText(getContext().getString(R.string.please_check_new_password));
                    toast.show();
                    return;
                }


                if (new_password.getText().toString().equals(current_password.getText().toString())) {
                    Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
                    toast.setText(getContext().getString(R.string.notice_input_same_password));
                    toast.show();
                    return;
                }

                // The dialog never closes itself on success, and with no listener set a valid
                // confirm does nothing, so the listener owns submitting and dismissing.
                if (sureListener != null)
                    sureListener.onClick(v);
            }
        });
        mView.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mView;
    }

    @Override
    public void dismiss() {


        // The real dismissal is posted on a Handler for the calling thread's Looper and runs at
        // least 50 ms later. This lets the three keyboard-close calls below run first while the
        // dialog is still showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.v("devtrace", "dew debug come dismiss");
                DialogChangePassword.super.dismiss();
            }
        }, 50);


        KeyBoardUtil.closeKeybord(current_password, getContext());
        KeyBoardUtil.closeKeybord(new_password, getContext());
        KeyBoardUtil.closeKeybord(new_password_agin, getContext());

        Log.v("devtrace", "dew debug come closeKeybord");
    }
}
