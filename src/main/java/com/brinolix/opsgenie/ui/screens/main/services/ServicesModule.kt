/*
 * Generates Dagger Android subcomponents that inject ServicesFragment and ServiceDetailFragment,
 * each with its own module list.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServicesModule {

    /**
     * ServicesSubModule supplies the bindings ServicesFragment's view model needs, such as its
     * arguments and saved-state owner.
     */
    @ContributesAndroidInjector(
        modules = [ServicesSubModule::class]
    )
    internal abstract fun servicesFragment(): ServicesFragment


    @ContributesAndroidInjector(
        modules = [ServiceDetailModule::class]
    )
    internal abstract fun serviceDetailFragment(): ServiceDetailFragment


}
