/*
 * Runs the withdrawal screen: it loads the available balance and a default bank card, checks the
 * typed amount, shows the fee and then submits the withdrawal with a payment password. Control
 * goes initViews → GetCashPresenter.getData → loadData, then confirm → onJudge → withdrawfee →
 * getWithdrawfee → PwdDialog → getPwd → addwithdraw → getSuccess. The presenter can instead call
 * setPayPwd or setBankCard, which open other screens whose results come back in onActivityResult.
 * The status and back flags let onResume either reload or show a card picked in
 * MyBankCardActivity.
 */
package com.ralsazo.ui.oilfarm;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.BankCardEntity;
import com.ralsazo.bean.GetCashEntity;
import com.ralsazo.bean.GetCashPresenter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pcenter.bankcard.AddBankCardActivity;
import com.ralsazo.ui.pcenter.bankcard.MyBankCardActivity;
import com.ralsazo.ui.pcenter.setting.SetPayPwdActivity;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.ToolsUtil;
import com.ralsazo.view.IGetCashView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.EditTextDecimal;
import com.ralsazo.widget.dialog.PwdDialog;

/**
 * 提现
 */
public class GetCashActivity extends BaseActivtiy<GetCashPresenter> implements IGetCashView, PwdDialog.PwdCallBack {
    @BindView(R.id.tv_rmb_icon)
    TextView mTvRmbIcon;
    @BindView(R.id.et_money)
    EditTextDecimal mEtMoney;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_all_get)
    TextView mTvAllGet;
    @BindView(R.id.tv_cash_prompt)
    TextView mTvCashPrompt;
    @BindView(R.id.tv_bank_card)
    DoubleTextView mTvBankCard;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Request codes that onActivityResult matches against.
     */
    private final int ADD_BANK_CARD = 1;
    private final int CHOOES_BANK_CARD = 2;
    private final int ADD_PASSWORD = 3;
    /**
     * ubid names the card the withdrawal goes to; it is first set from the loaded list and
     * replaced when a card is picked. allmoney is the balance text from loadData.
     */
    private String inputMoney, ubid, allmoney;
    /**
     * status turns 0 on every pause. The next resume then either reloads (back true) or shows the
     * picked card (back false) and resets the flag.
     */
    private int status = 1;
    private boolean back = true;
    private String hint, count;
    private PwdDialog pwdDialog;

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_get_cash);
        mPresenter = new GetCashPresenter(this);
        mPresenter.getData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_get_cash;
    }

    @Override
    protected void initListener() {
        mTvBankCard.setOnClickListener(this);
        mTvAllGet.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (onJudge()) {
                    mPresenter.withdrawfee(inputMoney);
                }
                break;
            case R.id.tv_all_get:
                // inputMoney gets the raw balance while the field shows the formatted one. onJudge
                // rereads the field on confirm, so the displayed text is what is checked and sent.
                inputMoney = allmoney;
                Log.d("formatMoney2", inputMoney + "");
                mEtMoney.setText(ToolsUtil.formatMoney2(allmoney));
                mEtMoney.setSelection(mEtMoney.getText().toString().length());
                break;
            case R.id.iv_clear:
                inputMoney = "";
                mEtMoney.setText(inputMoney);
                break;
            case R.id.tv_bank_card:
                // type 1 is passed to MyBankCardActivity, and a card it returns with RESULT_OK
                // arrives in onActivityResult.
                Intent intent = new Intent(mActivity, MyBankCardActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, CHOOES_BANK_CARD);
                break;
        }
    }

    private boolean onJudge() {
        inputMoney = mEtMoney.getText().toString();
        Log.d("formatMoney3", inputMoney + "");
        // Returns false with a toast for an empty amount, and silently while the balance has not
        // loaded. It also returns false with a toast when a decimal amount is above the balance,
        // for example 150 against 100.5. That comparison runs only when StringUtils.isDecimal
        // accepts the text.
        if (!StringUtils.isNotEmpty(inputMoney)) {
            ToastUtils.showToast("请输入提现金额");
            return false;
        } else if (!StringUtils.isNotEmpty(allmoney)) {
            return false;
        } else if (StringUtils.isDecimal(inputMoney) && Double.parseDouble(inputMoney) > Double.parseDouble(allmoney)) {
            ToastUtils.showToast("提现金额超出");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a card picked there has already set back to
        // false, and its name and tail are shown instead of a reload.
        if (status == 0) {
            if (back) {
                mPresenter.getData();
                status = 1;
            } else {
                mTvBankCard.setTvHint(hint);
                mTvBankCard.setTvValue(count);
                back = true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        status = 0;
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadMoreData(GetCashEntity entity) {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    public void setPayPwd() {
        // Of the two listeners, the first closes this screen and the second opens
        // SetPayPwdActivity. A RESULT_OK from that activity also closes this screen.
        DialogUtil.promptDialog(this, "提示", "您还没有设置提现密码，暂时无法进行提现操作！您也可以在我的--设置--设置支付密码功能进行操作。", "前往设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromToActivityForResult(mActivity, SetPayPwdActivity.class, ADD_PASSWORD);
            }
        }, true);
    }

    @Override
    public void setBankCard() {
        DialogUtil.promptDialog(this, "提示", "您还没有绑定银行卡，请添加银行卡", "前往设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromToActivityForResult(mActivity, AddBankCardActivity.class, ADD_BANK_CARD);
            }
        }, true);
    }

    @Override
    public void getWithdrawfee(String withdrawfee) {
        DialogUtil.promptDialog(this, "收费提示", withdrawfee, "继续提现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets this activity as its PwdCallBack, so the entered password comes
                // back through getPwd.
                pwdDialog = new PwdDialog(mActivity, mActivity, GetCashActivity.this);
            }
        }, true);
    }


    @Override
    public void getSuccess() {
        finish();
    }

    @Override
    public void loadData(GetCashEntity entity) {
        Log.d("allmoney", "true");
        allmoney = entity.getMoney();
        // The first card in the list is the default, so the list must be non-empty. The card
        // number keeps its last four characters, so a 16-digit number shows digits 13 to 16.
        ubid = entity.getBanklist().get(0).getUbid();
        mTvCashPrompt.setText("可提现金额:" + ToolsUtil.formatMoney2(allmoney));
        mTvBankCard.setTvHint(entity.getBanklist().get(0).getBankname());
        Log.d("allmoney", "false");
        mTvBankCard.setTvValue("尾号" + entity.getBanklist().get(0).getBankno().substring(entity.getBanklist().get(0).getBankno().length() - 4) + "银行卡");
    }

    /**
     * Failure and no-data replies change nothing on screen.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding a card and returning RESULT_OK reloads the data. Result code 300 from that
        // screen, or RESULT_OK from setting the password, closes this one.
        if (requestCode == ADD_BANK_CARD && resultCode == RESULT_OK) {
            mPresenter.getData();
        } else if (requestCode == CHOOES_BANK_CARD && resultCode == RESULT_OK) {
            BankCardEntity.ListBean bankData = (BankCardEntity.ListBean) data.getSerializableExtra("entity");
            Log.d("BankCardEntity", bankData.getBankname() + " : " + bankData.getBankno());
            hint = bankData.getBankname();
            count = "尾号" + bankData.getBankno().substring(bankData.getBankno().length() - 4) + "银行卡";
            ubid = bankData.getUbid();
            back = false;
        } else if (requestCode == ADD_BANK_CARD && resultCode == 300) {
            finish();
        } else if (requestCode == ADD_PASSWORD && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void getPwd(String pwd) {
        // Submits with the card in ubid and the amount that passed onJudge.
        pwdDialog.dismiss();
        mPresenter.addwithdraw(ubid, inputMoney, pwd);
    }
}
