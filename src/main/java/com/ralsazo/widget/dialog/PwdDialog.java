/*
 * Collects a six-digit payment password in a bottom dialog with six boxes and reports it through
 * PwdCallBack once the sixth digit arrives. Typed digits never reach the boxes: the input filter
 * appends them to the shared psw string and returns an empty replacement. Each box shows progress
 * only by getting a border for every digit entered. Releasing the delete key removes the last
 * digit, dismissing the dialog resets psw, and the forgot link opens ForgetPayPwdActivity from the
 * given activity. The three-argument constructor shows the dialog itself.
 */
package com.ralsazo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.pcenter.setting.ForgetPayPwdActivity;
import com.ralsazo.utils.StringUtils;

public class PwdDialog extends Dialog {
    private View view;
    private PwdCallBack callBack;
    /**
     * Digits entered so far, 0 to 6 characters. It is null until the first digit is filtered and
     * is set to empty on dismiss.
     */
    private String psw;
    private Activity activity;

    /**
     * These constructors set no view, activity or callback; only the three-argument one builds the
     * password screen.
     */
    public PwdDialog(Context context) {
        super(context);
    }

    public PwdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PwdDialog(Context context, Activity activity, PwdCallBack callBack) {
        super(context, R.style.MyDialogStyleBottom);
        this.activity = activity;
        this.callBack = callBack;
        this.view = LayoutInflater.from(context).inflate(R.layout.dailog_pwd, null);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        EditText pwd1 = (EditText) view.findViewById(R.id.pwd_1);
        EditText pwd2 = (EditText) view.findViewById(R.id.pwd_2);
        EditText pwd3 = (EditText) view.findViewById(R.id.pwd_3);
        EditText pwd4 = (EditText) view.findViewById(R.id.pwd_4);
        EditText pwd5 = (EditText) view.findViewById(R.id.pwd_5);
        EditText pwd6 = (EditText) view.findViewById(R.id.pwd_6);
        TextView tvForgetPwd = (TextView) view.findViewById(R.id.tv_forget_pwd);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reset screen on top of the dialog without dismissing it.
                activity.startActivity(new Intent(activity, ForgetPayPwdActivity.class));
            }
        });

        // Each box gets its own filter instance, but all of them write the dialog's single psw.
        // Typing in any box therefore advances the same password.
        pwd1.setFilters(new InputFilter[]{new DialogInputFilter()});
        pwd2.setFilters(new InputFilter[]{new DialogInputFilter()});
        pwd3.setFilters(new InputFilter[]{new DialogInputFilter()});
        pwd4.setFilters(new InputFilter[]{new DialogInputFilter()});
        pwd5.setFilters(new InputFilter[]{new DialogInputFilter()});
        pwd6.setFilters(new InputFilter[]{new DialogInputFilter()});

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the keyboard to open with the dialog, since the boxes only receive digits
        // through it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                psw = "";
                // Hides the keyboard for the host activity's window, not for the dialog's window.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        // The dialog is shown from the constructor, so callers need not call show(); the key
        // listener below is attached after it is shown.
        show();

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                try {
                    // Only key-up of delete counts, so one press removes one digit; for example,
                    // "123" becomes "12" and box 3 loses its border. Returning false lets the
                    // event continue to default handling.
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        if (StringUtils.isNotEmpty(psw)) {
                            psw = psw.substring(0, psw.length() - 1);
                        }
                        updatePswEdit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

    }

    /**
     * Redraws the boxes from the length of psw: the first n boxes get the circle border and the
     * rest have their background cleared. For example, length 4 marks boxes 1 to 4. If any box is
     * missing, it returns without changing any, and lengths outside 0 to 6 match no case.
     */
    private void updatePswEdit() {
        if (view == null) {
            return;
        }
        EditText pwd1 = (EditText) view.findViewById(R.id.pwd_1);
        EditText pwd2 = (EditText) view.findViewById(R.id.pwd_2);
        EditText pwd3 = (EditText) view.findViewById(R.id.pwd_3);
        EditText pwd4 = (EditText) view.findViewById(R.id.pwd_4);
        EditText pwd5 = (EditText) view.findViewById(R.id.pwd_5);
        EditText pwd6 = (EditText) view.findViewById(R.id.pwd_6);
        if (pwd1 == null) {
            return;
        }
        if (pwd2 == null) {
            return;
        }
        if (pwd3 == null) {
            return;
        }
        if (pwd4 == null) {
            return;
        }
        if (pwd5 == null) {
            return;
        }
        if (pwd6 == null) {
            return;
        }
        switch (psw.length()) {
            case 0:
                pwd1.setBackgroundResource(0);
                pwd2.setBackgroundResource(0);
                pwd3.setBackgroundResource(0);
                pwd4.setBackgroundResource(0);
                pwd5.setBackgroundResource(0);
                pwd6.setBackgroundResource(0);
                break;

            case 1:
                pwd1.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd2.setBackgroundResource(0);
                pwd3.setBackgroundResource(0);
                pwd4.setBackgroundResource(0);
                pwd5.setBackgroundResource(0);
                pwd6.setBackgroundResource(0);
                break;

            case 2:
                pwd1.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd2.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd3.setBackgroundResource(0);
                pwd4.setBackgroundResource(0);
                pwd5.setBackgroundResource(0);
                pwd6.setBackgroundResource(0);
                break;
            case 3:
                pwd1.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd2.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd3.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd4.setBackgroundResource(0);
                pwd5.setBackgroundResource(0);
                pwd6.setBackgroundResource(0);
                break;

            case 4:
                pwd1.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd2.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd3.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd4.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd5.setBackgroundResource(0);
                pwd6.setBackgroundResource(0);
                break;
            case 5:
                pwd1.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd2.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd3.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd4.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd5.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd6.setBackgroundResource(0);
                break;
            case 6:
                pwd1.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd2.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd3.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd4.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd5.setBackgroundResource(R.drawable.frame_black_circle_border);
                pwd6.setBackgroundResource(R.drawable.frame_black_circle_border);
                break;

        }
    }

    /**
     * Returns an empty string for every insertion, so each box's own text stays empty and the
     * digit lives only in psw.
     */
    private class DialogInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted slice is examined. A single "7" is accepted, while a two-character
            // insertion such as "12" cannot pass the 0-to-9 range check and is dropped either way.
            String s = source.toString().substring(start,end);
            if (StringUtils.isNumeric(s)) {
                int ss = Integer.parseInt(s);
                if (ss >= 0 && ss < 10) {
                    if (psw == null) {
                        psw = "";
                    }
                    // Caps psw at six digits. A seventh digit is ignored but still triggers a
                    // redraw.
                    boolean added = psw.length() < 6;
                    if (added) {
                        psw = psw == null ? "" : psw + ss;
                    }
                    updatePswEdit();
                    // The callback fires only when the sixth digit is added; further digits do not
                    // fire it again.
                    if (added && psw.length() == 6) {
                        // Copies the value for the callback and hides the keyboard on the host
                        // activity's window. The dialog stays open, so the caller decides when to
                        // dismiss it.
                        String pwd = "" + psw;
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        if (callBack != null) {
                            callBack.getPwd(pwd);
                        }
                    }
                }
            }
            return "";
        }
    }

    /**
     * Receives the complete six-digit string; it is never called with a shorter one.
     */
    public interface PwdCallBack {
        void getPwd(String pwd);
    }


}
