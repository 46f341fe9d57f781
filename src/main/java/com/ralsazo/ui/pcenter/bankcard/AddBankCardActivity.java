/*
 * Collects the data for a withdrawal bank card and submits it through AddBankCardPresenter, which
 * answers through the AddBankCardView methods here. Bank and province-city choices come back
 * through the two onChange callbacks; each resets the branch and, once both bank id and area code
 * are set, asks the presenter for the branch list, which becomes the branch dialog. The place
 * dialog needs storage permission and is built either at start or after request 1000 is granted. A
 * checkbox swaps the branch picker for a free-text field whose content is then sent in place of
 * the branch id.
 */
package com.ralsazo.ui.pcenter.bankcard;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.Constant;
import com.ralsazo.bean.AddMoneyBankCardEntity;
import com.ralsazo.bean.PlaceEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.AddBankCardPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AddBankCardView;
import com.ralsazo.widget.ComEditText;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.dialog.CustomPlaceDialog;
import com.ralsazo.widget.dialog.SingleRowChooseDialog;
import com.ralsazo.widget.wheelview.OnPlaceWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

import java.util.List;

import rx.Subscriber;

/**
 * 添加提现银行卡：选银行、开户地和支行（或勾选后手动填支行），预留手机号收短信验证码后提交。
 * 添加成功返回RESULT_OK，未添加就离开返回ADDBANKENOE
 */
public class AddBankCardActivity extends BaseActivtiy<AddBankCardPresenter> implements AddBankCardView, OnWheelChangeCaLLBack, OnPlaceWheelChangeCaLLBack {
    /**
     * Result code set whenever the screen is left without adding a card, by back press or by the
     * left title button; a successful add returns RESULT_OK instead.
     */
    public static final int ADDBANKENOE = 300;

    ComEditText mEtName;
    ComEditText mEtNum;
    DoubleTextView mTvBank;
    DoubleTextView mTvAddress;
    DoubleTextView mTvBankBranch;
    CheckBox mCbSelect;
    ComEditText mEtBranch;
    ComEditText mEtMobile;
    EditText mEtCode;
    TextView mTvGetCode;

