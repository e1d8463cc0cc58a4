/*
 * Shows a centred list of Owner entries with a confirm button. Tapping a row records that Owner as
 * the selection and tells the adapter which row to draw as checked. The confirm button only calls
 * the caller's listener and closes the dialog once some Owner has been picked; otherwise it shows
 * a reminder and stays open.
 */
package com.alvavio.dew.login.factory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.entity.Owner;

import java.util.List;

public class DialogFactoryChoice extends Dialog {
    private ListView mListView;
    private TextView sure_btn;
    /**
     * Optional; when it is null, confirming just dismisses the dialog.
     */
    private View.OnClickListener mOkListener = null;
    /**
     * Holds the last tapped Owner, or null until a row is tapped. It is public so that the OK
     * listener can read it.
     */
    public Owner mListViewSelect = null;
    private Context mContext;
    DialogFactoryListAdapter mAdapter;
    public View mView;

    /**
     * setCustomDialog must run before setAdapter because that is where mListView is looked up. The
     * adapter is attached afterwards, which is why the item click handler checks it for null.
     */
    public DialogFactoryChoice(Context context, List<Owner> listOwners) {
        super(context, R.style.Dialog_Style);
        this.mContext = context;
        setCustomDialog();
        mListViewSelect = null;
        mAdapter = new DialogFactoryListAdapter(mContext, listOwners);
        mListView.setAdapter(mAdapter);
    }

    private void setCustomDialog() {
        mView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_factory_choice, null);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        super.setContentView(mView);
        sure_btn = (TextView) mView.findViewById(R.id.dialogsure_btn);
        mListView = (ListView) mView.findViewById(R.id.lv_factory);
        //设置item中点击事件时的颜色
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Both the stored selection and the adapter's checked row come from the same tap, so they
        // stay in step.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Owner listOwner = (Owner) parent.getItemAtPosition(position);
                setFactoryListViewClick(view, listOwner);
               if(mAdapter!=null){
                   mAdapter.setSelectedIndex(position);
               }
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no selection, a short toast is shown and the method returns without
                // dismissing, so the user can still pick a row.
                if (mListViewSelect == null) {

                    // The toast is created with null text and then given its message from a string
                    // resource.
                    Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
                    toast.setText(R.string.please_factory_choice);
                    toast.show();
                    return;
                }

                // The listener runs before dismiss, so mListViewSelect still holds the chosen
                // Owner while it executes.
                if (mOkListener != null) {
                    mOkListener.onClick(v);
                }

                dismiss();
            }
        });
    }

    /**
     * Protected so that a subclass can change what a row tap does. Tapping another row replaces
     * the earlier choice.
     */
    protected void setFactoryListViewClick(View v, Owner list) {

        mListViewSelect = list;
    }
    public void setOkListener(View.OnClickListener listener) {
        mOkListener = listener;
    }

}
