/*
 * Dagger module that wires the dashboard's dependencies. Its companion @Provides methods build the
 * configuration provider, a scoped error-message subject and the package manager. Abstract @Binds
 * methods map each default section view-model to its interface and put DashboardViewModel into the
 * multibound ViewModel map. It also contributes an injector for the edit-saved-searches dialog
 * fragment, with DashboardEditSavedSearchesModule as that subcomponent's module.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DashboardAlertViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DefaultDashboardAlertViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DashboardIncidentViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DefaultDashboardIncidentViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DashboardOnCallViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DefaultDashboardOnCallViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DashboardSavedSearchesViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DefaultDashboardSavedSearchesViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesModule
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DashboardTransitionViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DefaultDashboardTransitionViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import io.reactivex.subjects.PublishSubject

@Module
abstract class DashboardSubModule {

    companion object {
        /**
         * This binding is unscoped, so each injection point gets a new
         * DefaultDashboardConfigurationProvider built from the four injected dependencies.
         */
        @Provides
        fun provideDashboardConfigurationProvider(
            localUserProvider: LocalUserProvider,
            userRightManager: UserRightManager,
            transitionConfigProvider: TransitionConfigProvider,
            migrationConfigProvider: MigrationConfigProvider,
        ): DashboardConfigurationProvider {
            return DefaultDashboardConfigurationProvider(
                localUserProvider,
                userRightManager,
                transitionConfigProvider,
                migrationConfigProvider
            )
        }

        /**
         * DashboardScope makes every injection in the scoped component share one PublishSubject,
         * so a message published in one place reaches subscribers elsewhere. Because a
         * PublishSubject delivers only items emitted after subscription, a subscriber that
         * attaches late misses earlier messages.
         */
        @Provides
        @DashboardScope
        fun provideDashboardErrorMessagePublishSubject(): PublishSubject<String> {
            return PublishSubject.create()
        }

        /**
         * requireContext throws IllegalStateException when the fragment is not attached, so this
         * must be resolved only while the DashboardFragment has a context.
         */
        @Provides
        fun providePackageManager(fragment: DashboardFragment): PackageManager {
            return fragment.requireContext().packageManager
        }
    }

    /**
     * Adds DashboardViewModel to the multibound ViewModel map, keyed by its class through
     * ViewModelKey.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    abstract fun bindDashboardViewModel(dashboardViewModel: DashboardViewModel): ViewModel

    /**
     * Unlike DashboardViewModel, these section bindings are not put into the map; injecting an
     * interface yields its default implementation.
     */
    @Binds
    abstract fun bindDashboardAlertViewModel(defaultDashboardAlertViewModel: DefaultDashboardAlertViewModel): DashboardAlertViewModel

    @Binds
    abstract fun bindDashboardIncidentViewModel(defaultDashboardIncidentViewModel: DefaultDashboardIncidentViewModel): DashboardIncidentViewModel

    @Binds
    abstract fun bindDashboardSavedSearchesViewModel(defaultDashboardSavedSearchesViewModel: DefaultDashboardSavedSearchesViewModel): DashboardSavedSearchesViewModel

    @Binds
    abstract fun bindDashboardOnCallViewModel(defaultDashboardOnCallViewModel: DefaultDashboardOnCallViewModel): DashboardOnCallViewModel

    @Binds
    abstract fun bindDashboardTransitionViewModel(defaultDashboardTransitionViewModel: DefaultDashboardTransitionViewModel): DashboardTransitionViewModel

    /**
     * Generates a subcomponent for the dialog fragment as a child of the component that installs
     * this module, so the dialog can also receive bindings from this module.
     */
    @ContributesAndroidInjector(
        modules = [
            DashboardEditSavedSearchesModule::class
        ]
    )
    abstract fun dashboardEditSavedSearchesDialogFragment(): DashboardEditSavedSearchesDialogFragment
}
