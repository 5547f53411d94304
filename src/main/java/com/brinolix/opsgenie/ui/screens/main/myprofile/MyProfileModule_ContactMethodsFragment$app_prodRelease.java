/*
 * Tells dagger.android how to inject ContactMethodsFragment. A subcomponent that uses
 * ContactMethodsModule performs the injection, and its factory is stored in a map keyed by the
 * fragment class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsFragment;
import com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods.ContactMethodsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileModule_ContactMethodsFragment$app_prodRelease.ContactMethodsFragmentSubcomponent.class)
public abstract class MyProfileModule_ContactMethodsFragment$app_prodRelease {
  private MyProfileModule_ContactMethodsFragment$app_prodRelease() {}

  /**
   * Puts the subcomponent factory into the multibound injector map under
   * ContactMethodsFragment.class, where the injector for that fragment is looked up when it is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactMethodsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactMethodsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ContactMethodsModule.class)
  public interface ContactMethodsFragmentSubcomponent extends AndroidInjector<ContactMethodsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactMethodsFragment> {}
  }
}
