/*
 * Keeps a value alive when the activity is recreated for a configuration change by storing it in a
 * registry held by a ViewModel. rememberRetained builds a key from the composition position and
 * optional key, then takes a stored holder for that key on first remember or calls init. It
 * registers a getter that pushes the latest value back into the registry only if the composable is
 * forgotten during a configuration change. collectAsRetainedState combines two retained slots: a
 * mutable state, and a collecting job that runs in the registry's scope and is cancelled in
 * onCleared.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
internal fun <T> rememberRetained(
    vararg input: Any?,
    key: String? = null,
    onCleared: (T) -> Unit = {},
    init: () -> T
): T {
    // The key joins the call's position in the composition with the optional key, so calls at
    // different positions or with different keys normally use separate slots.
    val finalKey = Objects.hash(
        currentCompositeKeyHash,
        key
    ).toString(MAX_SUPPORTED_RADIX)

    val registry = RetainedStateRegistry()

    val value = remember(*input) {
        // Consuming removes the holder, so a restored value is handed out once; it is stored again
        // only if onForgotten runs during a configuration change.
        val holder = registry.consumeRetainedState(finalKey)
        @Suppress("UNCHECKED_CAST")
        if (holder == null) init() else holder.value as T
    }

    val activity = LocalContext.current.findActivity()

    // The observer reads through this state, so a value recomputed after input changes is the one
    // retained or passed to onCleared.
    val latestValue = rememberUpdatedState(value)

    remember(registry, finalKey) {
        val registeredEntry = registry.registerValue(finalKey) { latestValue.value }
        object : RememberObserver {
            // onForgotten is called when our composable is no longer visible / retained.
            override fun onForgotten() {
                // When no Activity wraps the context, activity is null and the value is cleared.
                if (activity?.isChangingConfigurations == true) {
                    // If the activity is changing configurations, we want to re-register
                    // so the recreated instance can restore the value with rememberRetained()
                    registeredEntry.register()
                } else {
                    // Otherwise the value is no longer needed, so unregister it
                    // and call the onCleared callback.
                    registeredEntry.unregister()
                    onCleared(latestValue.value)
                }
            }

            override fun onRemembered() {
            }

            override fun onAbandoned() {
                registeredEntry.unregister()
            }
        }
    }

    return value
}

@Composable
internal fun <T> Flow<T>.collectAsRetainedState(
    initialValue: () -> T
): State<T> {
    val registry = RetainedStateRegistry()

    val state = rememberRetained {
        mutableStateOf(initialValue())
    }

    rememberRetained(
        onCleared = {
            it.cancel()
        }
    ) {
        // The job lives in the ViewModel's scope, so collection survives recreation and stops when
        // it is cancelled or the ViewModel is cleared.
        registry.launch {
            collect {
                state.value = it
            }
        }
    }
    return state
}

@Composable
private fun RetainedStateRegistry(): RetainedStateRegistry {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RetainedStateRegistryImpl() as T
        }
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    checkNotNull(viewModelStoreOwner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

    val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        viewModelStoreOwner.defaultViewModelCreationExtras
    else
        CreationExtras.Empty

    // With no key, the same owner yields the same instance, so every call under that owner shares
    // one registry.
    return viewModel<RetainedStateRegistryImpl>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory,
        extras = creationExtras
    )
}

private const val MAX_SUPPORTED_RADIX = Character.MAX_RADIX

/**
 * Returns the first wrapped [Activity] if there's one, else `null`
 */
private fun Context.findActivity(): Activity? {
    // Follows baseContext through the ContextWrapper chain until a context is not a wrapper.
    return sequence<Context> {
        var context: Context? = this@findActivity
        while (context != null) {
            yield(context)
            context = (context as? ContextWrapper)?.baseContext
        }
    }.mapNotNull { it as? Activity }.firstOrNull()
}
