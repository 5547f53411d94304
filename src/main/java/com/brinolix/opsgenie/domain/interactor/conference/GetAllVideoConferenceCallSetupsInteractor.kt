/*
 * Fetches video conference call setups for a list of ids, trying the global lookup first and, on a
 * bad request, the given team's lookup. Each id's outcome is wrapped in a Kotlin Result so one
 * failed lookup does not end the stream. The collected results are then split into found setups
 * and errors, which travel together in Response.
 */
package com.brinolix.opsgenie.domain.interactor.conference

import com.brinolix.opsgenie.base.util.extentions.isBadRequestException
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.interactor.team.GetTeamVideoConferenceCallSetupInteractor
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetAllVideoConferenceCallSetupsInteractor @Inject constructor(
    private val getGlobalVideoConferenceCallSetupInteractor: GetGlobalVideoConferenceCallSetupInteractor,
    private val getTeamVideoConferenceCallSetupInteractor: GetTeamVideoConferenceCallSetupInteractor
): SingleInteractor<GetAllVideoConferenceCallSetupsInteractor.Params, GetAllVideoConferenceCallSetupsInteractor.Response>() {

    /**
     * Ids are looked up concurrently through flatMap, so results arrive in completion order and
     * need not match the order of conferenceCallSetupIds. An empty id list yields a Response with
     * two empty lists.
     */
    override fun build(params: Params): Single<Response> {
        return Observable.fromIterable(params.conferenceCallSetupIds)
            .flatMap { conferenceCallSetupId ->
                getGlobalVideoConferenceCallSetupInteractor.execute(GetGlobalVideoConferenceCallSetupInteractor.Params(conferenceCallSetupId))
                        .map { Result.success(it) }
                    .onErrorResumeNext { error ->
                        // A bad request for the global setup falls back to the team's setup when a team is given
                        if (error.isBadRequestException() && !params.teamId.isNullOrBlank()) {
                            getTeamVideoConferenceCallSetupInteractor.execute(
                                GetTeamVideoConferenceCallSetupInteractor.Params(params.teamId, conferenceCallSetupId))
                                .map { Result.success(it) }
                            .onErrorResumeNext {
                                // If the team lookup also fails, its error, not the global bad
                                // request, is what reaches Response.errors.
                                Single.just(Result.failure(it))
                            }
                        } else {
                            // Any other error, or a bad request with a null or blank teamId, is
                            // kept as the failure for that id.
                            Single.just(Result.failure(error))
                        }
                    }
                    .toObservable()
            }
            .toList()
            .map { resultsOfConferenceCallSetups ->
                val conferenceCallSetups = mutableListOf<ConferenceCallSetup?>()
                val errors = mutableListOf<Throwable?>()
                // Each Result lands in exactly one of the two lists, so every entry in the id
                // list, duplicates included, ends up as either a setup or an error.
                with(resultsOfConferenceCallSetups) {
                    forEach { result ->
                        if (result.isSuccess) {
                            conferenceCallSetups.add(result.getOrNull())
                        }
                        else {
                            errors.add(result.exceptionOrNull())
                        }
                    }
                }
                Response(
                    conferenceCallSetups.filterNotNull(),
                    errors.filterNotNull())
            }
    }

    data class Params(
        val teamId: String?,
        val conferenceCallSetupIds: List<String>
    )
    /**
     * A partial result: callers get whatever setups were found alongside the errors for the rest,
     * rather than a failed Single.
     */
    data class Response(
        val conferenceCallSetups: List<ConferenceCallSetup>,
        val errors: List<Throwable>
    )
}
