package com.atlassian.mobilekit.module.profiles.model

/**
 * Supplies the fetcher a profile card loads its profile with.
 */
interface ProfileFetcherFactory {
    fun createProfileFetcher(): ProfileFetcher
}
