/*
 * Fills the two injectable fields of SessionTimeoutActivity, the OAuth login contract and the
 * presenter, from providers. injectMembers sets the login contract first and the presenter second.
 * Each static inject method writes a single field and can be called on its own. Because the fields
 * are assigned rather than passed to a constructor, nothing here sets them until injectMembers or
 * a static inject method runs on the activity.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTimeoutActivity_MembersInjector implements MembersInjector<SessionTimeoutActivity> {
  private final Provider<OAuthLoginContract> loginContractProvider;

  private final Provider<SessionTimeoutPresenter> presenterProvider;

  public SessionTimeoutActivity_MembersInjector(Provider<OAuthLoginContract> loginContractProvider,
      Provider<SessionTimeoutPresenter> presenterProvider) {
    this.loginContractProvider = loginContractProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers and not the
   * concrete injector.
   */
  public static MembersInjector<SessionTimeoutActivity> create(
      Provider<OAuthLoginContract> loginContractProvider,
      Provider<SessionTimeoutPresenter> presenterProvider) {
    return new SessionTimeoutActivity_MembersInjector(loginContractProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SessionTimeoutActivity instance) {
    injectLoginContract(instance, loginContractProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectLoginContract(SessionTimeoutActivity instance,
      OAuthLoginContract loginContract) {
    instance.loginContract = loginContract;
  }

  public static void injectPresenter(SessionTimeoutActivity instance,
      SessionTimeoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
