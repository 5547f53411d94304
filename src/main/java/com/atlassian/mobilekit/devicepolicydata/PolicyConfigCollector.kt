/*
 * Turns each emitted config into the store's cached map, which is null when the config is absent,
 * and marks the store's data as loaded.
 */
package com.atlassian.mobilekit.devicepolicydata

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import kotlinx.coroutines.flow.FlowCollector

@VisibleForTesting
internal class PolicyConfigCollector(private val store: AtlassianPolicyDataStore) : FlowCollector<AtlassianPolicyConfig?> {
  override suspend fun emit(value: AtlassianPolicyConfig?) {
    store.mPolicyMap = value?.mamPolicyMap
    store.dataLoaded.set(true)
  }
}
