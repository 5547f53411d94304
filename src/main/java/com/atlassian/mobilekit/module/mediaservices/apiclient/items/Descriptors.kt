/*
 * Builds the set of file descriptors sent as a request body, each holding a file id, an optional
 * collection and a fixed type.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

data class Descriptors(
    val descriptors: Set<FileDescriptor>
) {
    data class FileDescriptor(
        private val id: String,
        private val collection: String? = null
    ) {
        /**
         * Converts the typed id and name to strings; a blank collection name becomes null, the
         * same as giving none.
         */
        constructor(fileId: FileId, collectionName: CollectionName? = null) : this(
            fileId.toString(), collectionName?.let { if (collectionName.isBlank()) null else it.toString() }
        )
        /**
         * Every descriptor carries the type "file", whichever constructor made it.
         */
        private val type: String = "file"
    }
}
