/*
 * Sends a UserMobileUIPreference as the body of a Retrofit PUT and gets back an object of the same
 * type.
 */
package com.brinolix.opsgenie.data.remote.api

import com.brinolix.opsgenie.domain.model.UserMobileUIPreference

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.PUT

interface MobileSettingsApi {
    @PUT("mobileApiV2/updateUserInformation")
    fun updateSettings(
        @Body userMobileUIPreference: UserMobileUIPreference
    ): Single<UserMobileUIPreference>
}
