/*
 * Data holder pairing a list of items with a nullable continuation key.
 */
package com.atlassian.mobilekit.fabric.recycler

public data class ContinuationResponse<ITEM>(val continuationKey: String?, val data: List<ITEM>)
