/*
 * Supplies the EntityLinkingEntityRelationType for the search screen by asking
 * JiraSearchEntityModule.Companion.provideSelectedRelationType for it from the fragment that
 * fragmentProvider returns. get looks the fragment up on every call, then defers to the static
 * method.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search;

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JiraSearchEntityModule_Companion_ProvideSelectedRelationTypeFactory implements Factory<EntityLinkingEntityRelationType> {
  private final Provider<JiraSearchEntityFragment> fragmentProvider;

  public JiraSearchEntityModule_Companion_ProvideSelectedRelationTypeFactory(
      Provider<JiraSearchEntityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EntityLinkingEntityRelationType get() {
    return provideSelectedRelationType(fragmentProvider.get());
  }

  public static JiraSearchEntityModule_Companion_ProvideSelectedRelationTypeFactory create(
      Provider<JiraSearchEntityFragment> fragmentProvider) {
    return new JiraSearchEntityModule_Companion_ProvideSelectedRelationTypeFactory(fragmentProvider);
  }

  public static EntityLinkingEntityRelationType provideSelectedRelationType(
      JiraSearchEntityFragment fragment) {
    // A null from the companion method fails here with a NullPointerException rather than being
    // handed on as a relation type.
    return Preconditions.checkNotNullFromProvides(JiraSearchEntityModule.Companion.provideSelectedRelationType(fragment));
  }
}
