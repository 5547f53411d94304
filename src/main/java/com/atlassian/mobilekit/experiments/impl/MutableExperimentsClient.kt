/*
 * Extends ExperimentsClient with Statsig setup: a suspending initialize, a callback-based
 * initializeAsync, and updateUserAsync to switch the evaluated user. Both initializers default to
 * no user and fresh default options.
 */
package com.atlassian.mobilekit.experiments.impl

import android.app.Application
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser

interface MutableExperimentsClient : ExperimentsClient {
    suspend fun initialize(
        application: Application,
        sdkKey: String,
        user: StatsigUser? = null,
        options: StatsigOptions = StatsigOptions()
    )

    fun initializeAsync(
        application: Application,
        sdkKey: String,
        user: StatsigUser? = null,
        options: StatsigOptions = StatsigOptions(),
        onComplete: (() -> Unit)? = null
    )

    fun updateUserAsync(user: StatsigUser?, onComplete: (() -> Unit)? = null)
}
