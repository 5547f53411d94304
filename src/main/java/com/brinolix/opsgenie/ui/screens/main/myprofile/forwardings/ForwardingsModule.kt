/*
 * Dagger module for the forwardings screen. It generates injectors for the page fragment and the
 * add-forwarding dialog, and the dialog's subcomponent also gets AddForwardingModule's bindings.
 * It places ForwardingsViewModel in the ViewModel map under its class.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.AddForwardingModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page.ForwardingsPageFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ForwardingsModule {

    @ContributesAndroidInjector
    internal abstract fun forwardingsPageFragment(): ForwardingsPageFragment

    @ContributesAndroidInjector(modules = [AddForwardingModule::class])
    internal abstract fun addForwardingDialogFragment(): AddForwardingDialogFragment

    @ViewModelKey(ForwardingsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindForwardingsViewModel(forwardingsViewModel: ForwardingsViewModel): ViewModel
}
