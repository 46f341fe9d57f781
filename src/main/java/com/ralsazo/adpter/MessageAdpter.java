/*
 * Shows message conversations in an AdapterView: each row gets a title, a new-message marker, the
 * last content or a placeholder, an update time and an icon loaded with Universal Image Loader.
 * getView recycles row views through a holder kept under R.id.id_message and rewrites every field
 * on each call, so no value from a previous row survives.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.MessageEntity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageAdpter extends BaseAdapter {

    private List<MessageEntity.InfoBean> list = new ArrayList<>();
    private Context context;

    public MessageAdpter(Context context, List<MessageEntity.InfoBean> list) {
        this.context = context;
        // The list is stored by reference, so getCount and getItem always read its current
        // contents.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MessageEntity.InfoBean getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageEntity.InfoBean entity = getItem(position);
        ViewHolder holder;
        // Rows without a holder under this key are inflated anew, so the cast in the else branch
        // meets a holder that was set here.
        if (convertView == null || convertView.getTag(R.id.id_message) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_message, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_message);
        }

        // 赋值
        holder.mTvTitle.setText(entity.getTitle());
        // Any isnew above zero shows the marker; INVISIBLE, unlike GONE, keeps the marker's space
        // so rows stay aligned.
        if (entity.getIsnew() > 0) {
            holder.mIvHasNew.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHasNew.setVisibility(View.INVISIBLE);
        }

        // Null or empty last content falls back to a fixed placeholder text.
        if (entity.getLastcontent() != null && entity.getLastcontent().length() > 0) {
            holder.ivContent.setText(entity.getLastcontent());
        } else {
            holder.ivContent.setText("暂无消息");
        }

        holder.ivTime.setText(entity.getUpdatetime_str());

        // The image is requested on every bind, which also replaces any image left by a recycled
        // row; mImgDefault supplies the display options.
        ImageLoader.getInstance().displayImage(entity.getIcon(), holder.mIvIcon, ImageLoaderUtil.mImgDefault);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_has_new)
        ImageView mIvHasNew;
        @BindView(R.id.iv_time)
        TextView ivTime;
        @BindView(R.id.iv_content)
        TextView ivContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
