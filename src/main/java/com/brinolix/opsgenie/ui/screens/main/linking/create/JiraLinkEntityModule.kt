/*
 * Dagger wiring for the Jira link screen binds JiraLinkEntityViewModel into the ViewModel map
 * under its ViewModelKey, contributes an injector for JiraSearchEntityFragment with
 * JiraSearchEntityModule, and supplies inputs to the screen. Most provided values are read
 * straight off the injected JiraLinkEntityFragment, so its sourceEntity, jiraEntityProjectType and
 * relation map must already be readable when injection runs.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.search.JiraSearchEntityModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class JiraLinkEntityModule {

    @Binds
    @IntoMap
    @ViewModelKey(JiraLinkEntityViewModel::class)
    abstract fun bindLinkJiraEntityToOpsgenieEntityViewModel(jiraLinkEntityViewModel: JiraLinkEntityViewModel): ViewModel

    @ContributesAndroidInjector(modules = [JiraSearchEntityModule::class])
    abstract fun jiraSearchEntityFragment(): JiraSearchEntityFragment

    companion object {


        @Provides
        fun provideSourceEntity(fragment: JiraLinkEntityFragment): LinkingSourceEntity {
            return fragment.sourceEntity
        }

        @Provides
        fun provideJiraEntityProjectType(fragment: JiraLinkEntityFragment): JiraEntityProjectType {
            return fragment.jiraEntityProjectType
        }

        @Provides
        fun provideInitialState() : JiraLinkEntityState {
            // This binding is unscoped, so each request for the state builds a fresh default with
            // no request ongoing, nothing selected and an empty relation type list.
            return JiraLinkEntityState()
        }
        @Provides
        fun provideMapOfRelationTypeEntityIdOfLinkedEntities(fragment: JiraLinkEntityFragment): Map<EntityLinkingEntityRelationType, List<String>> {
            return fragment.mapOfRelationTypeListOfEntityId
        }

        @DialogFragmentGeniebar
        @Provides
        fun bindFragmentAsGeniebarProvider(fragment: JiraLinkEntityFragment): GeniebarProvider {
            // Registers the fragment with GeniebarProviderRegistry each time this is provided, and
            // the DialogFragmentGeniebar qualifier keeps it apart from other GeniebarProvider
            // bindings.
            return GeniebarProviderRegistry.registerGeniebarProvider(fragment)
        }
    }


}
