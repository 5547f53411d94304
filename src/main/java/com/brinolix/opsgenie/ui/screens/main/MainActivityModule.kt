/*
 * Wires the main screen into Dagger: it pulls in each feature screen's module, adds MainViewModel
 * to the ViewModel map, and supplies the app switcher and the Geniebar provider. The abstract
 * class holds the binding, while the companion object holds the factory methods, since Dagger
 * cannot call instance methods on an abstract module. No method is scoped, so each injection
 * request runs its provider again.
 */
package com.brinolix.opsgenie.ui.screens.main

import android.app.Application
import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsModule
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailModule
import com.brinolix.opsgenie.ui.screens.main.announcements2.AnnouncementsModule
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardModule
import com.brinolix.opsgenie.ui.screens.main.directory.DirectoryModule
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailModule
import com.brinolix.opsgenie.ui.screens.main.mute.MuteModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.MyProfileModule
import com.brinolix.opsgenie.ui.screens.main.postmortem.PostmortemModule
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleModule
import com.brinolix.opsgenie.ui.screens.main.services.ServicesModule
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsModule
import com.brinolix.opsgenie.ui.screens.main.whoisoncall.WhoIsOnCallModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Including these modules puts every screen's bindings into whichever component installs this one.
 */
@Module(
    includes = [
        ScheduleModule::class,
        MuteModule::class,
        DashboardModule::class,
        AlertsModule::class,
        AlertDetailModule::class,
        IncidentsModule::class,
        IncidentDetailModule::class,
        PostmortemModule::class,
        WhoIsOnCallModule::class,
        DirectoryModule::class,
        MyProfileModule::class,
        ServicesModule::class,
        AnnouncementsModule::class,
        SettingsModule::class,
    ]
)
abstract class MainActivityModule {
    /**
     * Adds MainViewModel to the multibound ViewModel map under its class key, so a map-based
     * factory can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    companion object {
        /**
         * Builds the switcher from the application and the anonymous tracker, both of which the
         * graph must already provide.
         */
        @Provides
        fun provideAppSwitcher(
            application: Application,
            tracker: AtlassianAnonymousTracking
        ): AppSwitcher = AppSwitcher.createModule(application, tracker)

        /**
         * Registers the activity with the registry as a side effect and returns what that call
         * returns. The graph must be able to supply MainActivity, and each injection repeats the
         * registration.
         */
        @Provides
        fun bindMainActivityAsGeniebarProvider(mainActivity: MainActivity): GeniebarProvider =
            GeniebarProviderRegistry.registerGeniebarProvider(mainActivity)
    }
}
