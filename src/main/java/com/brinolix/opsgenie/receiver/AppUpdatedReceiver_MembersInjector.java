/*
 * Fills five dependency fields of an existing AppUpdatedReceiver: an account provider, two login
 * interactors, a notification channel manager and a user realm store. Each field has its own
 * Provider, held from construction and read only when injectMembers runs, so dependencies are
 * resolved at injection time rather than when the injector is built. injectMembers calls the five
 * static inject methods in a fixed order, and each of them is a direct field assignment. The
 * static methods can also be called one at a time to set a single field.
 */
package com.brinolix.opsgenie.receiver;

import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.interactor.login.GetRealmInfoInteractor;
import com.brinolix.opsgenie.domain.interactor.login.LoginWithPasswordOrTokenInteractor;
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdatedReceiver_MembersInjector implements MembersInjector<AppUpdatedReceiver> {
  /**
   * Although it is named accountProvider, this is a Provider of AccountProvider; calling get() on
   * it yields the AccountProvider object that is stored in the receiver.
   */
  private final Provider<AccountProvider> accountProvider;

  private final Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider;

  private final Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<UserRealmStore> userRealmStoreProvider;

  public AppUpdatedReceiver_MembersInjector(Provider<AccountProvider> accountProvider,
      Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider,
      Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<UserRealmStore> userRealmStoreProvider) {
    this.accountProvider = accountProvider;
    this.getRealmInfoInteractorProvider = getRealmInfoInteractorProvider;
    this.loginWithPasswordOrTokenInteractorProvider = loginWithPasswordOrTokenInteractorProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.userRealmStoreProvider = userRealmStoreProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The arguments go to the
   * constructor in the same positional order.
   */
  public static MembersInjector<AppUpdatedReceiver> create(
      Provider<AccountProvider> accountProvider,
      Provider<GetRealmInfoInteractor> getRealmInfoInteractorProvider,
      Provider<LoginWithPasswordOrTokenInteractor> loginWithPasswordOrTokenInteractorProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<UserRealmStore> userRealmStoreProvider) {
    return new AppUpdatedReceiver_MembersInjector(accountProvider, getRealmInfoInteractorProvider, loginWithPasswordOrTokenInteractorProvider, notificationChannelManagerProvider, userRealmStoreProvider);
  }

  @Override
  public void injectMembers(AppUpdatedReceiver instance) {
    // Each provider is asked once per call, so injecting two receivers calls every get() twice;
    // whether both get the same objects depends on how each binding is scoped. If a get() throws,
    // the fields assigned before it stay set and the rest keep their old values.
    injectAccountProvider(instance, accountProvider.get());
    injectGetRealmInfoInteractor(instance, getRealmInfoInteractorProvider.get());
    injectLoginWithPasswordOrTokenInteractor(instance, loginWithPasswordOrTokenInteractorProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectUserRealmStore(instance, userRealmStoreProvider.get());
  }

  public static void injectAccountProvider(AppUpdatedReceiver instance,
      AccountProvider accountProvider) {
    // This is a direct assignment, so the receiver's field must not be private, and no null check
    // is made.
    instance.accountProvider = accountProvider;
  }

  public static void injectGetRealmInfoInteractor(AppUpdatedReceiver instance,
      GetRealmInfoInteractor getRealmInfoInteractor) {
    instance.getRealmInfoInteractor = getRealmInfoInteractor;
  }

  public static void injectLoginWithPasswordOrTokenInteractor(AppUpdatedReceiver instance,
      LoginWithPasswordOrTokenInteractor loginWithPasswordOrTokenInteractor) {
    instance.loginWithPasswordOrTokenInteractor = loginWithPasswordOrTokenInteractor;
  }

  public static void injectNotificationChannelManager(AppUpdatedReceiver instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectUserRealmStore(AppUpdatedReceiver instance,
      UserRealmStore userRealmStore) {
    instance.userRealmStore = userRealmStore;
  }
}
