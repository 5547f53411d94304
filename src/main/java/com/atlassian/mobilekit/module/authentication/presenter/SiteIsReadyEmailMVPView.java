package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;

/**
 * View side of the site-is-ready email screen.
 */
public interface SiteIsReadyEmailMVPView extends AuthMvpView {

    void accountAlreadyExists(AuthAccount authAccount);

    void siteCreationEmailVerificationSuccessful(String remoteId);

    void siteCreationEmailVerificationTerminated();
}
