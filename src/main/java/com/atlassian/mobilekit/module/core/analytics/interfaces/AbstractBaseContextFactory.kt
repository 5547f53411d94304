package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * A prepared event; log() sends it.
 */
abstract class AbstractBaseContextFactory {
    abstract fun log()
}
