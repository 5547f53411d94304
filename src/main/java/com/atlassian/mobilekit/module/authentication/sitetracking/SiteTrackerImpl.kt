/*
 * Polls the sign-up service for sites that are still being created and turns each reply into a
 * SiteCreationStatus, then records final results in the account store, shows a "site is ready"
 * notification and publishes statuses to observers. At construction it reads the accounts once,
 * collects sites in PENDING_CREATION, drops repeats by cloud id and runs one tracking Single per
 * site on the I/O scheduler. While a batch runs, a 24-hour recurrent job that needs a connected
 * network stays scheduled; its body blocks on an AsyncSubject that completes when the in-flight
 * counter drops to zero, and at that point the job is cancelled. Every site's latest status lives
 * in one BehaviorSubject map keyed by cloud id, and a site with an observer registered through
 * getSiteCreationStatus gets no local notification.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.getNotificationTag
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite.SiteStatus
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.AsyncSubject
import rx.subjects.BehaviorSubject

/**
 * Every store read or write takes only the first AuthInternal emitted by authInternal, through
 * take(1).
 */
internal class SiteTrackerImpl(
    private val authInternal: Observable<AuthInternal>,
    private val signUpUseCase: SignUpUseCase,
    private val ioScheduler: Scheduler,
    private val networkManager: NetworkManager,
    private val authInternalSettings: AuthInternalSettings,
    private val jobScheduler: MobileKitScheduler,
    private val atlassianNotificationService: AtlassianNotificationService,
    private val context: Context
) : SiteTracker {

    companion object {
        private const val TAG = "SiteTracker"
        const val JOB_IDENTIFIER = "com.atlassian.mobilekit.module.authentication.sitetracker.job"
        /**
         * With 40 retries spaced 10 seconds apart, a site is polled at most 41 times, so the waits
         * add up to about 400 seconds after the first request.
         */
        private const val TRACKING_WAIT_TIME_IN_SECONDS = 10L
        private const val MAX_NO_OF_RETRIES = 40
    }


    /**
     * Seeded with an empty map so that a new subscriber at once receives the current map;
     * publishNewStatus replaces the whole map rather than changing it in place.
     */
    private val siteCreationStatusProducer = BehaviorSubject.create<Map<String, SiteCreationStatus>>(emptyMap())

    /**
     * Readers go through this serialized view, while writes go to the raw producer inside
     * siteStatusStateLock.
     */
    private val siteCreationStatusConsumer = siteCreationStatusProducer.serialize()
    /**
     * An AsyncSubject completes only once, so a new one is created when a new batch starts after
     * the previous one completed.
     */
    @Volatile
    private var trackerCompletionStatus: AsyncSubject<Unit> = AsyncSubject.create()

    /**
     * Holds one entry per live getSiteCreationStatus subscription; removal drops a single equal
     * entry, so two subscriptions for the same site both count until each unsubscribes.
     */
    private val activeSubscriptions = mutableListOf<SiteTrackingSubscription>()
    /**
     * Lock to access [activeSubscriptions]
     */
    private val activeSubscriptionAccessLock = Any()

    // lock object for using state variable access
    private val siteStatusStateLock = Any()

    // It tracks the number of sites being tracked at the same time to know when the job can be
    // cancelled
    private val numberOfSiteBeingTracked: AtomicInteger = AtomicInteger(0)

    /**
     * A true flag in settings means a job was registered earlier, so it is registered again with
     * KEEP, which keeps the schedule while the job body is bound to this instance.
     */
    init {
        if (isJobScheduled()) {
            scheduleTrackerJob(ExistingJobPolicy.KEEP)
        }
        observeSitesPendingCreation()
    }

    private fun observeSitesPendingCreation() {
        // Because of distinct on cloud id further down, a site is tracked only once even if
        // getAccounts emits several account lists.
        authInternal
            .take(1)
            .flatMap { it.getAccounts() }
            .map { accounts ->
                mutableListOf<Pair<AuthAccount, AuthSite>>().apply {
                    accounts.forEach {
                        if (it.hasPendingCreationSites()) {
                            // The !! is covered by the hasPendingCreationSites check just above.
                            val pending = it.pendingCreationSites!!
                            pending.siteList.forEach { site ->
                                if (site.status == AuthSite.SiteStatus.PENDING_CREATION) add(it to site)
                            }
                        }
                    }
                }
            }
            .filter { it.isNotEmpty() }
            .flatMap {
                // The subject is replaced only once it has completed, so a job already waiting on
                // a batch that is still running keeps waiting on that batch's subject.
                if (trackerCompletionStatus.hasCompleted()) {
                    trackerCompletionStatus = AsyncSubject.create()
                }
                // REPLACE is used only when the flag says no job exists, so a job still running
                // from the init path is left alone.
                if (!isJobScheduled()) {
                    scheduleTrackerJob(ExistingJobPolicy.REPLACE)
                }
                Observable.from(it)
            }
            .distinct { it.second.cloudId }
            .flatMapSingle {
                // Example: two pending sites raise the counter to 1 and then 2; the first success
                // lowers it to 1, and the second lowers it to 0, which cancels the job and
                // completes the subject. Every error is turned into a status at the end of
                // trackSiteCreation, so success is how each Single ends.
                trackSiteCreation(it)
                    .doOnSubscribe {
                        val batchSize = numberOfSiteBeingTracked.incrementAndGet()
                        Sawyer.safe.d(TAG, "Sites to be tracked batch size[$batchSize] ")
                    }
                    .doOnSuccess {
                        if (numberOfSiteBeingTracked.decrementAndGet() == 0) {
                            cancelTrackerJob()
                            trackerCompletionStatus.onCompleted()
                            Sawyer.safe.d(TAG, "Completed tracking for existing batch")
                        }
                    }
                    .subscribeOn(ioScheduler)
            }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe({
            }, {
                // Reaching this handler ends the whole observation, and no further pending sites
                // are picked up by this instance.
                Sawyer.safe.wtf(
                    TAG,
                    it,
                    "Unknown Error tracking site creation"
                )
            })
    }

    @VisibleForTesting
    internal fun trackSiteCreation(pendingSitePair: Pair<AuthAccount, AuthSite>): Single<SiteCreationStatus> {
        val site = pendingSitePair.second
        val account = pendingSitePair.first
        return signUpUseCase.getSiteStatus(pendingSitePair.first.authToken!!, site.progressUri!!)
            .mapToSiteCreationStatus(account, site)
            .mapErrorToStatus(account, site)
            .updateStatusInStoreBeforeEmitting(account, site)
            .showLocalNotificationAndUpdateSiteIfNeeded(account)
            .publishNewTrackingEventOnSuccess()
            .mapInProgressAndNoInternetToError()
            .retryInError(site)
            .mapFinalNoSuchElementOrUnknownErrorToStatus(account, site)
    }

    private fun Single<COFSSiteCreationTrackingResponse>.mapToSiteCreationStatus(
        account: AuthAccount,
        site: AuthSite
    ): Single<SiteCreationStatus> {
        // A completed and successful reply gives Created, a completed but unsuccessful one gives
        // CreationError carrying the reply's text, and a reply that is not completed gives
        // InProgress.
        return map {
            when {
                it.completed -> {
                    if (it.successful) SiteCreationStatus.Created(account, site)
                    else SiteCreationStatus.CreationError(account, site, it.toString())
                }
                !it.completed -> SiteCreationStatus.InProgress(account, site)
                else -> SiteCreationStatus.TrackingError(
                    account,
                    site,
                    UnexpectedTrackingResponseException(site.progressUri, it.toString())
                )
            }
        }
    }

    private fun Single<SiteCreationStatus>.mapErrorToStatus(
        account: AuthAccount,
        site: AuthSite
    ): Single<SiteCreationStatus> {
        // IO, connectivity and timeout validation errors become NoInternet so they are polled
        // again; any other error becomes a TrackingError, which is final.
        return onErrorReturn { throwable ->
            if (throwable is ValidationError) {
                when (throwable.errorType) {
                    ValidationError.Type.IO_ERROR,
                    ValidationError.Type.NO_CONNECTIVITY,
                    ValidationError.Type.TIMEOUT
                    -> SiteCreationStatus.NoInternet(account, site)
                    else -> SiteCreationStatus.TrackingError(account, site, throwable)
                }
            } else {
                SiteCreationStatus.TrackingError(account, site, throwable)
            }
        }
    }

    private fun Single<SiteCreationStatus>.updateStatusInStoreBeforeEmitting(
        account: AuthAccount,
        site: AuthSite
    ) = flatMap processStatus@{
        // Only final outcomes are written to the store; InProgress and NoInternet map to null here
        // and pass through unchanged.
        val newStatus = when (it) {
            is SiteCreationStatus.CreationError -> {
                Sawyer.unsafe.wtf(
                    TAG,
                    SiteCreationException(site.progressUri, it.originalResponse),
                    "Site creation failed"
                )
                SiteStatus.ERROR_DURING_CREATION
            }
            is SiteCreationStatus.TrackingError -> {
                Sawyer.safe.wtf(TAG, it.throwable, "Site tracking failed")
                SiteStatus.ERROR_DURING_CREATION
            }
            is SiteCreationStatus.Created -> SiteStatus.AVAILABLE
            else -> null
        }
        if (newStatus == null) {
            Single.just(it)
        } else {
            // updatePendingSiteStatus recovers from its own errors, so this branch always
            // continues with the rebuilt site attached to the status.
            updatePendingSiteStatus(
                account.localId, site, newStatus
            ).map { updatedSite ->
                it.updateSite(updatedSite)
            }
        }
    }

    private fun Single<SiteCreationStatus>.showLocalNotificationAndUpdateSiteIfNeeded(
        account: AuthAccount
    ) = flatMap showNotification@{
        if (it is SiteCreationStatus.Created) {
            // The notification is shown only when no observer is subscribed for this cloud id;
            // otherwise the default task gives null and the store is left untouched.
            val notificationId = it.site.doPerSiteSubscriptionAvailability<Int?>(
                subscriptionUnAvailableTask = { showSiteCreatedNotification(it.site) }
            )
            if (notificationId == null) {
                // do nothing
                Single.just(it)
            } else {
                updateSiteLocalNotificationId(
                    account.localId, it.site, notificationId
                ).map { site -> it.updateSite(site) }
            }
        } else {
            Single.just(it)
        }
    }

    private fun Single<SiteCreationStatus>.publishNewTrackingEventOnSuccess() =
        doOnSuccess {
            // Publishes every status that reaches this step, including the interim InProgress and
            // NoInternet ones.
            it.site.publishNewStatus(it)
        }

    /**
     * Interim states are turned into TrackingRetriableException, the only error that retryInError
     * retries.
     */
    private fun Single<SiteCreationStatus>.mapInProgressAndNoInternetToError() =
        flatMap {
            when (it) {
                is SiteCreationStatus.InProgress -> Single.error<SiteCreationStatus>(
                    TrackingRetriableException()
                )
                is SiteCreationStatus.NoInternet -> Single.error<SiteCreationStatus>(
                    TrackingRetriableException()
                )
                else -> Single.just(it)
            }
        }

    private fun Single<SiteCreationStatus>.retryInError(site: AuthSite) =
        retryWhen {
            // Any other exception is thrown from inside the filter, which makes the Single fail
            // with that exception, and the last step of the chain then handles it.
            it.filter { exception ->
                when {
                    exception is TrackingRetriableException -> true
                    else -> throw exception
                }
            }
                .zipWith(Observable.range(1, MAX_NO_OF_RETRIES)) { _, retryCounter ->
                    retryCounter
                }
                .doOnNext {
                    // Pairing with range(1, 40) caps the retries: after the 40th retriable error
                    // the retry stream completes, and the last step reads the resulting
                    // NoSuchElementException as retries exhausted.
                    Sawyer.safe.d(
                        TAG,
                        "Site[${site.siteName}] status will be queried again in $TRACKING_WAIT_TIME_IN_SECONDS seconds"
                    )
                }
                .delay(TRACKING_WAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)
        }

    /**
     * Every error left at this point marks the site ERROR_DURING_CREATION in the store and
     * publishes a TrackingError, so tracking of one site always ends in success.
     */
    private fun Single<SiteCreationStatus>.mapFinalNoSuchElementOrUnknownErrorToStatus(
        account: AuthAccount,
        site: AuthSite
    ) = onErrorResumeNext { throwable ->
        val trackerStatus = when (throwable) {
            is NoSuchElementException -> {
                Sawyer.safe.d(TAG, "Site[${site.siteName}] status retries exhausted")
                SiteCreationStatus.TrackingError(
                    account, site, RetriesExhaustedException(site.progressUri)
                )
            }
            else -> {
                Sawyer.safe.wtf(TAG, throwable, "Site tracking failed")
                SiteCreationStatus.TrackingError(
                    account,
                    site,
                    UnknownTrackingException(site.progressUri, throwable)
                )
            }
        }
        updatePendingSiteStatus(
            account.localId, site, SiteStatus.ERROR_DURING_CREATION
        ).map {
            trackerStatus.updateSite(it).apply {
                it.publishNewStatus(this)
            }
        }
    }

    @VisibleForTesting
    internal fun updatePendingSiteStatus(
        localAccountId: String,
        site: AuthSite,
        status: SiteStatus
    ): Single<AuthSite> {
        Sawyer.safe.d(TAG, "Updating status in store for site ${site.siteName}, status [$status]")
        return authInternal.take(1).toSingle().flatMap {
            it.updatePendingSiteStatus(localAccountId, site, status)
        }.map {
            if (it == null) {
                with(UnknownError("Could not update site status to [$status]")) {
                    Sawyer.safe.wtf(
                        TAG,
                        this,
                        "Could not update site status to [$status]"
                    )
                }
            }
            // Copies url, cloudId, iconUrl, siteName and progressUri, and sets the new status.
            AuthSite(site.url, site.cloudId, site.iconUrl, site.siteName, status, site.progressUri)
        }.onErrorReturn {
            // do nothing do not fail here.
            Sawyer.safe.wtf(
                TAG,
                it,
                "Could not update site status to [$status]"
            )
            AuthSite(site.url, site.cloudId, site.iconUrl, site.siteName, status, site.progressUri)
        }
    }

    @VisibleForTesting
    internal fun updateSiteLocalNotificationId(
        localAccountId: String,
        site: AuthSite,
        notificationId: Int
    ): Single<AuthSite> {
        Sawyer.safe.d(
            TAG,
            "Updating local notification id in store for site ${site.siteName}, notification id [$notificationId]"
        )
        return authInternal.take(1).toSingle().flatMap {
            it.updateAvailableSiteLocalNotificationId(localAccountId, site, notificationId)
        }.map {
            if (it == null) {
                with(UnknownError("Could not update site local notification id to [$notificationId]")) {
                    Sawyer.safe.wtf(
                        TAG,
                        this,
                        "Could not update site local notification id to [$notificationId]"
                    )
                }
            }
            AuthSite(
                site.url, site.cloudId, site.iconUrl, site.siteName, site.status!!, site.progressUri,
                notificationId
            )
        }.onErrorReturn {
            // do nothing do not fail here.
            Sawyer.safe.wtf(
                TAG,
                it,
                "Could not update site local notification id to [$notificationId]"
            )
            AuthSite(
                site.url, site.cloudId, site.iconUrl, site.siteName, site.status!!, site.progressUri,
                notificationId
            )
        }
    }

    @VisibleForTesting
    internal fun showSiteCreatedNotification(site: AuthSite): Int {
        Sawyer.safe.d(TAG, "Showing notification for site ${site.siteName}")
        val siteUrl = site.url
        val extras = Bundle().apply {
            putString("SITE_IS_READY_NOTIFICATION_URL_KEY", siteUrl)
        }
        val title = context.getString(R.string.auth_site_created_notification_title)
        val message = context.getString(R.string.auth_site_created_notification_desc, site.siteName)
        val atlassianNotification = AtlassianNotification(
            title,
            message,
            extras,
            AuthNotificationType.SiteIsReadyNotification,
            getNotificationTag(site)
        )
        return atlassianNotificationService.showNotification(atlassianNotification)
    }

    @VisibleForTesting
    internal fun AuthSite.publishNewStatus(status: SiteCreationStatus) {
        Sawyer.safe.d(TAG, "received new status for site[$siteName] status[$status]")
        // Copies the current map, adds or replaces the entry for this cloud id, then emits the
        // copy. The lock stops two sites publishing at once from both copying the old map, which
        // would let the second emission drop the first site's entry.
        synchronized(siteStatusStateLock) {
            val newMap = HashMap<String, SiteCreationStatus>(siteCreationStatusProducer.value).apply {
                put(cloudId, status)
            }
            siteCreationStatusProducer.onNext(newMap)
        }
    }

    /**
     * Registers an active subscription for a site.
     */
    @VisibleForTesting
    private fun addSiteTrackingSubscription(siteSub: SiteTrackingSubscription) {
        Sawyer.safe.d(TAG, "adding subscription $siteSub")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.add(siteSub)
        }
    }

    @VisibleForTesting
    private fun removeSiteTrackingSubscription(siteSub: SiteTrackingSubscription) {
        Sawyer.safe.d(TAG, "removing subscription $siteSub")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.remove(siteSub)
        }
    }

    /**
     * A way to check if an active subscription available for a particular site or not. The check
     * is done in a synchronized block; the chosen task runs after it.
     * The receiver [AuthSite] is the site on which the subscription is to be checked.
     * @param subscriptionAvailableTask [T] optional task to be performed if subscription exists
     * for the given site.
     * @param subscriptionUnAvailableTask [T] optional task to be performed if subscription does
     * not exist for the given site.
     */
    @VisibleForTesting
    private fun <T> AuthSite.doPerSiteSubscriptionAvailability(
        subscriptionAvailableTask: () -> T = { null as T },
        subscriptionUnAvailableTask: () -> T = { null as T }
    ): T {
        return synchronized(activeSubscriptionAccessLock) {
            // Subscriptions are matched by cloud id only; the account id stored in the
            // subscription does not affect the check.
            val subsExists = activeSubscriptions.filter { it.authSite.cloudId == this.cloudId }
                .isNotEmpty()
            if (subsExists) subscriptionAvailableTask else subscriptionUnAvailableTask
        }()
    }

    @VisibleForTesting
    private fun isJobScheduled(): Boolean {
        // The flag is kept in AuthInternalSettings rather than in a field, which is why init can
        // consult it when the instance is built.
        return authInternalSettings.siteTrackerJobScheduledFlag
    }

    @VisibleForTesting
    private fun setJobScheduled(scheduled: Boolean) {
        authInternalSettings.siteTrackerJobScheduledFlag = scheduled
    }

    @VisibleForTesting
    private fun scheduleTrackerJob(existingJobPolicy: ExistingJobPolicy) {
        val jobConstraint = JobConstraints(
            networkType = NetworkType.CONNECTED
        )

        // The job repeats every 24 hours (86,400,000 ms) and needs a connected network. Its body
        // calls getTrackerCompletedNotifier only when the job runs, so it waits on whichever
        // subject is current at that moment. The flag is set only after the scheduler call
        // returns.
        jobScheduler.scheduleRecurrent(
            identifier = JOB_IDENTIFIER,
            repeatIntervalMillis = TimeUnit.HOURS.toMillis(24),
            constraints = jobConstraint,
            existingJobPolicy = existingJobPolicy
        ) {
            Sawyer.safe.d(TAG, "onStartJob called")
            // blocks until tracking of the current batch completes
            getTrackerCompletedNotifier().get()
        }

        setJobScheduled(true)

        Sawyer.safe.d(TAG, "Site tracker job Scheduled")
    }

    @VisibleForTesting
    internal fun cancelTrackerJob() {
        // Called when the in-flight counter reaches zero; clearing the flag lets the next batch
        // schedule again with REPLACE.
        jobScheduler.cancel(JOB_IDENTIFIER)
        setJobScheduled(false)
        Sawyer.safe.d(TAG, "Site tracker job Canceled")
    }

    /**
     * A way to track for a particular site, which value gets published. It is a replay of previous
     * value. It will emit the previous status.
     *
     * @param site [AuthSite] site for which the status has to be tracked.
     *
     * @return [SiteCreationStatus] always return the most recent status being published for the
     * given site
     */
    override fun getSiteCreationStatus(accountRemoteId: String, site: AuthSite): Observable<SiteCreationStatus> {
        // Emissions without this site's cloud id are filtered out, so nothing arrives until the
        // site's first publish. Any later publish for another site re-emits this site's unchanged
        // value. Subscribing registers the site, which suppresses its local notification until
        // unsubscribe.
        val siteSub = SiteTrackingSubscription(accountRemoteId, site)
        return siteCreationStatusConsumer
            .filter { it.containsKey(site.cloudId) }
            .map { it.getValue(site.cloudId) }
            .doOnSubscribe { addSiteTrackingSubscription(siteSub) }
            .doOnUnsubscribe { removeSiteTrackingSubscription(siteSub) }
    }

    override fun getTrackerCompletedNotifier(): Completable {
        // Wraps the subject that is current at the time of the call; if a later batch replaces it,
        // an earlier caller keeps waiting on the old one.
        return trackerCompletionStatus.toCompletable()
    }

    override fun dismissNotificationIfAnyForSite(site: AuthSite) {
        // A notificationId of 0 is treated as no notification having been recorded for the site.
        if (site.notificationId != 0) {
            atlassianNotificationService.hideNotification(site.notificationId, getNotificationTag(site))
        } else {
            Sawyer.safe.d(TAG, "Could not find any notification for site[${site.siteName}]")
        }
    }
}
