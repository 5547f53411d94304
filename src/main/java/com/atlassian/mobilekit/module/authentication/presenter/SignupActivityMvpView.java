package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

/**
 * View side of the signup screen.
 */
public interface SignupActivityMvpView extends AbsSignupMvpView {

    void signupFailed();

    void signupFailedPostPartialAccountCreation();

    void signupCanceled();

    void signupCanceledPostPartialAccountCreation();

    void finishSignup(String accountRemoteId);

    void showSignupWithOAuthView(AuthTokenModuleApi authTokenModuleApi, AuthEnvironment authEnvironment);
}
