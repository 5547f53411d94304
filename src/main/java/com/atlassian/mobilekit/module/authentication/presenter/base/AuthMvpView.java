package com.atlassian.mobilekit.module.authentication.presenter.base;

import androidx.annotation.StringRes;

import com.atlassian.mobilekit.module.authentication.error.ValidationError;

/**
 * View side of the auth screens: waiting and loading states, errors and the local account id.
 */
public interface AuthMvpView extends Presenter.MvpView {

    void showWaitingState();

    void hideWaitingState();

    String getLocalAccountId();

    void showError(String productName, ValidationError.Type errorType);

    void toggleLoading(@StringRes int message, boolean show);
}
