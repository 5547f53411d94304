/*
 * Sealed parent of the parcelable format arguments that EventTextData carries.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
sealed class FormatArgsData : Parcelable
