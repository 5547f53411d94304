/*
 * Sealed base for verification states, required to be Parcelable so its subclasses can be passed
 * in Parcels.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcelable

sealed class DeviceComplianceVerificationStatus : Parcelable
