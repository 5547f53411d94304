/*
 * Lists the two Apdex event kinds, each carrying the string kept in type.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public enum class ApdexEventType(public val type: String) {
    INITIAL_LOAD("initialLoad"),
    TRANSITION("transition"),
}
