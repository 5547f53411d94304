package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcelable

/**
 * Sealed and Parcelable, so subject IDs are a fixed set of singletons that can travel inside
 * Bundles and Intents. The value is sent verbatim as the subject ID.
 */
sealed class DeviceComplianceActionSubjectId(value: String) : Parcelable {
    val subjectId: String = value
}
