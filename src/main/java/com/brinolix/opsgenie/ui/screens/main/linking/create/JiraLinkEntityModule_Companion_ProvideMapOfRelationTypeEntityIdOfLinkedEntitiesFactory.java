/*
 * Builds the map from each relation type to the IDs of linked entities by taking the fragment from
 * its provider and delegating to the module companion. A null map is rejected, but an empty one
 * passes. The map and its lists are returned exactly as the module produced them, with no copy and
 * no check on their contents.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create;

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class JiraLinkEntityModule_Companion_ProvideMapOfRelationTypeEntityIdOfLinkedEntitiesFactory implements Factory<Map<EntityLinkingEntityRelationType, List<String>>> {
  private final Provider<JiraLinkEntityFragment> fragmentProvider;

  public JiraLinkEntityModule_Companion_ProvideMapOfRelationTypeEntityIdOfLinkedEntitiesFactory(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Map<EntityLinkingEntityRelationType, List<String>> get() {
    return provideMapOfRelationTypeEntityIdOfLinkedEntities(fragmentProvider.get());
  }

  public static JiraLinkEntityModule_Companion_ProvideMapOfRelationTypeEntityIdOfLinkedEntitiesFactory create(
      Provider<JiraLinkEntityFragment> fragmentProvider) {
    return new JiraLinkEntityModule_Companion_ProvideMapOfRelationTypeEntityIdOfLinkedEntitiesFactory(fragmentProvider);
  }

  /**
   * Only the map reference is checked for null; null keys or null lists inside it pass through.
   */
  public static Map<EntityLinkingEntityRelationType, List<String>> provideMapOfRelationTypeEntityIdOfLinkedEntities(
      JiraLinkEntityFragment fragment) {
    return Preconditions.checkNotNullFromProvides(JiraLinkEntityModule.Companion.provideMapOfRelationTypeEntityIdOfLinkedEntities(fragment));
  }
}
