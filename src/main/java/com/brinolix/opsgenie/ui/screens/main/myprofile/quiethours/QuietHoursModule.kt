/*
 * Dagger module for the quiet-hours screen. It binds QuietHoursViewModel into the ViewModel map
 * under its class key. It also has Dagger generate an Android injector, so
 * AddEditQuietHourTimeRangeDialogFragment can have its members injected.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours.add.AddEditQuietHourTimeRangeDialogFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class QuietHoursModule {

    //View Models

    @ViewModelKey(QuietHoursViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindQuietHoursViewModel(quietHoursViewModel: QuietHoursViewModel): ViewModel

    //Android Injectors

    @ContributesAndroidInjector
    internal abstract fun addEditQuietHourTimeRangeDialogFragment(): AddEditQuietHourTimeRangeDialogFragment
}
