/*
 * Fills list rows for companies with a logo, a name, two counts and a follow toggle, reusing
 * recycled rows through a ViewHolder stored as a view tag. getListView binds one entity per call.
 * The toggle's label and background depend on whether the entity's id parses above zero. A click
 * on the toggle passes the company and the row position to the hosting AttentionCompanyActivity,
 * which must be the context given to the constructor. The four remaining overrides return only
 * null or 0.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.AttentionCompanyEntity;
import com.ralsazo.ui.main.circlework.AttentionCompanyActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AttentionCompanyAdpter extends BaseEmptyAdpter<AttentionCompanyEntity.ListBean> {
    private Typeface iconfont;
    private AttentionCompanyActivity activity;
    public AttentionCompanyAdpter(Context context, List<AttentionCompanyEntity.ListBean> list, Typeface iconfont) {
        super(context, list);
        // The cast throws ClassCastException unless context is an AttentionCompanyActivity; the
        // toggle's click handler calls into this reference.
        activity = (AttentionCompanyActivity) context;
        this.iconfont = iconfont;
    }

    @Override
    public View getListView(final int position, View convertView, final AttentionCompanyEntity.ListBean entity) {
        ViewHolder vh;
        // A recycled view is reused only if it carries a holder under id_attention_company.
        // Otherwise a new row is inflated, bound, given the icon font and tagged, so the typeface
        // is set once per inflated row and not again on reuse.
        if (convertView != null && convertView.getTag(R.id.id_attention_company) != null) {
            vh = (ViewHolder) convertView.getTag(R.id.id_attention_company);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attention_company, null);
            vh = new ViewHolder(convertView);
            vh.attentionCompanyNoticeIcon.setTypeface(iconfont);
            vh.attentionCompanyTopicIcon.setTypeface(iconfont);

            convertView.setTag(R.id.id_attention_company, vh);
        }
        vh.mTvCompany.setText(entity.getCname());
        // Throws NullPointerException if the logo url is null. With an empty url any pending load
        // is cancelled and the logo is cleared.
        if (entity.getCplogourl().length() != 0) {
            ImageLoader.getInstance().displayImage(entity.getCplogourl(), vh.attentionCompanyIcon);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(vh.attentionCompanyIcon);
            vh.attentionCompanyIcon.setImageDrawable(null);
        }
        // An id above zero counts as already followed and gets the grey background with the 取消关注
        // label. Zero or a negative id gets the yellow background with "+ 关注". parseInt throws
        // NumberFormatException if the id is null or not a decimal integer.
        if(Integer.parseInt(entity.getId())>0){
            vh.mTvStatus.setText("取消关注");
            vh.mTvStatus.setTextColor(Color.argb(255, 196, 199, 204));
            setBackgroundResourceWithPadding(vh.mTvStatus,R.drawable.bac_grey_role);

        }else{
            vh.mTvStatus.setText("+ 关注");
            vh.mTvStatus.setTextColor(Color.argb(255, 73, 74, 77));
            setBackgroundResourceWithPadding(vh.mTvStatus,R.drawable.bac_yellow_role);
        }
        vh.attentionCompanyNotice.setText(entity.getSubcnt());
        vh.attentionCompanyTopic.setText(entity.getDycnt());
        // Each bind replaces the previous listener. The listener rereads the id when clicked and
        // passes the position captured at bind time; cancelQiye also receives the id as a String.
        vh.mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Integer.parseInt(entity.getId())>0){
                    activity.cancelQiye(entity.getDycid(),entity.getId()+"",position);
                }else{
                    activity.addQiye(entity.getDycid(),position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.attention_company_icon)
        ImageView attentionCompanyIcon;
        @BindView(R.id.attention_company_notice_icon)
        TextView attentionCompanyNoticeIcon;
        @BindView(R.id.attention_company_notice)
        TextView attentionCompanyNotice;
        @BindView(R.id.attention_company_topic_icon)
        TextView attentionCompanyTopicIcon;
        @BindView(R.id.attention_company_topic)
        TextView attentionCompanyTopic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Supplies no operation listener; promptDrawable, promptStr and operationStr below likewise
     * return 0 or null.
     */
    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    @Override
    public int promptDrawable() {
        return 0;
    }

    @Override
    public String promptStr() {
        return null;
    }

    @Override
    public String operationStr() {
        return null;
    }
    /**
     * setBackgroundResource can replace a view's padding with the padding of the new drawable. The
     * four paddings are therefore read first and reapplied afterwards, keeping the status label's
     * spacing the same under both backgrounds.
     */
    private static void setBackgroundResourceWithPadding(View view, int resid){
        int padBottom = view.getPaddingBottom();
        int padTop = view.getPaddingTop();
        int padRight = view.getPaddingRight();
        int padLeft = view.getPaddingLeft();
        view.setBackgroundResource(resid);
        view.setPadding(padLeft,padTop,padRight,padBottom);
    }
}
