/*
 * Shows a centred, full-width dialog with two lines of text and a contact number. Tapping the
 * number hands it to Utility.toMobile with the dialog's context and then closes the dialog.
 * ButterKnife binding against the inflated layout fills the text views, so binding must happen
 * before any of them is used.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.utils.Utility;

public class KefuDialog extends Dialog {
    private View view;

    @BindView(R.id.item_1)
    TextView mItem1;
    @BindView(R.id.item_2)
    TextView mItem2;
    @BindView(R.id.tv_contact)
    TextView mTvContact;

    public KefuDialog(final Context context, String t1, String t2, final String mobile) {
        super(context, R.style.MyDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_kefu, null);
        // The inflated view is the binding source, so binding works before setContentView attaches
        // it to the window.
        ButterKnife.bind(this, view);
        mItem1.setText(t1);
        mItem2.setText(t2);
        mTvContact.setText(mobile);
        mTvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.toMobile(context, mobile);
                dismiss();
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

}
