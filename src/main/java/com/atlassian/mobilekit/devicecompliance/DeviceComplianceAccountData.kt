/*
 * Bundles the account id, environment and auth header map into a Parcelable so it can travel in
 * Bundles or Intents.
 */
package com.atlassian.mobilekit.devicecompliance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceComplianceAccountData(
    val accountId: String,
    val deviceComplianceEnvironment: DeviceComplianceEnvironment,
    val authHeaders: Map<String, String>
) : Parcelable
