/*
 * Bridges the mobilekit logging tree to ErrorEventLogger, passing breadcrumbs straight through and
 * reporting logged entries as errors.
 */
package com.brinolix.opsgenie.util.logging

import com.atlassian.mobilekit.infrastructure.logging.LoggingPriority
import com.atlassian.mobilekit.infrastructure.logging.SafeLogTree
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger

class MobilekitReportingTree : SafeLogTree() {

    /**
     * Only ASSERT priority is reported as loggable.
     */
    override fun isLoggable(priority: LoggingPriority): Boolean = priority == LoggingPriority.ASSERT

    override fun recordBreadcrumb(message: String, data: Map<String, String>) {
        ErrorEventLogger.recordBreadcrumb(message, data)
    }

    override fun log(priority: LoggingPriority, tag: String?, message: String?, t: Throwable?) {
        // Without a throwable the message alone is reported with empty extra maps, and a null
        // message becomes an empty string.
        if (t == null) {
            ErrorEventLogger.logError(message.orEmpty(), emptyMap(), emptyMap())
        } else {
            ErrorEventLogger.logError(t, message)
        }
    }
}
