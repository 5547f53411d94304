/*
 * Loads a Profile by ID through a single-method interface, so callers can pass a lambda; getFrom
 * adapts a UserDirectoryService by forwarding each ID to its getUser.
 */
package com.atlassian.mobilekit.module.profiles.model

import com.atlassian.mobilekit.module.directory.UserDirectoryService
import com.atlassian.mobilekit.module.directory.model.Profile
import java.util.concurrent.Future

fun interface ProfileFetcher {
    fun fetchProfile(profileId: String): Future<Profile>?

    companion object {
        fun getFrom(directoryService: UserDirectoryService): ProfileFetcher =
            ProfileFetcher { profileId -> directoryService.getUser(profileId) }
    }
}
