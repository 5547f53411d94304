/*
 * Holds probe results, each string key flagging whether that chunk already exists.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

internal data class ProbedChunks(val results: Map<String, ProbedChunk>) {

    data class ProbedChunk(
        val exists: Boolean
    )

    fun asBooleanMap(): Map<String, Boolean> = results.mapValues { it.value.exists }
}
