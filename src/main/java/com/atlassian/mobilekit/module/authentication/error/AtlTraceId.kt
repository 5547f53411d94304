package com.atlassian.mobilekit.module.authentication.error

import kotlin.jvm.JvmInline

/**
 * A [TraceId] backed by its string value.
 */
@JvmInline
value class AtlTraceId(override val value: String): TraceId
