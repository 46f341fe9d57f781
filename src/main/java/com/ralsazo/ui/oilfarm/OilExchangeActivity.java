/*
 * Lets the user accept an agreement and then get authorization from another app, or from a web
 * page when that app is not installed, before exchanging the returned value with the server.
 * Tapping the check image flips status between 0 and 1, and that value enables or dims the
 * register button. Register calls toAuthorize, which starts either the app's launcher activity or
 * MyWebViewActivity for result under TO_AUTH. onActivityResult shows the mask and calls
 * toCompleteAuth with type "1" and a "code" extra, or with type "2" and a "uid" extra. On success,
 * getExSuccess posts TO_AUTH to the handler after one second, and the handler opens
 * OilAndWaterActivity; on error, loadFail hides the mask again.
 */
package com.ralsazo.ui.oilfarm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ExchangeBean;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.StatusBarUtil;
import com.ralsazo.utils.ToastUtils;

public class OilExchangeActivity extends BaseActivtiy {
    @BindView(R.id.ilo_exchange_back)
    ImageView iloExchangeBack;
    @BindView(R.id.asset_title)
    TextView assetTitle;
    @BindView(R.id.oil_exchange_register)
    TextView oilExchangeRegister;
    @BindView(R.id.oil_exchange_check)
    ImageView oilExchangeCheck;
    @BindView(R.id.oil_exchange_agreement)
    TextView oilExchangeAgreement;
    @BindView(R.id.ilo_exchange_holder)
    RelativeLayout iloExchangeHolder;
    @BindView(R.id.ilo_exchange_mask)
    RelativeLayout iloExchangeMask;
    /**
     * 0 means the agreement is unchecked and register is disabled, and 1 means it is checked; only
     * the oil_exchange_check tap changes it.
     */
    private int status = 0;
    private String url = "https://m.jobsite.example/exchangement";
    private Handler handler;
    /**
     * Used both as the request code for startActivityForResult and as the Message.what that the
     * handler acts on.
     */
    public static final int TO_AUTH = 100;
    /**
     * The result code that onActivityResult requires, together with request code TO_AUTH, before
     * it reads the "code" extra.
     */
    public static final int TO_AUTH_SCCUESS = 101;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_oil_exchange;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.darkMode(this);
        // A no-argument Handler runs handleMessage on the looper of the thread that builds it,
        // here the thread running initViews, so the worker thread in getExSuccess can cause view
        // changes and navigation through it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == TO_AUTH) {
                    ToastUtils.showToast("授权成功!");
                    // finish() only schedules the close, so hiding the mask and starting
                    // OilAndWaterActivity below still run.
                    OilExchangeActivity.this.finish();
                    iloExchangeMask.setVisibility(View.GONE);
                    OilExchangeActivity.this.startActivity(new Intent(OilExchangeActivity.this, OilAndWaterActivity.class));
                }
            }
        };
    }

    @Override
    protected void initListener() {
        iloExchangeBack.setOnClickListener(this);
        oilExchangeRegister.setOnClickListener(this);
        oilExchangeCheck.setOnClickListener(this);
        oilExchangeAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ilo_exchange_back:
                this.finish();
                break;
            case R.id.oil_exchange_check:
                // Each tap flips the state. From 0 it goes to 1, with full alpha, register enabled
                // and the choice_yes icon; from 1 it goes back to 0, with alpha 0.6, register
                // disabled and the protocol_select_no icon.
                switch (status){
                    case 0:
                        status = 1;
                        oilExchangeRegister.setAlpha(1);
                        oilExchangeRegister.setEnabled(true);
                        oilExchangeCheck.setImageResource(R.mipmap.choice_yes);
                        break;
                    case 1:
                        status = 0;
                        oilExchangeRegister.setAlpha(0.6f);
                        oilExchangeRegister.setEnabled(false);
                        oilExchangeCheck.setImageResource(R.mipmap.protocol_select_no);
                        break;
                }
                break;
            case R.id.oil_exchange_register:
                // Disabled so repeated taps can't start a second authorization while this one
                // runs; toAuthorize enables it again on its last line.
                oilExchangeRegister.setEnabled(false);
                toAuthorize("com.iwowke.nonlegacywallet",this);
                break;
            case R.id.oil_exchange_agreement:
                Intent intent = new Intent(this, MyWebViewActivity.class);
                // The agreement page gets the query parameter platform=android added to the end of
                // the url field.
                intent.putExtra("url", url+"?platform=android");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_AUTH && resultCode == TO_AUTH_SCCUESS) {
            iloExchangeMask.setVisibility(View.VISIBLE);
            // Type "1" sends the "code" string that the authorizing screen returned in its extras.
            toCompleteAuth("1", data.getExtras().getString("code"));
        }
        // If data is null, data.getExtras() throws here; the exception is caught and printed, and
        // no second request is made.
        try {
            Bundle extras = data.getExtras();
            // A result code of 1090 with non-null extras takes the second path, with type "2" and
            // the "uid" extra, whatever the request code was.
            if (resultCode == 1090 && extras != null) {
                iloExchangeMask.setVisibility(View.VISIBLE);
                toCompleteAuth("2", extras.getString("uid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void toCompleteAuth(String type, String code) {
        // Only one of the two callbacks acts: _onNext ignores the ExchangeBean and moves on to the
        // delayed success path, and _onError drops the message and calls loadFail.
        RetrofitService.toCompleteAuth(type, code)
                .compose(this.<ExchangeBean>bindToLife())
                .doOnSubscribe(new MyAction0(this, 2, null))
                .subscribe(new MyObservable<ExchangeBean>(this, this) {
                    @Override
                    protected void _onNext(ExchangeBean data) {
                        getExSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        loadFail();
                    }
                });
    }

    private void loadFail() {
        // Hiding the mask gives the screen back to the user after a failed exchange.
        iloExchangeMask.setVisibility(View.GONE);
        ToastUtils.showToast("拉取授权失败");
    }
    private void getExSuccess() {
        // 开启次线程实现子线程功能,并且 这个线程内部有handl进行加载UI主线程的功能
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The one-second wait runs on the worker thread, so the UI thread is never
                    // blocked and the mask stays visible while it lasts.
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = TO_AUTH;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Looks up the package with flags 0. If the package is not found, the web view at
     * Constant.authurl is started for result instead. Otherwise the package's first MAIN/LAUNCHER
     * activity is started for result, with a "from" extra.
     */
    public void toAuthorize(String packageName,Context context){
        PackageManager localPackageManager = context.getPackageManager();
        PackageInfo localPackageInfo = null;
        try {
            localPackageInfo = localPackageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Intent intent = new Intent(this, MyWebViewActivity.class);
            intent.putExtra("url",Constant.authurl);
            startActivityForResult(intent,TO_AUTH);
        }
        try {
            Intent localIntent1 = new Intent("android.intent.action.MAIN", null);
            localIntent1.addCategory("android.intent.category.LAUNCHER");
            localIntent1.setPackage(localPackageInfo.packageName);
            // Takes the first activity that queryIntentActivities returns for the package; an
            // empty result makes next() throw, and the catch below swallows that.
            ResolveInfo localResolveInfo = localPackageManager.queryIntentActivities(localIntent1, 0).iterator().next();
            if (localResolveInfo != null) {
                String className = localResolveInfo.activityInfo.name;
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                Bundle bundle = new Bundle();
                bundle.putString("from","com.ralsazo");
                intent1.putExtras(bundle);
                // An explicit component, built from the resolved class name, targets that activity
                // directly rather than letting the system choose.
                intent1.setComponent(new ComponentName(packageName, className));
                startActivityForResult(intent1,TO_AUTH);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Runs whatever happened above, so the button is usable again once the launch attempt
        // returns.
        oilExchangeRegister.setEnabled(true);
    }
}
