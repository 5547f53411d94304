/*
 * Pairs a nullable pattern source string with nullable flags text.
 */
package com.atlassian.mobilekit.editor.smartlink

internal data class PatternsModel(
    val source: String?,
    val flags: String?
)
