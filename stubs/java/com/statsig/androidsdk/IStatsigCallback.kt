// Stand-in for the Statsig Android SDK (not served): only the members this project calls.
package com.statsig.androidsdk

/** Told when initialization or a user update has finished. */
interface IStatsigCallback {
    fun onStatsigInitialize() {}

    fun onStatsigInitialize(initDetails: InitializationDetails) {}

    fun onStatsigUpdateUser() {}
}

/** How initialization went: its duration in milliseconds and whether it succeeded. */
data class InitializationDetails(val duration: Long, val success: Boolean)
