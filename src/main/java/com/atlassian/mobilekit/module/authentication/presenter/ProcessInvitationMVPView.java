package com.atlassian.mobilekit.module.authentication.presenter;

import android.net.Uri;

import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

/**
 * View side of the invitation screen.
 */
public interface ProcessInvitationMVPView extends AuthMvpView {

    void startInvitationProcessingForOAuth(AuthTokenModuleApi authTokenModuleApi, AuthEnvironment environment, Uri invitationUri);

    void finishInvitationProcess(String remoteId);

    void invitationProcessCanceled();

    void invitationProcessingFailed();

    void invitationFailedWithAccountExists(String localId, String remoteId);
}
