/*
 * Wraps a plain string as a TraceId, using an inline value class.
 */
package com.atlassian.mobilekit.module.authentication.error

@JvmInline
value class XTraceId(override val value: String): TraceId
