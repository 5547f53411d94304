package com.atlassian.mobilekit.module.featureflags.store

/**
 * The version of the fetched flags, sent with the next fetch.
 */
internal interface VersionDataStore {
    fun putVersionData(data: String)

    fun getVersionData(): String?

    fun removeVersionData()
}
