/*
 * Shows one bank card passed in from the card list and lets the user unbind it. initViews reads
 * the card and its list position from the intent. It builds the presenter with the card's id, then
 * fills a themed background, the bank name and the last four digits. The right title button opens
 * a bottom menu whose only entry asks the presenter to delete the card. On success the screen
 * returns RESULT_OK, so the list screen reloads.
 */
package com.ralsazo.ui.pcenter.bankcard;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.BankCardEntity;
import com.ralsazo.presenter.MangerBankCardPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.view.base.OperationView;

/**
 * 管理银行卡
 */
public class MangerBankCardActivity extends BaseActivtiy<MangerBankCardPresenter> implements OperationView {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ly_bac)
    LinearLayout mLyBac;

    /**
     * The four backgrounds are reused in turn by list position, so neighbouring cards look
     * different.
     */
    private int bacColors[] = new int[]{
        R.drawable.bac_back_one,
        R.drawable.bac_back_two,
        R.drawable.bac_back_three,
        R.drawable.bac_back_four
    };


    /**
     * The card's index in the list that opened this screen, used only to pick a background.
     */
    private int position;
    private BankCardEntity.ListBean bean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_manger_bank_card;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle("银行卡详情");
        setmTvRight(R.string.manger);

        // Expects the 'entity' and 'position' extras that MyBankCardActivity puts in; position
        // falls back to 0 when absent.
        bean = (BankCardEntity.ListBean) getIntent().getSerializableExtra("entity");
        position = getIntent().getIntExtra("position", 0);

        // The presenter gets the card's ubid here, so the later cartdel call needs no arguments.
        mPresenter = new MangerBankCardPresenter(this, bean.getUbid());

        // Wraps the position into the array, e.g. position 5 gives 5 % 4 = 1, the second
        // background.
        mLyBac.setBackgroundResource(bacColors[position % bacColors.length]); //设置背景
        mTvName.setText(bean.getBankname());
        // Keeps only the last four characters of the card number, e.g. "12345678" shows "5678".
        // The number must have at least four characters or substring throws.
        mTvNum.setText(bean.getBankno().substring(bean.getBankno().length() - 4) + "");
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // The delete request starts only when the user picks the single menu entry.
        DialogUtil.oneMenuBottomDialog(mActivity, "解除绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cartdel();
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void requestSuccess() {
        // RESULT_OK tells the opening list screen to fetch its cards again.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void requestFail() {

    }
}
