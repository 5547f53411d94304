package com.atlassian.mobilekit.module.profiles

import com.atlassian.mobilekit.coroutines.DispatcherProvider

/**
 * Implemented by a host activity that supplies the dispatchers a profile card loads with.
 */
interface ProfileCardDependency {
    fun provideDispatcherProvider(): DispatcherProvider
}
