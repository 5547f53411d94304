/*
 * Typed wrapper for an HTTP path string; its content is not validated.
 */
package com.atlassian.mobilekit.module.authentication.rest

@JvmInline
internal value class HttpPath internal constructor(val value: String)
