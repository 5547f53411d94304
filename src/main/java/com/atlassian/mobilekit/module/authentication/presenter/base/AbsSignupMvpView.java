package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;

/**
 * View side of the signup screens: hands over to site creation or joinable sites.
 */
public interface AbsSignupMvpView extends AuthMvpView {

    void signupFailedWithAccountExists(String localId, String remoteId);

    void startSiteCreation(String accountLocalId, AuthAccountProfile profile, DomainEntry selectedDomain);

    void startJoinableSites(String accountLocalId, AuthAccountProfile profile, DomainEntry selectedDomain);
}
