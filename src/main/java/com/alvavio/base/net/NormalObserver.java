/*
 * Routes every error to the abstract onError(ApiException) and wraps anything that is not already
 * an ApiException. For the two login codes it also calls onHintLogin or onGoLogin, then disposes.
 */
package com.alvavio.base.net;

import android.util.Log;

import com.alvavio.base.exception.ApiException;

/**
 * 常规返回
 */
public abstract class NormalObserver<T> extends BaseObserver<T> {
    @Override
    public void onError(Throwable e) {
        Log.e("hg", "chonggou come BasePresenterImpl dispose  onError");
        if (e instanceof ApiException) {
            ApiException exception = ((ApiException) e);
            Log.e("hg", "chonggou come BasePresenterImpl dispose  onError code==" + exception.getCode());
            Log.e("hg", "chonggou come BasePresenterImpl dispose  onError getMessage==" + exception.getMessage());
            if (exception.getCode() == ApiException.CODE_LOGIN_NEED) {
                // The static type ApiException selects the abstract overload rather than this
                // method, so there is no recursion; the login hook runs after the error callback.
                onError(exception);
                onHintLogin();
            } else if (exception.getCode() == ApiException.CODE_TO_LOGIN_NEED) {
                onError(exception);
                onGoLogin();
            } else {
                onError(exception);
            }
        } else {
            ApiException exception = new ApiException(e, 123);
            onError(exception);
        }
        dispose();
    }
}
