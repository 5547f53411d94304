/*
 * Declares the sign-up operations as rx Singles: checking whether a cloud name is available,
 * starting site creation, and polling creation status through a tracking URL. Every method
 * defaults useCaseContext to SignUpUseCaseImpl.defaultContext, and the implementation reports
 * errors from such calls as not shown to the user.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse

import rx.Single

interface SignUpUseCases {
    fun checkCloudNameAvailability(
        name: String,
        baseUrl: String,
        useCaseContext: UseCaseContext = SignUpUseCaseImpl.defaultContext
    ): Single<CNASResponse>

    fun startSiteCreation(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        products: List<String>,
        baseUrl: String,
        provisioningSource: String,
        useCaseContext: UseCaseContext = SignUpUseCaseImpl.defaultContext
    ): Single<COFSSiteCreationResponse>

    /**
     * In SignUpUseCaseImpl, trackStatusUrl is the request target itself, and authToken only
     * supplies analytics properties.
     */
    fun getSiteStatus(authToken: AuthToken, trackStatusUrl: String, useCaseContext: UseCaseContext = SignUpUseCaseImpl.defaultContext): Single<COFSSiteCreationTrackingResponse>
}
