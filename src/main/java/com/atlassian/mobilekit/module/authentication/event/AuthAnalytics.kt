package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

/**
 * A missing env means PROD. NOWHERE unless the destination matches an entry and the tag is
 * whitelisted.
 */
private fun DynamicConfig.getReportingDestinationForTag(
    tag: String,
    env: AuthEnvironment? = null,
): ErrorReporterDestination {
    val logging = getLogging(env ?: AuthEnvironment.PROD)
    val destination = logging.destination
    if (destination != null) {
        val reporterDestination =
            ErrorReporterDestination.entries.find {
                // Case-insensitive substring match; the first entry whose name contains the value
                // wins.
                it.name.contains(destination, true)
            }
        if (reporterDestination != null) {
            return if (!logging.tagWhitelist.contains(tag)) {
                ErrorReporterDestination.NOWHERE
            } else {
                reporterDestination
            }
        }
    }
    return ErrorReporterDestination.NOWHERE
}

/**
 * Breadth-first from the receiver. Each throwable's cause is queued before its suppressed
 * exceptions.
 */
internal fun Throwable.traverse(): Sequence<Throwable> =
    sequence {
        val q = mutableListOf<Throwable>()
        q += this@traverse
        while (q.isNotEmpty()) {
            val e = q.removeFirst()
            yield(e)
            e.cause?.also { q.add(it) }
            q.addAll(e.suppressedExceptions)
        }
    }
