/*
 * Puts ContactMethodsViewModel into Dagger's ViewModel map under its class key, so the injected
 * ViewModelFactory used by the fragment can construct it.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ContactMethodsModule {
    @ViewModelKey(ContactMethodsViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindContactMethodsViewModel(contactMethodsViewModel: ContactMethodsViewModel): ViewModel
}
