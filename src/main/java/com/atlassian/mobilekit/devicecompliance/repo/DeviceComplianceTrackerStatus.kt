/*
 * Common Parcelable base for the tracker status values carried in repo data.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcelable

sealed class DeviceComplianceTrackerStatus : Parcelable
