/*
 * Associates a nullable provider key with its nullable list of patterns.
 */
package com.atlassian.mobilekit.editor.smartlink

import java.util.ArrayList

internal data class ProvidersModel(
    val key: String?,
    val patterns: ArrayList<PatternsModel>?
)
