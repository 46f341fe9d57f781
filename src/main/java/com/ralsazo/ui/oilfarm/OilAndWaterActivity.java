/*
 * Exchanges the user's balance for SCE. It loads the balance and price, then lets the user enter
 * an amount, a verification code and a payment password, and submits the exchange. Side actions
 * cover fast login, the exchange record, a forgotten password and unbinding. Every request goes
 * through oilAndWaterPresenter, which answers through the view callbacks: getExSuccess fills money
 * and rate, which afterTextChanged then uses to cap the amount and estimate the result. Buttons
 * disabled for a request are re-enabled by loadFail or by their success path, and a sent code
 * starts a 60-step countdown first.
 */
package com.ralsazo.ui.oilfarm;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.bean.ExchangeSceBean;
import com.ralsazo.bean.FastLoginSceBean;
import com.ralsazo.bean.GetExchangeCodeBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.OilAndWaterPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pcenter.setting.ForgetPayPwdActivity;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.RxHelper;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.OilAndWaterView;
import com.ralsazo.widget.PasswordView;
import com.ralsazo.widget.dialog.CommonDialog;

import java.text.DecimalFormat;

import rx.Subscriber;

public class OilAndWaterActivity extends BaseActivtiy<OilAndWaterPresenter> implements TextWatcher, OilAndWaterView {
    @BindView(R.id.oil_and_water_back)
    ImageView oilAndWaterBack;
    @BindView(R.id.oil_and_water_record)
    TextView oilAndWaterRecord;
    @BindView(R.id.oil_and_water_holder)
    RelativeLayout oilAndWaterHolder;
    @BindView(R.id.oil_and_water_count)
    TextView oilAndWaterCount;
    @BindView(R.id.oil_and_water_login_fast)
    TextView oilAndWaterLoginFast;
    @BindView(R.id.oil_and_water_oil)
    EditText oilAndWaterOil;
    @BindView(R.id.oil_and_water_oil_all)
    TextView oilAndWaterOilAll;
    @BindView(R.id.oil_and_water_rate)
    TextView oilAndWaterRate;
    @BindView(R.id.oil_and_water_number)
    TextView oilAndWaterNumber;
    @BindView(R.id.oil_and_water_code)
    EditText oilAndWaterCode;
    @BindView(R.id.oil_and_water_code_btn)
    TextView oilAndWaterCodeBtn;
    @BindView(R.id.oil_and_water_sure)
    TextView oilAndWaterSure;
    @BindView(R.id.oil_and_water_pwd)
    PasswordView oilAndWaterPwd;
    @BindView(R.id.oil_and_water_forget_pwd)
    TextView oilAndWaterForgetPwd;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    /**
     * Balance from the last getExSuccess; it stays 0 until then, so any positive amount typed
     * before the data arrives is cut back to 0.
     */
    private long money;
    private Double maxsce;
    /**
     * Price per SCE from getExSuccess; while it is null the estimate line shows the fixed zero
     * text.
     */
    private Double rate;
    private String payword = "";
    private CommonDialog commonDialog;
    /**
     * All requests use this presenter rather than the inherited mPresenter.
     */
    private OilAndWaterPresenter oilAndWaterPresenter;


    @Override
    protected void initViews() {
        oilAndWaterPresenter = new OilAndWaterPresenter(this);
        oilAndWaterPresenter.getData();
    }

