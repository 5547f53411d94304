/*
 * Dagger wiring for the create-alert screen. It binds the screen's view model factory into the map
 * keyed by view model class and generates injectors for its three dialog fragments. It also
 * provides activity-bound objects: the activity serves as the SavedStateRegistryOwner, the source
 * of intent extras and the Geniebar provider. The initial CreateAlertState is built from the
 * user's rights.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraPropertiesModule
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration.SelectApiIntegrationModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule

import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import dagger.Module

@Module
abstract class CreateAlertActivityModule {
    /**
     * Puts the assisted factory into the multibound map under CreateAlertViewModel's class key, so
     * a map-based factory finds it when that view model is requested.
     */
    @ViewModelKey(CreateAlertViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindCreateAlertViewModel(factory: CreateAlertViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

    /**
     * Each ContributesAndroidInjector generates a subcomponent for its dialog fragment with the
     * listed module installed, so the fragment is injected as a child of this activity's graph.
     */
    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    abstract fun selectRecipientFragment(): SelectRecipientDialogFragment

    @ContributesAndroidInjector(modules = [SelectApiIntegrationModule::class])
    abstract fun selectApiIntegrationDialogFragment(): SelectApiIntegrationDialogFragment

    @ContributesAndroidInjector(modules = [ExtraPropertiesModule::class])
    abstract fun extraPropertiesDialogFragment(): ExtraPropertiesDialogFragment

    /**
     * Anything in this graph that needs a SavedStateRegistryOwner receives the activity itself, so
     * saved state comes from the activity's registry.
     */
    @Binds
    internal abstract fun bindSavedStateRegistryOwner(createAlertActivity: CreateAlertActivity): SavedStateRegistryOwner

    companion object {
        /**
         * Returns null when the activity has no intent or the intent has no extras, so consumers
         * must accept a nullable Bundle.
         */
        @Provides internal fun provideActivityExtras(activity: CreateAlertActivity) : Bundle? {
            return activity.intent?.extras
        }

        /**
         * Hands out whatever the registry returns for this activity, not the activity directly.
         */
        @Provides
        fun bindActivityAsGeniebarProvider(activity: CreateAlertActivity): GeniebarProvider {
            return GeniebarProviderRegistry.registerGeniebarProvider(activity)
        }

        /**
         * Carries no scope annotation, so each request builds a new state, reading the
         * AlertCustomAction right at injection time.
         */
        @Provides
        fun provideCreateAlertState(
            userRightManager: UserRightManager
        ): CreateAlertState {
            // All other fields keep their defaults; only the custom action right is set
            return CreateAlertState(customActionVisible = userRightManager.hasRight(UserRightType.AlertCustomAction))
        }
    }
}
