/*
 * Shows a topic's images, sizing each cell's height from the image's stored width and height
 * against a fixed cell width. getView reuses holders through the view tag, sets a placeholder when
 * it resizes a cell, and then starts a Glide load of the image URL. Tapping any image opens
 * PreImageActivity with the paths of every image and the index of the tapped one.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.bean.TopicDetailEntity;
import com.ralsazo.widget.preimageview.PreImageActivity;
import com.ralsazo.widget.preimageview.PreImageHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkPicAdapter extends BaseAdapter {
    private List<TopicDetailEntity.ImgArrBean> stringList;
    private Context context;
    /**
     * This is the target cell width from which each image's height is derived.
     */
    private int width;

    public TalkPicAdapter(Context context, List<TopicDetailEntity.ImgArrBean> stringList, int width) {
        this.context = context;
        this.stringList = stringList;
        this.width=width;

    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is stored as the view's tag, so recycled views skip the lookup by id.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_talk_pic, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is reset on each bind, so the captured position always matches the row now
        // shown.
        viewHolder.talkPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every image path is collected on each tap, so the viewer receives the whole set,
                // not just the tapped image.
                List<PreImageHolder> list = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    PreImageHolder preImageHolder = new PreImageHolder();
                    preImageHolder.path = stringList.get(i).getImgurl();
                    list.add(preImageHolder);
                }
                Intent intent = new Intent(context, PreImageActivity.class);
                intent.putExtra("pre_image_show", (Serializable) list);
                // The index is sent as position plus one; for example, tapping the third image
                // (position 2) sends 3.
                intent.putExtra("pre_default_show", position+1);
                context.startActivity(intent);
            }
        });
        ViewGroup.LayoutParams layoutParams=viewHolder.talkPic.getLayoutParams();
        // Scale the height to the given width only when the image size is known
        if(stringList.get(position).getHeight()!=0&&stringList.get(position).getWidth()!=0){
            // The float cast avoids integer division. For example, width 300 with an 800×600 image
            // gives 300 × (600/800f) = 225, whereas int 600/800 would give 0.
            layoutParams.height= (int) (width * (stringList.get(position).getHeight()/(float)stringList.get(position).getWidth()));
            viewHolder.talkPic.setLayoutParams(layoutParams);
            // The placeholder fills the resized cell until Glide delivers the image.
            viewHolder.talkPic.setImageResource(R.drawable.ic_default_image);
        }

        // The load runs even when the size is unknown, in which case the cell keeps its existing
        // height.
        Glide.with(context).load(stringList.get(position).getImgurl()).into(viewHolder.talkPic);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.talk_pic)
        ImageView talkPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
