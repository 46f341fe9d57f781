/*
 * Drives the withdrawal screen through three requests: loading account data, quoting a fee, and
 * submitting a withdrawal. Each is bound to the view's lifecycle, shows an indicator when
 * subscribed, and goes through MyObservable, which hides the indicator and turns failures into
 * messages. getData picks between showing data and asking for a bank card, withdrawfee parses its
 * own JSON string, and addwithdraw reports success or the error text.
 */
package com.ralsazo.bean;

import android.content.Context;
import android.util.Log;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.exception.ApiException;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IGetCashView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONObject;

public class GetCashPresenter implements IBasePresenter{

    private Context context;
    private IGetCashView iGetCashView;

    public GetCashPresenter(Context context) {
        super();
        this.context = context;
        // The context must itself implement IGetCashView, or this cast throws ClassCastException.
        iGetCashView = (IGetCashView)context;
    }

    @Override
    public void getData() {
        // Subscribes with showType 2, so the full loading view shows instead of a dialog.
        RetrofitService.getwithdraw().compose(iGetCashView.bindToLife())
                .doOnSubscribe(new MyAction0(iGetCashView, 2, null))
                .subscribe(new MyObservable<Result<GetCashEntity>>(context, iGetCashView) {
                    @Override
                    protected void _onNext(Result<GetCashEntity> result) {
                        // A null or empty bank list sends the user to add a card instead of
                        // loading the data.
                        if (result.getInfo().getBanklist()!=null&& result.getInfo().getBanklist().size()>0){
                            iGetCashView.loadData(result.getInfo());
                        }else {
                            iGetCashView.setBankCard();
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        // Retry calls getData again with a fresh subscription. MyObservable calls
                        // this hook for server errors too, so the error layout also appears after
                        // the SET_PASSWORD case below.
                        iGetCashView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }

                    @Override
                    protected void _onError(ApiException e) {
                        // MyObservable also opens the pay-password screen for this code, and the
                        // view's setPayPwd runs in addition to that.
                        if (e.getMsgcode() == ApiException.SET_PASSWORD){
                            iGetCashView.setPayPwd();
                        }
                    }
                });
    }

    public void withdrawfee(String money) {

        RetrofitService.withdrawfee(money).compose(iGetCashView.bindToLife())
                .doOnSubscribe(new MyAction0(iGetCashView, 1, "正在请求"))
                .subscribe(new MyObservable<String>(context, iGetCashView) {
                    @Override
                    protected void _onNext(String response) {
                        try {
                            // The raw text is parsed by hand here, so msgcode is checked against
                            // ResultCode.SUCCESS in this method.
                            JSONObject jsonObject = new JSONObject(response);
                            int msgcode = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                JSONObject info = jsonObject.getJSONObject("info");
                                String money = info.getString("money");
                                String fee = info.getString("fee");
                                // For example, a money of "100" and a fee of "2" give the text
                                // "提现金额：100元" and then "手续费:2" on a new line.
                                iGetCashView.getWithdrawfee("提现金额：" + money + "元"+ "\n手续费:"+fee);
                            } else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        ToastUtils.showToast(error);
                    }
                });
    }

    /**
     * Shows a progress dialog while the request runs; success shows a toast and calls getSuccess,
     * and failure logs and shows the error text.
     */
    public void addwithdraw(String code, String money, String paypwd) {
        RetrofitService.addwithdraw(code,money,paypwd).compose(iGetCashView.bindToLife())
                .doOnSubscribe(new MyAction0(iGetCashView, 1, "正在请求"))
                .subscribe(new MyObservable<Result>(context, iGetCashView) {
                    @Override
                    protected void _onNext(Result result) {
                        Log.d("RetrofitService", "提现成功！");
                        ToastUtils.showToast("提现成功");
                        iGetCashView.getSuccess();
                    }

                    @Override
                    protected void _onError(String error) {
                        Log.d("RetrofitService", "提现失败！" + error);
                        ToastUtils.showToast(error);
                    }
                });

    }

    @Override
    public void getMoreData() {

    }
}
