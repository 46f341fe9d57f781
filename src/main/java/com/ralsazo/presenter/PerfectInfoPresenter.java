/*
 * Loads and submits a user's profile details for a screen whose Context also implements
 * IPerfectInfoView; the constructor casts it, so any other Context fails with ClassCastException.
 * perfectget fetches the saved details and hands them to loadData, and offers a retry that repeats
 * the same request. perfect posts the form and reads the raw JSON reply itself. An accepted reply
 * goes either to registerSuccess or to a MainActivity launch. setFrom must be called before the
 * reply to perfect arrives if its source value is to affect that reply.
 */
package com.ralsazo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.PerfectInfoEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IPerfectInfoView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 简历完善
 */
public class PerfectInfoPresenter implements IBasePresenter {

    /**
     * View callbacks; this is the same object as mContext, seen through the view interface.
     */
    private IPerfectInfoView view;

    private Context mContext;

    /**
     * Source tag read only in perfect's reply handler. It is null until setFrom is called, and
     * null counts as not "codelogin".
     */
    private String fromsourse;

    public PerfectInfoPresenter(Context context) {
        mContext = context;
        view = (IPerfectInfoView) context;
    }

    @Override
    public void getData() {
    }

    @Override
    public void getMoreData() {
    }

    /**
     * Loads saved details for the given ids; the chain is tied to the view's lifecycle through
     * bindToLife.
     */
    public void perfectget(String stduid, String cuid, String reguid, String regmemberid, String regjobid, String regtagid) {
        RetrofitService.perfectget(stduid, cuid, reguid, regmemberid, regjobid, regtagid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<PerfectInfoEntity>>(mContext, view) {
                    @Override
                    protected void _onNext(Result<PerfectInfoEntity> result) {
                        view.loadData(result.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the captured arguments, so it repeats exactly
                                // the request that failed.
                                perfectget(stduid, cuid, reguid, regmemberid, regjobid, regtagid);
                            }
                        });
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * Unlike perfectget, this chain is not composed with bindToLife, and the reply is parsed here
     * from a raw String.
     */
    public void perfect(String nickname, String truename, String sex, String sfzid, String birthdate, String postarea,String arealat,String arealong,String sfzstart,String sfzend,String qtyq) {
        RetrofitService.perfect(nickname, truename, sex, sfzid, birthdate, postarea,arealat,arealong,sfzstart,sfzend,qtyq)
                .doOnSubscribe(new MyAction0(view, 1, "正在完善信息"))
                .subscribe(new MyObservable<String>(mContext, view) {
                    @Override
                    protected void _onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Both msgcode and msgstr are required; a missing key throws
                            // JSONException and lands in the catch below.
                            int code = jsonObject.getInt("msgcode");
                            String msgstr = jsonObject.getString("msgstr");
                            // A zero or negative code other than -410 is a refusal: the screen
                            // stays open with the confirm button enabled again.
                            if (code <= 0 && code != ResultCode.SUCCESS_OTHER) {
                                view.loadFail();
                                ToastUtils.showToast(msgstr);
                                return;
                            }
                            // Runs for every reply that passes the refusal check, before the
                            // branch below picks what follows.
                            view.perfectSuccess();
                            // A positive code other than SUCCESS skips registerSuccess and goes to
                            // the else branch.
                            if (code == ResultCode.SUCCESS || code == ResultCode.SUCCESS_OTHER) {
                                ToastUtils.showToast(msgstr);
                                // The info object and its rdid and jobid are required; if any is
                                // missing, the JSONException closes the Activity instead.
                                JSONObject data = jsonObject.getJSONObject("info");
                                String rdid = data.getString("rdid");
                                String jobid = data.getString("jobid");
                                view.registerSuccess(rdid, jobid);
                            } else {
                                // "codelogin" skips the jump to MainActivity.
                                if(!"codelogin".equals(fromsourse))
                                {
                                    mContext.startActivity(new Intent(mContext, MainActivity.class));
                                }
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            // A malformed reply closes the screen, and the cast below requires
                            // mContext to be an Activity.
                            e.printStackTrace();
                            ((Activity)mContext).finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Network or server errors also go to loadFail, so they leave the screen
                        // as a refused reply does.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * "codelogin" keeps a non-registration reply from opening MainActivity.
     */
    public void setFrom(String fromSource)
    {
        // Stored as given, and the latest call wins.
        fromsourse = fromSource;
    }
}
