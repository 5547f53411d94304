/*
 * Names the header keys that carry each MediaAuthContext field in both conversion directions.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

internal enum class FakeHeaders(val headerName: String) {
    ITEM_ID("Auth-Context-Item"),
    ITEM_IDS("Auth-Context-Items"),
    COLLECTION_NAME("Auth-Context-Collection"),
    AUTH_TYPE("Auth-Context-Type"),
}
