/*
 * Registers ServiceDetailViewModel in the multibound ViewModel map under its class key. It also
 * supplies the ServiceIdentifier, read from the ServiceDetailFragment, to anything in this graph
 * that injects it.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import androidx.lifecycle.ViewModel
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class ServiceDetailModule {
    @Binds
    @IntoMap
    @ViewModelKey(ServiceDetailViewModel::class)
    abstract fun bindServiceDetailViewModel(serviceDetailViewModel: ServiceDetailViewModel): ViewModel

    companion object {
        @Provides
        fun provideServiceIdentifier(fragment: ServiceDetailFragment): ServiceDetailFragment.ServiceIdentifier {
            return fragment.serviceIdentifier
        }
    }
}
