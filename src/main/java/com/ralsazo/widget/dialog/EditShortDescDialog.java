/*
 * Shows a centred dialog with a counting text field for a short description. Confirm passes the
 * field's text to the hosting activity through EditShortDescCallBack and closes the dialog. Cancel
 * clears the text and closes it, and the close icon only closes it. The activity passed in must
 * implement the callback, because the constructor casts it directly.
 */
package com.ralsazo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.widget.CountEditText;

public class EditShortDescDialog extends Dialog {
    private View view;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private ImageView edit_short_desc_cancel;
    private CountEditText et_short;
    private EditShortDescCallBack callBack;

    public EditShortDescDialog(Context context) {
        super(context);
    }

    public EditShortDescDialog(Context context, Activity activity) {
        super(context, R.style.MyDialog);
        // A ClassCastException is thrown here if the activity does not implement
        // EditShortDescCallBack.
        callBack = (EditShortDescCallBack) activity;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_short_desc, null);
        et_short = (CountEditText) view.findViewById(R.id.et_short);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        edit_short_desc_cancel = (ImageView) view.findViewById(R.id.edit_short_desc_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_short.getContent();
                if (callBack != null) {
                    callBack.getShortDesc(content);
                }
                dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before closing means the next time the dialog is shown it starts empty.
                et_short.getEt().setText("");
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                et_short.getEt().setText("");
                dismiss();
            }
        });

        edit_short_desc_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        // Touching outside or pressing back also dismisses the dialog, without calling the
        // callback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        // Sets the dialog window's soft input mode so the keyboard stays hidden once the dialog
        // closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
    }

    /**
     * Implemented by the activity given to the constructor. It receives whatever
     * CountEditText.getContent returns when confirm is pressed.
     */
    public interface EditShortDescCallBack {
        void getShortDesc(String shortDesc);
    }


}
