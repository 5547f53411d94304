package com.atlassian.mobilekit.module.authentication.createsite.impl

/**
 * Source of the current time in milliseconds, used to time provisioning.
 */
fun interface CurrentTimeMillis {
    operator fun invoke(): Long
}
