/*
 * Fills the home job list: each JoblistBean becomes one item_home row with company logo, signup
 * count, job name, urgent mark, label tags, salary, two fee texts, company name, workplace and a
 * separator line. getView takes a ViewHolder from a recycled row or inflates a new one, then
 * resets every view from the current item so nothing carries over from the row's previous use. The
 * typeface passed to the constructor is applied to the location icon once, when a row is first
 * created.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.bean.HomeEntity;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.widget.RotatingCircleView;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAdpter extends BaseAdapter {

    private Context mContext;
    private List<HomeEntity.InfoBean.JoblistBean> list;

    /**
     * Applied only to the location icon view; a reused row keeps the typeface it got when it was
     * inflated.
     */
    protected Typeface iconfont;

    public HomeAdpter(Context context, List<HomeEntity.InfoBean.JoblistBean> list, Typeface iconfont) {
        this.mContext = context;
        this.list = list;
        this.iconfont = iconfont;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HomeEntity.InfoBean.JoblistBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        HomeEntity.InfoBean.JoblistBean item = getItem(i);

        ViewHolder holder;
        if (convertView == null || convertView.getTag(R.id.id_item_home) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home, null);
            holder = new ViewHolder(convertView);
            holder.tvLocationIcon.setTypeface(iconfont);
            convertView.setTag(R.id.id_item_home, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_item_home);
        }
        // Only a URL starting with "http" is loaded; a null or other value loads the default
        // drawable instead, which also replaces any logo left from a recycled row.
        if (item.getCplogourl() != null && item.getCplogourl().startsWith("http")) {
            Glide.with(mContext).load(item.getCplogourl()).into(holder.homeCompanyLogo);
        } else {
            Glide.with(mContext).load(R.drawable.icon_default_img).into(holder.homeCompanyLogo);
        }
        // Concatenating with "" makes setText receive a String whatever type the count has, so the
        // CharSequence overload is used.
        holder.homeCompanyEnrolment.setText(item.getSignnums() + "");


        // Job name and salary are set when non-empty and cleared otherwise, so a recycled row does
        // not show the previous item's text when these are blank.
        if (StringUtils.isNotEmpty(item.getJobname())) {
            holder.mTvJob.setText(item.getJobname());
        } else {
            holder.mTvJob.setText("");
        }
        // Only an isjizhao value of exactly 1 shows the urgent icon; any other value hides it with
        // GONE.
        if (list.get(i).getIsjizhao() == 1) {
            holder.ivUrgent.setVisibility(View.VISIBLE);
        } else {
            holder.ivUrgent.setVisibility(View.GONE);
        }
        // Tags from the row's previous item are removed first; without this, a recycled row would
        // pile up labels from every item it has shown.
        holder.homeJobTags.removeAllViews();
        if (list.get(i).getLabel() != null && list.get(i).getLabel().size() > 0) {
            holder.homeJobTags.setVisibility(View.VISIBLE);
            //防止lable 为空场景
            List<String> labelData = new ArrayList<>();
            for (int v = 0; v < list.get(i).getLabel().size(); v++) {
                labelData.add(list.get(i).getLabel().get(v));
            }
            // One TextView is built per label, each trimmed: labels " A " and "B" give two tags
            // reading "A" and "B".
            for (int k = 0; k < labelData.size(); k++) {
                final TextView tv = new TextView(mContext);
                tv.setText(labelData.get(k).trim());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(ScreenUtil.dip2px(mContext, 5), ScreenUtil.dip2px(mContext, 2), ScreenUtil.dip2px(mContext, 5), ScreenUtil.dip2px(mContext, 2));
                LinearLayout.LayoutParams balanceLpt = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                balanceLpt.setMargins(ScreenUtil.dip2px(mContext, 8), ScreenUtil.dip2px(mContext, 3), ScreenUtil.dip2px(mContext, 8), ScreenUtil.dip2px(mContext, 3));
                tv.setLayoutParams(balanceLpt);
                // With a single argument setTextSize uses sp units, so 11 here follows the user's
                // font-size setting.
                tv.setTextSize(11);
                tv.setTextColor(Color.argb(0xff, 0x53, 0x74, 0xc4));
                tv.setBackgroundResource(R.drawable.bac_back_stoke);
                holder.homeJobTags.addView(tv);
            }
        } else {
            holder.homeJobTags.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getSalary_str())) {
            holder.mTvSalary.setText(item.getSalary_str());
        } else {
            holder.mTvSalary.setText("");
        }
        // Each fee text is hidden with GONE when empty so it takes no space, and made visible
        // again when a recycled row gets a non-empty value.
        if (StringUtils.isNotEmpty(item.getFee_mystr())) {
            holder.mTvFeeMy.setVisibility(View.VISIBLE);
            holder.mTvFeeMy.setText(item.getFee_mystr());
        } else {
            holder.mTvFeeMy.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getFee_recstr())) {
            holder.mTvFeeRec.setVisibility(View.VISIBLE);
            holder.mTvFeeRec.setText(item.getFee_recstr());
        } else {
            holder.mTvFeeRec.setVisibility(View.GONE);
        }
        holder.mTvCompany.setText(item.getCname());
        holder.mTvLocation.setText(item.getWorkplacestr());
        // The separator is hidden only under the last item: in a list of 5, position 4 hides it
        // and positions 0 to 3 show it.
        if (i == (this.list.size() - 1)) {
            holder.homeAdapterLine.setVisibility(View.GONE);
        } else {
            holder.homeAdapterLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_fee_my)
        TextView mTvFeeMy;
        @BindView(R.id.tv_fee_rec)
        TextView mTvFeeRec;
        @BindView(R.id.ly_fee)
        LinearLayout mLyFee;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.home_company_logo)
        RotatingCircleView homeCompanyLogo;
        @BindView(R.id.home_company_enrolment)
        TextView homeCompanyEnrolment;
        @BindView(R.id.home_job_tags)
        FlowLayout homeJobTags;
        @BindView(R.id.home_adapter_line)
        View homeAdapterLine;
        @BindView(R.id.tv_location_icon)
        TextView tvLocationIcon;
        @BindView(R.id.iv_urgent)
        ImageView ivUrgent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
