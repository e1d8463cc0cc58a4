/*
 * Base for presenters that hold their view only through a weak reference. It keeps every
 * BaseObserver registered through addObservable, so that dettach can dispose all pending requests
 * at once and then drop the view.
 */
package com.alvavio.base.mvp;

import android.util.Log;

import com.alvavio.base.net.BaseObserver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenterImpl<T> implements BasePresenter<T> {

    private Reference<T> mViewRef; //View接口类型的弱引用
    public List<BaseObserver> observers = new ArrayList<>();

    @Override
    public void attachView(T view) {
        // A weak reference lets the view be garbage-collected even while requests are still
        // running.
        mViewRef = new WeakReference<T>(view);
        Log.v("hg", "chonggou come BasePresenterImpl attachView mViewRef==" + view);
    }


    @Override
    public void dettach() {
        Log.v("hg", "chonggou come BasePresenterImpl dettach this==" + this);
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                BaseObserver observer = observers.get(i);
                observer.dispose();
            }
        }
        observers.clear();
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    @Override
    public T getViewRef() {
        // Returns null before attachView, after dettach, or once the view has been collected, so
        // callers must check for null.
        Log.v("hg", "chonggou come BasePresenterImpl getViewRef mViewRef==" + mViewRef);
        if (mViewRef != null)
            return mViewRef.get();
        else
            return null;
    }

    /**
     * 添加订阅者
     */
    public void addObservable(BaseObserver baseObserver) {
        observers.add(baseObserver);
    }
}
