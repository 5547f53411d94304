/*
 * Anvil binds this as the app-scoped ViewModelProvider.Factory; it creates ViewModels from
 * injected Providers keyed by class and calls onCreate on those implementing Initializer.
 */
package com.brinolix.opsgenie.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
@ContributesBinding(scope = AppScope::class, boundType = ViewModelProvider.Factory::class)
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first entry whose key is modelClass or a subtype of it; when several keys
        // match, the map's iteration order decides which is used.
        val creator = creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")

        try {
            val viewModel = creator.get() as T

            if (viewModel is Initializer) {
                viewModel.onCreate()
            }

            return viewModel
        } catch (e: Exception) {
            // Failures from the provider or from onCreate are rethrown wrapped in
            // RuntimeException; the unknown-class error above is thrown unwrapped.
            throw RuntimeException(e)
        }
    }
}
