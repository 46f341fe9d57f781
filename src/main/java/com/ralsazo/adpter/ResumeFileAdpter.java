/*
 * Shows resume attachment images in a list built from InfoBean items, each holding an image URL.
 * getListView reuses a tagged row holder, hides the delete icon, and picks a loader and click
 * action from the URL. Remote http addresses and local paths open ImgPreviewActivity with all real
 * image URLs, while the "-1" entry shows an add-picture icon that asks ResumeFileActivity to pick
 * an image. The empty-state hooks supply a picture, a prompt and an upload button wired to the
 * same selectImg call. The context must be a ResumeFileActivity, since the click handlers cast it.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.ui.imgpreview.ImgPreviewActivity;
import com.ralsazo.ui.pcenter.resume.ResumeFileActivity;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.LoadLocalImageUtil;
import com.ralsazo.widget.MeasureImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ResumeFileAdpter extends BaseEmptyAdpter<ResumeFileEntity.InfoBean> {

    /**
     * Holds the last row size reported by the image's measure listener; it starts at 0,0 and each
     * measured row overwrites it.
     */
    private Point mPoint = new Point(0, 0);

    public ResumeFileAdpter(Context context, List<ResumeFileEntity.InfoBean> list) {
        super(context, list);
    }

    @Override
    public View getListView(int position, View convertView, ResumeFileEntity.InfoBean bean) {
        ViewHolder viewHolder;
        // Reuses the holder only when the recycled row carries it under this adapter's tag key;
        // otherwise a new row is inflated with a null parent and the holder is stored under that
        // key.
        if (convertView != null && convertView.getTag(R.id.id_resume_file) != null) {
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_resume_file);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_img_with_del, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_resume_file, viewHolder);
        }
        viewHolder.mDelImg.setVisibility(View.GONE);
        String url = bean.getImgurl();
        viewHolder.mImg.setOnMeasureListener(new MeasureImageView.OnMeasureListener() {
            @Override
            public void onMeasureSize(int width, int height) {
                mPoint.set(width, height);
            }
        });
        // Any URL starting with "http" counts as remote and goes through ImageLoader with the
        // default placeholder; anything else is either the "-1" add marker or a file path on the
        // device.
        if (url.startsWith("http")) {
            viewHolder.mImg.setOnClickListener(new MyOnClickListener(position, context));
            ImageLoader.getInstance().displayImage(url, viewHolder.mImg, ImageLoaderUtil.mImgDefault);
        } else {
            // The "-1" marker is the add slot: it shows the add-picture drawable, and its click
            // asks the activity to pick an image instead of opening the preview.
            if ("-1".equals(url)) {
                LoadLocalImageUtil.getInstance().displayFromDrawable(R.drawable.icon_add_picture, viewHolder.mImg);
                viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ResumeFileActivity) context).selectImg();
                    }
                });
            } else {
                LoadLocalImageUtil.getInstance().displayFromSDCard(url, viewHolder.mImg);
                viewHolder.mImg.setOnClickListener(new MyOnClickListener(position, context));
            }

        }
        return convertView;
    }

    /**
     * Collects every URL except the "-1" marker, in list order, for the preview screen; for
     * example, items [a, b, -1] give [a, b].
     */
    private List<String> getImglist() {
        List<String> jobPosters = new ArrayList<>();
        for (ResumeFileEntity.InfoBean infoBean : list) {
            if (!"-1".equals(infoBean.getImgurl())) {
                jobPosters.add(infoBean.getImgurl());
            }
        }
        return jobPosters;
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

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_three;
    }

    @Override
    public String promptStr() {
        return "暂无简历附件，点击上传吧";
    }

    @Override
    public View.OnClickListener operationListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ResumeFileActivity) context).selectImg();
            }
        };
    }

    @Override
    public String operationStr() {
        return "立即上传";
    }

    /**
     * Click handler for real images: it passes the filtered URL list and the row position to
     * ImgPreviewActivity and starts it for a result with request code 2, so the result returns to
     * the ResumeFileActivity.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int position;
        private ResumeFileActivity activity;

        public MyOnClickListener(int position, Context context) {
            this.position = position;
            this.activity = (ResumeFileActivity) context;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, ImgPreviewActivity.class);
            // The cast holds because getImglist builds an ArrayList.
            intent.putStringArrayListExtra("image", (ArrayList<String>) getImglist());
            intent.putExtra("index", position);
            activity.startActivityForResult(intent, 2);

        }
    }
}
