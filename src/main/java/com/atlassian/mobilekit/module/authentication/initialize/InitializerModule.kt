/*
 * Adds an empty set to the Initialize multibinding, so the set can be injected even when nothing
 * else contributes.
 */
package com.atlassian.mobilekit.module.authentication.initialize

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
open class InitializerModule {

    @Provides
    @ElementsIntoSet
    open fun provideDefaultInitializers(): Set<Initialize> = emptySet()

}
