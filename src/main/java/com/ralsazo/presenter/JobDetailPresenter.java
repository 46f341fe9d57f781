/*
 * Backs the job-detail screen for one job id fixed at construction. It loads the detail in pages
 * and runs the actions offered there: collecting and uncollecting the job, delivering a
 * registration, fetching a share QR code and fetching the company contact. Paged loading and the
 * QR code use Result-typed responses. Collect, uncollect, deliver and contact lookups receive the
 * raw JSON string and read msgcode, msgstr and info themselves with org.json. Every request uses
 * the view's bindToLife transformer and a MyAction0 on subscribe, and results reach an
 * IJobDetailView that the hosting Context must implement.
 */
package com.ralsazo.presenter;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IJobDetailView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class JobDetailPresenter implements IBasePresenter {

    private IJobDetailView view;
    private Context mContext;
    private String jobid;
    /**
     * Next page of the detail to request; getData resets it to 1 and each successful load moves it
     * on by one.
     */
    private int jobPage = 1;
    private String pageSize = "10";

    public JobDetailPresenter(Context mCtx,String jobId) {
        this.mContext = mCtx;
        // The cast throws ClassCastException if the Context does not implement IJobDetailView.
        this.view = (IJobDetailView) mCtx;
        this.jobid = jobId;
    }

    @Override
    public void getData() {
        jobPage = 1;
        // The page number goes out as a string, "1" here.
        RetrofitService.jobdetail(jobid,""+jobPage)
                .compose(view.<Result<JobDetailEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<JobDetailEntity>>(mContext,view) {
                    @Override
                    protected void _onNext(Result<JobDetailEntity> jobDetailEntity) {
                        // jobPage is 2 after a successful first load, so getMoreData then asks for
                        // page 2.
                        jobPage++;
                        view.loadData(jobDetailEntity.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed first load shows the network-error state, whose retry runs
                        // getData from page 1 again.
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void getMoreData() {
        RetrofitService.jobdetail(jobid,""+jobPage)
                .compose(view.<Result<JobDetailEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<JobDetailEntity>>(mContext,view) {
                    @Override
                    protected void _onNext(Result<JobDetailEntity> entityResult) {
                        // jobPage moves on only here, so a failed load-more leaves it unchanged
                        // and the next attempt asks for the same page.
                        jobPage++;
                        view.loadMoreData(entityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                    }
                });

    }

    /**
     * 收藏
     * */
    public void collectadd(String jobId){
        // The response type is String, so the body arrives as raw JSON and is parsed by hand
        // below.
        RetrofitService.collectadd(jobId)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在收藏"))
                .subscribe(new MyObservable<String>(mContext,view) {
                    @Override
                    protected void _onNext(String jsonStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // getInt throws JSONException when msgcode is missing, which lands in
                            // the catch below and only prints the stack trace.
                            int i = jsonObject.getInt("msgcode");
                            // Any msgcode other than ResultCode.SUCCESS is ignored with no message
                            // to the user.
                            if(i == ResultCode.SUCCESS){
                                //成功
                                String colid = jsonObject.getJSONObject("info").getString("colid");
                                // The colid read from info just above is handed to collectSuccess
                                // before the toast.
                                view.collectSuccess(colid);
                                // These toasts use Android's Toast directly with center gravity
                                // rather than ToastUtils, so they appear in the middle of the
                                // screen.
                                Toast toast = Toast.makeText(mContext, "收藏成功", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * colids is final because the anonymous observer passes it back unchanged through
     * collectDelSuccess once the removal succeeds.
     */
    public void collectdel(final String colids){
        RetrofitService.collectdel(colids)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在取消收藏"))
                .subscribe(new MyObservable<String>(mContext,view) {
                    @Override
                    protected void _onNext(String jsonStr) {
                        // Only msgcode 201 counts as a successful removal; any other code shows
                        // msgstr.
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            if(jsonObject.getInt("msgcode") != ResultCode.SUCCESS){
                                ToastUtils.showToast(jsonObject.optString("msgstr"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable body also stops here, so the success toast and
                            // collectDelSuccess below run only for a parsed success code.
                            return;
                        }
                        Toast toast = Toast.makeText(mContext, "取消成功", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        view.collectDelSuccess(colids);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * 投递简历
     * */
    public void deliveradd(String jobId){
        RetrofitService.deliveradd(jobId)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在投递"))
                .subscribe(new MyObservable<String>(mContext,view) {
                    @Override
                    protected void _onNext(String jsonStr) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // msgstr is read with getString before the branch, so a response
                            // without it throws and skips even the success path.
                            int msgcode = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");
                            // Three outcomes: SUCCESS hands the rdid from info to deliverSuccess,
                            // SUCCESS_OTHER asks the user to complete their details through
                            // perfectInfo, and any other code only toasts msgstr.
                            if(msgcode == ResultCode.SUCCESS){
                                //报名成功
                                String rdid = jsonObject.getJSONObject("info").getString("rdid");
                                view.deliverSuccess(rdid);
                                Toast toast = Toast.makeText(mContext, "报名成功", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }else if(msgcode == ResultCode.SUCCESS_OTHER){
                                //信息不完善
                                view.perfectInfo();
                                ToastUtils.showToast(msgstr);
                            }else{
                                //报名失败
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 获取分享的二维码
     * */
    public void regshare(String jobId){
        RetrofitService.regshare(jobId)
                .compose(view.<Result<MyQREntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在获取二维码信息"))
                .subscribe(new MyObservable<Result<MyQREntity>>(mContext,view) {
                    @Override
                    protected void _onNext(Result<MyQREntity> qrEntityResult) {
                        // Only the info payload, a MyQREntity, goes to the view.
                        view.getShareQrCode(qrEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * 获取企业联系电话
     * */
    public void deliverkefu(String jobId){
        RetrofitService.deliverkefu(jobId)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在获取客服信息"))
                .subscribe(new MyObservable<String>(mContext,view) {
                    @Override
                    protected void _onNext(String jsonStr) {
                        // Called as soon as any response arrives, before msgcode is checked, so it
                        // runs even when no contact is shown.
                        view.deliverkefuSuccess();
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            int msgcode = object.getInt("msgcode");
                            String msgstr = object.getString("msgstr");
                            if(msgcode == ResultCode.SUCCESS){
                                JSONObject info = object.getJSONObject("info");
                                String name = info.getString("name");
                                String mobile = info.getString("mobile");
                                String cname = info.getString("cname");
                                // Note the argument order: fields are read as name, mobile, cname
                                // but passed as name, cname, mobile.
                                view.getContact(name,cname,mobile);
                            }else{
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (Exception e) {
                            // The catch takes every Exception, not just JSONException, so a
                            // missing field only prints a stack trace.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // A transport error calls loadFail before the toast, unlike the other
                        // actions here, which only toast.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });

    }

}
