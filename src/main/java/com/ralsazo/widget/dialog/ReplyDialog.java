/*
 * Builds a bottom-anchored reply sheet that shows itself as soon as it is constructed and keeps a
 * fixed prefix, made from the replied-to name, at the front of the input field. A text watcher
 * restores that prefix when the user deletes into it, and enables the send button only once
 * something follows it. An image button switches between an attachment grid and the soft keyboard.
 * Tapping send with text hands the part after the prefix, the comment id, the adapter's image list
 * and an anonymity flag to the ReplyCallBack, which is the TopicDetailActivity passed in.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.adpter.CommentTopiceImgAdpter;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyDialog extends Dialog {
    /**
     * Public so the owner can reach the attachment grid's adapter; its getList() supplies the
     * image list sent with the reply.
     */
    public CommentTopiceImgAdpter adpter;
    private ImageView iv_add_img;
    private TextView tv_reply_content;
    private TextView tv_cancel;
    private LinearLayout ly_add_img;
    private EditText et_comment;
    private TextView tv_send;
    private GridView gv;
    private ImageView reply_status;
    /**
     * Backing list for the attachment adapter; the constructor puts one entry in it before the
     * adapter is created.
     */
    private List<String> imglist = new ArrayList<>();
    private LinearLayout reply_status_holder;

    /**
     * Flipped by the status row and passed to the callback as is_anonymous; starts false for each
     * new dialog.
     */
    private boolean status = false;
    private ReplyCallBack callBack;


    /**
     * Only calls the superclass: nothing is inflated and no listener is set, so this instance has
     * no reply UI.
     */
    public ReplyDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Everything is wired here and show() runs at the end, so constructing the dialog displays it.
     * The activity is both the ReplyCallBack and the window whose keyboard mode is reset on
     * dismiss.
     */
    public ReplyDialog(@NonNull Context context, TopicDetailActivity activity, final String replyContent, final String comid) {
        super(context, R.style.MyDialogStyleBottom);
        this.callBack = activity;
        View view_share = LayoutInflater.from(context).inflate(R.layout.dialog_reply, null);
        ly_add_img = view_share.findViewById(R.id.ly_add_img);
        tv_reply_content = view_share.findViewById(R.id.tv_reply_content);
        tv_cancel = view_share.findViewById(R.id.tv_cancel);
        et_comment = view_share.findViewById(R.id.et_comment);
        iv_add_img = view_share.findViewById(R.id.iv_add_img);
        reply_status_holder = view_share.findViewById(R.id.reply_status_holder);
        reply_status = view_share.findViewById(R.id.reply_status);
        gv = view_share.findViewById(R.id.gv);
        tv_send = view_share.findViewById(R.id.tv_send);
        imglist.add("-1");
        adpter = new CommentTopiceImgAdpter(context, imglist, 2);
        gv.setAdapter(adpter);

        // The label and the field get the same prefix, and the cursor moves past it so typing
        // starts after the name.
        tv_reply_content.setText("回复 " + replyContent + ":");
        et_comment.setText("回复 " + replyContent + ":");
        et_comment.setSelection(et_comment.getText().length());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Touching the field hides the attachment panel; returning false lets the EditText still
        // handle the touch for focus and cursor placement.
        et_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ly_add_img.setVisibility(View.GONE);
                return false;
            }
        });


        // Each tap flips status and swaps the radio icon to match.
        reply_status_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status) {
                    reply_status.setImageResource(R.mipmap.radio_no);
                    status = false;
                } else {
                    reply_status.setImageResource(R.mipmap.radio_yes);
                    status = true;
                }

            }
        });

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lengths are compared through StringUtil.toString. Deleting into the prefix
                // rewrites the field as the prefix plus one space and moves the cursor to the end;
                // that setText fires this watcher again.
                if (StringUtil.toString(et_comment).length() < StringUtil.toString("回复 " + replyContent + ":").length()) {
                    et_comment.setText("回复 " + replyContent + ": ");
                    et_comment.setSelection(et_comment.getText().length());
                }

                // Send is enabled only while the text is longer than the prefix. Replying to "Amy"
                // gives the 7-character prefix "回复 Amy:", so "回复 Amy:hi" (9 characters) enables it
                // and the bare prefix disables it.
                if (StringUtil.toString(et_comment).length() > StringUtil.toString("回复 " + replyContent + ":").length()) {
                    tv_send.setBackgroundResource(R.drawable.send_btn_yellow);
                    tv_send.setTextColor(Color.argb(255, 73, 74, 77));
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.send_btn_grey);
                    tv_send.setEnabled(false);
                    tv_send.setTextColor(Color.argb(255, 196, 199, 204));
                }
            }
        });

        iv_add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the panel open, this closes it, asks for the keyboard and refocuses the
                // field; with it closed, this hides the keyboard and shows the panel, so the two
                // never share the space.
                if (ly_add_img.getVisibility() == View.VISIBLE) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    ly_add_img.setVisibility(View.GONE);
                    et_comment.requestFocus();

                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    ly_add_img.setVisibility(View.VISIBLE);

                }
            }
        });

        // Clearing the text here runs the watcher, which refills the field with the prefix and a
        // space; the activity's window is then set to keep its keyboard hidden.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                et_comment.setText("");
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The prefix is cut off by its length, so for "回复 Amy:hi" the callback gets "hi".
                // An empty field only shows a toast, and the dialog stays open after sending.
                if (StringUtils.isNotEmpty(et_comment.getText().toString())) {
                    if (callBack != null) {
                        callBack.dialogReply(et_comment.getText().toString().substring(StringUtil.toString("回复 " + replyContent + ":").length()), comid, adpter.getList(), status);
                    }
                } else {
                    ToastUtils.showToast("请输入你想说的话");
                }
            }
        });



        setContentView(view_share);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Opens with the keyboard up, anchored to the bottom edge at full width.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        show();
    }

    /**
     * Implemented by the activity given to the constructor; fidlist is the attachment adapter's
     * list and is_anonymous is the status toggle.
     */
    public interface ReplyCallBack {
        public void dialogReply(String comment, String comid, List<String> fidlist, Boolean is_anonymous);
    }
}
