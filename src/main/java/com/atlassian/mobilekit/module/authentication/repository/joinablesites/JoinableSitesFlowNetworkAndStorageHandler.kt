/*
 * Fetches the list of joinable sites and joins a chosen site over the network, and records
 * analytics around both calls. Each of these two calls first obtains a fresh token for the stored
 * account. Adding a workspace to or removing it from the partial account goes through
 * authInternal, and failures are logged. handleJoinableSiteTrackingStatus can run that persistence
 * step before a caller-supplied status stream, and ends in an error if persistence reports false.
 * Every stream here does its work on the IO scheduler and delivers on the main scheduler.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Action1
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This repository is primarily responsible for calling network APIs, persisting the retrieved data
 * and exposing the implementations of same to consumers.
 */
@Singleton
open class JoinableSitesFlowNetworkAndStorageHandler @Inject constructor(
    private val authInternal: AuthInternalApi,
    private val loginUseCase: LoginUseCase,
    private val authConfig: AuthConfig,
    private val authAnalytics: AuthAnalytics,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Computation private val computationScheduler: Scheduler
) {

    open fun getJoinableSites(
        requestId: String,
        selectedDomain: DomainEntry
    ): Single<List<JoinableSiteParcelable>> {
        // taskStart runs as soon as the method is called, not when the Single is subscribed. A
        // Single that is never subscribed still logs a start with no matching success or fail.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.JOINABLE_SITES_REST_API)
        return authInternal.getFreshTokenIfRequiredForStoredAccount(requestId)
            .flatMap {
                // Product ids are sent as raw values. The response is mapped and sorted inside the
                // flatMap, so a mapping failure also reaches doOnError.
                loginUseCase.getJoinableSites(
                    selectedDomain.apiPrivateHostname,
                    it,
                    authConfig.productIds.map { id -> id.value },
                    UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_JOINABLE_SITES_SCREEN)
                ).map(::mapResponseToSortedJoinableSites)
            }
            .doOnSuccess {
                // Fires only after both the token step and the sorted mapping have succeeded.
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.JOINABLE_SITES_REST_API)
            }
            .doOnError {
                // Covers a failure from either the token refresh or the joinable sites request.
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.JOINABLE_SITES_REST_API, throwable = it)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    open fun joinSite(
        requestId: String,
        workspace: AuthWorkspace,
        selectedDomain: DomainEntry
    ): Single<AuthToken> {
        // Like getJoinableSites, the start event is recorded eagerly at call time.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.JOIN_SITE_REST_API)
        // andThen re-emits the same token that was used for the join request, once the join step
        // completes. Callers get that token, not a new one.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(requestId)
            .flatMap { token ->
                loginUseCase.joinSite(
                    selectedDomain.apiPrivateHostname,
                    token,
                    workspace.cloudId.value,
                    computationScheduler,
                    UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN)
                ).andThen(Single.just(token))
            }
            .doOnSuccess {
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.JOIN_SITE_REST_API)
            }.doOnError {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.JOIN_SITE_REST_API, throwable = it)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * pair.first decides whether to persist the workspace first, and pair.second is the status
     * stream passed through. For example, (false, s) emits s directly. With (true, s), addSite
     * returning false gives a PERSIST_AUTH_SITE_ERROR error, and s is never subscribed.
     */
    open fun handleJoinableSiteTrackingStatus(
        requestId: String,
        authWorkspace: AuthWorkspace,
        pair: Pair<Boolean, Observable<SiteJoiningStatus>>
    ): Observable<SiteJoiningStatus> {
        return (if (pair.first) {
            addJoiningSiteToPartialAccount(requestId, authWorkspace)
        } else Single.just(true)).toObservable()
            .flatMap {
                // A false persistence result becomes an error, so subscribers see it in onError
                // rather than receiving status items.
                if (!it) {
                    Observable.error<SiteJoiningStatus>(
                        Throwable(PERSIST_AUTH_SITE_ERROR)
                    )
                } else {
                    pair.second
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Persists the joined site in the state store.
     */
    open fun addJoiningSiteToPartialAccount(
        requestId: String,
        workspace: AuthWorkspace
    ): Single<Boolean> {
        // A false result still reaches subscribers as a success value. It is only logged here, and
        // handleJoinableSiteTrackingStatus is what turns it into an error.
        return authInternal.addSite(requestId, workspace)
            .doOnSuccess {
                if (!it) {
                    Sawyer.safe.wtf(
                        "JoinableSitesFlowRepository",
                        RuntimeException(PERSIST_PARTIAL_SITE_ERROR),
                        PERSIST_PARTIAL_SITE_ERROR
                    )
                }
            }
            .doOnError {
                Sawyer.safe.wtf("JoinableSitesFlowRepository", it, PERSIST_PARTIAL_SITE_ERROR)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * This call subscribes internally and returns nothing, so the caller cannot cancel it.
     * Outcomes reach the caller only through onSuccess and onError, and the default onError just
     * logs.
     */
    open fun removeJoiningSiteFromPartialAccount(
        requestId: String,
        workspace: AuthWorkspace,
        onSuccess: Action1<Boolean> = Action1 { },
        onError: Action1<Throwable> = Action1 {
            Sawyer.safe.wtf(
                LOG_TAG,
                it,
                REMOVE_SITE_FROM_PARTIAL_ACCOUNT_ERROR
            )
        }
    ) {
        authInternal.removeSite(requestId, workspace)
            .doOnSuccess {
                // false is logged, and then it is still passed to onSuccess.
                if (!it) {
                    Sawyer.safe.wtf(
                        LOG_TAG,
                        RuntimeException(PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR),
                        PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR
                    )
                }
            }
            .doOnError {
                // The error is logged here and then also given to onError. With the default
                // onError it is logged a second time under a different message.
                Sawyer.safe.wtf(
                    LOG_TAG,
                    it,
                    PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onSuccess, onError)
    }

    /**
     * Maps the joinable sites response to parcelables, sorted alphabetically by display name
     * so that the same account always shows its sites in the same order.
     */
    private fun mapResponseToSortedJoinableSites(joinableSitesResponse: JoinableSites): List<JoinableSiteParcelable> {
        // A null avatarUrl becomes an empty string. sortedBy is stable, so sites with equal
        // display names keep the order they had in the response.
        return joinableSitesResponse.joinableSites
            .map {
                JoinableSiteParcelable(
                    it.cloudId,
                    it.products,
                    it.url,
                    it.validDisplayName(),
                    it.avatarUrl ?: ""
                )
            }.sortedBy {
                // Sort by display name
                it.displayName
            }
    }

    companion object {
        /**
         * Used only by the removal path. addJoiningSiteToPartialAccount logs under its own literal
         * tag instead.
         */
        private const val LOG_TAG = "JoinableSitesFlowNetworkAndStorageHandler"
        private const val PERSIST_PARTIAL_SITE_ERROR =
            "Failed To Persist Partial Site"
        /**
         * Message for the error raised in handleJoinableSiteTrackingStatus, distinct from the
         * logged PERSIST_PARTIAL_SITE_ERROR.
         */
        private const val PERSIST_AUTH_SITE_ERROR =
            "Failed to persist auth site to state store"
        private const val REMOVE_SITE_FROM_PARTIAL_ACCOUNT_ERROR =
            "Unknown Error while removing the site from partial account"
        private const val PERSIST_PARTIAL_ACCOUNT_DURING_AUTH_SITE_REMOVAL_ERROR =
            "Failed to persist partial account during removal of auth site"
    }
}
