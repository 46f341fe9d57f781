/*
 * Builds and shows AlertDialogs on a given Activity: centered progress dialogs, bottom menus with
 * one or two items plus a cancel row, centered prompt and notice dialogs, and two-button confirm
 * dialogs sized to four fifths of the screen width. Every builder first checks that the activity
 * is non-null and not finishing, inflates a layout with a null parent and fills its text views. It
 * then calls show before setContentView, so the inflated view replaces the content the AlertDialog
 * installs when first shown. Window gravity and size are set last, and button listeners forward
 * the click to the caller and dismiss the dialog.
 */
package com.ralsazo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.api.Constant;

/**
 * All methods are static and keep no state; each call creates a new dialog, and the caller holds
 * the returned AlertDialog if it needs to close it from code.
 */
public class DialogUtil {

    /**
     * show progress dialog
     *
     * @param activity
     * @param id
     */

    public static AlertDialog createProgressDialogById(final Activity activity, final int id) {
        // A null or finishing activity gets no dialog and the method returns null, so callers must
        // null-check before dismissing; the id must be a string resource id, since setText with an
        // int looks it up as a resource.
        if (activity != null && !activity.isFinishing()) {
            // Inflating with a null root drops the layout params of the layout's root, so the
            // window size set below decides how large the dialog is.
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
            ((TextView) view.findViewById(R.id.message)).setText(id);
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            // The back key can cancel this dialog but a touch outside cannot; it has no button, so
            // the caller must dismiss it through the returned reference.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            // show must run before setContentView: AlertDialog installs its own content when first
            // shown, which would replace a view set earlier.
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // -2 is WRAP_CONTENT for both width and height, so the window shrinks to fit the
            // message view.
            dialog.getWindow().setLayout(-2, -2);
            return dialog;
        }
        return null;
    }

