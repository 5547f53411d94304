/*
 * Typed wrapper for an event's action subject id string.
 */
package com.atlassian.mobilekit.module.authentication.event

@JvmInline
value class AuthActionSubjectId(val subjectId: String)
