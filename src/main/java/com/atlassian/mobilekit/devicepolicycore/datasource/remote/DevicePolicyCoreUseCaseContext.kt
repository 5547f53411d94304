/*
 * Holds a single screen name string; as a data class, two instances with the same name compare
 * equal.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

data class DevicePolicyCoreUseCaseContext(val screenName: String)
