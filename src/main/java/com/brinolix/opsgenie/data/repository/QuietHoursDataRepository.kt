/*
 * Reads, enables and disables quiet hours through a Retrofit-generated QuietHoursApi created once
 * per scoped instance. Reading and enabling both unwrap the quietHours field of the response.
 * Disabling returns only completion or error.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.QuietHoursApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.QuietHours
import com.brinolix.opsgenie.domain.model.TimeRestriction
import com.brinolix.opsgenie.domain.repository.QuietHoursRepository
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class QuietHoursDataRepository @Inject constructor(
    @AuthenticatedRetrofit private val retrofit: Retrofit
) : QuietHoursRepository {

    private val quietHoursApi = retrofit.create(QuietHoursApi::class.java)

    override fun quietHours(): Single<QuietHours> {
        return quietHoursApi.quietHours()
            .map { it.quietHours }
    }

    override fun enableQuietHours(timeRestrictions: List<TimeRestriction>?): Single<QuietHours> {
        // The map holds only the timeRestrictions entry, which may be null. It is passed through
        // filterNotNullValues before being sent as the request parameters.
        val params = mutableMapOf<String, Any?>("timeRestrictions" to timeRestrictions).filterNotNullValues()
        return quietHoursApi.enableQuietHours(params)
            .map { it.quietHours }
    }

    override fun disableQuietHours(): Completable {
        // This call needs no parameters, and the Completable signals only whether the request
        // succeeded.
        return quietHoursApi.disableQuietHours()
    }

}
