package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext

internal class RetainedStateRegistryImpl : ViewModel(), RetainedStateRegistry {
    /**
     * Each key keeps a stack of holders, so repeated keys are handed back newest first.
     */
    private val values = mutableMapOf<String, List<RetainedStateHolder>>()

    /**
     * Jobs launched here are cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    override fun consumeRetainedState(finalKey: String) = remove(finalKey)

    private fun remove(finalKey: String): RetainedStateHolder? {
        values[finalKey].let { instances ->
            if (instances.isNullOrEmpty()) {
                return null
            }

            // Pop the last instance for the given key.
            // We follow a LIFO pattern here so we always get the last instance for a given key.
            val instance = instances.last()
            // A key emptied this way stays in the map as an empty list, which reads the same as
            // absent.
            values[finalKey] = instances.subList(0, instances.size - 1)
            return instance
        }
    }

    override fun <T> registerValue(
        finalKey: String,
        function: () -> T
    ): RetainedStateRegistry.Entry = object : RetainedStateRegistry.Entry {
        override fun register() {
            // Copy the current instances into a new list and append the new one
            val instances = values[finalKey]?.toMutableList() ?: ArrayList()
            instances.add(
                RetainedStateHolder(
                    function()
                )
            )
            values[finalKey] = instances.toList()
        }

        override fun unregister() {
            remove(finalKey)
        }
    }
}
