/*
 * Dagger wiring for the notification sounds screen: it puts the view model into the ViewModel map
 * under its class key and builds the screen's starting state from stored device preferences.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class NotificationSoundsModule {

    @Binds
    @IntoMap
    @ViewModelKey(NotificationSoundsViewModel::class)
    abstract fun bindNotificationSoundsViewModel(notificationSoundsViewModel: NotificationSoundsViewModel): ViewModel

    companion object {

        /**
         * Preferences are read once, when the state is provided; ongoingRequest starts true and
         * the sound list starts empty from the state defaults.
         */
        @Provides
        fun provideInitialState(
                devicePreferencesRepository: DevicePreferencesRepository
        ): NotificationSoundsState = NotificationSoundsState(
                notificationPreferences = devicePreferencesRepository.getDeviceNotificationPreferences()
        )

    }

}
