/*
 * Each call builds a new user directory service from the stored cloud config and wraps it as a
 * ProfileFetcher; the renderer's default constructor uses this when mention profile cards are
 * enabled.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.directory.UserDirectoryServiceImpl
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

internal class CloudProfileFetcherFactory(private val config: CloudConfig) : ProfileFetcherFactory {
    override fun createProfileFetcher(): ProfileFetcher =
        UserDirectoryServiceImpl(config, null).let { ProfileFetcher.getFrom(it) }
}
