/*
 * Holds an entry id together with its optional expiration settings.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import com.atlassian.mobilekit.module.datakit.Expiration

data class FileStoreIdExpiration(
    var id: String,
    var expiration: Expiration?
)
