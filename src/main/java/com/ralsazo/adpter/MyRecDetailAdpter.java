/*
 * Renders detail rows on top of BaseEmptyAdpter, which provides the inherited context and
 * imageLoader used here. getListView inflates a row or reuses a recycled one, keeps its ViewHolder
 * under the id_my_rec_detail tag key, and then writes name, company, time and avatar from a single
 * ListBean. The remaining overrides supply the prompt drawable and message, and they give no
 * operation text or listener.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.MyRecDetailEntity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.widget.MyCircleImageView;

import java.util.List;

public class MyRecDetailAdpter extends BaseEmptyAdpter<MyRecDetailEntity.ListBean>{
    public MyRecDetailAdpter(Context context, List<MyRecDetailEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getListView(int position, View convertView, MyRecDetailEntity.ListBean entity) {
        MyRecDetailAdpter.ViewHolder viewHolder;
        // A recycled view is reused only when it carries a holder under this key; otherwise a new
        // row is inflated and tagged, so the cast below always finds a ViewHolder.
        if (convertView == null || convertView.getTag(R.id.id_my_rec_detail) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_rec_detail, null);
            viewHolder = new MyRecDetailAdpter.ViewHolder(convertView);
            convertView.setTag(R.id.id_my_rec_detail, viewHolder);
        } else {
            viewHolder = (MyRecDetailAdpter.ViewHolder) convertView.getTag(R.id.id_my_rec_detail);
        }
        viewHolder.mTvName.setText(entity.getName());
        viewHolder.mTvCompany.setText(entity.getCname());
        viewHolder.mTvTime.setText(entity.getAddtime_str());
        // The avatar URL is loaded into the circular header view with the shared default options
        // from ImageLoaderUtil.
        imageLoader.displayImage(entity.getAvatarurl(), viewHolder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        return convertView;
    }

    @Override
    public View.OnClickListener operationListener() {
        // Both operation members return null, so this adapter offers no operation button text and
        // no click handler.
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_one;
    }

    @Override
    public String promptStr() {
        return "您还没有记录";
    }

    static class ViewHolder {
        @BindView(R.id.iv_header)
        MyCircleImageView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_company)
        TextView mTvCompany;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
