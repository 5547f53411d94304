package com.atlassian.mobilekit.module.authentication.presenter;

import android.net.Uri;

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

/**
 * View side of the verify email screen.
 */
public interface ProcessVerifyEmailMVPView extends AbsSignupMvpView {

    void startVerifyEmailProcessingWithOAuth(AuthTokenModuleApi authTokenModuleApi, Uri verifyUri);

    void signupFailed();

    void signupCanceled();

    void finishSignup(String accountRemoteId);
}
