/*
 * Returns the stored user's time zone, or the device default when no timezone id is stored.
 */
@file:JvmName("DashboardOnCallViewModelKt")

package com.brinolix.opsgenie.ui.screens.main.dashboard.oncall

import com.brinolix.opsgenie.authentication.LocalUserProvider
import java.util.TimeZone

internal fun LocalUserProvider.getUserTimeZone(): TimeZone {
    val timeZoneId = get()?.userInformation?.userInfo?.timezoneId
    // TimeZone.getTimeZone returns GMT for an id it does not recognise, not the device default.
    return if (timeZoneId != null) TimeZone.getTimeZone(timeZoneId) else TimeZone.getDefault()
}