    private CustomPlaceDialog placeDialog;
    private SingleRowChooseDialog bankDialog;
    private SingleRowChooseDialog branchDialog;
    /**
     * bankid and bankname come from the bank dialog, areacode from the second entry of the place
     * choice and branchid from the branch dialog; loadBranch clears branchid whenever bank or area
     * changes.
     */
    private String bankid, bankname, areacode, branchid;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.activity_add_bank_card);
        setmTvRight(R.string.add_bank_card_sure);
        // getBanklist answers through loadBankList, which builds bankDialog; until then a tap on
        // the bank field does nothing.
        mPresenter = new AddBankCardPresenter(this);
        mPresenter.getBanklist();
        // If the permission is not yet granted, the request is sent and the dialog is built in
        // onRequestPermissionsResult instead.
        if (PermissionsUtils.getStorgePermission(this)) {
            createPlaceDialog();
        }
    }

    private void createPlaceDialog() {
        // The dialog is filled from the province-city and city-area maps held by AppInitLoader and
        // reports choices with the ADD_BANK_ADDRESS_PLACE_CHOOSE type to onChange(int,
        // PlaceEntity...).
        placeDialog = new CustomPlaceDialog(this, R.style.MyDialogStyleBottom, AppInitLoader.getInstance(this).getProvinceCityMap(), AppInitLoader.getInstance(this).getCityAreaMap(), this, Constant.ADD_BANK_ADDRESS_PLACE_CHOOSE);
    }

    @Override
    protected void initListener() {
        mTvBank.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        mTvBankBranch.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        //勾选后手动填写支行
        mCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Exactly one of the two branch inputs is visible at a time; rightClick reads the
                // same checkbox to decide which one counts.
                mEtBranch.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mTvBankBranch.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bank:
                if (bankDialog != null) bankDialog.show();
                break;
            case R.id.tv_address:
                if (placeDialog != null) placeDialog.show();
                break;
            case R.id.tv_bank_branch:
                // branchDialog stays null until a non-empty branch list arrives for the current
                // bank and area, so this toast covers both missing choices and an empty list.
                if (branchDialog != null) {
                    branchDialog.show();
                } else {
                    ToastUtils.showToast("请先选择银行和开户地");
                }
                break;
            case R.id.tv_get_fund_code:
                String mobile = text(mEtMobile);
                // Only a number accepted by StringUtils.isPhone triggers a code request; the
                // presenter's success callback, getCodeSuccess, then starts the countdown.
                if (StringUtils.isPhone(mobile)) {
                    mPresenter.fundcode(mobile);
                }
                break;
        }
    }

    private String text(ComEditText et) {
        // Reads the inner EditText of the ComEditText and strips surrounding whitespace, so input
        // of only spaces counts as empty.
        return et.getEtInput().getText().toString().trim();
    }

    /**
     * 校验后提交；手动填写支行时以支行名代替支行id
     */
    @Override
    protected void rightClick() {
        String branch = mCbSelect.isChecked() ? text(mEtBranch) : branchid;
        String code = mEtCode.getText().toString().trim();
        if (!StringUtils.isNotEmpty(text(mEtName))) {
            ToastUtils.showToast("请输入持卡人姓名");
        } else if (!StringUtils.isNotEmpty(text(mEtNum))) {
            ToastUtils.showToast("请输入银行卡号");
        } else if (!StringUtils.isNotEmpty(bankid)) {
            ToastUtils.showToast("请选择银行");
        } else if (!StringUtils.isNotEmpty(branch)) {
            ToastUtils.showToast(mCbSelect.isChecked() ? "请输入开户支行" : "请选择开户支行");
        } else if (StringUtils.isPhone(text(mEtMobile))) {
            if (!StringUtils.isNotEmpty(code)) {
                ToastUtils.showToast("请输入验证码");
            } else {
                // Arguments go in the order bank id, bank name, card number, mobile, holder name,
                // branch, code; the outcome arrives through addSuccess.
                mPresenter.addcart(bankid, bankname, text(mEtNum), text(mEtMobile), text(mEtName), branch, code);
            }
        }
    }

    @Override
    protected void leftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so the caller receives ADDBANKENOE rather than
        // RESULT_CANCELED.
        setResult(ADDBANKENOE);
        finish();
    }

    @Override
    public void loadBankList(List<StringKey> bankList) {
        // A null or empty list leaves bankDialog unset, so the bank field stays inert.
        if (bankList != null && bankList.size() > 0) {
            bankDialog = new SingleRowChooseDialog(this, bankList, this, Constant.ADD_BANK_CHOOSE);
        }
    }

    @Override
    public void loadBranchList(List<StringKey> branchList) {
        // Unlike the bank list, an empty branch list clears the dialog, so a list from an earlier
        // bank or area cannot be shown.
        branchDialog = branchList != null && branchList.size() > 0 ? new SingleRowChooseDialog(this, branchList, this, Constant.ADD_BRANCH_BANK_CHOOSE) : null;
    }

    @Override
    public void loadData(AddMoneyBankCardEntity entity) {
    }

    @Override
    public void addSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getCodeSuccess() {
        // Each value emitted by the 60-step countdown disables the button and shows the seconds
        // left; the chain is composed with bindToLife from the base activity before subscribing.
        RxHelper.countdown(60)
                .compose(this.<Integer>bindToLife())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        mTvGetCode.setEnabled(true);
                        mTvGetCode.setText("重新获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the countdown the same way as completion, so the button is
                        // re-enabled in both cases.
                        onCompleted();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mTvGetCode.setEnabled(false);
                        mTvGetCode.setText(integer + "s后重新获取");
                    }
                });
    }

    @Override
    public void onChange(int type, PlaceEntity... place) {
        if (type == Constant.ADD_BANK_ADDRESS_PLACE_CHOOSE) {
            // The first two entries are joined with a dash for display and the area id of the
            // second is kept as areacode, so the dialog must pass at least two entries.
            mTvAddress.setTvHint(place[0].getName() + "-" + place[1].getName());
            areacode = place[1].getAreaid();
            loadBranch();
        }
    }

    @Override
    public void onChange(int type, StringKey... key) {
        if (type == Constant.ADD_BANK_CHOOSE) {
            mTvBank.setTvHint(key[0].getValues());
            // The key becomes bankid and the value serves as both the label and bankname;
            // loadBranch then drops any branch picked for the previous bank.
            bankid = key[0].getKey();
            bankname = key[0].getValues();
            loadBranch();
        } else if (type == Constant.ADD_BRANCH_BANK_CHOOSE) {
            mTvBankBranch.setTvHint(key[0].getValues());
            branchid = key[0].getKey();
        }
    }

    //银行或开户地变了：清空已选支行，两者都有时重新取支行列表
    private void loadBranch() {
        // Clearing these means a branch chosen for an earlier bank or area cannot be submitted
        // with the new pair.
        branchid = null;
        branchDialog = null;
        mTvBankBranch.setTvHint("");
        if (StringUtils.isNotEmpty(bankid) && StringUtils.isNotEmpty(areacode)) {
            mPresenter.getBranchlist(bankid, areacode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the storage request code used by PermissionsUtils; only the first permission's
        // result is checked before AppInitLoader.config runs and the place dialog is built.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppInitLoader.getInstance(this).config();
            createPlaceDialog();
        }
    }
}
