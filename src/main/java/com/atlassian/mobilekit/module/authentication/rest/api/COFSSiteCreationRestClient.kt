/*
 * Builds the headers for a site-creation request and delegates it to COFSSiteCreationApiInterface.
 */
package com.atlassian.mobilekit.module.authentication.rest.api

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import retrofit2.Response
import rx.Single

class COFSSiteCreationRestClient(private val cofsSiteCreationApiInterface: COFSSiteCreationApiInterface) {

    fun startSiteCreation(
        authToken: AuthToken,
        xatlSource: String,
        cofsSiteCreationRequest: COFSSiteCreationRequest
    ):
        Single<Response<COFSSiteCreationResponse>> {
        // The token's authenticationHeaders are copied into a new HashMap before X-ATL-Source is
        // added, so the token's own map is not changed. If the auth headers already hold the exact
        // key "X-ATL-Source", this put replaces it. Keys that differ only in letter case stay as
        // separate entries.
        return cofsSiteCreationApiInterface.startSiteCreation(HashMap(authToken.authenticationHeaders).apply {
            put("X-ATL-Source", xatlSource)
        }, cofsSiteCreationRequest)
    }
}
