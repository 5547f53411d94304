/*
 * Fills a LoginView's dependencies: a HelpCallToActionFactory, a list of OnBoardingFrame assets, a
 * product logo id and a ViewModelProviderFactory. injectMembers resolves each provider once and
 * applies the values through the static inject helpers, which
 * ProcessPasswordResetView_MembersInjector also calls. The factory goes in last, through the
 * view's inject method, so that call runs after the other three members are set.
 */
package com.atlassian.mobilekit.module.authentication.view;

import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class LoginView_MembersInjector implements MembersInjector<LoginView> {
  private final Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider;

  private final Provider<List<OnBoardingFrame>> valuePropAssetsProvider;

  /**
   * Holds a boxed Integer, which is unboxed to int when the logo is injected.
   */
  private final Provider<Integer> productLogoProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public LoginView_MembersInjector(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.helpCallToActionFactoryProvider = helpCallToActionFactoryProvider;
    this.valuePropAssetsProvider = valuePropAssetsProvider;
    this.productLogoProvider = productLogoProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LoginView> create(
      Provider<HelpCallToActionFactory> helpCallToActionFactoryProvider,
      Provider<List<OnBoardingFrame>> valuePropAssetsProvider,
      Provider<Integer> productLogoProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new LoginView_MembersInjector(
        helpCallToActionFactoryProvider,
        valuePropAssetsProvider,
        productLogoProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectHelpCallToActionFactory(instance, helpCallToActionFactoryProvider.get());
    injectValuePropAssets(instance, valuePropAssetsProvider.get());
    // get() returns an Integer that is unboxed for the int parameter; a null value would throw
    // NullPointerException here, before inject is called.
    injectSetProductLogo$auth_android_release(instance, productLogoProvider.get());
    injectInject(instance, factoryProvider.get());
  }

  /**
   * Also called by ProcessPasswordResetView_MembersInjector; it assigns the field directly, so
   * helpCallToActionFactory must be visible from this package.
   */
  public static void injectHelpCallToActionFactory(
      LoginView instance, HelpCallToActionFactory helpCallToActionFactory) {
    instance.helpCallToActionFactory = helpCallToActionFactory;
  }

  public static void injectValuePropAssets(
      LoginView instance, List<OnBoardingFrame> valuePropAssets) {
    instance.valuePropAssets = valuePropAssets;
  }

  public static void injectSetProductLogo$auth_android_release(
      LoginView instance, int productLogo) {
    instance.setProductLogo$app_prodRelease(productLogo);
  }

  public static void injectInject(LoginView instance, ViewModelProviderFactory factory) {
    instance.inject(factory);
  }
}
