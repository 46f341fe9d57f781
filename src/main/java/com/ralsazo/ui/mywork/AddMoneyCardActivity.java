/*
 * Collects a bank card's number, bank, area and branch, then sends them through
 * AddBankCardPresenter to create a card or edit one. initViews reads the ids from the intent and
 * asks the presenter for the bank list and the saved card. The presenter answers through
 * loadBankList and loadData, which build the bank dialog and fill the fields. Picking a bank (type
 * 20) or an area (type 22) in onChange clears the branch, and once both bankid and areacode are
 * set it requests the branch list, which loadBranchList turns into the branch dialog. onJudge
 * validates the input and submits it, and addSuccess closes the screen with RESULT_OK.
 */
package com.ralsazo.ui.mywork;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.api.AppInitLoader;
import com.ralsazo.bean.AddMoneyBankCardEntity;
import com.ralsazo.bean.PlaceEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.AddBankCardPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AddBankCardView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.dialog.CustomPlaceDialog;
import com.ralsazo.widget.dialog.SingleRowChooseDialog;
import com.ralsazo.widget.wheelview.OnPlaceWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

import java.util.List;

public class AddMoneyCardActivity extends BaseActivtiy<AddBankCardPresenter> implements AddBankCardView, OnWheelChangeCaLLBack, OnPlaceWheelChangeCaLLBack {
    /**
     * Result code returned by onBackPressed and leftClick, where nothing is saved; addSuccess
     * returns RESULT_OK instead, so the caller can tell the two cases apart.
     */
    public static final int ADDBANKENOE = 300;

