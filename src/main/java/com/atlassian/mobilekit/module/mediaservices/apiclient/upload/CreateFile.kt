/*
 * Pairs an upload id with a file name in one value.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

data class CreateFile(
    val uploadId: String,
    val name: String
)
