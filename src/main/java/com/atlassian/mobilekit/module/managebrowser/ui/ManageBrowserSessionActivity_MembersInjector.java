/*
 * Injects a ManageBrowserSessionActivity by handing it the view model Provider itself rather than
 * a built view model, so the activity decides when to call get(). injectMembers delegates to the
 * static helper, which callers can also use directly without an injector instance.
 */
package com.atlassian.mobilekit.module.managebrowser.ui;

import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageBrowserSessionActivity_MembersInjector implements MembersInjector<ManageBrowserSessionActivity> {
  private final Provider<ManageBrowserSessionViewModel> viewModelProvider;

  public ManageBrowserSessionActivity_MembersInjector(
      Provider<ManageBrowserSessionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ManageBrowserSessionActivity> create(
      Provider<ManageBrowserSessionViewModel> viewModelProvider) {
    return new ManageBrowserSessionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ManageBrowserSessionActivity instance) {
    injectInject$auth_android_release(instance, viewModelProvider);
  }

  public static void injectInject$auth_android_release(ManageBrowserSessionActivity instance,
      Provider<ManageBrowserSessionViewModel> viewModelProvider) {
    // The Provider is passed on unchanged, so whether repeated get() calls share one view model
    // depends on how it is bound.
    instance.inject$app_prodRelease(viewModelProvider);
  }
}
