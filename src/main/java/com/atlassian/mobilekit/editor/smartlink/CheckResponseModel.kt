/*
 * Wraps a nullable Boolean, so callers see true, false or absent.
 */
package com.atlassian.mobilekit.editor.smartlink

internal data class CheckResponseModel(
    val isSupported: Boolean?
)