    @Override
    protected void initListener() {
        oilAndWaterRecord.setOnClickListener(this);
        oilAndWaterBack.setOnClickListener(this);
        oilAndWaterSure.setOnClickListener(this);
        oilAndWaterCodeBtn.setOnClickListener(this);
        oilAndWaterLoginFast.setOnClickListener(this);
        oilAndWaterOilAll.setOnClickListener(this);
        tvUnbind.setOnClickListener(this);
        oilAndWaterForgetPwd.setOnClickListener(this);
        oilAndWaterOil.addTextChangedListener(this);
        oilAndWaterCode.addTextChangedListener(this);
        oilAndWaterOil.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.oil_and_water_back:
                finish();
                break;
            case R.id.oil_and_water_code_btn:
                // Disabled before the request so repeated taps can't send several; loadFail or the
                // end of the countdown enables it again.
                oilAndWaterCodeBtn.setEnabled(false);
                oilAndWaterPresenter.getOilCode();
                break;
            case R.id.oil_and_water_forget_pwd:
                startActivity(new Intent(this, ForgetPayPwdActivity.class));
                break;
            case R.id.oil_and_water_login_fast:
                oilAndWaterPresenter.fastLogin();
                break;
            case R.id.oil_and_water_oil_all:
                // Setting the text fires afterTextChanged, which refreshes the confirm state and
                // the estimate for the full balance.
                oilAndWaterOil.setText(money + "");
                break;
            case R.id.oil_and_water_record:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
            case R.id.oil_and_water_sure:
                // Stays disabled until the exchange succeeds and the screen finishes, or until
                // loadFail or a later edit in afterTextChanged enables it.
                oilAndWaterSure.setEnabled(false);
                oilAndWaterPresenter.startExchange(StringUtil.toString(oilAndWaterOil), oilAndWaterPwd.getPwd(), StringUtil.toString(oilAndWaterCode));
                break;
            case R.id.tv_unbind:
                // The dialog is three quarters of the screen width, e.g. 810 px on a 1080 px
                // display.
                commonDialog = new CommonDialog.Builder(this).setWidth(getWindowManager().getDefaultDisplay().getWidth() * 3 / 4).loadAndroidAniamtion()
                        .setView(R.layout.item_oil_change).create();
                commonDialog.show();
                TextView cancel = (TextView) commonDialog.getView(R.id.tv_cancel);
                TextView unbind = (TextView) commonDialog.getView(R.id.tv_unbind);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                    }
                });
                // Unbinding runs only after confirmation in the dialog; the dialog is dismissed
                // first, and unBindSceSuccess then closes the screen.
                unbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        oilAndWaterPresenter.unBindSce();
                    }
                });
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_oil_and_water;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Confirm is enabled only when the trimmed amount is non-empty and the trimmed code has at
        // least four characters; otherwise it is disabled and dimmed to 0.6 opacity.
        if (oilAndWaterOil.getText().toString().trim().length() > 0 && oilAndWaterCode.getText().toString().trim().length() > 3) {
            oilAndWaterSure.setEnabled(true);
            oilAndWaterSure.setAlpha(1);
        } else {
            oilAndWaterSure.setEnabled(false);
            oilAndWaterSure.setAlpha((float) 0.6);
        }
        // Caps the amount at the balance: with money 300 and input 500 the text becomes "300".
        // That setText re-enters this method, where 300 > 300 is false, so it stops after one
        // extra pass. Text that doesn't parse counts as 0 and is never capped.
        if (StringUtil.toString(oilAndWaterOil).length() > 0 && parseAmount(StringUtil.toString(oilAndWaterOil)) > money) {
            oilAndWaterOil.setText("" + money);
        }
        // The estimate is amount / (rate * 100) with four decimals: amount 500 at rate 0.5 gives
        // 500 / 50, shown as 10.0000.
        DecimalFormat df = new DecimalFormat("0.0000");
        if (StringUtil.toString(oilAndWaterOil).length() > 0 && rate != null) {
            oilAndWaterNumber.setText("可兑换" + df.format(parseAmount(StringUtil.toString(oilAndWaterOil)) / (rate * 100)) + "SCE");
        } else {
            oilAndWaterNumber.setText("可兑换0个SCE");
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {
        // Re-enables both request buttons after any failure, whichever request it came from.
        oilAndWaterCodeBtn.setEnabled(true);
        oilAndWaterSure.setEnabled(true);

    }

    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void getExSuccess(ExchangeBean data) {
        // Until this runs money is 0 and rate is null; the first estimate shown is maxsce as sent,
        // not a value computed from the amount.
        oilAndWaterOil.setHint("可用油水" + data.getInfo().getMoney());
        money = data.getInfo().getMoney();
        maxsce = data.getInfo().getMaxsce();
        oilAndWaterCount.setText(data.getInfo().getSceusername());
        rate = data.getInfo().getPrice();
        oilAndWaterNumber.setText("可兑换" + data.getInfo().getMaxsce() + "个SCE");
        oilAndWaterRate.setText("1SCE=" + data.getInfo().getPrice() + "CNY");
    }

    @Override
    public void getCodeSuccess(GetExchangeCodeBean data) {
        ToastUtils.showToast("验证码已发送");
        // The countdown drives the button: each emitted value keeps it disabled and dimmed with
        // that number shown, and both completion and error restore it enabled at full opacity with
        // the retry text.
        RxHelper.countdown(60)
                .compose(this.bindToLife())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        oilAndWaterCodeBtn.setAlpha(1);
                        oilAndWaterCodeBtn.setEnabled(true);
                        oilAndWaterCodeBtn.setText("重新获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        oilAndWaterCodeBtn.setAlpha(1);
                        oilAndWaterCodeBtn.setEnabled(true);
                        oilAndWaterCodeBtn.setText("重新获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        oilAndWaterCodeBtn.setAlpha((float) 0.6);
                        oilAndWaterCodeBtn.setEnabled(false);
                        oilAndWaterCodeBtn.setText(integer + "s后重新获取");
                    }


                });
    }

    @Override
    public void exChangeSuccess(ExchangeSceBean data) {
        ToastUtils.showToast("兑换共生链成功!");
        finish();
    }

    @Override
    public void fastLoginSuccess(FastLoginSceBean data) {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        // Adds the platform query parameter to the server-supplied URL before opening it in the
        // web view.
        intent.putExtra("url", data.getInfo().getUrl() + "?platform=android");
        startActivity(intent);
        ToastUtils.showToast("登录成功!");
    }

    @Override
    public void unBindSceSuccess(Result data) {
        finish();
    }

    /**
     * Returns 0 for text that isn't a number, such as ".", so the cap and the estimate treat it as
     * zero; callers check for empty text first.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String HandleNumber(double number) {
        int x = (int) number;
        String y = ((number % 1) + "").substring(0, 4);
        return x + y;
    }
}
