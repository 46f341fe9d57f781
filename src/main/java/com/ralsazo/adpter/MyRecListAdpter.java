/*
 * Renders list rows through BaseEmptyAdpter. getListView reuses a row only when it holds a
 * ViewHolder under id_my_rec_list, then writes name, time and avatar from a single ListBean. The
 * other overrides give the empty-state drawable and message, no operation text, and a click
 * listener whose body does nothing.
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
import com.ralsazo.bean.MyRecListEntity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.widget.MyCircleImageView;

import java.util.List;

public class MyRecListAdpter extends BaseEmptyAdpter<MyRecListEntity.ListBean> {
    public MyRecListAdpter(Context context, List<MyRecListEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getListView(int position, View convertView, MyRecListEntity.ListBean entity) {
        MyRecListAdpter.ViewHolder viewHolder;
        // Keying the tag by id_my_rec_list lets this check reject recycled views that carry no
        // holder under this key, and such views get a freshly inflated row.
        if (convertView == null || convertView.getTag(R.id.id_my_rec_list) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_rec_list, null);
            viewHolder = new MyRecListAdpter.ViewHolder(convertView);
            convertView.setTag(R.id.id_my_rec_list, viewHolder);
        } else {
            viewHolder = (MyRecListAdpter.ViewHolder) convertView.getTag(R.id.id_my_rec_list);
        }
        viewHolder.mTvName.setText(entity.getName());
        viewHolder.mTvTime.setText(entity.getAddtime_str());
        // The avatar goes into iv_head with the shared default image options from ImageLoaderUtil.
        imageLoader.displayImage(entity.getAvatarurl(), viewHolder.iv_head, ImageLoaderUtil.mImgHeaderDefault);
        return convertView;
    }

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_one;
    }

    @Override
    public String promptStr() {
        return "哎呦，暂时还没有推荐~";
    }

    @Override
    public String operationStr() {
        return null;
    }

    @Override
    public View.OnClickListener operationListener() {
        // A new listener is created on every call, and a click on it has no effect.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_head)
        MyCircleImageView iv_head;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
