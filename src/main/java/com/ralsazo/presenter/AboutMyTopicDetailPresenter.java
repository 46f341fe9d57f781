/*
 * Loads one of three per-user lists for a detail screen and pages through it, with the list chosen
 * by the type given at construction; it also sends two single-item requests whose outcome is
 * reported back with the row position. getData resets the shared page counter to 1 and dispatches
 * on type. getMoreData dispatches the same way without resetting, so it must follow a getData. A
 * successful load advances page by one and a failed one leaves it as it was. Results and errors
 * all go to the view obtained by casting the context.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AboutMyTopicDetailEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.AboutMyTopicDetailView;
import com.ralsazo.widget.EmptyLayout;

public class AboutMyTopicDetailPresenter implements IBasePresenter {

    /**
     * Selects the branch taken in getData and getMoreData; any value other than 1, 2 or 3 makes
     * both methods do nothing.
     */
    private int type;/*1 我的回答 2 我的提问 3 我的赞同*/
    /**
     * Next page to request. Only getData resets it and only a successful load advances it, so
     * after getData succeeds it holds 2 and the first getMoreData asks for page 2.
     */
    private int page=1;
    private int pagesize=10;
    private Context context;
    private AboutMyTopicDetailView view;


    public AboutMyTopicDetailPresenter(Context context, int type) {
        this.context = context;
        this.type = type;
        // The context must implement AboutMyTopicDetailView, otherwise this cast throws
        // ClassCastException at construction.
        this.view= (AboutMyTopicDetailView) context;
    }

    //我的回答
    public  void mycomment(){

    }

    //我的回答  加载更多
    public void mycommentmore(){

    }

    //我的提问
    public void mydynamic(){

    }
    //我的提问 加载更多
    public void mydynamicmore(){

    }

    //我的赞同
    public void mydianzan(){
        // Does not reset page itself, so it relies on getData having done so. The retry below
        // calls this method again, and because a failed call left page unchanged, it re-requests
        // the same page.
        RetrofitService.mydianzan(page,pagesize).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<AboutMyTopicDetailEntity>>(context,view){
                    @Override
                    protected void _onNext(Result<AboutMyTopicDetailEntity> aboutMyTopicDetailEntityResult) {
                        view.loadData(aboutMyTopicDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        // On failure the view swaps in its error layout, and the retry action
                        // re-runs this same first-page load.
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                mydianzan();
                            }
                        });
                    }
                });



    }

    //我的赞同  加载更多
    public void mydianzanmore(){
        // Requests whatever page the previous successful load left behind. There is no
        // doOnSubscribe hook here, and errors only show a toast instead of the error layout.
        RetrofitService.mydianzan(page,pagesize).compose(view.bindToLife())
                .subscribe(new MyObservable<Result<AboutMyTopicDetailEntity>>(context,view){
                    @Override
                    protected void _onNext(Result<AboutMyTopicDetailEntity> aboutMyTopicDetailEntityResult) {
                        view.loadMoreData(aboutMyTopicDetailEntityResult.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });

    }


    //点赞
    public void dianzan(final String dyid, final String comid, final int position, final boolean status){
        // position and status are not sent to the server; they are captured and handed back
        // unchanged in dianzanSuccess so the view can update the matching row.
        RetrofitService.dianzan(dyid,comid).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在请求"))
                .subscribe(new MyObservable<Result>(context,view){

                    @Override
                    protected void _onNext(Result result) {
                        view.dianzanSuccess(dyid,comid,position,status);
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });

    }


    //点赞
    public void dianzan(final String dyid,final int position,final boolean status){
        // Same flow as the four-argument overload but without a comid, ending in the
        // dianzanSuccess variant that takes no comid.
        RetrofitService.dianzan(dyid).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在请求"))
                .subscribe(new MyObservable<Result>(context,view){

                    @Override
                    protected void _onNext(Result result) {
                        view.dianzanSuccess(dyid,position,status);
                    }

                    @Override
                    protected void _onError(String msg) {
                        view.loadFail();
                        ToastUtils.showToast(msg);
                    }
                });

    }


    @Override
    public void getData() {
        // Reset before dispatch so that a refresh starts from the first page, whatever page
        // getMoreData had reached.
        page=1;
        if (type==1){
            mycomment();
        }else if (type==2){
            mydynamic();
        }else if (type==3){
            mydianzan();
        }
    }

    @Override
    public void getMoreData() {
        if (type==1){
            mycommentmore();
        }else if (type==2){
            mydynamicmore();
        }else if (type==3){
            mydianzanmore();
        }
    }
}
