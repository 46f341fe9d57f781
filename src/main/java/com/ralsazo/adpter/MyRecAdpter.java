/*
 * Fills a list row with a recommendation entry's name, time and avatar, reusing a ViewHolder
 * stored in the row view's tag under R.id.id_my_rec. The other overrides hand the BaseEmptyAdpter
 * base a prompt text, a drawable, an action text and a click listener. They also set a 30 dp top
 * margin on its ListNullContentView. Clicks go through that listener to an optional
 * OnItemClickListener, which the caller sets with setOnItemListener.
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
import com.ralsazo.bean.MyRecEntity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.Utility;
import com.ralsazo.widget.ListNullContentView;
import com.ralsazo.widget.MyCircleImageView;

import java.util.List;

public class MyRecAdpter extends BaseEmptyAdpter<MyRecEntity.ListBean> {
    /**
     * Stays null until setOnItemListener is called. Clicks before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MyRecAdpter(Context context, List<MyRecEntity.ListBean> mList) {
        super(context, mList);
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.onItemClickListener = onItemListener;
    }

    @Override
    public View getListView(int position, View itemLayout, MyRecEntity.ListBean mBean) {
        MyRecAdpter.ViewHolder itemViewHolder = null;
        if (itemLayout == null || itemLayout.getTag(R.id.id_my_rec) == null) {
            itemLayout = LayoutInflater.from(context).inflate(R.layout.item_my_rec, null);
            itemViewHolder = new MyRecAdpter.ViewHolder(itemLayout);
            itemLayout.setTag(R.id.id_my_rec, itemViewHolder);
        } else {
            itemViewHolder = (MyRecAdpter.ViewHolder) itemLayout.getTag(R.id.id_my_rec);
        }
        itemViewHolder.mTvName.setText(mBean.getName());
        itemViewHolder.mTvTime.setText(mBean.getAddtime_str());
        imageLoader.displayImage(mBean.getAvatarurl(), itemViewHolder.iv_head, ImageLoaderUtil.mImgHeaderDefault);
        return itemLayout;
    }

    @Override
    public View.OnClickListener operationListener() {
        // A new listener is returned on each call. It checks for an item listener at click time,
        // so one set later still receives the click.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.setOnItemClick(v);
            }
        };
    }

    @Override
    public void setMarginTop(ListNullContentView listNullContentView) {
        // Converts 30 dp to pixels for the current context before applying it.
        listNullContentView.setMarginTop(Utility.dip2px(context, 30));
    }

    @Override
    public String operationStr() {
        return "立即分享好友";
    }

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_one;
    }

    @Override
    public String promptStr() {
        return "哎呦，暂时还没有推荐~";
    }

    /**
     * Not a RecyclerView holder. It is a plain object kept in the row view's tag so the view
     * lookups happen once per inflated row.
     */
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


    /**
     * Receives the clicked view from the listener built in operationListener().
     */
    public interface OnItemClickListener {
        public void setOnItemClick(View view);
    }

}
