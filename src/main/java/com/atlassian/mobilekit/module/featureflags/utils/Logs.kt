/*
 * Holds the log tag and the message templates shared by the feature flag client. The store purger
 * passes the file path for STORE_EXPIRED. The state tracker passes no arguments for the two
 * application state messages.
 */
package com.atlassian.mobilekit.module.featureflags.utils

/**
 * Each flag message takes two arguments in order: the flag key, then the value returned.
 */
internal const val FLAG_NOT_FOUND = "Feature flag with key '%s' not found, default value '%s' returned."
internal const val FLAG_FOUND = "Feature flag with key '%s' found, value '%s' returned."
internal const val FLAG_WRONG_TYPE = "Wrong type for feature flag with key '%s' is used, default value '%s' returned."
internal const val FLAG_EXCEPTION =
    "Exception occurred when retrieving feature flag with key '%s', default value '%s' returned."
internal const val FLAG_FETCH_BACKGROUND = "Feature flag background fetch, cause: %s"
internal const val STORE_EXPIRED = "Feature flag store '%s' expired, removing file."
internal const val USER_HASH_DOES_NOT_MATCH = "Stored user hash doesn't match with new one. Version data is reset."
internal const val APP_IN_BACKGROUND = "Application in background"
internal const val APP_IN_FOREGROUND = "Application in foreground"

internal const val TAG = "FeatureFlagClient"
