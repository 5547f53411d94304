/*
 * Finds workspaces of stored accounts that are still in the JOINING_SITE status and polls the
 * accessible-products endpoint for each one until its cloud id shows up, the retries run out or a
 * terminal error occurs. Each site runs through one chain of Rx steps: fetch, map to a status,
 * write terminal statuses to the store, show a notification when nobody is watching, publish, then
 * retry. Statuses are published into a BehaviorSubject map keyed by remote account id plus cloud
 * id, which getSiteJoiningStatus filters per site. While sites are tracked, a recurrent job stays
 * scheduled; when the in-flight counter drops to zero, the job is cancelled and the AsyncSubject
 * completes.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.content.Context
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.getNotificationTag
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.AsyncSubject
import rx.subjects.BehaviorSubject

/**
 * Tracking starts from the constructor, so creating the instance is enough to scan the accounts
 * once the first AuthInternalApi arrives.
 */
class JoinableSiteTrackerImpl @Inject constructor(
    private val authInternalObservale: Observable<AuthInternalApi>,
    private val loginUseCase: LoginUseCase,
    @Io private val ioScheduler: Scheduler,
    private val authInternalSettings: AuthInternalSettings,
    private val jobScheduler: MobileKitScheduler,
    private val atlassianNotificationService: AtlassianNotificationService,
    private val context: Context,
    private val authConfig: AuthConfig
) : JoinableSiteTracker {

    /**
     * Starts with an empty map so late subscribers always get a value. It is never mutated in
     * place: publishNewStatus and removeStatusIfRequired copy the current map, change the copy and
     * emit it, all under siteStatusStateLock.
     */
    private val siteJoiningStatusProducer = BehaviorSubject.create<Map<String, SiteJoiningStatus>>(emptyMap())
    /**
     * The serialized view is the one handed out to observers, so emissions from different IO
     * threads reach them one at a time.
     */
    private val siteJoiningStatusConsumer = siteJoiningStatusProducer.serialize()
    /**
     * An AsyncSubject emits only on completion and ignores any later onCompleted, so the
     * completion signal can fire at most once per instance.
     */
    internal val siteJoiningCompletionStatus = AsyncSubject.create<Unit>()
    /**
     * Filled and emptied by the doOnSubscribe and doOnUnsubscribe hooks of the streams from
     * getSiteJoiningStatus, and read by doPerSiteSubscriptionAvailability, all under
     * activeSubscriptionAccessLock.
     */
    private val activeSubscriptions = mutableListOf<SiteJoiningSubscription>()
    private val activeSubscriptionAccessLock = Any()
    /**
     * Guards both requestSet and the read-copy-emit cycle on siteJoiningStatusProducer, so two
     * writers cannot overwrite each other's map entry.
     */
    private val siteStatusStateLock = Any()
    /**
     * Counts tracking Singles that have been subscribed but have not yet succeeded. For example, 3
     * sites raise it to 3, and only the third success brings it back to 0 and ends tracking.
     */
    internal val numberOfSiteBeingTracked = AtomicInteger(0)

    // Keys (remote account id + cloud id) of the sites already being tracked
    private val requestSet = mutableSetOf<String>()

    /**
     * Set from the first emitted AuthInternalApi before any account is read; getAvailableSites and
     * the store updates run downstream of that point, so it is assigned before they use it.
     */
    private lateinit var authInternal: AuthInternalApi

    /**
     * A persisted flag means a job was scheduled earlier, so it is registered again with KEEP,
     * leaving the existing job in place; observation starts after that.
     */
    init {
        if (isJobScheduled()) {
            scheduleJoinableSiteJob(ExistingJobPolicy.KEEP)
        }
        observeSiteJoining()
    }

    /**
     * Picks (account, workspace) pairs in JOINING_SITE whose key is not yet in requestSet, and
     * adds the key in the same locked pass so repeated account emissions never start a second
     * tracker for one site. If there are no accounts, the result is an empty list.
     */
    private fun getSitesJoining(accounts: Collection<AuthAccount>) = mutableListOf<Pair<AuthAccount, AuthWorkspace>>().apply {
        synchronized(siteStatusStateLock) {
            for (account in accounts) {
                val remoteId = account.remoteId
                for (workspace in account.joiningSites) {
                    val key = "$remoteId${workspace.cloudId}"
                    if (workspace.status == AuthWorkspace.SiteStatus.JOINING_SITE && !requestSet.contains(key)) {
                        requestSet.add(key)
                        add(account to workspace)
                    }
                }
            }
        }
    }

    /**
     * Subscribes once at construction and keeps no handle; all results reach observers through the
     * status subject, not through this subscription.
     */
    private fun observeSiteJoining() {
        authInternalObservale
            .take(1) // Only the first AuthInternalApi is used
            .flatMap { internal ->
                authInternal = internal

                // Every emission of the account list is rescanned; requestSet keeps sites that are
                // already tracked from being picked again.
                internal.getAccounts()
            }
            .map { accounts ->
                getSitesJoining(accounts)
            }
            .filter { it.isNotEmpty() }
            .flatMap {
                // REPLACE is used only when the persisted flag says no job exists; batches with no
                // new sites were already filtered out above, so they never schedule.
                if (!isJobScheduled()) {
                    scheduleJoinableSiteJob(ExistingJobPolicy.REPLACE)
                }
                // Splits the batch so each site becomes its own tracking Single; flatMapSingle
                // runs them at the same time.
                Observable.from(it)
            }
            .flatMapSingle { site ->
                trackSiteJoining(site)
                    .doOnSubscribe {
                        // Counted on subscribe, so a site counts as in flight from before its
                        // first request until its Single succeeds.
                        val batchSize = numberOfSiteBeingTracked.incrementAndGet()
                        Sawyer.safe.d(TAG, "Sites to be tracked batch size[$batchSize] ")
                    }
                    .doOnSuccess {
                        val batchSize = numberOfSiteBeingTracked.decrementAndGet()
                        // Reaching zero means every site in flight has settled. Sites found after
                        // that are still tracked, but the completion subject cannot emit again.
                        if (batchSize == 0) {
                            cancelJoinableSiteJob()
                            siteJoiningCompletionStatus.onCompleted()
                        }
                    }
                    .subscribeOn(ioScheduler)
            }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe(
                { /* no-op as status is published through the status subject */ },
                { Sawyer.safe.wtf(TAG, it, "Unknown Error site Joining process") }
            )
    }

    private fun trackSiteJoining(joiningSite: Pair<AuthAccount, AuthWorkspace>): Single<SiteJoiningStatus> {
        val (account, site) = joiningSite
        // Requires the account to have an auth environment and a matching domain entry; otherwise
        // the `!!` throws inside flatMapSingle and the error reaches the outer error handler.
        val domainEntry = authConfig.findDomainEntry(account.authEnvironment!!)!!
        val productIds = getProductIds()

        // This early TrackingError is not written to the store or published; it only succeeds, so
        // the counter still goes down.
        return if (account.authToken == null || productIds.isEmpty()) {
            Single.just(
                SiteJoiningStatus.TrackingError(
                    site,
                    UnknownTrackingException(
                        site.workspaceUrl,
                        IllegalStateException("Base URL is null or Products must be empty")
                    )
                )
            )
        } else {
            // The order matters: retryInError resubscribes everything above it. Each retry
            // therefore refreshes the token, fetches the products again and publishes the interim
            // InProgress or NoInternet status before that status is turned into a retriable error.
            getAvailableSites(account, domainEntry, productIds)
                // Maps the products to SiteJoined or InProgress
                .mapToSiteJoiningStatus(site)
                // Should the result be an Error then evaluate the status
                .mapErrorToStatus(site)
                // Stores terminal statuses of the site
                .updateStatusInStoreBeforeEmitting(site, account)
                // Publish a notification if a site is joined and an active subscription is not available for it
                .showLocalNotificationAndUpdateSiteIfNeeded(account)
                // Publish event into the subject consumed by the app (interested observer)
                .publishNewTrackingEventOnSuccess(account)
                // Turns InProgress and NoInternet into retriable errors
                .mapInProgressAndNoInternetToError()
                // Retries in case of non complete or no internet status
                .retryInError(site)
                // Trap all error and resume with TrackingError
                .mapFinalMaxRetriesExceededOrUnknownErrorToStatus(account, site)
        }
    }

    private fun getProductIds(): MutableList<String> {
        // Takes only the values of the configured product ids; an empty config leads to the early
        // TrackingError above.
        return authConfig.productIds.map { it.value }.toMutableList()
    }

    private fun getAvailableSites(
        account: AuthAccount,
        domain: DomainEntry,
        productIds: MutableList<String>
    ): Single<List<AuthProductV2>?> {
        // The token is refreshed when needed for the stored account, then the products are
        // requested from the domain's private API host with that token.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(account.localId)
            .flatMap { token ->
                loginUseCase
                    .getAccessibleProductsForUser(domain.apiPrivateHostname, token, productIds)
                    .toSingle()
            }
    }

    private fun Single<List<AuthProductV2>?>.mapToSiteJoiningStatus(
        site: AuthWorkspace
    ): Single<SiteJoiningStatus> {
        return this.map {
            // Flatten all list of AuthWorkspace extracted from the list of product response
            val workspaces = mutableListOf<AuthWorkspace>().apply {
                // A null product list makes `!!` throw inside map; mapErrorToStatus then turns
                // that into a TrackingError.
                it!!.forEach { product ->
                    addAll(product.workspaces)
                }
            }

            // Compare by cloud ID
            if (workspaces.any { workspace -> workspace.cloudId == site.cloudId }) {
                SiteJoiningStatus.SiteJoined(site)
            } else {
                SiteJoiningStatus.InProgress(site)
            }
        }
    }

    private fun Single<SiteJoiningStatus>.mapErrorToStatus(
        site: AuthWorkspace
    ) = this.onErrorReturn { throwable ->
        if (throwable is ValidationError) {
            when (throwable.errorType) {
                ValidationError.Type.IO_ERROR,
                ValidationError.Type.NO_CONNECTIVITY,
                ValidationError.Type.TIMEOUT -> SiteJoiningStatus.NoInternet(site)
                ValidationError.Type.WRONG_CREDENTIALS,
                ValidationError.Type.BAD_REQUEST -> SiteJoiningStatus.SiteJoiningError(site, throwable)
                else -> SiteJoiningStatus.TrackingError(site, throwable)
            }
        } else {
            SiteJoiningStatus.TrackingError(site, throwable)
        }
    }

    // Store update errors are handled in updatePendingSiteStatus, which falls back to the original site
    private fun Single<SiteJoiningStatus>.updateStatusInStoreBeforeEmitting(
        site: AuthWorkspace,
        account: AuthAccount
    ) = flatMap { status ->
        val siteStatus = when (status) {
            is SiteJoiningStatus.InProgress -> return@flatMap Single.just(status)
            is SiteJoiningStatus.NoInternet -> return@flatMap Single.just(status)
            is SiteJoiningStatus.SiteJoiningError -> AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
            is SiteJoiningStatus.TrackingError -> AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
            is SiteJoiningStatus.SiteJoined -> AuthWorkspace.SiteStatus.AVAILABLE
        }
        // Only terminal outcomes reach the store: both error kinds are stored as
        // ERROR_JOINING_SITE and a join as AVAILABLE. InProgress and NoInternet were returned
        // unchanged above.
        updatePendingSiteStatus(account.localId, site, siteStatus)
            .map { updatedSite ->
                // updatedSite = if site update failed, return site which is what we originally read
                // so it is ok to continue with the result regardless of error in the call
                status.updateSite(updatedSite)
            }
    }

    /**
     * Shows a local notification for a joined site when no subscription is tracking it, and stores the
     * notification id on the site.
     */
    private fun Single<SiteJoiningStatus>.showLocalNotificationAndUpdateSiteIfNeeded(account: AuthAccount): Single<SiteJoiningStatus> {
        return flatMap { status ->
            Sawyer.unsafe.d(TAG, "Status at Notification is $status")
            // Only a joined site can lead to a notification; every other status passes through
            // unchanged.
            if (status !is SiteJoiningStatus.SiteJoined) {
                return@flatMap Single.just(status)
            }

            // Only the task for an unwatched site is passed in. When a subscription for the cloud
            // id exists, the default task returns null, so no notification is shown and no id is
            // stored.
            doPerSiteSubscriptionAvailability(status.workspace,
                subscriptionUnAvailableTask = { showSiteJoinedNotification(status.workspace) })
                ?.let { notificationId ->
                    updateSiteLocalNotificationId(account.localId, status.workspace, notificationId)
                        .map { updatedSite ->
                            // updatedSite = if site update failed, return site which is what we originally read
                            // so it is ok to continue with the result regardless of error in the call
                            status.updateSite(updatedSite)
                        }
                }
                ?: Single.just(status)
        }
    }

    private fun Single<SiteJoiningStatus>.mapInProgressAndNoInternetToError(): Single<SiteJoiningStatus> {
        // InProgress becomes NON_COMPLETE and NoInternet becomes NO_INTERNET, both as retriable
        // exceptions; terminal statuses pass through and end the retry loop.
        return flatMap { status ->
            status.takeIf { it is SiteJoiningStatus.InProgress }?.let {
                Single.error<SiteJoiningStatus>(SiteJoiningRetriableException(JoinableSiteRetryCause.NON_COMPLETE))
            }
                ?: status.takeIf { it is SiteJoiningStatus.NoInternet }?.let {
                    Single.error<SiteJoiningStatus>(SiteJoiningRetriableException(JoinableSiteRetryCause.NO_INTERNET))
                }
                ?: Single.just(status)
        }
    }

    /**
     * Any non-retriable throwable is rethrown inside filter, which ends retrying with that error.
     * Each retriable error is paired with an attempt number from 1 to 21. Attempts 1 to 20
     * resubscribe after a 10-second delay, and attempt 21 throws MaxRetriesExceededException. That
     * allows at most 21 fetches and about 200 seconds of waiting.
     */
    private fun Single<SiteJoiningStatus>.retryInError(site: AuthWorkspace) = retryWhen { throwableObservable ->
        val mustRetry = throwableObservable
            // Errors that are not retriable are rethrown
            .filter { throwable ->
                when (throwable) {
                    is SiteJoiningRetriableException -> true
                    else -> throw throwable
                }
            }.zipWith(Observable.range(1, MAX_NO_OF_RETRIES + 1)) { error, attempt ->
                if (error is SiteJoiningRetriableException && attempt > MAX_NO_OF_RETRIES) {
                    throw MaxRetriesExceededException(error.retryCause)
                }
                attempt
            }.doOnNext {
                Sawyer.safe.d(TAG, "Site[${site.workspaceDisplayName}] status will be queried again in $TRACKING_WAIT_TIME_IN_SECONDS seconds")
            }.delay(TRACKING_WAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)
        mustRetry
    }

    /**
     * Runs for every successful emission, so observers see each interim InProgress or NoInternet
     * as well as the final status. The remote id must be non-null.
     */
    private fun Single<SiteJoiningStatus>.publishNewTrackingEventOnSuccess(account: AuthAccount) = doOnSuccess { status ->
        val id = account.remoteId!!
        val site = status.workspace
        publishNewStatus(id, site, status)
    }

    /**
     * Final error handling turns an exhausted retry or any other error into a TrackingError. It
     * stores the site as ERROR_JOINING_SITE and publishes the result, because the error path never
     * passes publishNewTrackingEventOnSuccess.
     */
    private fun Single<SiteJoiningStatus>.mapFinalMaxRetriesExceededOrUnknownErrorToStatus(
        account: AuthAccount,
        site: AuthWorkspace
    ) = onErrorResumeNext { throwable ->
        val status = if (throwable is MaxRetriesExceededException) {
            Sawyer.safe.d(TAG, "Site[${site.workspaceDisplayName}] status retries exhausted")
            SiteJoiningStatus.TrackingError(
                site,
                RetriesExhaustedException(site.workspaceUrl, throwable.retryCause)
            )
        } else {
            Sawyer.safe.wtf(TAG, throwable, "JoinableSite tracking failed")
            SiteJoiningStatus.TrackingError(
                site,
                UnknownTrackingException(site.workspaceUrl, throwable)
            )
        }
        updatePendingSiteStatus(
            account.localId,
            site,
            AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
        ).map { updatedSite ->
            val updatedStatus = status.updateSite(updatedSite)

            val remoteId = account.remoteId!!
            publishNewStatus(remoteId, updatedSite, updatedStatus)
            updatedStatus
        }
    }

    /**
     * Store failures never propagate: a null or empty result throws inside map, and onErrorReturn
     * then falls back to the workspace that was passed in.
     */
    private fun updatePendingSiteStatus(
        localAccountId: String,
        workspace: AuthWorkspace,
        status: AuthWorkspace.SiteStatus
    ): Single<AuthWorkspace> {
        Sawyer.safe.d(TAG, "Updating status in store for site ${workspace.workspaceDisplayName}, status [$status]")
        return authInternal.updatePendingSiteStatus(localAccountId, workspace, status)
            .map { workspaces ->
                workspaces?.firstOrNull()?.copy(status = status) ?: run {
                    val error = UnknownError("Could not update site status to [$status]")
                    Sawyer.safe.wtf(TAG, error, "Could not update site status to [$status]")
                    throw IllegalArgumentException("result was not expected to be null")
                }
            }
            .onErrorReturn {
                Sawyer.safe.wtf(TAG, it, "Could not update site status to [$status]")
                workspace
            }
    }

    /**
     * Follows the same fallback rule as updatePendingSiteStatus, but for the notification id of an
     * available site.
     */
    private fun updateSiteLocalNotificationId(
        localAccountId: String,
        workspace: AuthWorkspace,
        notificationId: Int
    ): Single<AuthWorkspace> {
        Sawyer.safe.d(TAG, "Updating local notification id in store for site ${workspace.workspaceDisplayName}, notification id [$notificationId]")
        return authInternal.updateAvailableSiteLocalNotificationId(localAccountId, workspace, notificationId)
            .map { workspaces ->
                workspaces?.firstOrNull()?.copy(notificationId = notificationId) ?: run {
                    val error = UnknownError("Could not update site local notification id to [$notificationId]")
                    Sawyer.safe.wtf(TAG, error, "Could not update site local notification id to [$notificationId]")
                    throw IllegalArgumentException("result was not expected to be null")
                }
            }
            .onErrorReturn {
                Sawyer.safe.wtf(TAG, it, "Could not update site local notification id to [$notificationId]")
                workspace
            }
    }

    internal fun publishNewStatus(
        accountRemoteId: String,
        site: AuthWorkspace,
        status: SiteJoiningStatus
    ) {
        Sawyer.safe.d(TAG, "received new status for site[${site.workspaceDisplayName}] status[$status]")

        synchronized(siteStatusStateLock) {
            // Copy-on-write keeps already-emitted maps unchanged for observers. The key is the
            // remote id and cloud id joined with no separator, the same format as requestSet.
            val copied = HashMap<String, SiteJoiningStatus>(siteJoiningStatusProducer.value)
            val key = "$accountRemoteId${site.cloudId}"
            copied[key] = status
            siteJoiningStatusProducer.onNext(copied)
        }
    }

    /**
     * Clears a stored status only when it is SiteJoiningError or TrackingError, and returns true
     * only in that case. SiteJoined and InProgress entries are kept.
     */
    private fun removeStatusIfRequired(
        remoteId: String,
        cloudId: CloudId
    ): Boolean {
        Sawyer.safe.d(TAG, "Remove status for site[$cloudId] ")
        var hadTerminalStatus = false
        val key = "$remoteId$cloudId"
        synchronized(siteStatusStateLock) {
            val copied = HashMap<String, SiteJoiningStatus>(siteJoiningStatusProducer.value)
            copied[key]?.let {
                if (it is SiteJoiningStatus.SiteJoiningError || it is SiteJoiningStatus.TrackingError) {
                    hadTerminalStatus = true
                }
            }

            if (hadTerminalStatus) {
                // Removing the key from requestSet lets a later account scan pick the site up and
                // track it again; removing it from the map stops new observers from seeing the
                // stale error.
                requestSet.remove(key)
                copied.remove(key)
                siteJoiningStatusProducer.onNext(copied)
            }
        }
        return hadTerminalStatus
    }

    private fun addSiteTrackingSubscription(subscription: SiteJoiningSubscription) {
        Sawyer.safe.d(TAG, "adding subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.add(subscription)
        }
    }

    private fun removeSiteTrackingSubscription(subscription: SiteJoiningSubscription) {
        Sawyer.safe.d(TAG, "removing subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.remove(subscription)
        }
    }

    /**
     * Subscriptions are matched by cloud id only, across accounts. The chosen task runs while the
     * lock is held, so no subscription can be added between the check and, for example, showing
     * the notification. Both tasks default to returning null.
     */
    private fun <T> doPerSiteSubscriptionAvailability(
        site: AuthWorkspace,
        subscriptionAvailableTask: () -> T? = { null },
        subscriptionUnAvailableTask: () -> T? = { null }
    ): T? {
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.any { it.workspace.cloudId == site.cloudId }.let { yes ->
                val task = if (yes) {
                    Sawyer.safe.d(TAG, "doPerSiteSubscriptionAvailability subscriptionAvailableTask ")
                    subscriptionAvailableTask
                } else {
                    Sawyer.safe.d(TAG, "doPerSiteSubscriptionAvailability subscriptionUnAvailableTask")
                    subscriptionUnAvailableTask
                }
                return task()
            }
        }
    }

    /**
     * Shows the site-ready notification, tagged for the given site, and returns its id so that the
     * notification can be hidden later.
     */
    internal fun showSiteJoinedNotification(site: AuthWorkspace): Int {
        Sawyer.safe.d(TAG, "Showing notification for site ${site.workspaceDisplayName}")

        // The workspace URL is passed with the notification under this key, and the tag from
        // getNotificationTag is used again to hide it.
        val deepLinkData = Bundle().apply {
            putString("SITE_IS_READY_NOTIFICATION_URL_KEY", site.workspaceUrl)
        }

        val notificationTitle = context.getString(R.string.auth_site_created_notification_title)
        val notificationDescription = context.getString(R.string.auth_site_created_notification_desc, site.workspaceDisplayName)
        val atlassianNotification = AtlassianNotification(
            notificationTitle,
            notificationDescription,
            deepLinkData,
            AuthNotificationType.SiteIsReadyNotification,
            getNotificationTag(site)
        )
        // The id returned by the service is what gets stored on the site and later passed to
        // hideNotification.
        return atlassianNotificationService.showNotification(atlassianNotification)
    }

    /**
     * The persisted flag, not the scheduler itself, decides whether a job is treated as scheduled.
     */
    private fun isJobScheduled() = authInternalSettings.joinSiteTrackerJobScheduledFlag

    private fun setJobScheduled(scheduled: Boolean) {
        authInternalSettings.joinSiteTrackerJobScheduledFlag = scheduled
    }

    /**
     * Recurrent every 24 hours and only with a network connection. The job body blocks until the
     * completion notifier terminates.
     */
    private fun scheduleJoinableSiteJob(existingJobPolicy: ExistingJobPolicy) {
        jobScheduler.scheduleRecurrent(
            JOB_IDENTIFIER,
            TimeUnit.HOURS.toMillis(24),
            constraints = JobConstraints(networkType = NetworkType.CONNECTED),
            existingJobPolicy = existingJobPolicy
        ) {
            Sawyer.safe.d(TAG, "onStartJob called")

            // Completable.get blocks and returns the terminating throwable, or null on normal
            // completion; a non-null value takes the error log branch.
            getJoinableSiteCompletedNotifier()
                .get()?.let {
                    Sawyer.safe.d(TAG, "Error while fetching the notifier")
                } ?: Sawyer.safe.d(TAG, "Notifying JobCompletedNotifier about job completion")
        }

        // The flag is set only after scheduleRecurrent returns, so it records a scheduling that
        // has already happened.
        setJobScheduled(true)
        Sawyer.safe.d(TAG, "Site tracker job Scheduled")
    }

    /**
     * Cancels the job and clears the flag together, so a later batch schedules again with REPLACE.
     */
    internal fun cancelJoinableSiteJob() {
        jobScheduler.cancel(JOB_IDENTIFIER)
        setJobScheduled(false)
        Sawyer.safe.d(TAG, "Site tracker job Canceled")
    }
    /**
     * Completes once the tracked count first reaches zero; later subscribers complete at once.
     */
    override fun getJoinableSiteCompletedNotifier(): Completable = siteJoiningCompletionStatus.toCompletable()

    /**
     * Returns whether a terminal status was cleared for the site, together with a stream of the site
     * joining status of the account.
     */
    override fun getSiteJoiningStatus(
        remoteId: String,
        workspace: AuthWorkspace
    ): Pair<Boolean, Observable<SiteJoiningStatus>> {
        // Clearing a terminal status first means this observer does not receive the stale error,
        // and the returned flag tells the caller the site can be tracked again.
        val newTracking = removeStatusIfRequired(remoteId, workspace.cloudId)

        val key = "$remoteId${workspace.cloudId}"
        val subscription = SiteJoiningSubscription(workspace = workspace)
        // The BehaviorSubject replays the latest map, so a subscriber gets the current status at
        // once if there is one. Because every map update containing the key passes the filter, the
        // same status can arrive again when other sites change.
        return newTracking to siteJoiningStatusConsumer
            .filter { it.contains(key) }
            .map { it[key]!! }
            .doOnSubscribe { addSiteTrackingSubscription(subscription) }
            .doOnUnsubscribe { removeSiteTrackingSubscription(subscription) }
    }

    override fun dismissNotificationIfAnyForSite(site: AuthWorkspace) {
        val notificationId = site.notificationId
        // A notification id of 0 is treated as no notification shown for this site.
        if (notificationId != 0) {
            atlassianNotificationService.hideNotification(notificationId, getNotificationTag(site))
        } else {
            Sawyer.safe.d(TAG, "Could not find any notification for site[${site.workspaceDisplayName}]")
        }
    }

    companion object {
        private const val TAG = "JoinableSiteTracker"
        private const val JOB_IDENTIFIER = "com.atlassian.mobilekit.module.authentication.joinablesites." +
            "JoinableSiteTracker.job"
        /**
         * Together with the 10-second wait below, this bounds each site to about 200 seconds of
         * polling delay.
         */
        private const val MAX_NO_OF_RETRIES = 20
        private const val TRACKING_WAIT_TIME_IN_SECONDS = 10L
    }
}
