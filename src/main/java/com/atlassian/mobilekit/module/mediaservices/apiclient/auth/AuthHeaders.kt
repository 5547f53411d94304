/*
 * Converts a MediaAuthContext into header entries keyed by the FakeHeaders names and reads one
 * back from OkHttp Headers; absent fields are omitted going out and come back as null.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.Headers

const val ITEM_IDS_SEPARATOR = ","

@Suppress("UNCHECKED_CAST")
internal fun MediaAuthContext.toHeaders(): MediaAuthHeaders {
    return mapOf(
        FakeHeaders.ITEM_ID.headerName to itemId?.toString(),
        FakeHeaders.COLLECTION_NAME.headerName to collectionName?.toString(),
        FakeHeaders.AUTH_TYPE.headerName to type.name,
        FakeHeaders.ITEM_IDS.headerName to itemIds?.joinToString(ITEM_IDS_SEPARATOR) { it.value }
    ).filterValues {
        // Null fields are dropped here, so the cast below only removes nullability from the value
        // type.
        it != null
    }.let {
        it as Map<String, String>
    }.run {
        MediaAuthHeaders(this)
    }
}

internal fun Headers.toContext(): MediaAuthContext {
    return MediaAuthContext(
        itemId = get(FakeHeaders.ITEM_ID.headerName)?.let { FileId(it) },
        collectionName = get(FakeHeaders.COLLECTION_NAME.headerName)?.let { CollectionName(it) },
        type = get(FakeHeaders.AUTH_TYPE.headerName).let { MediaAuthContext.Type.from(it) },
        itemIds = get(FakeHeaders.ITEM_IDS.headerName)?.split(ITEM_IDS_SEPARATOR)?.map {
            FileId(it)
        }
    )
}
