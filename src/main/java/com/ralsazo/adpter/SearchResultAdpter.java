/*
 * Builds the rows of a job search result list on top of BaseEmptyAdpter, and supplies the image
 * and text for an empty result. getListView inflates a new row only when the recycled view has no
 * holder under the id_search_result tag. It then refills every view from the JoblistBean, so
 * nothing from a previously shown job stays visible. The icon typeface given to the constructor is
 * applied to the location icon once, when a row is first created.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.JoblistBean;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.widget.RotatingCircleView;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdpter extends BaseEmptyAdpter<JoblistBean> {
   /**
    * Icon font for the location glyph. It is set only on newly inflated rows, and recycled rows
    * keep it.
    */
   private Typeface iconfont;

    public SearchResultAdpter(Context context, List<JoblistBean> list,Typeface iconfont) {
        super(context, list);
        this.iconfont=iconfont;
    }

    @Override
    public View getListView(final int position, View convertView, JoblistBean item) {
        ViewHolder holder;
        // A keyed tag is checked rather than the plain tag. A view without this holder, such as
        // one from another layout, is inflated fresh instead of being cast to the wrong type.
        if (convertView == null ||convertView.getTag(R.id.id_search_result)==null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
            holder = new ViewHolder(convertView);
            holder.tvLocationIcon.setTypeface(iconfont);
            convertView.setTag(R.id.id_search_result,holder);
        } else {
            holder =(ViewHolder) convertView.getTag(R.id.id_search_result);
        }

        // Only a non-null URL starting with "http" is fetched; anything else loads the bundled
        // default image. The logo view is reassigned on every call, so a recycled row never keeps
        // an older logo.
        if (item.getCplogourl()!=null&&item.getCplogourl().startsWith("http")){
            Glide.with(context).load(item.getCplogourl()).into(holder.searchResultLogo);
        }else {
            Glide.with(context).load(R.drawable.icon_default_img).into(holder.searchResultLogo);
        }
        // An empty job name clears the text, so a recycled row never shows another job's name.
        if (StringUtils.isNotEmpty(item.getJobname())){
            holder.mTvJob.setText(item.getJobname());
        }else {
            holder.mTvJob.setText("");
        }

        //急招 ==0 不急招 ==1急招
        if (list.get(position).getIsjizhao() == 1){
            holder.ivUrgent.setVisibility(View.VISIBLE);
        }else {
            holder.ivUrgent.setVisibility(View.GONE);
        }

        // Tags from the previous job are removed first, because the flow layout is reused along
        // with the row.
        holder.searchResultTags.removeAllViews();
        if (list.get(position).getLabel()!=null&&list.get(position).getLabel().size()>0){
            holder.searchResultTags.setVisibility(View.VISIBLE);
            // Copy of the labels; each one is trimmed before it becomes a tag view.
            List<String> datas=new ArrayList<>();
            for (int i=0;i<list.get(position).getLabel().size();i++){
                datas.add(list.get(position).getLabel().get(i));
            }
            for (int i = 0; i < datas.size(); i++){
                TextView tabTitle = new TextView(context);
                tabTitle.setText(datas.get(i).trim());
                tabTitle.setGravity(Gravity.CENTER);
                // Padding is 5dp left and right and 2dp top and bottom, converted to pixels
                // through ScreenUtil.dip2px.
                tabTitle.setPadding(ScreenUtil.dip2px(context, 5), ScreenUtil.dip2px(context, 2), ScreenUtil.dip2px(context, 5), ScreenUtil.dip2px(context, 2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A margin of 8dp on each side and 3dp above and below separates neighbouring
                // tags.
                params.setMargins(ScreenUtil.dip2px(context, 8), ScreenUtil.dip2px(context, 3), ScreenUtil.dip2px(context, 8), ScreenUtil.dip2px(context, 3));
                tabTitle.setLayoutParams(params);
                tabTitle.setTextSize(11);
                // Opaque blue text (red 83, green 116, blue 196) at 11sp, drawn on the stroked
                // background.
                tabTitle.setTextColor(Color.argb(255, 83, 116, 196));
                tabTitle.setBackgroundResource(R.drawable.bac_back_stoke);
                holder.searchResultTags.addView(tabTitle);
            }


        }else {
            // A null or empty label list hides the whole tag area.
            holder.searchResultTags.setVisibility(View.GONE);
        }

        // As with the job name, an empty salary clears the text, so a recycled row never shows a
        // stale salary.
        if (StringUtils.isNotEmpty(item.getSalary_str())){
            holder.mTvSalary.setText(item.getSalary_str());
        }else {
            holder.mTvSalary.setText("");
        }
        // Each fee line is shown only when its text is non-empty and is hidden with GONE
        // otherwise. Appending "" passes the value to setText as a String.
        if (StringUtils.isNotEmpty(item.getFee_mystr())) {
            holder.mTvFeeMy.setVisibility(View.VISIBLE);
            holder. mTvFeeMy.setText(item.getFee_mystr()+"");
        }else {
            holder.mTvFeeMy.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getFee_recstr())) {
            holder. mTvFeeRec.setVisibility(View.VISIBLE);
            holder. mTvFeeRec.setText(item.getFee_recstr()+"");
        }else {
            holder. mTvFeeRec.setVisibility(View.GONE);
        }
        // Company and workplace are set without an empty check, so the bean's values go straight
        // to setText.
        holder.mTvCompany.setText(item.getCname());
        holder.mTvLocation.setText(item.getWorkplacestr());
        // The sign-up count is turned into text by appending a fixed suffix, so a count of 3 shows
        // as "3" followed by that suffix.
        holder.searchResultEnrolment.setText(item.getSignnums()+"人已报名");
        return convertView;
    }

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_three;
    }

    @Override
    public String promptStr() {
        return "没有搜索到您找的职位";
    }

    @Override
    public String operationStr() {
        // No operation text and no operation listener are supplied; both hooks return null.
        return  null;
    }

    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    /**
     * Holds the row's views. ButterKnife.bind fills each field by its id from the row passed to
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.search_result_logo)
        RotatingCircleView searchResultLogo;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.search_result_tags)
        FlowLayout searchResultTags;
        @BindView(R.id.iv_urgent)
        ImageView ivUrgent;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_fee_my)
        TextView mTvFeeMy;
        @BindView(R.id.tv_fee_rec)
        TextView mTvFeeRec;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.tv_location_icon)
        TextView tvLocationIcon;
        @BindView(R.id.search_result_enrolment)
        TextView searchResultEnrolment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
