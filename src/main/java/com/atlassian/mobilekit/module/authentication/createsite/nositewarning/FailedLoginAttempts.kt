package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

/**
 * Holds the remote ids stored together under one preference key.
 */
data class FailedLoginAttempts(val remoteIds: List<String>)
