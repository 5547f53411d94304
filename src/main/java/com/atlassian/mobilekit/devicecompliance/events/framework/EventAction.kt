/*
 * Sealed parcelable base type for the actions an event can carry.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcelable

sealed class EventAction : Parcelable
