/*
 * Binds NotificationRulesViewModel into Dagger's multibound ViewModel map, keyed by its class, so
 * the injected view model factory can supply it to the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NotificationRulesModule {

    @Binds
    @IntoMap
    @ViewModelKey(NotificationRulesViewModel::class)
    abstract fun bindNotificationRulesViewModel(viewModel: NotificationRulesViewModel): ViewModel
}
