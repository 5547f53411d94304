/*
 * Supplies the JiraLinkedEntityTabType, a type nested in JiraLinkedEntitiesViewModel, by asking
 * JiraLinkedEntitiesModule.Companion.provideTargetLinkedEntityTabType for it from the fragment
 * that fragmentProvider returns. get resolves the fragment on each call and then uses the static
 * method, which also serves callers that already hold a fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list;

import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesViewModel.JiraLinkedEntityTabType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory implements Factory<JiraLinkedEntityTabType> {
  private final Provider<JiraLinkedEntitiesFragment> fragmentProvider;

  public JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory(
      Provider<JiraLinkedEntitiesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JiraLinkedEntityTabType get() {
    return provideTargetLinkedEntityTabType(fragmentProvider.get());
  }

  public static JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory create(
      Provider<JiraLinkedEntitiesFragment> fragmentProvider) {
    return new JiraLinkedEntitiesModule_Companion_ProvideTargetLinkedEntityTabTypeFactory(fragmentProvider);
  }

  public static JiraLinkedEntityTabType provideTargetLinkedEntityTabType(
      JiraLinkedEntitiesFragment fragment) {
    // A null tab type is rejected here with a NullPointerException, so this path never gives null
    // to the view model's targetLinkedEntityTabType parameter.
    return Preconditions.checkNotNullFromProvides(JiraLinkedEntitiesModule.Companion.provideTargetLinkedEntityTabType(fragment));
  }
}
