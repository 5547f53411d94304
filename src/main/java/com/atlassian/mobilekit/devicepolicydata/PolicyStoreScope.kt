/*
 * Runs the store's coroutines on the provider's IO dispatcher under the store's job, so cancelling
 * that job cancels the policy observation.
 */
package com.atlassian.mobilekit.devicepolicydata

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

@VisibleForTesting
internal class PolicyStoreScope(
  private val dispatcherProvider: DispatcherProvider,
  private val store: AtlassianPolicyDataStore
) : CoroutineScope {
  override val coroutineContext: CoroutineContext
    get() = dispatcherProvider.io + store.job
}
