/*
 * Names the three environments an experiments fetcher can be built against.
 */
package com.atlassian.mobilekit.experiments.impl.service

/**
 * Experiment fetcher environments.
 */
enum class ExperimentsFetcherEnvironment {
    PRODUCTION,
    STAGING,
    DEVELOPMENT
}
