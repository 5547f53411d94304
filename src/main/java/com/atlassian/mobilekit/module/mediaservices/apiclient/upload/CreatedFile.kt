package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

/**
 * The file created from an upload; id is the file id the media API gave it.
 */
data class CreatedFile(val id: String)
