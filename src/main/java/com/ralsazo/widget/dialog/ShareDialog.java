/*
 * Bottom sheet with one row per share target and a close button. Each target row logs fields of
 * the given ShareInfo, calls the matching ShareUtil singleton method with the context and that
 * ShareInfo, then dismisses. ButterKnife binds the views through ShareDialog_ViewBinding. The
 * constructor does not call show(), so the caller must.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.ShareInfo;
import com.ralsazo.utils.ShareUtil;

public class ShareDialog extends Dialog {
    @BindView(R.id.ry_wecaht)
    RelativeLayout mRyWecaht;
    @BindView(R.id.ry_wechatmoments)
    RelativeLayout mRyWechatmoments;
    @BindView(R.id.ry_qq)
    RelativeLayout mRyQq;
    @BindView(R.id.ry_qqzone)
    RelativeLayout mRyQqzone;
    @BindView(R.id.ry_sina)
    RelativeLayout mRySina;

    @BindView(R.id.iv_close)
    ImageView iv_close;


    /**
     * Every listener captures shareInfo, so one dialog instance always shares the same content.
     */
    public ShareDialog(@NonNull Context context, final ShareInfo shareInfo) {
        super(context, R.style.MyDialogStyleBottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // Binding from the inflated view must come before the listener setup below, which uses the
        // bound fields.
        ButterKnife.bind(this, view);

        mRyWecaht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this log also appends shareInfo.img.
                Log.d("WechatShare", shareInfo.text + " : " + shareInfo.title + " : " + shareInfo.img_url + " : " + shareInfo.title_url + shareInfo.img);
                ShareUtil.getInstance().WechatShare(context, shareInfo);
                dismiss();
            }
        });

        mRyWechatmoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("WechatShare", shareInfo.text + " : " + shareInfo.title + " : " + shareInfo.img_url + " : " + shareInfo.title_url);
                ShareUtil.getInstance().WechatSharemoments(context, shareInfo);
                dismiss();
            }
        });

        mRyQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("WechatShare", shareInfo.text + " : " + shareInfo.title + " : " + shareInfo.img_url + " : " + shareInfo.title_url);
                ShareUtil.getInstance().QQShare(context, shareInfo);
                dismiss();
            }
        });

        mRyQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("WechatShare", shareInfo.text + " : " + shareInfo.title + " : " + shareInfo.img_url + " : " + shareInfo.title_url);
                ShareUtil.getInstance().QQZoneShare(context, shareInfo);
                dismiss();
            }
        });

        mRySina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("WechatShare", shareInfo.text + " : " + shareInfo.title + " : " + shareInfo.img_url + " : " + shareInfo.title_url);
                ShareUtil.getInstance().SinaShare(context, shareInfo);
                dismiss();
            }
        });

        // Closes without sharing.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Full width at the bottom and sized to its content; touching outside or pressing back
        // cancels it.
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
