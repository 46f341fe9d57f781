/*
 * Abstract bottom-sheet dialog: subclasses give a layout id through showView() and wire its views
 * in handle(), which onCreate calls after the content is set. position is only stored and returned
 * here.
 */
package com.ralsazo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ralsazo.R;

/**
 * 底部弹出的菜单对话框：showView() 给布局，handle() 里绑定点击；position 记录操作的列表行
 */
public abstract class DialogReport extends Dialog {
    private int position;

    public DialogReport(Context context) {
        super(context, R.style.MyDialogStyleBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before handle() so that subclasses can find views in it.
        setContentView(showView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Touching outside the sheet cancels it.
        setCanceledOnTouchOutside(true);
        handle(this);
    }

    public abstract int showView();

    public abstract void handle(DialogReport dialog);

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
