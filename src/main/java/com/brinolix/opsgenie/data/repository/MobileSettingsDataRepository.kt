/*
 * Sends the user's mobile UI preference to the settings endpoint through a Retrofit API built from
 * the authenticated Retrofit, as one instance per AuthenticatedScope bound to
 * MobileSettingsRepository.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.MobileSettingsApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.UserMobileUIPreference
import com.brinolix.opsgenie.domain.repository.MobileSettingsRepository
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class MobileSettingsDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : MobileSettingsRepository {

    /**
     * Created once when the repository is constructed.
     */
    private val mobileSettingsApi = retrofit.create(MobileSettingsApi::class.java)

    override fun updateSettings(
        userMobileUIPreference: UserMobileUIPreference
    ) = mobileSettingsApi.updateSettings(userMobileUIPreference)
}
