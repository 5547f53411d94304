/*
 * Lets Dagger Android build the injector that AndroidSupportInjection.inject uses for
 * ForwardingsPageFragment.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.page

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ForwardingsPageModule {

    @ContributesAndroidInjector
    internal abstract fun forwardingsPageFragment(): ForwardingsPageFragment
}
