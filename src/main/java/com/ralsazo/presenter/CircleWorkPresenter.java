/*
 * Loads the circle feed for a publish type in the app's current area, pages it, and sends likes
 * and reports, passing each result to an ICircleWorkView. The area code is looked up from
 * AppInitLoader on every request and is not stored in a field. getData and getRefreshData both
 * restart the shared page counter at 1 and differ only in how they handle errors. getMoreData
 * fetches the page the counter holds and tells the view which page that was. Each request is bound
 * through the view's bindToLife transformer and runs MyAction0 with code 6 when subscribed.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.AppInitLoader;
import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.bean.ReportBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ICircleWorkView;
import com.ralsazo.widget.EmptyLayout;

/**
 *  * 类描述：圈子展表现层
 */

public class CircleWorkPresenter implements IBasePresenter {
    private ICircleWorkView circleWorkView;
    private Context context;
    /**
     * Page counter kept per instance of this presenter, including ones built with the
     * two-argument constructor.
     */
    private int page = 1;
    private int pagesize = 10;

    public CircleWorkPresenter(Context context) {
        this.context = context;
        // This form needs the Context to implement ICircleWorkView; the two-argument constructor
        // lets a separate object act as the view.
        circleWorkView = (ICircleWorkView) context;
    }

    public CircleWorkPresenter(Context context,ICircleWorkView circleWorkView) {
        this.context = context;
        this.circleWorkView = circleWorkView;
    }


    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {
    }

    public void getData(final int type) {
        // Reset first, so the request is for page 1 and a success leaves page at 2.
        page = 1;
        // The area code is fetched through AppInitLoader at call time, so each request uses
        // whatever value it returns then.
        RetrofitService.circleworkindex(AppInitLoader.getInstance(context).getAreacode(), type, page, pagesize)
                .compose(circleWorkView.bindToLife())
                .doOnSubscribe(new MyAction0(circleWorkView, 6, null))
                .subscribe(new MyObservable<Result<CircleWorkEntity>>(context, circleWorkView) {
                    @Override
                    protected void _onNext(Result<CircleWorkEntity> circleWorkEntityResult) {
                        circleWorkView.loadData(circleWorkEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors here toast, mark the load failed and show the network-error
                        // state.
                        ToastUtils.showToast(message);
                        circleWorkView.loadFail();
                        circleWorkView.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Reloads the feed with the same type.
                                getData(type);
                            }
                        });
                    }
                });
    }

    /**
     * This makes the same request as getData(int), but failures only toast and call loadFail, with
     * no error screen or retry.
     */
    public void getRefreshData(int publishType) {
        page = 1;
        RetrofitService.circleworkindex(AppInitLoader.getInstance(context).getAreacode(), publishType, page, pagesize)
                .compose(circleWorkView.bindToLife())
                .doOnSubscribe(new MyAction0(circleWorkView, 6, null))
                .subscribe(new MyObservable<Result<CircleWorkEntity>>(context, circleWorkView) {
                    @Override
                    protected void _onNext(Result<CircleWorkEntity> circleWorkEntityResult) {
                        circleWorkView.loadData(circleWorkEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        circleWorkView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    public void getMoreData(int publishType) {
        // There is no reset: the page requested is the one the last success left, for example 2
        // right after getData or getRefreshData.
        RetrofitService.circleworkindex(AppInitLoader.getInstance(context).getAreacode(), publishType, page, pagesize)
                .compose(circleWorkView.bindToLife())
                .doOnSubscribe(new MyAction0(circleWorkView, 6, null))
                .subscribe(new MyObservable<Result<CircleWorkEntity>>(context, circleWorkView) {
                    @Override
                    protected void _onNext(Result<CircleWorkEntity> circleWorkEntityResult) {
                        // The view gets the page number just loaded, read before the increment:
                        // after getData, the first call passes 2 and leaves page at 3.
                        circleWorkView.loadMoreData(circleWorkEntityResult.getInfo(),page);
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        circleWorkView.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 点赞
     *
     * @param dyid（动态id）
     */
    public void dianzan(final int type, final String dyid, final int index, final boolean isdz) {
        // The second argument is passed as null, and the Result body is not checked, so any
        // delivered reply triggers dianzanSuccess.
        RetrofitService.dianzan(dyid, null)
                .compose(circleWorkView.bindToLife())
                .doOnSubscribe(new MyAction0(circleWorkView, 6, "正在请求"))
                .subscribe(new MyObservable<Result>(context, circleWorkView) {
                    @Override
                    protected void _onNext(Result status) {
                        // type, dyid, index and isdz are handed back exactly as given; none of
                        // them comes from the reply.
                        circleWorkView.dianzanSuccess(type, dyid, index, isdz);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * @param dongtaiid 动态id
     * @param pinglunid 评论id
     */
    public void report(final String dongtaiid, final String pinglunid, final String fen) {
        RetrofitService.report(dongtaiid, pinglunid, fen)
                .compose(circleWorkView.bindToLife())
                .doOnSubscribe(new MyAction0(circleWorkView, 6, "正在举报"))
                .subscribe(new MyObservable<ReportBean>(context, circleWorkView) {
                    @Override
                    protected void _onNext(ReportBean reportBean) {
                        try {
                            // Only a success code reaches the view; repid becomes a String by
                            // concatenation and is passed as status along with both ids.
                            if (reportBean.getMsgcode() == ResultCode.SUCCESS) {
                                String status = reportBean.getInfo().getRepid() + "";
                                circleWorkView.reportSuccess(dongtaiid, pinglunid, status);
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
}
