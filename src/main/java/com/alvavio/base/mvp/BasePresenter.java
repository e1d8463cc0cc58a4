package com.alvavio.base.mvp;

/**
 * Base MVP presenter: the view is attached when the screen starts and dropped when it ends.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void dettach();

    /**
     * The attached view, or null when none is attached.
     */
    V getViewRef();
}
