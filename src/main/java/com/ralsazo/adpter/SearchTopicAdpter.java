/*
 * Shows the topics found by a topic search, one row per entry with avatar, name, text, time,
 * counts and an image grid. getView reuses a holder stored under the id_topic_search tag, then
 * refills every field from the ListBean at that position. Taps on the like control and on the
 * image grid call back into SearchTopicActivity, so the context passed in must be that activity.
 * The like control calls its dianzan method, and the grid opens TopicDetailActivity with request
 * code 1.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.SearchTopicEntity;
import com.ralsazo.ui.main.circlework.SearchTopicActivity;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.RotatingCircleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicAdpter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list by reference, so the
     * caller and the adapter share one list.
     */
    private List<SearchTopicEntity.ListBean> list = new ArrayList<>();
    protected Typeface iconfont;
    public SearchTopicAdpter(Context context, List<SearchTopicEntity.ListBean> list, Typeface iconfont) {
        this.context = context;
        this.list = list;
        this.iconfont = iconfont;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchTopicEntity.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchTopicEntity.ListBean entity = getItem(position);
        ViewHolder holder;
        // Only a view carrying this holder under its keyed tag is reused; any other view is
        // inflated fresh.
        if (convertView == null || convertView.getTag(R.id.id_topic_search) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_work, null);
            holder = new ViewHolder(convertView);
            // The icon typeface goes on the reply and like controls once, at inflation.
            holder.mTvReply.setTypeface(iconfont);
            holder.cb_favour.setTypeface(iconfont);
            convertView.setTag(R.id.id_topic_search, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.id_topic_search);
        }
        // The avatar loads through Universal Image Loader with the default-header display options.
        ImageLoader.getInstance().displayImage(entity.getAvatarurl(), holder.mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        holder.mTvName.setText(entity.getUname());
        holder.mTvContent.setText(entity.getContent());
        holder.mTvTime.setText(entity.getAddtime_str());
        // Appending "" turns the numeric counts into strings. Passing an int straight to setText
        // would be read as a string resource id.
        holder.tvReplyNumber.setText(entity.getReplynum()+"");
        holder.cbFavourNumber.setText(entity.getAgreenum()+"");
        if (StringUtils.isNotEmpty(entity.getScname())){
            holder.tvScname.setText(entity.getScname()+"");
            holder.tvScname.setVisibility(View.VISIBLE);
        }else {
            holder.tvScname.setVisibility(View.GONE);
        }
        // A new grid adapter is built on every call over this entry's image list, and each cell
        // loads one URL into R.id.img.
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, entity.getImglist(), R.layout.item_circle_work_img) {
            @Override
            public void convert(ComViewHolder holder, String s, int position) {
                holder.setImageResource(s, R.id.img, ImageLoaderUtil.mImgDefault);
            }
        };
        // agreeid above 0 marks the topic as already liked and shows the praised string in red
        // (255, 91, 86). Otherwise the praise string is shown in grey (122, 124, 128) at text size
        // 15.
        if (entity.getAgreeid()>0){
            holder.cb_favour.setText(context.getResources().getString(R.string.theme_praised));
            holder. cb_favour.setTextColor(Color.argb(255,255,91,86));
        }else {
            holder. cb_favour.setTextSize(15);
            holder.cb_favour.setText(context.getResources().getString(R.string.theme_praise));
            holder. cb_favour.setTextColor(Color.argb(255,122,124,128));
        }
        // The grid is shown, and gets its adapter, only when the image list is non-null and
        // non-empty.
        if (entity.getImglist() != null && entity.getImglist().size() > 0) {
            holder.mGv.setVisibility(View.VISIBLE);
            holder.mGv.setAdapter(adapter);
        } else {
            holder.mGv.setVisibility(View.GONE);
        }
        // Returning true consumes every touch on the grid, so its cells handle no clicks
        // themselves. Lifting a finger anywhere on the grid opens this entry's detail.
        holder. mGv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        jumpDetail(entity);
                        break;
                }
                return true;
            }
        });
        // agreeid 0 passes true to dianzan; any other value passes false. The dyid and row
        // position are passed along with it.
        holder.cb_favour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getAgreeid() == 0) {
                    ((SearchTopicActivity) context).dianzan(entity.getDyid(), position, true);
                } else {
                    ((SearchTopicActivity) context).dianzan(entity.getDyid(), position, false);
                }
            }
        });
        return convertView;
    }

    /**
     * Sends dyid and uid as they are, and agreeid as text. The detail activity is started from the
     * search activity with request code 1.
     */
    private void jumpDetail(SearchTopicEntity.ListBean entity) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("dyid", entity.getDyid());
        intent.putExtra("agreeid", entity.getAgreeid() + "");
        intent.putExtra("uid",entity.getUid());
        ((SearchTopicActivity) context).startActivityForResult(intent, 1);

    }

    /**
     * ButterKnife.bind fills these fields by id from the inflated topic row.
     */
    static class ViewHolder {
        @BindView(R.id.iv_header)
        RotatingCircleView mIvHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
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
        @BindView(R.id.tv_scname)
        TextView tvScname;
        @BindView(R.id.cb_favour_number)
        TextView cbFavourNumber;
        @BindView(R.id.tv_reply_number)
        TextView tvReplyNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
