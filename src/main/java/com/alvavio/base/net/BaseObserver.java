/*
 * Base RxJava observer that passes each result to an onSuccess hook and leaves error routing,
 * along with two login hooks, to subclasses such as NormalObserver.
 */
package com.alvavio.base.net;

import android.util.Log;

import com.alvavio.base.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    protected abstract void onError(ApiException e);

    protected abstract void onHintLogin();

    protected abstract void onGoLogin();

    protected abstract void onSuccess(T t);

    @Override
    public void onComplete() {
        Log.e("hg", "chonggou come BasePresenterImpl dispose  onComplete");
        dispose();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        Log.e("hg", "chonggou come BasePresenterImpl dispose  onNext");
        Log.e("hg", "chonggou come BasePresenterImpl dispose  isDisposed===" + isDisposed());
        // Disposing after the first item makes this a one-shot observer, because disposal cancels
        // the upstream subscription.
        dispose();
        Log.e("hg", "chonggou come BasePresenterImpl dispose  isDisposed===" + isDisposed());

    }


}
