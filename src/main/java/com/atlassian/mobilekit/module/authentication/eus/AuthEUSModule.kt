/*
 * Dagger bindings for step-up: adds EUSSiteSelectionDecorator to the OnSiteSelectedDecorator set
 * and serves AuthEUSStepUpApi with AuthEUSStepUpImpl.
 */
package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.authentication.siteswitcher.EUSSiteSelectionDecorator
import com.atlassian.mobilekit.module.authentication.siteswitcher.OnSiteSelectedDecorator
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
interface AuthEUSModule {
    @Binds
    @IntoSet
    fun bindEUSSiteSelectionDecorator(impl: EUSSiteSelectionDecorator): OnSiteSelectedDecorator

    @Binds
    fun bindEUSStepUpApi(impl: AuthEUSStepUpImpl): AuthEUSStepUpApi

    companion object {
        /**
         * Singleton, so the EUSConfig that receives setEUSModuleApi is the same one
         * AuthEUSStepUpImpl reads.
         */
        @Provides
        @Singleton
        fun provideEUSConfig(): EUSConfig = EUSConfig()
    }
}
