/*
 * Turns a list of bank card entries into rows for a base adapter that also takes empty-list
 * settings. Each row shows the bank name and the last four characters of the card number on one of
 * four background colours that repeat every four rows. The row's holder is cached on the view
 * under its own tag key and reused when the view is recycled. The empty-list hooks give a prompt
 * text and return 0 or null for the drawable, operation text and listener.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundLinearLayout;
import com.ralsazo.R;
import com.ralsazo.adpter.common.BaseEmptyAdpter;
import com.ralsazo.bean.BankCardEntity;

import java.util.List;

public class MyBankCarkAdpter extends BaseEmptyAdpter<BankCardEntity.ListBean> {


    public MyBankCarkAdpter(Context context, List<BankCardEntity.ListBean> data) {
        super(context, data);
    }

    @Override
    public View getListView(final int position, View convertView, final BankCardEntity.ListBean entity) {
        ViewHolder mViewHolder;
        // A recycled view without a holder under this key is not one of these rows, so it is
        // inflated afresh instead of being cast.
        if (convertView == null || convertView.getTag(R.id.id_my_bank_card) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bank_card, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(R.id.id_my_bank_card, mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag(R.id.id_my_bank_card);
        }
        mViewHolder.mTvName.setText(entity.getBankname());
        // Needs a non-null card number of at least four characters; for example "12345678" shows
        // "5678".
        mViewHolder.mTvNum.setText(entity.getBankno().substring(entity.getBankno().length() - 4) + "");

        // Position 0 gives 1 (second colour) and position 3 gives 0 (first colour); for a
        // non-negative position one of the four branches always runs.
        int color = (position + 1) % 4;
        if (color == 0) {
            mViewHolder.ly_bac.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.bac_bank_card_1));
        } else if (color == 1) {
            mViewHolder.ly_bac.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.bac_bank_card_2));
        } else if (color == 2) {
            mViewHolder.ly_bac.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.bac_bank_card_3));
        } else if (color == 3) {
            mViewHolder.ly_bac.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.bac_bank_card_4));
        }
        return convertView;
    }

    @Override
    public int promptDrawable() {
        return 0;
    }

    @Override
    public String promptStr() {
        return "未添加银行卡，请添加银行卡";
    }

    @Override
    public String operationStr() {
        return null;
    }

    @Override
    public View.OnClickListener operationListener() {
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.ly_bac)
        RoundLinearLayout ly_bac;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