    /**
     * Same as the resource-id overload except that the message is a literal string rather than a
     * string resource id.
     */
    public static AlertDialog createProgressDialogById(final Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
            ((TextView) view.findViewById(R.id.message)).setText(message);
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(-2, -2);
            return dialog;
        }
        return null;
    }

    /***
     * 底部对话框
     * @param activity
     * @param itemText
     * @param itemClick1
     * @return
     */
    public static AlertDialog singleMenuBottomDialog(final Activity activity, String itemText, final OnClickListener itemClick1) {
        // Bottom sheet with one action row and a cancel row, styled by the MyDialogStyleBottom
        // theme.
        if (activity != null && !activity.isFinishing()) {

            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_single_menu_bottom, null);
            // The theme passed to the Builder applies to the dialog window, while the visible
            // content comes from the layout set after show.
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleBottom).create();
            TextView sure = (TextView) view.findViewById(R.id.single_menu_bottom_sure);
            TextView cancel = (TextView) view.findViewById(R.id.single_menu_bottom_cancel);

            sure.setText(itemText);
            sure.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The caller's listener runs first, receiving the tapped TextView, and the
                    // dialog is dismissed afterward even when no listener was given.
                    if (itemClick1 != null) {
                        itemClick1.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Cancel only dismisses; the caller is not told about it.
                    dialog.dismiss();
                }
            });

            // Back and outside touches also cancel this sheet, closing it without calling
            // itemClick1.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // -1 is MATCH_PARENT, so the sheet spans the full screen width at the bottom while its
            // height wraps the content.
            dialog.getWindow().setLayout(-1, -2);
            return dialog;
        }
        return null;
    }


    /**
     * Two-action variant of singleMenuBottomDialog: each item forwards to its own listener, either
     * of which may be null, and then dismisses; the cancel row only dismisses.
     */
    public static AlertDialog twoMenuBottomDialog(final Activity activity, String itemText1, String itemText2, final OnClickListener itemClick1, final OnClickListener itemClick2) {
        if (activity != null && !activity.isFinishing()) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_two_menu_bottom, null);
            // The dialog is final so the anonymous click listeners below can capture it and
            // dismiss it.
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleBottom).create();
            TextView item1 = (TextView) view.findViewById(R.id.tv_item1);
            TextView item2 = (TextView) view.findViewById(R.id.tv_item2);
            TextView cancelbtn = (TextView) view.findViewById(R.id.tv_cancel);

            item1.setText(itemText1);
            item2.setText(itemText2);
            item1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (itemClick1 != null) {
                        itemClick1.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            item2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (itemClick2 != null) {
                        itemClick2.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            cancelbtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(-1, -2);
            return dialog;
        }
        return null;
    }

    /***
     * 提示对话框
     *
     * @param activity
     * @param title
     * @param content
     * @param style
     * @return
     */
    public static AlertDialog promptDialog(final Activity activity, String title, final String content, final String style, final OnClickListener listener, boolean hasCancel) {
        // Centered modal prompt: neither back nor a touch outside closes it, so only the confirm
        // text or, when hasCancel is true, the close icon can dismiss it.
        if (activity != null && !activity.isFinishing()) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.dailog_common_prompt, null);
            ImageView btnCancel = (ImageView) view.findViewById(R.id.iv_close);
            TextView titlet = (TextView) view.findViewById(R.id.tv_title);
            TextView contentt = (TextView) view.findViewById(R.id.tv_content);
            TextView okBtn = (TextView) view.findViewById(R.id.tv_confirm);
            titlet.setText(title);
            contentt.setText(content);
            okBtn.setText(style);
            // With hasCancel false the close icon is GONE and takes no space, leaving confirm as
            // the only way out.
            if (hasCancel) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }

            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleCenter).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // MATCH_PARENT width with wrapped height, unlike the WRAP_CONTENT progress dialogs.
            dialog.getWindow().setLayout(-1, -2);

            okBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            // The close icon here only dismisses; the overload taking cancellistener reports that
            // tap to the caller.
            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
        return null;
    }

    /***
     * 提示对话框
     *
     * @param activity
     * @param title
     * @param content
     * @param style
     * @return
     */
    public static AlertDialog NoticeDialog(final Activity activity, String title, final String content, final String style, final OnClickListener listener, boolean hasCancel) {
        // Like promptDialog but inflates the notice layout, which has no close icon, so the
        // confirm text is the only way to dismiss it.
        if (activity != null && !activity.isFinishing()) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.dailog_common_notice, null);
            TextView titlet = (TextView) view.findViewById(R.id.tv_title);
            TextView contentt = (TextView) view.findViewById(R.id.tv_content);
            TextView okBtn = (TextView) view.findViewById(R.id.tv_confirm);
            titlet.setText(title);
            contentt.setText(content);
            okBtn.setText(style);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleCenter).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(-1, -2);

            okBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (listener != null) {
                        listener.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }
        return null;
    }

    /***
     * 提示对话框
     *
     * @param activity
     * @param title
     * @param content
     * @param style
     * @return
     */
    public static AlertDialog promptDialog(final Activity activity, String title, final String content, final String style, final OnClickListener cancellistener, final OnClickListener confirmlistener, boolean hasCancel) {
        // Overload of promptDialog that also reports the close icon: cancellistener runs before
        // dismissal when the icon is tapped, confirmlistener when confirm is tapped; either may be
        // null.
        if (activity != null && !activity.isFinishing()) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.dailog_common_prompt, null);
            ImageView btnCancel = (ImageView) view.findViewById(R.id.iv_close);
            TextView titlet = (TextView) view.findViewById(R.id.tv_title);
            TextView contentt = (TextView) view.findViewById(R.id.tv_content);
            TextView okBtn = (TextView) view.findViewById(R.id.tv_confirm);
            titlet.setText(title);
            contentt.setText(content);
            okBtn.setText(style);
            if (hasCancel) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }

            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleCenter).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(-1, -2);

            okBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (confirmlistener != null) {
                        confirmlistener.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (cancellistener != null) {
                        cancellistener.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }
        return null;
    }


    /**
     * 底部对话框
     *
     * @param activity
     * @param itemText
     * @param itemClick
     * @return
     */
    public static AlertDialog oneMenuBottomDialog(final Activity activity, String itemText, final OnClickListener itemClick) {
        // Same behavior as singleMenuBottomDialog, built from the dialog_one_menu_bottom layout
        // and its tv_item and tv_cancel views.
        if (activity != null && !activity.isFinishing()) {

            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_one_menu_bottom, null);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleBottom).create();
            TextView item = (TextView) view.findViewById(R.id.tv_item);
            // tv_cancel only dismisses, like the cancel rows of the other bottom menus.
            TextView cancelbtn = (TextView) view.findViewById(R.id.tv_cancel);

            item.setText(itemText);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (itemClick != null) {
                        itemClick.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            cancelbtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(-1, -2);
            return dialog;
        }
        return null;
    }


    /**
     * 底部对话框
     *
     * @param activity
     * @param itemText
     * @param itemClick
     * @return
     */
    public static AlertDialog oneMenuBottomDialog2(final Activity activity,String prompt, String itemText, final OnClickListener itemClick) {
        // Adds a prompt line from tv_prompt above the single action in dialog_one_menu_bottom2;
        // click and cancel handling match oneMenuBottomDialog.
        if (activity != null && !activity.isFinishing()) {

            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_one_menu_bottom2, null);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyleBottom).create();
            TextView prompttv=(TextView)view.findViewById(R.id.tv_prompt);
            TextView item = (TextView) view.findViewById(R.id.tv_item);
            TextView cancelbtn = (TextView) view.findViewById(R.id.tv_cancel);

            item.setText(itemText);
            prompttv.setText(prompt);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (itemClick != null) {
                        itemClick.onClick(arg0);
                    }
                    dialog.dismiss();
                }
            });

            cancelbtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(-1, -2);
            return dialog;
        }
        return null;
    }

    /***
     * 双按钮
     * @param activity
     * @param titleRes
     * @param contentRes
     * @param cancelTextRes
     * @param confirmTextRes
     */
    public static void createDoubleoperateDialog(final Activity activity, int titleRes, int contentRes, int cancelTextRes, int confirmTextRes, final OnClickListener leftOnclickLitener, final OnClickListener rightListener) {
        // Returns nothing, so the dialog can be closed only by its two buttons, as back and
        // outside touches are disabled below.
        if (activity != null && !activity.isFinishing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_double_style, null);
            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            TextView content = (TextView) view.findViewById(R.id.dialog_content);
            Button confirmbtn = (Button) view.findViewById(R.id.dialog_confirm);
            Button cancelbtn = (Button) view.findViewById(R.id.dialog_cancel);
            title.setText(titleRes);
            // setText with an int treats each value as a string resource id, so title, content and
            // both labels must be resource ids.
            content.setText(contentRes);
            cancelbtn.setText(cancelTextRes);
            confirmbtn.setText(confirmTextRes);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialog).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Width is four fifths of the screen width, dividing first in integers: a width of
            // 1080 gives 1080 / 5 * 4 = 864, and 1081 also gives 864.
            dialog.getWindow().setLayout(Utility.getScreenSize(activity, Constant.SCREEN_WIDTH) / 5 * 4, -2);


            // Cancel maps to leftOnclickLitener and confirm to rightListener; either may be null,
            // in which case the tap only dismisses.
            cancelbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Here the dialog is dismissed before the listener runs, the reverse of the
                    // other builders, so the listener runs with this dialog already closed.
                    dialog.dismiss();
                    if (leftOnclickLitener != null) {
                        leftOnclickLitener.onClick(v);
                    }
                }
            });

            confirmbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }
            });

        }

    }


    /***
     * 双按钮
     * @param activity
     * @param titleRes
     * @param contentRes
     * @param cancelTextRes
     * @param confirmTextRes
     */
    public static void createDoubleoperateDialog(final Activity activity, int titleRes, String contentRes, int cancelTextRes, int confirmTextRes, final OnClickListener leftOnclickLitener, final OnClickListener rightListener) {
        // Same as the resource-content overload except that the content is a literal string, so
        // callers can pass text built at runtime.
        if (activity != null && !activity.isFinishing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_double_style, null);
            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            TextView content = (TextView) view.findViewById(R.id.dialog_content);
            Button confirmbtn = (Button) view.findViewById(R.id.dialog_confirm);
            Button cancelbtn = (Button) view.findViewById(R.id.dialog_cancel);
            title.setText(titleRes);
            content.setText(contentRes);
            cancelbtn.setText(cancelTextRes);
            confirmbtn.setText(confirmTextRes);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialog).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(Utility.getScreenSize(activity, Constant.SCREEN_WIDTH) / 5 * 4, -2);


            cancelbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (leftOnclickLitener != null) {
                        leftOnclickLitener.onClick(v);
                    }
                }
            });

            confirmbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (rightListener != null) {
                        rightListener.onClick(v);
                    }
                }
            });

        }

    }
}
