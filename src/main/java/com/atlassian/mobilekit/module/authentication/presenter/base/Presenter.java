package com.atlassian.mobilekit.module.authentication.presenter.base;

import android.os.Bundle;

/**
 * Presenter of an mvp screen; it follows the lifecycle of its view.
 */
public interface Presenter<V extends Presenter.MvpView> {

    /**
     * The view a presenter drives.
     */
    interface MvpView {
    }

    V getView();

    boolean isAttached();

    void onAttachView(V view, boolean fromConfigChange);

    void onDetachView();

    void onViewResumed(boolean fromConfigChange);

    void onViewPaused();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();
}
