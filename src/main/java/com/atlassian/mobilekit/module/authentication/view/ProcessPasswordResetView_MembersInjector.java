/*
 * Injects a ProcessPasswordResetView with the same three members a LoginView receives, plus an
 * AuthInternalApi and a ViewModelProviderFactory. The first three are applied through
 * LoginView_MembersInjector's static helpers, which compile here only because
 * ProcessPasswordResetView is a LoginView subtype. Its own helpers then set authInternal and
 * finally call inject with the factory, so that call sees every other member already in place.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ProcessPasswordResetView_MembersInjector
    implements MembersInjector<ProcessPasswordResetView> {
  private final Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider;

  private final Provider<List<OnBoardingFrame>> valuePropAssetsProvider;

  private final Provider<Integer> productLogoProvider;

  /**
   * Supplies the one member this view has beyond what LoginView receives.
   */
  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public ProcessPasswordResetView_MembersInjector(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.helpCallToActionFactoryProvider = helpCallToActionFactoryProvider;
    this.valuePropAssetsProvider = valuePropAssetsProvider;
    this.productLogoProvider = productLogoProvider;
    this.authInternalProvider = authInternalProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProcessPasswordResetView> create(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new ProcessPasswordResetView_MembersInjector(
        helpCallToActionFactoryProvider,
        valuePropAssetsProvider,
        productLogoProvider,
        authInternalProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(ProcessPasswordResetView instance) {
    // Reuses the LoginView helpers instead of repeating their field writes, in the same order as
    // LoginView_MembersInjector.injectMembers.
    LoginView_MembersInjector.injectHelpCallToActionFactory(instance, helpCallToActionFactoryProvider.get());
    LoginView_MembersInjector.injectValuePropAssets(instance, valuePropAssetsProvider.get());
    // The Integer from get() is unboxed to int; a null logo id throws NullPointerException, and
    // the two later steps are skipped.
    LoginView_MembersInjector.injectSetProductLogo$auth_android_release(instance, productLogoProvider.get());
    injectAuthInternal(instance, authInternalProvider.get());
    // Kept last so inject runs after authInternal is assigned.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectAuthInternal(
      ProcessPasswordResetView instance, AuthInternalApi authInternal) {
    // A direct field write, so authInternal must be visible from this package.
    instance.authInternal = authInternal;
  }

  public static void injectInject(
      ProcessPasswordResetView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
