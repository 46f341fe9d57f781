/*
 * Sends the save and delete requests for one record and reports the outcome to the view. Each call
 * is bound to the view's lifecycle, shows a progress dialog with a prompt when subscribed, and
 * goes through MyObservable, which hides the dialog and turns errors into messages. Because the
 * converter throws for any msgcode of zero or below, _onNext only sees accepted requests.
 */
package com.ralsazo.bean;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.IEditExperienceView;

public class EditExperiencePresenter implements IBasePresenter{

    private Context context;
    private IEditExperienceView view;

    public EditExperiencePresenter(Context context)
    {
        super();
        this.context = context;

        // The context must itself implement IEditExperienceView, or this cast throws
        // ClassCastException.
        view = (IEditExperienceView)context;
    }

    public void expedit(String id, String title, String content, String startTime, String endTime, String extra)
    {
        RetrofitService.expedit(id,title,content,startTime,endTime,extra).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在保存"))
                .subscribe(new MyObservable<Result>(context, view)
                {

            @Override
            protected void _onNext(Result result)
            {
                view.saveSuccess();
            }

            @Override
            protected void _onError(String error)
            {
                // A failed save calls loadFail and also shows the error text.
                view.loadFail();
                ToastUtils.showToast(error);
            }
        });
    }

    public void expdel(String id)
    {
        RetrofitService.expdel(id).compose(view.bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在删除"))
                .subscribe(new MyObservable<Result>(context, view) {

                    @Override
                    protected void _onNext(Result result) {
                        view.delSuccess();
                    }

                    @Override
                    protected void _onError(String error) {
                        // A failed delete only shows the error text; the view gets no failure
                        // callback.
                        ToastUtils.showToast(error);
                    }
                });
    }

    /**
     * Both list hooks are left empty; this presenter only saves and deletes.
     */
    @Override
    public void getData() {

    }

    @Override
    public void getMoreData() {

    }


}
