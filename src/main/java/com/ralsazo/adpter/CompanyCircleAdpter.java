/*
 * Feeds a list of company-circle posts to a ListView and builds each row from one post entry. A
 * row shows the avatar, name, text, time, read count, like and reply counts, and either a single
 * image or an image grid. Rows are recycled through a ViewHolder kept as a keyed tag on the row
 * view. Row actions call back into the hosting CompanyCircleActivity: likes go to its dianzan
 * method, while reply taps and grid taps start TopicDetailActivity for a result. A menu button
 * opens a small dialog whose report entry opens a ReportDialog for the post's id.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.CompanyCircleEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.CompanyCirclePresenter;
import com.ralsazo.ui.main.circlework.CompanyCircleActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SV;
import com.ralsazo.widget.DialogReport;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.RotatingCircleView;
import com.ralsazo.widget.dialog.ReportDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CompanyCircleAdpter extends BaseAdapter implements ReportDialog.ReportCallBack {
    private CompanyCircleActivity activity;
    private Context context;
    private List<CompanyCircleEntity.ListBean> list = new ArrayList<>();
    private Typeface iconfont;
    private CompanyCirclePresenter companyCirclePresenter;
    private DialogReport dialogReport;
    private ReportDialog reportDialog;

    public CompanyCircleAdpter(Context context, List<CompanyCircleEntity.ListBean> list, Typeface iconfont, CompanyCirclePresenter companyCirclePresenter) {
        // The context must be a CompanyCircleActivity that also implements
        // ReportDialog.ReportCallBack, or these casts throw ClassCastException. The list is kept
        // by reference, so the caller's later changes show up after notifyDataSetChanged.
        this.activity=(CompanyCircleActivity)context;
        this.context = context;
        this.list = list;
        this.iconfont = iconfont;
        this.companyCirclePresenter = companyCirclePresenter;
        // The report dialog reports back to the activity passed in as its callback, not to this
        // adapter.
        reportDialog = new ReportDialog(context, (ReportDialog.ReportCallBack)context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CompanyCircleEntity.ListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final CompanyCircleEntity.ListBean entity = getItem(position);
        ViewHolder viewHolder;
        // A recycled row is reused only if it carries a holder under this tag key; any other view
        // is replaced by a fresh inflation.
        if (convertView != null && convertView.getTag(R.id.id_company_circle) != null) {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_company_circle);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_work, null);
            viewHolder = new ViewHolder(convertView);
            // The icon font is applied only when a row is first inflated, since recycled rows keep
            // their typeface.
            viewHolder.cb_favour.setTypeface(iconfont);
            viewHolder.mTvReply.setTypeface(iconfont);
            viewHolder.mTvScname.setTypeface(iconfont);
            convertView.setTag(R.id.id_company_circle, viewHolder);
        }
        ImageLoader.getInstance().displayImage(entity.getAvatarurl(), viewHolder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        viewHolder.mTvName.setText(entity.getUname());
        // Listeners are set again on every bind so that each handler refers to the current entity,
        // not the one the recycled row last showed.
        viewHolder.mTvScname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap. Its copy entry is hidden, report closes it
                // and opens the report dialog for this post's dyid, and cancel just closes it.
                dialogReport = new DialogReport(activity) {
                    @Override
                    public void show() {
                        super.show();
                    }

                    @Override
                    public void handle(DialogReport dialog) {
                        ((TextView)findViewById(R.id.dialog_long_press_copy)).setVisibility(View.GONE);
                        findViewById(R.id.dialog_long_press_report).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogReport.cancel();
                                reportDialog.showForData(entity.getDyid(), null);
                            }
                        });
                        findViewById(R.id.dialog_long_press_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogReport.cancel();
                            }
                        });
                    }

                    @Override
                    public int showView() {
                        return R.layout.dialog_circle_long_press;
                    }
                };
                dialogReport.show();
            }
        });
        // Shows the read number followed by a fixed label.
        SV.show(viewHolder.circleWorkReadCount,entity.getReadnum() + "阅读");
        viewHolder.mTvContent.setText(entity.getContent());
        viewHolder.mTvTime.setText(entity.getAddtime_str());
        // A reply count that is null or the string "0" hides both the count and the reply button;
        // any other value shows them with that text.
        if ((entity.getReplynum() == null) || (entity.getReplynum().equals("0"))) {
            viewHolder.tvReplyNumber.setVisibility(View.GONE);
            viewHolder.mTvReply.setVisibility(View.GONE);
        } else {
            viewHolder.tvReplyNumber.setVisibility(View.VISIBLE);
            viewHolder.mTvReply.setVisibility(View.VISIBLE);
            viewHolder.tvReplyNumber.setText(entity.getReplynum());
        }
        viewHolder.cbFavourNumber.setText(entity.getAgreenum()+"");
        // An agreeid of 0 shows the unliked text in grey (122, 124, 128); any other value shows
        // the liked text in red (255, 91, 86).
        if (entity.getAgreeid() == 0) {
            viewHolder.cb_favour.setText(context.getResources().getString(R.string.theme_praise));
            viewHolder.cb_favour.setTextColor(Color.argb(0xff, 122, 124, 128));
        } else {
            viewHolder.cb_favour.setText(context.getResources().getString(R.string.theme_praised));
            viewHolder.cb_favour.setTextColor(Color.argb(0xff, 255, 91, 86));
        }
        viewHolder.cb_favour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same agreeid test picks the last dianzan argument: true when agreeid is 0,
                // false otherwise.
                if (entity.getAgreeid() == 0) {
                    ((CompanyCircleActivity)context).dianzan(entity.getDyid(), position, true);
                } else {
                    ((CompanyCircleActivity)context).dianzan(entity.getDyid(), position, false);
                }
            }
        });

        viewHolder.mTvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 1, as jumpDetail does, but passes dyid without turning it into
                // a String.
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("dyid", entity.getDyid());

                ((CompanyCircleActivity)context).startActivityForResult(intent, 1);
            }
        });
        // The grid adapter is built on every bind, but it is only attached when the post has two
        // or more images.
        CommonAdapter commentAdapter = new CommonAdapter<String>(context, entity.getImglist(), R.layout.item_circle_work_img) {
            @Override
            public void convert(ComViewHolder holder, String str, int position) {
                holder.setImageResource(str, R.id.img, ImageLoaderUtil.mImgDefault);
            }
        };
        viewHolder.mGv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                   jumpDetail(entity);
                }
                // Returning true consumes every touch on the grid, so its cells never receive
                // clicks; only the finger lifting opens the detail page.
                return true;
            }
        });

        // The divider is hidden under the last row only; with three posts, position 2 gets none.
        if(position!=list.size()-1){
            viewHolder.circleWorkLine.setVisibility(View.VISIBLE);
        }else{
            viewHolder.circleWorkLine.setVisibility(View.GONE);
        }
        // A single image goes into the full-size ImageView and two or more go into the grid; a
        // null or empty list hides both.
        if(entity.getImglist() != null && entity.getImglist().size() > 0){
            if(entity.getImglist().size() == 1){
                viewHolder.mGv.setVisibility(View.GONE);
                viewHolder.circleWorkDetail.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(entity.getImglist().get(0),viewHolder.circleWorkDetail);
            }else{
                viewHolder.circleWorkDetail.setVisibility(View.GONE);
                viewHolder.mGv.setVisibility(View.VISIBLE);
                viewHolder.mGv.setAdapter(commentAdapter);
            }
        }else{
            viewHolder.mGv.setVisibility(View.GONE);
            viewHolder.circleWorkDetail.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void getReportInfo(String dyid, String artid, StringKey obj) {
        companyCirclePresenter.report(dyid, artid, obj.getValues());
    }

    /**
     * The fields here must match, in name and type, the ones the bindings class assigns.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        RotatingCircleView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_scname)
        TextView mTvScname;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.gv)
        GridViewForScrollView mGv;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.cb_favour)
        TextView cb_favour;
        @BindView(R.id.circle_work_line)
        View circleWorkLine;
        @BindView(R.id.circle_work_detail)
        ImageView circleWorkDetail;
        @BindView(R.id.cb_favour_number)
        TextView cbFavourNumber;
        @BindView(R.id.tv_reply_number)
        TextView tvReplyNumber;
        @BindView(R.id.circle_work_read_count)
        TextView circleWorkReadCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 打开动态详情页
     */
    private void jumpDetail(CompanyCircleEntity.ListBean listBean) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        // Both ids are turned into strings first, so the detail page receives them as String
        // extras.
        intent.putExtra("dyid", "" + listBean.getDyid());
        intent.putExtra("agreeid", "" + listBean.getAgreeid());
        ((CompanyCircleActivity)context).startActivityForResult(intent, 1);
    }
}
