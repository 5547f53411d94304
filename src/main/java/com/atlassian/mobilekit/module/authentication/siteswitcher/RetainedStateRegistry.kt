/*
 * Contract for keyed values kept across recreation, with a coroutine scope for work that outlives
 * one composition.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import kotlinx.coroutines.CoroutineScope

internal interface RetainedStateRegistry : CoroutineScope {

    fun consumeRetainedState(finalKey: String): RetainedStateHolder?
    fun <T> registerValue(finalKey: String, function: () -> T): Entry

    interface Entry {
        fun register()
        fun unregister()
    }
}
