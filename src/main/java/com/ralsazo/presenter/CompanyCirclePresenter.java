/*
 * Shows the activity feed of one company, identified by the dycid fixed at construction. The user
 * can page the feed, like and report posts, and follow or unfollow the company, with results sent
 * to an ICompanyCircleView that is the Context itself. Here page holds the last page loaded, not
 * the next one: getMoreData asks for page+1 and moves page up only on success, while
 * getRefreshData goes back to 1. getData loads whatever page is current without resetting it. The
 * follow calls parse their JSON reply by hand, while report and like use typed results.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.CompanyCircleEntity;
import com.ralsazo.bean.ReportBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ICompanyCircleView;
import com.ralsazo.widget.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both IBasePresenter methods carry real requests here, so getData() and getMoreData() need no
 * argument; the company comes from dycid.
 */
public class CompanyCirclePresenter implements IBasePresenter {
    private ICompanyCircleView view;
    private Context context;
    /**
     * Used by the feed requests and by addqiye and delqiye; it is set only in the constructor.
     */
    private String dycid;
    /**
     * Advanced by getMoreData after each successful load; getRefreshData resets it to 1.
     */
    private int page=1;
    private int pagesize=10;

    public CompanyCirclePresenter(Context context,String dycid) {
        this.context = context;
        // Throws ClassCastException at construction if the Context does not implement
        // ICompanyCircleView.
        view = (ICompanyCircleView) context;
        this.dycid=dycid;
    }

    @Override
    public void getData() {
        // Requests the current page, which is 1 on a new presenter; after getMoreData has moved
        // page to 3, this call would load page 3 on its own. MyAction0 runs with code 2 on
        // subscribe.
        RetrofitService.compandyn(dycid,page,pagesize)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<CompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<CompanyCircleEntity> companyCircleEntityResult) {
                        // The page counter is not touched on success, unlike in getMoreData.
                        view.loadData(companyCircleEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure marks the load failed and shows the network-error state; its
                        // retry repeats this same call.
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


    public void getRefreshData() {
        // Back to page 1, so the next getMoreData asks for page 2.
        page=1;
        // Unlike getData there is no MyAction0 hook here, and errors only toast.
        RetrofitService.compandyn(dycid,page,pagesize)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<CompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<CompanyCircleEntity> companyCircleEntityResult) {
                        view.loadData(companyCircleEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Asks for one page past the last loaded page, for example page 2 when page is 1, and
        // leaves page unchanged until a reply arrives; a failure keeps page as it is, so the next
        // call asks for the same page.
        RetrofitService.compandyn(dycid,page+1,pagesize)
                .compose(view.bindToLife())
                .subscribe(new MyObservable<Result<CompanyCircleEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<CompanyCircleEntity> companyCircleEntityResult) {
                        // Incremented before the view receives the items, so page already names
                        // the loaded page while loadMoreData runs.
                        page++;
                        view.loadMoreData(companyCircleEntityResult.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * @param dongtaiid 动态id
     * @param pinglunid 评论id
     */
    public void report(final String dongtaiid, final String pinglunid, final String fen) {
        // Only toasts the outcome; unlike CircleWorkPresenter.report it does not call back into
        // the view.
        RetrofitService.report(dongtaiid, pinglunid, fen)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 6, "正在举报"))
                .subscribe(new MyObservable<ReportBean>(context, view) {
                    @Override
                    protected void _onNext(ReportBean reportBean) {
                        // Any exception, such as a null info on a success code, lands in the catch
                        // and is printed, with no toast.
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

    /**
     * Follows the company in dycid; on success the view gets the id from info.id, and no toast is
     * shown here.
     */
    public void addqiye(){
        RetrofitService.addqiye(dycid)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在关注"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            JSONObject jObj = new JSONObject(s);
                            // msgcode and msgstr are both read up front, so a reply without either
                            // one goes to the catch and the view hears nothing.
                            int msgcode = jObj.getInt("msgcode");
                            String msgstr = jObj.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                JSONObject json = jObj.getJSONObject("info");
                                String id = json.getString("id");
                                view.addQiyeSuceess(id);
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
     * 点赞
     *
     * @param dyid（动态id）
     */
    public void dianzan(final String dyid, final int index, final boolean isdz) {
        // The second argument is sent as null and the Result is not inspected; any delivered reply
        // calls dianzanSuccess with the arguments as given.
        RetrofitService.dianzan(dyid, null)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在请求"))
                .subscribe(new MyObservable<Result>(context, view) {
                    @Override
                    protected void _onNext(Result status) {
                        view.dianzanSuccess(dyid, index, isdz);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * id is sent with the stored dycid; on success the view is told with no arguments and no
     * toast.
     */
    public void delqiye(String id){
        RetrofitService.delqiye(dycid,id)
                .compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在关注"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            JSONObject jObj = new JSONObject(s);
                            int msgcode = jObj.getInt("msgcode");
                            String msgstr = jObj.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                view.cancelAddQiyeSuceess();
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
