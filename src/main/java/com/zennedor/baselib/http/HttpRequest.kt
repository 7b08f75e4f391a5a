/*
 * Runs an Observable with its work on RxJava's io scheduler and hands events to a
 * BaseObservableSubscriber, either asynchronously on the Android main thread or blocking the
 * caller.
 */
package com.zennedor.baselib.http

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object HttpRequest {
    /**
     * Rxjava 切换线程
     */
    fun <T> send(
        observable: Observable<T>,
        subscriber: BaseObservableSubscriber<T>,
    ) {
        // Events pass through the single scheduler before the final hop delivers them to the main
        // thread.
        observable.compose { upstream: Observable<T> ->
            upstream.unsubscribeOn(Schedulers.io())
                //io
                .subscribeOn(Schedulers.io())
                //io
                .observeOn(Schedulers.single())
                .doOnSubscribe { }
                //主线程处理
                .observeOn(AndroidSchedulers.mainThread())
        }
            .subscribe(subscriber)
    }

    /**
     * Returns the last emitted item, or null when none arrived, e.g. after an error before any
     * onNext.
     */
    fun <T> send2(
        observable: Observable<T?>,
        subscriber: BaseObservableSubscriber<T?>,
    ): T? {
        observable.compose { upstream: Observable<T?> ->
            upstream.unsubscribeOn(Schedulers.io())
                //io
                .subscribeOn(Schedulers.io())
                //io
                .observeOn(Schedulers.single())
                .doOnSubscribe { }
        }
            .blockingSubscribe(subscriber)
        // The subscriber is called on the calling thread before this returns, so selfData holds
        // this request's result.
        return subscriber.selfData
    }
}
