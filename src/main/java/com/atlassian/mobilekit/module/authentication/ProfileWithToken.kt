/*
 * Pairs each profile response with the token fixed at construction, so the token travels
 * downstream alongside the profile.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import kotlin.Pair

internal class ProfileWithToken(private val newAuthToken: AuthToken) : (UserProfileResponse) -> Pair<UserProfileResponse, AuthToken> {
    override fun invoke(profileResponse: UserProfileResponse) = profileResponse to newAuthToken
}
