/*
 * Builds stores whose preference file names all start with "fx3.". Flag stores use
 * "fx3.<identifier>", interceptor stores use "fx3.editor.<identifier>", and a single shared store
 * is also available. Asynchronous writes are enabled only when the provider's io dispatcher is
 * Dispatchers.IO.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.module.featureflags.Dependencies
import kotlinx.coroutines.Dispatchers

class StoreFactory {

    companion object {
        internal fun createFeatureFlagStore(context: Context, identifier: String): FeatureFlagStore {
            // For example, identifier "abc" gives the files "fx3.abc" and "fx3.abc-metadata".
            return FeatureFlagStoreImpl(context, Dependencies.dispatcherProvider.io == Dispatchers.IO, "fx3.$identifier")
        }

        internal fun createInterceptorStore(context: Context, identifier: String): FeatureFlagStore {
            return FeatureFlagStoreImpl(context, Dependencies.dispatcherProvider.io == Dispatchers.IO, "fx3.editor.$identifier")
        }

        internal fun createSharedStore(context: Context): SharedFeatureFlagStore =
            SharedFeatureFlagStoreImpl(context, Dependencies.dispatcherProvider.io == Dispatchers.IO)
    }
}
