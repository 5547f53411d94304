/*
 * Handles two steps of site creation: checking whether a site name is free on the chosen domain's
 * endpoint, and removing a site that is still being provisioned. The name check returns an Rx
 * Single that runs the request on the IO scheduler and delivers on the main scheduler, recording
 * analytics start, success and failure around it. The removal launches a coroutine in an injected
 * scope and returns at once.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.Single

/**
 * Shared as one injected instance; it keeps no mutable state of its own, only its collaborators.
 */
@Singleton
open class CreateSiteNetworkAndStorageHandler @Inject constructor(
    private val authAnalytics: AuthAnalytics,
    private val signUpUseCase: SignUpUseCases,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val removeProvisioningSite: RemoveProvisioningSite,
    private val externalScope: CoroutineScope
) {

    open fun validateSiteName(
        siteName: String,
        selectedDomain: DomainEntry
    ): Single<CNASResponse.SiteAvailability> {
        // The start is recorded when this method is called, while success or failure is recorded
        // only after the returned Single is subscribed and the request finishes.
        authAnalytics.taskStart(AuthTaskId.CNAS_REST_API)
        return signUpUseCase
            .checkCloudNameAvailability(
                siteName,
                selectedDomain.cnasRestEndPoint,
                UseCaseContext(AuthScreen.MOBILE_CREATE_SITE_SCREEN)
            )
            .doOnSuccess {
                authAnalytics.taskSuccess(AuthTaskId.CNAS_REST_API)
            }
            .doOnError { error ->
                authAnalytics.taskFail(
                    AuthTaskId.CNAS_REST_API,
                    throwable = error
                )
            }
            .flatMap {
                // A response that claims AVAILABLE but also carries errors becomes ERROR. For
                // example, hasErrors true with AVAILABLE gives ERROR, while hasErrors true with
                // any other availability passes that value through unchanged.
                val cnasResponse = if (it.hasErrors && it.availability == CNASResponse.SiteAvailability.AVAILABLE) {
                    CNASResponse.SiteAvailability.ERROR
                } else {
                    it.availability
                }
                Single.just(cnasResponse)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     *  Runs the deletion of the site in the external scope,
     *  without blocking the caller; failures are logged.
     */
    open fun removePendingWorkspacesFromPartialAccount(requestId: String, site: SitePendingCreation) {
        externalScope.launch {
            // runCatching captures any failure of the removal, so it is logged below rather than
            // thrown out of the coroutine.
            runCatching { removeProvisioningSite(site) }
                .throwIfCancelled()
                .onFailure {
                    Sawyer.safe.wtf(
                        "CreateSiteRepository",
                        it,
                        "Unknown Error while removing the site to partial account"
                    )
                }
        }
    }
}
