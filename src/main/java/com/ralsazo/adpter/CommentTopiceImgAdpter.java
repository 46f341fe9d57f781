/*
 * Shows the image paths picked for a topic comment as rows of thumbnails followed by an add tile.
 * insetData replaces the list with the chosen paths and appends the marker string "-1".
 * getListView draws that marker as the add tile, whose click calls the hosting
 * TopicDetailActivity's selectImg with the request code from the constructor. Every other entry is
 * loaded from its path with LoadLocalImageUtil and gets a delete icon that removes that path. The
 * constructor casts context, so it must be a TopicDetailActivity.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.ui.main.circlework.TopicDetailActivity;
import com.ralsazo.utils.LoadLocalImageUtil;
import com.ralsazo.widget.MeasureImageView;

import java.util.List;

/**评论话题中选择图片集合  可删除*/
public class CommentTopiceImgAdpter extends BaseEmptyAdpter<String> {

    private TopicDetailActivity activity;
    private int requestCode;
    /**
     * One point shared by all rows, holding the last width and height reported by any row's
     * MeasureImageView.
     */
    private Point mPoint = new Point(0, 0);//用来封装ImageView的宽和高的对象

    public CommentTopiceImgAdpter(Context context, List<String> list, int select) {
        super(context, list);
        this.activity = (TopicDetailActivity) context;
        requestCode = select;
    }

    @Override
    public String promptStr() {
        return null;
    }

    @Override
    public int promptDrawable() {
        return 0;
    }

    @Override
    public String operationStr() {
        return null;
    }

    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    @Override
    public View getListView(int position, View convertView, final String entity) {
        ViewHolder vh = null;
        if (convertView != null && convertView.getTag(R.id.id_resume_file) != null) {
            vh = (ViewHolder) convertView.getTag(R.id.id_resume_file);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_img_with_del, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(R.id.id_resume_file, vh);
        }
        // The listener is set again on every bind, so any reused row reports its size into the
        // same shared mPoint.
        vh.mImg.setOnMeasureListener(new MeasureImageView.OnMeasureListener() {

            @Override
            public void onMeasureSize(int width, int height) {
                mPoint.set(width, height);
            }
        });
        // The marker "-1" stands for the add tile rather than a path, so its delete icon is
        // hidden.
        if ("-1".equals(entity)) {
            vh.mDelImg.setVisibility(View.GONE);
            LoadLocalImageUtil.getInstance().displayFromDrawable(R.drawable.icon_release_topic_add, vh.mImg);
            vh.mImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    activity.selectImg(requestCode);
                }
            });
        } else {
            LoadLocalImageUtil.getInstance().displayFromDrawable(R.drawable.icon_comment_topic_img_del, vh.mDelImg);
            vh.mDelImg.setVisibility(View.VISIBLE);
            LoadLocalImageUtil.getInstance().displayFromSDCard(entity, vh.mImg);
            // Clears an add-tile click that a recycled view may still carry.
            vh.mImg.setOnClickListener(null);
            vh.mDelImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // list.remove(Object) drops the first entry equal to this path, so with
                    // duplicate paths the earliest copy goes, and the "-1" marker stays at the
                    // end.
                    list.remove(entity);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * 初始集合数据
     *
     * @param selectedPhotos
     */
    public void insetData(List<String> selectedPhotos) {
        // Chosen paths go first, then the marker, so after this call the add tile is last.
        // Example: two paths a and b give three entries, [a, b, "-1"].
        list.clear();
        list.addAll(selectedPhotos);
        list.add("-1");
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.img)
        MeasureImageView mImg;
        @BindView(R.id.del_img)
        ImageView mDelImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
