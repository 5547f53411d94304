/*
 * Writes a message and its metadata both to the debug log and as a tagged breadcrumb.
 */
package com.atlassian.mobilekit.module.datakit.filestore.util

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "mobilekit.datakit.filestore"

internal fun recordBreadcrumb(message: String, metadata: Map<String, String> = emptyMap()) {
    Sawyer.safe.d(TAG, "$message $metadata")
    Sawyer.safe.recordBreadcrumb("$TAG $message", metadata)
}
