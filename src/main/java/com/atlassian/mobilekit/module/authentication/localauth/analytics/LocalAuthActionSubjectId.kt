/*
 * Sealed base whose subjectId string is sent as the event's subject id.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

internal sealed class LocalAuthActionSubjectId(val subjectId: String)
