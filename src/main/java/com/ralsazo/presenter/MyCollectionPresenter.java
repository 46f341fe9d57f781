/*
 * Lists the user's collected items page by page and removes single entries, reporting to a
 * MyCollectionView cast from the Context. getData and getMoreData share the page counter with
 * pagesize 10: getData resets it to 1, getMoreData continues from it, and page advances only on
 * success. collectdel does not touch paging and reports success through delSuccess.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.CollectionEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.view.MyCollectionView;

public class MyCollectionPresenter implements IBasePresenter {
    private MyCollectionView view;
    private Context context;
    /**
     * Next page to request; 1 before the first load and incremented in each successful _onNext.
     */
    private int page = 1;
    private int pagesize = 10;

    public MyCollectionPresenter(Context context) {
        this.context = context;
        this.view = (MyCollectionView) context;
    }

    @Override
    public void getData() {
        // Reset first so a reload starts at page 1; page is 2 after that load succeeds.
        page = 1;
        RetrofitService.collect(page, pagesize)
                .compose(view.<Result<CollectionEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(view, 2, null))
                .subscribe(new MyObservable<Result<CollectionEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<CollectionEntity> result) {
                        view.loadData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // No retry layout is shown here; the view gets loadFail and the message is
                        // toasted.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param fgid
     */
    public void collectdel(String fgid) {
        // This request emits a String rather than a Result; the value is not read, and a
        // successful emission only triggers delSuccess.
        RetrofitService.collectdel(fgid)
                .compose(view.<String>bindToLife())
                .doOnSubscribe(new MyAction0(view, 1, "正在取消"))
                .subscribe(new MyObservable<String>(context, view) {
                    @Override
                    protected void _onNext(String baseEntity) {
                        view.delSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast is shown; delSuccess is not called.
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Requests the stored page without resetting it. Example: after one successful getData
        // page is 2, so this asks for page 2 and leaves page at 3 on success.
        RetrofitService.collect(page, pagesize)
                .compose(view.<Result<CollectionEntity>>bindToLife())
                .subscribe(new MyObservable<Result<CollectionEntity>>(context, view) {
                    @Override
                    protected void _onNext(Result<CollectionEntity> result) {
                        view.loadMoreData(result.getInfo());
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // page is untouched on error, so the next call asks for the same page.
                        view.loadFail();
                        ToastUtils.showToast(message);
                    }
                });
    }
}
