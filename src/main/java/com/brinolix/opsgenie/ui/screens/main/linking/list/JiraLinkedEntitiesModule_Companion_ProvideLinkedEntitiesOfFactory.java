/*
 * Supplies the LinkedEntitiesOf value by passing the fragment from fragmentProvider to
 * JiraLinkedEntitiesModule.Companion.provideLinkedEntitiesOf. JiraLinkedEntitiesViewModel_Factory
 * takes a provider of this same type.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraLinkedEntitiesModule_Companion_ProvideLinkedEntitiesOfFactory implements Factory<LinkedEntitiesOf> {
  private final Provider<JiraLinkedEntitiesFragment> fragmentProvider;

  public JiraLinkedEntitiesModule_Companion_ProvideLinkedEntitiesOfFactory(
      Provider<JiraLinkedEntitiesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinkedEntitiesOf get() {
    return provideLinkedEntitiesOf(fragmentProvider.get());
  }

  public static JiraLinkedEntitiesModule_Companion_ProvideLinkedEntitiesOfFactory create(
      Provider<JiraLinkedEntitiesFragment> fragmentProvider) {
    return new JiraLinkedEntitiesModule_Companion_ProvideLinkedEntitiesOfFactory(fragmentProvider);
  }

  public static LinkedEntitiesOf provideLinkedEntitiesOf(JiraLinkedEntitiesFragment fragment) {
    // The companion result is checked for null here, so a missing value surfaces as a
    // NullPointerException when it is provided rather than later inside the view model.
    return Preconditions.checkNotNullFromProvides(JiraLinkedEntitiesModule.Companion.provideLinkedEntitiesOf(fragment));
  }
}
