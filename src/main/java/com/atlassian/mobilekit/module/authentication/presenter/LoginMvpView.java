/*
 * Declares the operations a login presenter can call on its view: starting native signup or OAuth
 * login, showing progress and dialogs, finishing login, reporting whether signup is available and
 * which environments to choose from, and supplying the sign-in config.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig;
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry;
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import java.util.ArrayList;

public interface LoginMvpView extends AuthMvpView {

    void startNativeSignup(
            String email,
            DomainEntry domainEntry,
            AuthAccountType accountType,
            AuthToken token,
            Boolean isAddAccount);

    void startOAuthLogin(AuthTokenModuleApi moduleApi, AuthEnvironment isLocalEnv);

    void showInitLoginView();

    void showLoginProgress(Boolean shownProgress);

    void finishLogin(int loginStatus, String email, String userId);

    /**
     * This is the only member that returns a value; the rest are commands the view carries out.
     */
    AuthSignInConfig getSignInConfig();

    void showForcedDialog(String message);

    void updateSignUpFlag(boolean isSignUpAvailable);

    /**
     * currentIndex is passed alongside envList, and this interface sets no bound on it.
     */
    void showEnvOptions(ArrayList<String> envList, int currentIndex);

    void setEnvIconVisibility(boolean isLocal);
}
