/*
 * Holds a nullable list of providers, each pairing a key with patterns.
 */
package com.atlassian.mobilekit.editor.smartlink

import java.util.ArrayList

internal data class FetchPatternsResponseModel(
    val providers: ArrayList<ProvidersModel>?
)
