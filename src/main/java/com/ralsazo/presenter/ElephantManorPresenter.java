/*
 * Runs the manor screen: it loads the manor state and performs four manor actions, each as one
 * RetrofitService call whose response goes to its own view callback. The constructor takes a
 * BaseActivtiy that must also implement ElephantManorView. None of these requests attaches a
 * MyAction0, and every failure ends in loadFail.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.ChangeClothesBean;
import com.ralsazo.bean.ManorBean;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.ElephantManorView;

/**
 * 大象庄园p
 */
public class ElephantManorPresenter implements IBasePresenter {

    private Context context;
    private ElephantManorView elephantManorView;

    /**
     * The activity is kept both as the Context for MyObservable and, after a cast, as the view;
     * the cast throws if the activity does not implement ElephantManorView.
     */
    public ElephantManorPresenter(BaseActivtiy context) {
        this.context = context;
        this.elephantManorView = (ElephantManorView) context;
    }

    @Override
    public void getData() {

        RetrofitService.getElephant()
                .compose(elephantManorView.bindToLife())
                .subscribe(new MyObservable<ManorBean>(context, elephantManorView) {
                    @Override
                    protected void _onNext(ManorBean manorBean) {
                        // The response is a bare ManorBean rather than a Result wrapper, so the
                        // whole object reaches the view.
                        elephantManorView.loadData(manorBean);
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        elephantManorView.loadFail();
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * 提取油
     */

    public void extractOil(String id) {
        // The id is forwarded unchanged, and the ManorBean that comes back is handed to
        // extractOilScuess rather than loadData.
        RetrofitService.extractOil(id)
                .compose(elephantManorView.bindToLife())
                .subscribe(new MyObservable<ManorBean>(context, elephantManorView) {
                    @Override
                    protected void _onNext(ManorBean manorBean) {
                        elephantManorView.extractOilScuess(manorBean);
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        elephantManorView.loadFail();
                    }
                });
    }

    /**
     * 提取全部油
     */

    public void extractAllOil() {
        RetrofitService.extractAllOil()
                .compose(elephantManorView.bindToLife())
                .subscribe(new MyObservable<ManorBean>(context, elephantManorView) {
                    @Override
                    protected void _onNext(ManorBean manorBean) {
                        // Takes no id and reports through extractOilAllScuess, so the view can
                        // tell this outcome apart from a single extraction.
                        elephantManorView.extractOilAllScuess(manorBean);
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        elephantManorView.loadFail();
                    }
                });
    }

    /**
     * 大象更换衣服
     */
    public void changeClothes(String type) {
        // This is the only action that answers with a ChangeClothesBean instead of a ManorBean,
        // and the only one that also toasts the error before calling loadFail.
        RetrofitService.changeClothes(type)
                .compose(elephantManorView.bindToLife())
                .subscribe(new MyObservable<ChangeClothesBean>(context, elephantManorView) {
                    @Override
                    protected void _onNext(ChangeClothesBean changeClothesBean) {
                        elephantManorView.changeScuess(changeClothesBean);
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        ToastUtils.showToast(errorInfo);
                        elephantManorView.loadFail();
                    }
                });
    }

    /**
     * 生小象
     */
    public void toBornElephant() {
        RetrofitService.toBornElephant()
                .compose(elephantManorView.bindToLife())
                .subscribe(new MyObservable<ManorBean>(context, elephantManorView) {
                    @Override
                    protected void _onNext(ManorBean manorBean) {
                        // The result is routed to BornElephantScuess; a failure shows nothing
                        // beyond loadFail.
                        elephantManorView.BornElephantScuess(manorBean);
                    }

                    @Override
                    protected void _onError(String errorInfo) {
                        elephantManorView.loadFail();
                    }
                });
    }
}
