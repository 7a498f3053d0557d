/*
 * Runs mail server Callables on RxJava's io scheduler and reports to a DataApi.Callback on the
 * Android main thread. execute emits through an Observable with a logged completion step, and
 * executeSingle emits through a Single. In both, errors reach the callback as SmeException, and a
 * null callback discards the outcome.
 */
package com.bellano.dorvono.tasks;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.serviceapi.DataApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

public class MailServerOperation {
    public static <T> void execute(Callable<T> callable, final DataApi.Callback<T> callback) {
        // Work runs on io threads, so several mail server calls may be in flight at once.
        Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe: MailServer operation started");
                    }

                    @Override
                    public void onNext(T o) {
                        // Skipped when no callback was given.
                        if(callback != null){
                            callback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callback != null){
                            // If the callable returns null, RxJava reports a NullPointerException,
                            // which lands here wrapped.
                            callback.onError(new SmeException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete: MailServer operation completed");
                    }
                });
    }

    public static <T> void executeSingle(Callable<T> callable, final DataApi.Callback<T> callback){
        Single.fromCallable(callable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<T>() {

                @Override
                public void onSubscribe(Disposable d) {
                    Timber.d("onSubscribe: MailServer operation started");
                }

                @Override
                public void onSuccess(T o) {
                    // Runs at most once, because a Single ends with either success or error.
                    if(callback != null){
                        callback.onSuccess(o);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(callback != null){
                        // Any thrown exception is passed on wrapped in SmeException.
                        callback.onError(new SmeException(e));
                    }
                }
            });
    }
}
