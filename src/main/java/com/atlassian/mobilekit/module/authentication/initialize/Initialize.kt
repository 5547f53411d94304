package com.atlassian.mobilekit.module.authentication.initialize

/**
 * Interface to be implemented by all initializers.
 */
interface Initialize {

    /**
     * Suspends until this initializer's work has finished.
     */
    suspend operator fun invoke()

}
