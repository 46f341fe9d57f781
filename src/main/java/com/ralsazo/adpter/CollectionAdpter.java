/*
 * Fills the rows of a list of CollectionEntity.ListBean items on top of BaseEmptyAdpter, whose
 * empty state takes its text and picture from promptStr() and promptDrawable(). getListView reuses
 * a row holder kept under a keyed view tag, then sets job, salary, fees, company, place, tag chips
 * and logo for the item. An edit flag, switched by setEdit() and setFinish(), shows or hides each
 * row's selection area. Tapping that area flips the select flag on the hosting
 * CollectionActivity's own list, asks the activity to recheck selection state, and refreshes the
 * rows.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.CollectionEntity;
import com.ralsazo.ui.pcenter.CollectionActivity;
import com.ralsazo.utils.ScreenUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.widget.RotatingCircleView;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdpter extends BaseEmptyAdpter<CollectionEntity.ListBean> {

    /**
     * Read on each getListView call, so rows already on screen change only when they are bound
     * again, for example after notifyDataSetChanged.
     */
    private boolean isEdit = false;

    /**
     * Set on the location icon view only when a row is first inflated; recycled rows keep the
     * typeface they already have.
     */
    protected Typeface iconfont;
    public CollectionAdpter(Context context, List<CollectionEntity.ListBean> list, Typeface iconfont) {
        super(context, list);
        this.iconfont=iconfont;
    }

    public  void setEdit(){
        this.isEdit = true;
    }
    public void setFinish(){
        this.isEdit = false;
    }

    @Override
    public String promptStr() {
        return "您还没有收藏的职位";
    }

    @Override
    public int promptDrawable() {
        return R.mipmap.blankpage_three;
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
    public View getListView(final int position, View convertView, final CollectionEntity.ListBean entity) {
        ViewHolder vh = null;
        // The holder is stored under the R.id.id_my_collection key rather than the plain tag, so a
        // recycled view without that key is treated as new and inflated afresh.
        if (convertView != null && convertView.getTag(R.id.id_my_collection) != null) {
            vh = (ViewHolder) convertView.getTag(R.id.id_my_collection);
        } else {
            // Inflated with a null parent, so the list does not apply the row root's XML layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_collection, null);
            vh = new ViewHolder(convertView);
            vh.tvLocationIcon.setTypeface(iconfont);
            convertView.setTag(R.id.id_my_collection, vh);
        }
        if(isEdit){
            vh.ryLeft.setVisibility(View.VISIBLE);
        }else {
            vh.ryLeft.setVisibility(View.GONE);
        }
        //标签
        vh.myCollectionTags.removeAllViews();
        // The FlowLayout is emptied just above because a recycled row still holds the previous
        // item's chips. A null or empty label list hides the layout instead of building chips.
        if (this.list.get(position).getLabel() != null && this.list.get(position).getLabel().size() > 0) {
            vh.myCollectionTags.setVisibility(View.VISIBLE);
            List<String> tagsList = new ArrayList<>();
            for (int i = 0; i < this.list.get(position).getLabel().size(); i++) {
                tagsList.add(this.list.get(position).getLabel().get(i));
            }
            for (int i = 0; i < tagsList.size(); i++) {
                TextView tagView = new TextView(context);
                String tag = tagsList.get(i);
                tagView.setText(tag.trim());
                tagView.setPadding(ScreenUtil.dip2px(context, 5f), ScreenUtil.dip2px(context, 2f), ScreenUtil.dip2px(context, 5f), ScreenUtil.dip2px(context, 2f));
                // LinearLayout.LayoutParams is used so the margins set next are carried by each
                // chip when it is added to the FlowLayout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtil.dip2px(context, 8f), ScreenUtil.dip2px(context, 3f), ScreenUtil.dip2px(context, 8f), ScreenUtil.dip2px(context, 3f));
                tagView.setLayoutParams(layoutParams);
                tagView.setTextSize(11f);
                // Opaque colour with alpha 255 and RGB 83, 116, 196, paired with the stroked
                // background resource on the next line.
                tagView.setTextColor(Color.argb(255, 83, 116, 196));
                tagView.setBackgroundResource(R.drawable.bac_back_stoke);
                vh.myCollectionTags.addView(tagView);
            }
        } else {
            vh.myCollectionTags.setVisibility(View.GONE);
        }

        vh.tvJob.setText(entity.getJobname());

        vh.tvSalary.setText(entity.getSalary_str());

        // Each fee line is shown only when StringUtils.isNotEmpty accepts its string, and is
        // explicitly hidden otherwise so a recycled row does not keep the previous item's
        // visibility.
        if(StringUtils.isNotEmpty(entity.getFee_mystr())){
            vh.tvFeeMy.setVisibility(View.VISIBLE);
            vh.tvFeeMy.setText(entity.getFee_mystr());
        }else{
            vh.tvFeeMy.setVisibility(View.GONE);
        }

        if(StringUtils.isNotEmpty(entity.getFee_recstr())){
            vh.tvFeeRec.setVisibility(View.VISIBLE);
            vh.tvFeeRec.setText(entity.getFee_recstr());
        }else{
            vh.tvFeeRec.setVisibility(View.GONE);
        }

        vh.tvCompany.setText(entity.getCname());

        vh.tvLocation.setText(entity.getWorkplacestr());

        // The checkbox only mirrors the item's select flag. The handler below changes the flag
        // through the activity's list, not through the checkbox.
        vh.cbSelect.setChecked(entity.isSelect());

        // Casts context to CollectionActivity, so the adapter must be created with that activity.
        // The new value is the negation of entity's flag, written to the item at the same position
        // in the activity's list; the redraw then reads entity again. Example: entity.isSelect()
        // is false, the activity's item becomes true, judgeSelectStatus runs, and the checkbox
        // shows checked only if that item is the same object this row binds.
        vh.ryLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CollectionActivity) context).list.get(position).setSelect(!entity.isSelect());
                ((CollectionActivity) context).judgeSelectStatus();
                notifyDataSetChanged(); //列表刷新
            }
        });

        // The sign-up count is joined with a fixed suffix, so a count of 12 shows as 12 followed
        // by that text.
        vh.myCollectionEnrolment.setText(this.list.get(position).getSignnums() + "人已报名");
        // Only a logo URL starting with http goes to Glide. A null or any other value loads the
        // bundled default image, which also replaces a logo left over from a recycled row.
        if (entity.getCplogourl() != null && entity.getCplogourl().startsWith("http")) {
            Glide.with(context).load(entity.getCplogourl()).into(vh.myCollectionLogo);
        } else {
            //未传值显示默认图片
            Glide.with(context).load(R.drawable.icon_default_img).into(vh.myCollectionLogo);
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.ry_top)
        RelativeLayout ryTop;
        @BindView(R.id.my_collection_tags)
        FlowLayout myCollectionTags;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.ry_left)
        RelativeLayout ryLeft;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_fee_my)
        TextView tvFeeMy;
        @BindView(R.id.tv_fee_rec)
        TextView tvFeeRec;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_location_icon)
        TextView tvLocationIcon;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.my_collection_logo)
        RotatingCircleView myCollectionLogo;
        @BindView(R.id.my_collection_enrolment)
        TextView myCollectionEnrolment;
        @BindView(R.id.my_collection_holder)
        RelativeLayout myCollectionHolder;
        @BindView(R.id.ly_fee)
        LinearLayout lyFee;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
