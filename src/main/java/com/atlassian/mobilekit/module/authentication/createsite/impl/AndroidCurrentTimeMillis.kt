/*
 * Supplies the current time as milliseconds since boot, not counting deep sleep, read from
 * SystemClock.uptimeMillis.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import android.os.SystemClock
import javax.inject.Inject

class AndroidCurrentTimeMillis @Inject constructor() : CurrentTimeMillis {
    override fun invoke(): Long = SystemClock.uptimeMillis()
}
