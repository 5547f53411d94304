/*
 * Common type for trace id wrappers, each exposing its text as value.
 */
package com.atlassian.mobilekit.module.authentication.error

sealed interface TraceId {
    val value: String
}
