/*
 * Fetches one topic's data by id and sends edit, delete and report requests, forwarding each
 * outcome to the view cast from the context. No paging or other state is kept between calls. Each
 * request captures what it needs, such as a list position, and passes it back unchanged in its
 * success callback. Only the load path swaps in the error layout with a retry; the action requests
 * show a toast when they fail.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AboutMyTopicEntity;
import com.ralsazo.bean.ReportBean;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IAboutTopicView;
import com.ralsazo.widget.EmptyLayout;

public class AboutMyTopicPresenter implements IBasePresenter {
    private Context context;
    private IAboutTopicView view;

    public AboutMyTopicPresenter(Context context) {
        this.context = context;
        // Throws ClassCastException here if the context does not implement IAboutTopicView.
        this.view= (IAboutTopicView) context;
    }

    /**
     * The no-argument load from IBasePresenter does nothing; loading needs an id, so callers use
     * getData(String).
     */
    @Override
    public void getData() {

    }
    /**
     * The id is final so that the retry listener can repeat the request for the same topic.
     */
    public void getData(final String id) {
        RetrofitService.dynamichome(id).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,2,null))
                .subscribe(new MyObservable<Result<AboutMyTopicEntity>>(context,view){
                    @Override
                    protected void _onNext(Result<AboutMyTopicEntity> rev) {
                        view.loadData(rev.getInfo());

                    }

                    @Override
                    protected void _onError(String msg) {
                        view.showNetError(new EmptyLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getData(id);
                            }
                        });
                    }
                });
    }


    public void edituser(final String content){
        RetrofitService.edituser(content).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,1,"正在请求"))
                .subscribe(new MyObservable<Result>(context,view){


                    @Override
                    protected void _onNext(Result result) {

                        // Passes back the content that was sent, not anything from the response,
                        // so the view shows exactly what was submitted.
                        view.edituserSuccess(content);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });

    }

    //删除回答
    public void deleteAnswer(String answerId, final int position, final int mShield){
        // position and mShield are echoed to deleteAnswerSuccess as given, so the view knows which
        // item the result belongs to.
        RetrofitService.deleteAnswer(answerId).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,6,"正在请求"))
                .subscribe(new MyObservable<Result>(context,view){
                    @Override
                    protected void _onNext(Result result) {
                        view.deleteAnswerSuccess(position,mShield);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });

    }

    //举报回答
    public void reportAnswer(String conId, String reason, String explain, final int position, final int mShield){
        // The response is typed as ReportBean rather than Result, but its contents are ignored;
        // only position and mShield reach the view.
        RetrofitService.reportAnswer(conId,reason,explain).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,6,"正在请求"))
                .subscribe(new MyObservable<ReportBean>(context,view){
                    @Override
                    protected void _onNext(ReportBean reportBean) {
                        view.reportAnswerSuccess(position,mShield);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });

    }

    //删除提问
    public void deleteQuestion(final String quesId, final int position){
        // Like reportAnswer, this expects a ReportBean and reports only the position on success.
        RetrofitService.deleteQuestion(quesId).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view,6,"正在请求"))
                .subscribe(new MyObservable<ReportBean>(context,view){
                    @Override
                    protected void _onNext(ReportBean reportBean) {
                        view.deleteQuestionrSuccess(position);
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });

    }


    @Override
    public void getMoreData() {

    }
}
