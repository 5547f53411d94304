/*
 * Gives a CreateSiteView the provider of its CreateSiteViewModel by calling the view's inject
 * method. The Provider itself is passed, not a value from get(), so injection creates no view
 * model; obtaining one is left to the view.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.viewmodel.CreateSiteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateSiteView_MembersInjector implements MembersInjector<CreateSiteView> {
  /**
   * Every injectMembers call hands this same provider object to the view.
   */
  private final Provider<CreateSiteViewModel> createSiteViewModelProvider;

  public CreateSiteView_MembersInjector(Provider<CreateSiteViewModel> createSiteViewModelProvider) {
    this.createSiteViewModelProvider = createSiteViewModelProvider;
  }

  public static MembersInjector<CreateSiteView> create(
      Provider<CreateSiteViewModel> createSiteViewModelProvider) {
    return new CreateSiteView_MembersInjector(createSiteViewModelProvider);
  }

  @Override
  public void injectMembers(CreateSiteView instance) {
    injectInject$auth_android_release(instance, createSiteViewModelProvider);
  }

  public static void injectInject$auth_android_release(
      CreateSiteView instance, Provider<CreateSiteViewModel> createSiteViewModelProvider) {
    instance.inject$app_prodRelease(createSiteViewModelProvider);
  }
}
