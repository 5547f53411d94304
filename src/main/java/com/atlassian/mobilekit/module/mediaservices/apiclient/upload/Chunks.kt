/*
 * Wraps a list of chunk strings as a single data value.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

data class Chunks(
    val chunks: List<String>
)
