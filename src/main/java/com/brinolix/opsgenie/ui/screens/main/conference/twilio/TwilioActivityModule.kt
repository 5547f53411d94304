/*
 * Dagger wiring for TwilioActivity. It binds TwilioViewModel into the ViewModel map under its
 * class key, so viewModelFactory can build it. It provides a FullScreenActivityManager built
 * around the activity, and registers the activity with GeniebarProviderRegistry as the
 * GeniebarProvider.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.conference.util.FullScreenActivityManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class TwilioActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(TwilioViewModel::class)
    abstract fun bindTwilioViewModel(twilioViewModel: TwilioViewModel): ViewModel

    @Module
    companion object {
        @Provides
        fun provideFullScreenActivityManager(twilioActivity: TwilioActivity): FullScreenActivityManager {
            return FullScreenActivityManager(twilioActivity)
        }

        @Provides
        fun bindActivityAsGeniebarProvider(activity: TwilioActivity): GeniebarProvider =
            GeniebarProviderRegistry.registerGeniebarProvider(activity)
    }
}
