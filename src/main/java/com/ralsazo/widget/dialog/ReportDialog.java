/*
 * Presents a grid of report reasons taken from the shared AppInitLoader, lets the user mark one,
 * and reports it with a post id and a comment id through ReportCallBack. The constructor fills the
 * reason list, and showForData refills it, stores the two ids and shows the dialog. When the
 * loader has no reasons, both call config() on the loader instead and the grid keeps its current
 * items. ButterKnife binds the views through ReportDialog_ViewBinding.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.StringKey;
import com.ralsazo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择举报理由
 */
public class ReportDialog extends Dialog {
    @BindView(R.id.gv)
    GridView mGv;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Both ids are set only by showForData, so the dialog must be opened through it for confirm to
     * report them.
     */
    private String dyid;
    private String comid;

    private ReportCallBack callBack;
    private CommonAdapter<StringKey> adapter;
    private Context context;
    private View view;
    /**
     * Shared by the adapter and the confirm handler; a reason's isSelect flag is the only record
     * of the choice.
     */
    private List<StringKey> list = new ArrayList<>();


    public ReportDialog(@NonNull Context context, ReportCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dailog_report, null);
        // Binds the annotated fields from the inflated view rather than the window, because
        // setContentView has not run yet.
        ButterKnife.bind(this, view);
        // With reasons available, the local list is replaced by them; otherwise config() is called
        // and the grid starts empty. The loop only logs each reason.
        if (AppInitLoader.getInstance(context).getReportresonList() != null && AppInitLoader.getInstance(context).getReportresonList().size() > 0) {
            for (int i = 0; i <AppInitLoader.getInstance(context).getReportresonList().size() ; i++) {
                Log.d("ReportCallBack1",AppInitLoader.getInstance(context).getReportresonList().get(i).getValues());
            }
            Log.d("ReportDialog1","null");
            list.clear();
            list.addAll(AppInitLoader.getInstance(context).getReportresonList());
        }else {
            Log.d("ReportDialog2","yes");
            AppInitLoader.getInstance(context).config();
        }

        adapter = new CommonAdapter<StringKey>(context, list, R.layout.item_report) {
            @Override
            public void convert(ComViewHolder holder, final StringKey s, int position) {
                LinearLayout ry_item = holder.getView(R.id.ry_item);
                final TextView cb = holder.getView(R.id.cb);
                // The check mark follows each item's select flag, so redrawing after a click moves
                // it.
                if (s.isSelect()) {
                    cb.setBackgroundResource(R.mipmap.choice_yes);
                } else {
                    cb.setBackgroundResource(R.drawable.bac_grey_stroke);
                }
                TextView report_value = holder.getView(R.id.report_value);
                report_value.setText(s.getValues());
                ry_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click enables and restyles confirm, clears every flag in the list and
                        // sets this one, leaving it the only selected reason; notifyDataSetChanged
                        // then redraws all rows.
                        mTvConfirm.setEnabled(true);

                        mTvConfirm.setTextColor(Color.argb(255, 73, 74, 77));
                        mTvConfirm.setBackgroundResource(R.drawable.bac_yellow_role);
                        for (StringKey p : list) {
                            p.setSelect(false);
                        }
                        list.get(list.indexOf(s)).setSelect(true);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mGv.setAdapter(adapter);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the last selected reason in list order. With none selected, a toast asks
                // for one; the dialog closes in every case, including when callBack is null.
                if (callBack != null) {
                    StringKey select_reason = null;
                    for (StringKey p : list) {
                        if (p.isSelect()) {
                            select_reason = p;
                        }
                    }
                    if (select_reason == null) {
                        ToastUtils.showToast("请选择举报理由");
                    } else {
                        callBack.getReportInfo(dyid, comid, select_reason);

                    }
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Centered on screen and sized to its content.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Refreshes the reasons the same way as the constructor, then records the ids before show() so
     * confirm can read them.
     */
    public void showForData(String dyid, String comid) {
        if (AppInitLoader.getInstance(context).getReportresonList() != null && AppInitLoader.getInstance(context).getReportresonList().size() > 0) {
            list.clear();
            list.addAll(AppInitLoader.getInstance(context).getReportresonList());
        }else {
            AppInitLoader.getInstance(context).config();
        }
        this.dyid = dyid;
        this.comid = comid;
        this.show();
    }


    public interface ReportCallBack {
        public void getReportInfo(String dyid, String comid, StringKey reason);
    }
}
