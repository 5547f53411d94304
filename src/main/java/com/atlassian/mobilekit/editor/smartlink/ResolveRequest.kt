/*
 * Carries the non-null resource URL for one resolve request.
 */
package com.atlassian.mobilekit.editor.smartlink

data class ResolveRequest(
    val resourceUrl: String
)
