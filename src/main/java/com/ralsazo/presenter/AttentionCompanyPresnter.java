/*
 * Loads, pages and edits the user's followed-company list for an area code, and reports each
 * outcome to an IAttentionCompanyView, which is the Context passed in. getData(String) restarts at
 * page 1 and getMoreData(String) fetches the page held by the shared counter. Each success moves
 * the counter on by one. addqiye and delqiye send a follow or unfollow and read msgcode from the
 * JSON reply. On success they hand the ids and list position back to the view; any other code
 * shows the server's msgstr. Each request passes through the view's bindToLife transformer before
 * it is subscribed.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AttentionCompanyEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IAttentionCompanyView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  * 类描述：关注企业表现层
 */

public class AttentionCompanyPresnter implements IBasePresenter {
    private IAttentionCompanyView view;
    private Context context;
    /**
     * Next page to request: 1 before any load, 2 after getData succeeds, and one higher after each
     * getMoreData success.
     */
    private int page = 1;
    private int pagesize = 10;

    public AttentionCompanyPresnter(Context context) {
        this.context = context;
        // Casting here means the Context must implement IAttentionCompanyView, or construction
        // throws ClassCastException.
        view = (IAttentionCompanyView) context;
    }

    @Override
    public void getData() {

    }

    public void getData(String areaCode) {
        // Reset before the request, so a refresh asks for page 1 whatever was loaded before.
        page = 1;
        // doOnSubscribe runs MyAction0 with code 2 and no message when the request is subscribed,
        // before any reply arrives.
        RetrofitService.myqiye(page, pagesize, areaCode)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<AttentionCompanyEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AttentionCompanyEntity> attentionCompanyEntityResult) {
                        view.loadData(attentionCompanyEntityResult.getInfo());
                        // Incremented only after the view has the data, so a failed load leaves
                        // page unchanged.
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the view is told the load failed and is then shown the
                        // network-error state with a retry listener.
                        view.loadFail();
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

    }

    public void getMoreData(String areaCode) {
        // There is no reset here: the request uses the counter as the last success left it, for
        // example page 2 right after getData.
        RetrofitService.myqiye(page, pagesize, areaCode)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<AttentionCompanyEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AttentionCompanyEntity> attentionCompanyEntityResult) {
                        view.loadMoreData(attentionCompanyEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors only toast the message and call loadFail, without the error
                        // screen that getData uses.
                        ToastUtils.showToast(message);
                        view.loadFail();
                    }
                });

    }

    /**
     * position is not sent to the server; it is only handed back to the view together with dycid
     * and the new id.
     */
    public void addqiye(final String dycid, final int position){
        RetrofitService.addqiye(dycid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在关注"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            JSONObject jObj = new JSONObject(s);
                            // msgcode and msgstr are both read before the branch, so a reply
                            // missing either one goes to the catch and neither toasts nor updates
                            // the view.
                            int msgcode = jObj.getInt("msgcode");
                            String msgstr = jObj.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                ToastUtils.showToast("关注成功");
                                JSONObject json = jObj.getJSONObject("info");
                                // The success toast has already shown by this point, so a success
                                // reply without info.id still toasts but never reaches
                                // addQiyeSuceess.
                                String id = json.getString("id");
                                view.addQiyeSuceess(dycid,id,position);
                            } else {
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
     * Success reads nothing from the reply beyond msgcode and msgstr; the view gets back the dycid
     * and position given here.
     */
    public void delqiye(String dycid,String id,final int position){
        RetrofitService.delqiye(dycid,id)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在取消"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            JSONObject jObj = new JSONObject(s);
                            int msgcode = jObj.getInt("msgcode");
                            String msgstr = jObj.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                ToastUtils.showToast("已取消");

                                view.cancelAddQiyeSuceess(dycid,position);
                            } else {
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

}
