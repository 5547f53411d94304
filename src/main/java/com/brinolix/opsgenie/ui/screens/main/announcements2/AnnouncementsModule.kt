/*
 * Dagger wiring for the announcements screen. It binds AnnouncementsViewModel into the ViewModel
 * map under its class key, creates injectors for the list and detail fragments, and provides the
 * starting AnnouncementsState.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.announcements.detail.AnnouncementDetailFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class AnnouncementsModule {

    @Binds
    @IntoMap
    @ViewModelKey(AnnouncementsViewModel::class)
    abstract fun bindAnnouncementsViewModel(announcementsViewModel: AnnouncementsViewModel): ViewModel

    @ContributesAndroidInjector
    internal abstract fun announcementsFragment(): AnnouncementsFragment

    @ContributesAndroidInjector
    internal abstract fun announcementDetailFragment(): AnnouncementDetailFragment

    companion object {
        /**
         * Returns a new default state on each call, so the view model starts with no request
         * running and an empty list.
         */
        @Provides
        fun provideInitialState(): AnnouncementsState =
            AnnouncementsState()
    }
}
