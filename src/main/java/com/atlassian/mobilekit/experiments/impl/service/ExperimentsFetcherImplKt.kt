/*
 * Maps each fetcher environment to a fixed gateway base URL, which the experiments service paths
 * are resolved against.
 */
@file:JvmName("ExperimentsFetcherImplKt")

package com.atlassian.mobilekit.experiments.impl.service

import java.net.URL

private val BASE_URL_DEV = URL("https://api.dev.gateway.example/")
private val BASE_URL_STG = URL("https://api.stg.gateway.example/")
private val BASE_URL_PROD = URL("https://api.gateway.example/")

/**
 * The when covers all three environments, so adding a constant breaks compilation until it gets a
 * URL here.
 */
internal fun ExperimentsFetcherEnvironment.toURL() =
    when (this) {
        ExperimentsFetcherEnvironment.DEVELOPMENT -> BASE_URL_DEV
        ExperimentsFetcherEnvironment.STAGING -> BASE_URL_STG
        ExperimentsFetcherEnvironment.PRODUCTION -> BASE_URL_PROD
    }