    public AddMoneyCardActivity() {
    }

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_bank)
    DoubleTextView mTvBank;
    @BindView(R.id.tv_bank_branch)
    DoubleTextView mTvBankBranch;
    @BindView(R.id.cb_select)
    CheckBox mCbSelect;
    @BindView(R.id.tv_add_sure)
    TextView tvAddSure;
    @BindView(R.id.tv_bank_address)
    DoubleTextView tvBankAddress;
    @BindView(R.id.lin_bank_branch)
    LinearLayout linBankBranch;
    @BindView(R.id.et_money_branch)
    EditText etMoneyBranch;
    @BindView(R.id.view_bank_branch)
    View viewBankBranch;
    //地址选择器
    private CustomPlaceDialog placeDialog;
    /**
     * Stays null until loadBankList gets a non-empty list, so a tap on the bank row does nothing
     * before that.
     */
    private SingleRowChooseDialog bankDialog;   //银行的是自定义的dialog
    /**
     * Rebuilt on each branch list response, and set to null when that response is empty, so a list
     * from an earlier bank or area is never shown.
     */
    private SingleRowChooseDialog branchbankDialog;//支行选择的dialog
    /**
     * An empty string makes onJudge create a new card; any other value edits that card.
     */
    private String ubid;   //银行卡id
    private String bankname;   //银行卡名称
    private String bankno;   //银行卡号码
    private String branchname; //支行名称
    private String bankid;       //银行卡id
    /**
     * Can be null on submit, because manual branch entry and clearBranchInfo both clear it.
     */
    private String branchid; //支行id
    /**
     * Taken from the second entry chosen in the place dialog; onJudge requires it, and it is
     * needed with bankid to ask for branches.
     */
    private String areacode; //城市code
    private String areaCodeStr;  //城市名stringName
    private String rdid;  //用户ID
    private String rName; //真是姓名

    @Override
    protected void initViews() {
        // Set before the place dialog is built below, because AppInitLoader.getInstance(mActivity)
        // reads it.
        mActivity = this;
        setTopTitle(R.string.activity_add_money_card);
        rdid = getIntent().getStringExtra("rdid");
        rName = getIntent().getStringExtra("rName");
        ubid = getIntent().getStringExtra("ubid");
        mEtName.setText(rName);
        // The presenter must exist before the two requests below; their results come back later
        // through loadBankList and loadData.
        mPresenter = new AddBankCardPresenter(this);
        mPresenter.getBanklist(); //获取银行卡列表
        mPresenter.getCard(ubid, rdid);   //获取银行卡信息
        // If the storage check returns false, placeDialog stays null and the address row does
        // nothing until onRequestPermissionsResult builds the dialog.
        if (PermissionsUtils.getStorgePermission(this)) {
            placeDialog = new CustomPlaceDialog(this, R.style.MyDialogStyleBottom, AppInitLoader.getInstance(mActivity).getProvinceCityMap(), AppInitLoader.getInstance(mActivity).getCityAreaMap(), this, 22);
        }

    }

    @Override
    protected void initListener() {
        tvAddSure.setOnClickListener(this);
        mTvBank.setOnClickListener(this);
        mTvBankBranch.setOnClickListener(this);
        tvBankAddress.setOnClickListener(this);
        // Checked switches to a typed branch name and hides the picker row. Hiding the row does
        // not clear a branch that was already picked; onJudge resolves that on submit.
        mCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//开户码控制
                if (isChecked) {
                    etMoneyBranch.setVisibility(View.VISIBLE);
                    linBankBranch.setVisibility(View.GONE);
                    viewBankBranch.setVisibility(View.GONE);
                } else {
                    linBankBranch.setVisibility(View.VISIBLE);
                    viewBankBranch.setVisibility(View.VISIBLE);
                    etMoneyBranch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 校验输入后发送网络请求
     */
    private void onJudge() {
        // The card number is read fresh from the field on each submit, so edits after loadData are
        // used. Checks run in order: number, bank, area, branch. The first missing value shows a
        // toast and stops the submit.
        bankno = mEtNum.getText().toString();
        // With manual entry the typed text replaces any picked branch name, and branchid is
        // cleared so it cannot name a different branch.
        if (mCbSelect.isChecked()) {
            branchname = etMoneyBranch.getText().toString();
            branchid = null;
        }

        if (!StringUtils.isNotEmpty(bankno)) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }

        if (!StringUtils.isNotEmpty(bankid)) {
            ToastUtils.showToast("请选择银行卡类型");
            return;
        }
        if (!StringUtils.isNotEmpty(areacode)) {
            ToastUtils.showToast("请选择省市");
            return;
        }
        if (!StringUtils.isNotEmpty(branchname)) {
            ToastUtils.showToast("请选择开户行");
            return;
        }
        //编辑新建银行卡
        if (ubid.equals("")) {    //新建
            mPresenter.editCard("", rdid, bankno, bankid, branchid, areacode, branchname);
        } else {  //编辑
            mPresenter.editCard(ubid, rdid, bankno, bankid, branchid, areacode, branchname);
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_add_sure://添加或者编辑银行卡
                onJudge();
                break;
            case R.id.tv_bank://选择银行
                // Each dialog opens only if it has been built and is not already showing, so
                // repeated taps do not stack dialogs.
                if (bankDialog != null && !bankDialog.isShowing()) {
                    bankDialog.show();
                }
                break;
            case R.id.tv_bank_branch://选择支行
                if (branchbankDialog != null && !branchbankDialog.isShowing()) {
                    branchbankDialog.show();
                }
                break;
            case R.id.tv_bank_address://选择地址
                if (placeDialog != null && !placeDialog.isShowing()) {
                    placeDialog.show();
                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 通过back返回数据
     */
    @Override
    public void onBackPressed() {
        // Leaving with back saves nothing and reports ADDBANKENOE to the caller.
        setResult(ADDBANKENOE);
        finish();
    }

    @Override
    public void loadBankList(List<StringKey> bankList) {//银行列表。选择银行列表
        // A null or empty list leaves bankDialog as it was.
        if (bankList != null && bankList.size() > 0) {
            bankDialog = new SingleRowChooseDialog(mActivity, bankList, this, 20);
        }
    }

    @Override
    public void loadBranchList(List<StringKey> branchList) {//支行列表。选择开户行列表
        // An empty list sets the dialog to null, so tapping the branch row does nothing until a
        // bank and area with branches are chosen.
        if (branchList != null && branchList.size() > 0) {
            branchbankDialog = new SingleRowChooseDialog(mActivity, branchList, this, 21);
        } else {
            branchbankDialog = null;
        }
    }

    @Override
    public void loadData(AddMoneyBankCardEntity addMoneyEntity) { //编辑初始加载列表
        // Fields are filled only when the response has info. The names go to the rows as hints,
        // and the ids are kept for the next onJudge.
        if (addMoneyEntity.getInfo() != null) {
            bankid = addMoneyEntity.getInfo().getBankid();
            branchid = addMoneyEntity.getInfo().getBranchid();
            areacode = addMoneyEntity.getInfo().getAreacode();
            bankno = addMoneyEntity.getInfo().getBankno();
            bankname = addMoneyEntity.getInfo().getBankname();
            branchname = addMoneyEntity.getInfo().getBranchid_str();
            areaCodeStr = addMoneyEntity.getInfo().getAreacode_str();
            mEtNum.setText(bankno);
            mTvBank.setTvHint(bankname);
            mTvBankBranch.setTvHint(branchname);
            tvBankAddress.setTvHint(areaCodeStr);
        }
    }

    @Override
    public void addSuccess() {
        // A successful save reports RESULT_OK and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getCodeSuccess() {

    }


    @Override
    public void onChange(int type, PlaceEntity... place) {
        // Type 22 is the tag given to the place dialog. The code expects at least two entries:
        // their names are joined with a hyphen for the label, and the second entry's area id
        // becomes areacode.
        if (type == 22) {
            tvBankAddress.setTvHint(place[0].getName() + "-" + place[1].getName());
            areacode = place[1].getAreaid();
            // Any branch picked before is cleared because it belonged to the old area; the branch
            // request runs only when both bankid and areacode are set, so whichever of bank or
            // area is picked second triggers it.
            clearBranchInfo();
            if (StringUtils.isNotEmpty(bankid) && StringUtils.isNotEmpty(areacode)) {
                mPresenter.getBranchlist(bankid, areacode);
            }
        }
    }

    @Override
    public void onChange(int type, StringKey... key) {
        // The values 20 and 21 match the tags given to the bank and branch dialogs in loadBankList
        // and loadBranchList.
        if (type == 20) {
            mTvBank.setTvHint(key[0].getValues());
            bankid = key[0].getKey();
            bankname = key[0].getValues();
            clearBranchInfo();
            if (StringUtils.isNotEmpty(bankid) && StringUtils.isNotEmpty(areacode)) {
                mPresenter.getBranchlist(bankid, areacode);
            }
        } else if (type == 21) {
            mTvBankBranch.setTvHint(key[0].getValues());
            branchname = key[0].getValues();
            branchid = key[0].getKey();
        }
    }

    /**
     * 地址或银行变更时，将之前选择的银行支行信息清空
     */
    private void clearBranchInfo() {
        // After clearing, onJudge rejects a submit until a new branch is picked or typed.
        branchname = null;
        branchid = null;
        mTvBankBranch.setTvHint("");
    }


    /**
     * 左侧按钮点击事件
     */
    @Override
    protected void leftClick() {
        super.leftClick();
        // The title bar's left button behaves like back and returns ADDBANKENOE.
        setResult(ADDBANKENOE);
        finish();
    }


    @Override
    protected void rightClick() {
        super.rightClick();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_money_bank;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled. If read storage is granted, the loader is configured
        // before the place dialog reads its province and city maps; if it is denied, the screen
        // closes.
        if (requestCode == 1000) {
            if (ContextCompat.checkSelfPermission(AddMoneyCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                AppInitLoader.getInstance(AddMoneyCardActivity.this).config();
                placeDialog = new CustomPlaceDialog(AddMoneyCardActivity.this, R.style.MyDialogStyleBottom, AppInitLoader.getInstance(mActivity).getProvinceCityMap(), AppInitLoader.getInstance(mActivity).getCityAreaMap(), this, 22);
            } else {
                finish();
            }
        }
    }

}
