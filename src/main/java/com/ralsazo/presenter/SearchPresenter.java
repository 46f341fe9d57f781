/*
 * Keeps the local search history in a database table reached through the application's DaoSession,
 * for an activity that implements ISearchView. getData reads the newest ten entries on the calling
 * thread and hands them to the view. insertHistory refreshes the timestamp of an existing entry
 * with the same name or inserts a new one, and delHistory clears the table. Writes run through the
 * DAO's rx() wrappers and notify the view on the main thread only on completion; errors are
 * ignored.
 */
package com.ralsazo.presenter;

import android.content.Context;

import com.ralsazo.MyApplication;
import com.ralsazo.bean.DaoSession;
import com.ralsazo.bean.SearchHistory;
import com.ralsazo.bean.SearchHistoryDao;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.view.ISearchView;

import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter implements IBasePresenter {
    private Context context;
    private ISearchView view;
    private SearchHistoryDao historyDao;
    private DaoSession daoSession;

    public SearchPresenter(Context context) {
        this.context = context;
        view = (ISearchView) context;
        daoSession = MyApplication.getInstance().getDaoSession();
        // The DAO is fetched once here and reused by every method.
        historyDao = daoSession.getSearchHistoryDao();
    }

    @Override
    public void getData() {
        // Sorted by Time, newest first, and capped at 10, so the view gets the ten most recently
        // used names.
        List<SearchHistory> list = historyDao.queryBuilder()
                .orderDesc(SearchHistoryDao.Properties.Time)
                .limit(10)
                .build().list();
        view.getHistory(list);
    }

    @Override
    public void getMoreData() {

    }

    //添加历史搜索记录
    public void insertHistory(final String name) {
        // Looks for rows with exactly this name, so a repeated search updates one entry instead of
        // adding another.
        List<SearchHistory> list = historyDao.queryBuilder()
                .where(SearchHistoryDao.Properties.Name.eq(name),
                        SearchHistoryDao.Properties.Name.eq(name)).build().list();
        // If several rows match, only the first one is updated.
        if (list.size() > 0) {
            SearchHistory history = list.get(0);
            // Setting the time to now moves this name to the top of the getData ordering.
            history.setTime(System.currentTimeMillis());
            // In RxJava 1 the subscribeOn nearest the source wins, so the update runs on the io
            // scheduler; completion is observed on the main thread, where view.insertHistory is
            // called.
            historyDao.rx().update(history)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SearchHistory>() {
                        @Override
                        public void onCompleted() {
                            view.insertHistory();
                        }

                        // Failures are swallowed, so the view is never told that a write failed.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SearchHistory searchHistory) {

                        }
                    });
        } else {
            SearchHistory history = new SearchHistory();
            history.setName(name);
            history.setTime(System.currentTimeMillis());
            historyDao.rx().insert(history)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchHistory>() {
                        @Override
                        public void onCompleted() {
                            view.insertHistory();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SearchHistory searchHistory) {

                        }
                    });
        }
    }

    //删除历史搜索记录
    public void delHistory() {
        // Deletes every row, not only the ten that getData shows, and calls view.delHistory once
        // the delete completes.
        historyDao.rx().deleteAll()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        view.delHistory();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }
}
