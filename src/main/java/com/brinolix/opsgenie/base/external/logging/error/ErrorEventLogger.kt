/*
 * Defines the error-logging contract and, through its companion object, one process-wide entry
 * point that forwards each call to a single ApplicationErrorEventLogger. init must run before
 * anything is logged. Until then every companion call does nothing, because instance is null.
 * Implementations such as UserErrorEventLogger call the companion, so all of their events reach
 * that one Sentry-backed instance.
 */
package com.brinolix.opsgenie.base.external.logging.error

import android.app.Application

interface ErrorEventLogger {
    fun logError(
        error: Throwable,
        message: String? = null,
        tags: Map<String, String> = emptyMap(),
        extras: Map<String, Any?> = emptyMap()
    )

    fun logError(
        message: String,
        tags: Map<String, String> = emptyMap(),
        extras: Map<String, Any?> = emptyMap()
    )

    fun recordBreadcrumb(
        message: String,
        data: Map<String, String> = emptyMap()
    )

    fun recordBreadcrumb(
        message: String,
        type: BreadcrumbType,
        data: Map<String, String> = emptyMap()
    )

    fun recordScreen(
        screenName: String,
        data: Map<String, String> = emptyMap()
    )

    fun addTags(tags: Map<String, String>)

    fun addExtras(extras: Map<String, String>)

    companion object : ErrorEventLogger {
        // Volatile, so a read outside the lock sees the instance published by init.
        @Volatile private var instance: ErrorEventLogger? = null

        fun init(application: Application) {
            // The lock makes init idempotent: only the first Application creates the logger, and
            // later calls change nothing.
            synchronized(this) {
                if (instance == null) {
                    instance = ApplicationErrorEventLogger(application)
                }
            }
        }

        override fun logError(
            error: Throwable,
            message: String?,
            tags: Map<String, String>,
            extras: Map<String, Any?>
        ) {
            instance?.logError(error, message, tags, extras)
        }

        override fun logError(message: String, tags: Map<String, String>, extras: Map<String, Any?>) {
            instance?.logError(message, tags, extras)
        }

        override fun recordBreadcrumb(message: String, data: Map<String, String>) {
            // Breadcrumbs recorded without a type are sent as USER, not DEFAULT.
            instance?.recordBreadcrumb(message, BreadcrumbType.USER, data)
        }

        override fun recordBreadcrumb(
            message: String,
            type: BreadcrumbType,
            data: Map<String, String>
        ) {
            instance?.recordBreadcrumb(message, type, data)
        }

        override fun recordScreen(screenName: String, data: Map<String, String>) {
            instance?.recordScreen(screenName, data)
        }

        override fun addTags(tags: Map<String, String>) {
            instance?.addTags(tags)
        }

        override fun addExtras(extras: Map<String, String>) {
            instance?.addExtras(extras)
        }
    }

    /**
     * value is the string written into Breadcrumb.type.
     */
    enum class BreadcrumbType(val value: String) {
        DEFAULT("default"),
        NETWORK("http"),
        USER("user"),
        NAVIGATION("navigation"),
    }
}
