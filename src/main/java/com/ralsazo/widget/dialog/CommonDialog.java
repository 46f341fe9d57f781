/*
 * Builds an untitled dialog from a layout resource. The Builder collects the layout id, the window
 * width and height (wrap content unless set) and whether to use the platform dialog animation.
 * create inflates the layout and applies these settings to the dialog's window. getView looks up
 * controls in that inflated layout, so it works only on a dialog made by create.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框：内容布局、宽高和动画由Builder设置，再用getView取布局里的控件
 */
public class CommonDialog extends Dialog {
    private View mView;

    private CommonDialog(Context context) {
        super(context);
    }

    public View getView(int id) {
        // Searches only the inflated content layout.
        return mView.findViewById(id);
    }

    public static class Builder {
        private Context mContext;
        private int mLayoutId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mAnimation;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setView(int layoutId) {
            this.mLayoutId = layoutId;
            return this;
        }

        public Builder setWidth(int width) {
            this.mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.mHeight = height;
            return this;
        }

        /**
         * 使用系统自带的对话框进出动画
         */
        public Builder loadAndroidAniamtion() {
            this.mAnimation = true;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            // Must run before setContentView, because the platform rejects window features
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.mView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            dialog.setContentView(dialog.mView);
            Window window = dialog.getWindow();
            // A transparent window background lets only the layout's own background and shape
            // show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Accepts pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
            lp.width = mWidth;
            lp.height = mHeight;
            if (mAnimation) {
                // Applied only when loadAndroidAniamtion was called.
                lp.windowAnimations = android.R.style.Animation_Dialog;
            }
            window.setAttributes(lp);
            return dialog;
        }
    }
}
