/*
 * Describes one upload part by its hash, offset, length, upload id and part number.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

data class Chunk(
    val sha1: String,
    val offsetInFile: Long,
    val length: Int,
    val uploadId: String,
    val partNumber: Int
) {
    /**
     * Joins the hash and length, e.g. sha1 "abc" with length 100 gives "abc-100".
     */
    val eTag = "$sha1-$length"
}
