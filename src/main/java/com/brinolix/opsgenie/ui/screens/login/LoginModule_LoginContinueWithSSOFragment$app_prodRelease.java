/*
 * Registers how a LoginContinueWithProviderFragment gets its fields injected. The module declares
 * a fragment-scoped subcomponent for that fragment and puts the subcomponent's factory into the
 * map of injector factories, keyed by fragment class.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.di.scope.FragmentScope;
import com.brinolix.opsgenie.ui.screens.login.withprovider.LoginContinueWithProviderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginModule_LoginContinueWithSSOFragment$app_prodRelease.LoginContinueWithProviderFragmentSubcomponent.class)
public abstract class LoginModule_LoginContinueWithSSOFragment$app_prodRelease {
  private LoginModule_LoginContinueWithSSOFragment$app_prodRelease() {}

  /**
   * Puts the subcomponent factory into the class-keyed map so dagger.android can look it up from
   * the fragment's runtime class. A second entry with the same key makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginContinueWithProviderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginContinueWithProviderFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LoginContinueWithProviderFragmentSubcomponent extends
      AndroidInjector<LoginContinueWithProviderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginContinueWithProviderFragment> {
    }
  }
}
