/*
 * Builds a countdown Observable that emits once per second and delivers its values on the Android
 * main thread.
 */
package com.ralsazo.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class RxHelper {

    /**
     * Throws even when invoked by reflection, so the helper is never instantiated.
     */
    private RxHelper() {
        throw new AssertionError();
    }


    /**
     * Emits the remaining seconds once per second, from countTimes down to 0, on the main thread.
     */
    public static Observable<Integer> countdown(int countTimes) {

        // Negative input becomes 0, so the stream emits a single 0 at once and then completes.
        if (countTimes < 0)
            countTimes = 0;

        final int countTime = countTimes;

        // interval ticks 0, 1, 2, ... starting at time zero; map turns tick n into countTime - n,
        // and take(countTime + 1) completes after 0, so countdown(3) emits 3, 2, 1, 0 over three
        // seconds.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }



}
