/*
 * Loads and pages the user's collected topics for an area code, and adds, removes or reports
 * single items, telling an IAttentionTopicView (the Context passed in) what happened.
 * getData(String) resets the shared page counter to 1, and getMoreData(String) fetches the page it
 * holds. Each success moves the counter on by one. addcollect parses the JSON reply itself and
 * hands the server's colid to the view. delcollect treats any delivered reply as success, and
 * report checks a typed ReportBean and only toasts the outcome. Every request goes through the
 * view's bindToLife transformer, and all except getMoreData also run a MyAction0 subscribe hook.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AttentionTopicEntity;
import com.ralsazo.bean.ReportBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IAttentionTopicView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  * 类描述：关注话题表现层
 */

public class AttentionTopicPresnter implements IBasePresenter {
    private IAttentionTopicView view;
    private Context context;
    /**
     * Holds the next page to ask for; only getData resets it.
     */
    private int page = 1;
    private int pagesize = 10;

    public AttentionTopicPresnter(Context context) {
        this.context = context;
        // Casting here means the Context must implement IAttentionTopicView, or construction
        // throws ClassCastException.
        view = (IAttentionTopicView) context;
    }

    @Override
    public void getData() {

    }

    public void getData(String areaCode) {
        // A refresh restarts from page 1, and a success moves page to 2 for the next getMoreData.
        page = 1;
        // MyAction0 gets code 2 with no message for the list load, while the single-item actions
        // below use codes 1 and 6 with a progress text.
        RetrofitService.mycollect(page, pagesize, areaCode)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<AttentionTopicEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AttentionTopicEntity> attentionTopicEntityResult) {
                        view.loadData(attentionTopicEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure marks the load failed and shows the network-error state with a
                        // retry listener.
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

    /**
     * dyid, comid and fen go to the server unchanged; nothing from the reply reaches the view,
     * only a toast.
     */
    public void report(String dyid, String comid, String fen) {
        RetrofitService.report(dyid, comid, fen)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在举报"))
                .subscribe(new MyObservable<ReportBean>(context, view) {
                    @Override
                    protected void _onNext(ReportBean reportBean) {
                        // The catch takes any exception while the ReportBean is read, such as a
                        // null info on a success code; it is printed and no toast is shown.
                        try {
                            if (reportBean.getMsgcode() == ResultCode.SUCCESS) {
                                String status = reportBean.getInfo().getRepid() + "";
                                ToastUtils.showToast("已举报");
                            } else {
                                ToastUtils.showToast(reportBean.getMsgstr());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }


    @Override
    public void getMoreData() {

    }

    /**
     * Hands the next page to view.loadMoreData, which appends it; page advances only on success.
     */
    public void getMoreData(String areaCode) {
        // With page at 2 after a getData success, this asks for page 2; after an error page keeps
        // its value, so calling again requests the same page.
        RetrofitService.mycollect(page, pagesize, areaCode)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<AttentionTopicEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<AttentionTopicEntity> attentionTopicEntityResult) {
                        view.loadMoreData(attentionTopicEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors toast instead of showing the network-error state that getData
                        // uses.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * dyid is final because the callback passes it back to the view with the new colid.
     */
    public void addcollect(final String dyid){
        RetrofitService.addcollect(dyid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在收藏"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            JSONObject jObj = new JSONObject(s);
                            // msgcode and msgstr are both read before the branch, so a reply
                            // lacking either one goes to the catch with no toast and no view
                            // update.
                            int msgcode = jObj.getInt("msgcode");
                            String msgstr = jObj.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                JSONObject json = jObj.getJSONObject("info");
                                // colid is read before addcollectSuccess runs, so a success reply
                                // without info.colid gives neither the callback nor the success
                                // toast.
                                String colid = json.getString("colid");
                                view.addcollectSuccess(dyid,colid);
                                ToastUtils.showToast("收藏成功");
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
     * id is sent along with dyid, but only dyid is handed back to the view.
     */
    public void delcollect(final String dyid, String id) {
        RetrofitService.delcollect(dyid, id)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在取消"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String s) {
                        // The reply body is not parsed: any value that reaches _onNext counts as a
                        // completed cancel, whatever its msgcode.
                        ToastUtils.showToast("已取消");
                        view.delcollectSuccess(dyid);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

}
