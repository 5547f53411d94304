/*
 * Drives the site creation flow as a state machine with five states: the name entry screen, the
 * creation request, tracking of the pending site, termination and completion. Each state is picked
 * by a parcelable init-params object that carries its StateId, and a state moves on by calling
 * transitionTo with a new params object. Typed names arrive from the presenter's
 * namesToBeValidated stream and are checked locally, then remotely. The create button passes the
 * last entered name to StartSiteCreation, whose returned AuthSite is handed to TrackSiteCreation,
 * which ends in CompleteSiteCreation or, after an acknowledged error, TerminateSiteCreation. All
 * screen updates and network calls go through SiteCreationActivityPresenter, and each working
 * state unsubscribes its Rx subscriptions when it exits.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.activity.SiteNameValidationError.NAME_INVALID_CHARS
import com.atlassian.mobilekit.module.authentication.activity.SiteNameValidationError.NAME_NOT_LONG_ENOUGH
import com.atlassian.mobilekit.module.authentication.activity.SiteNameValidationError.NAME_TOO_LONG
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_CREATION_FAILED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_TRACKING_FAILED
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter.Companion.CLOUD_NAME_REGEX
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMInitParams.CompleteSiteCreationInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMInitParams.ShowSiteCreationScreenInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMInitParams.TerminateSiteCreationInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.SiteCreationSMInitParams.TrackSiteCreationInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationStateMachine.Companion.TerminationReason.*
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteCreationStatus
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import rx.Subscription

class SiteCreationStateMachine(presenter: SiteCreationActivityPresenter) : AbsAuthViewStateMachine<SiteCreationSMInitParams>(TAG, presenter) {

    companion object {
        const val TAG = "SiteCreationStateMachine"
        /**
         * Bundle key under which ShowSiteCreationScreen saves and restores its last entered site
         * name when its state is saved.
         */
        const val KEY_LAST_SITE_NAME = "KEY_LAST_SITE_NAME"
        /**
         * These ids tie each init-params subclass to the matching state object built in
         * initStates, so every params class passes exactly one of them to its superclass.
         */
        internal val SHOW_SITE_CREATION_ID = StateId("SHOW_SITE_CREATION")
        internal val START_SITE_CREATION_STATE_ID = StateId("START_SITE_CREATION")
        internal val TRACK_SITE_CREATION_STATE_ID = StateId("TRACK_SITE_CREATION")
        internal val TERMINATE_SITE_CREATION_STATE_ID = StateId("TERMINATE_SITE_CREATION")
        internal val COMPLETE_SITE_CREATION_STATE_ID = StateId("COMPLETE_SITE_CREATION")

        /**
         * Why the flow ended; TerminateSiteCreation maps each value to exactly one presenter call.
         * Values are parcelled by ordinal, so reordering or inserting entries changes how already
         * written parcels read back.
         */
        enum class TerminationReason {
            TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED,
            TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED,
            TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
            TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED
        }

        /**
         * Events the states react to in handle, each with a fixed numeric id. In the states below,
         * only TrackSiteCreation acts on ViewPaused and ViewResumed, and only
         * ShowSiteCreationScreen acts on SitePendingCreationFound and CreateSiteButtonClicked.
         */
        sealed class SiteCreationSMEvent(val eventId: Int): AuthViewStateMachineEvent {
            data class SitePendingCreationFound(val pendingSite: AuthSite): SiteCreationSMEvent(101)
            object CreateSiteButtonClicked: SiteCreationSMEvent(102)

            object ViewPaused: SiteCreationSMEvent(201)
            object ViewResumed: SiteCreationSMEvent(202)
        }

        /**
         * Each subclass selects the state to enter and carries that state's input; being
         * Parcelable lets the current state's params be written out and rebuilt through the
         * CREATOR companions.
         */
        sealed class SiteCreationSMInitParams(stateId: StateId): StateInitParams(stateId) {
            class ShowSiteCreationScreenInitParams(val siteName: String? = null): SiteCreationSMInitParams(SHOW_SITE_CREATION_ID) {
                /**
                 * readString may return null here, which leaves the entry screen without a
                 * prefilled name.
                 */
                constructor(parcel: Parcel) : this(parcel.readString())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(siteName)
                }

                companion object CREATOR : Parcelable.Creator<ShowSiteCreationScreenInitParams> {
                    override fun createFromParcel(parcel: Parcel): ShowSiteCreationScreenInitParams {
                        return ShowSiteCreationScreenInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ShowSiteCreationScreenInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class StartSiteCreationInitParams(val siteName: String): SiteCreationSMInitParams(START_SITE_CREATION_STATE_ID) {
                /**
                 * The !! throws if the parcel holds a null string, so siteName is required to be
                 * present whenever this object is read back.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(siteName)
                }

                companion object CREATOR : Parcelable.Creator<StartSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartSiteCreationInitParams {
                        return StartSiteCreationInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartSiteCreationInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class TrackSiteCreationInitParams(val pendingSite: AuthSite): SiteCreationSMInitParams(TRACK_SITE_CREATION_STATE_ID) {
                constructor(parcel: Parcel) : this(parcel.readParcelable(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(pendingSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<TrackSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): TrackSiteCreationInitParams {
                        return TrackSiteCreationInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TrackSiteCreationInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class TerminateSiteCreationInitParams(val terminationReason: TerminationReason): SiteCreationSMInitParams(TERMINATE_SITE_CREATION_STATE_ID) {
                /**
                 * Rebuilds the reason from its stored ordinal, for example 2 reads back as
                 * TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED; an
                 * index outside the four values throws ArrayIndexOutOfBoundsException.
                 */
                constructor(parcel: Parcel) : this(
                    TerminationReason.values()[parcel.readInt()]) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeInt(terminationReason.ordinal)
                }

                companion object CREATOR : Parcelable.Creator<TerminateSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateSiteCreationInitParams {
                        return TerminateSiteCreationInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateSiteCreationInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class CompleteSiteCreationInitParams(val authSite: AuthSite): SiteCreationSMInitParams(COMPLETE_SITE_CREATION_STATE_ID) {
                constructor(parcel: Parcel) : this(parcel.readParcelable(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<CompleteSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteSiteCreationInitParams {
                        return CompleteSiteCreationInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteSiteCreationInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * The constructor argument is already typed SiteCreationActivityPresenter, so this cast always
     * succeeds; the field gives the inner states typed access to the presenter's site creation
     * calls.
     */
    private val siteCreationActivityPresenter = presenter.toSiteCreationActivityPresenter()

    private fun AbsAuthPresenter<*>.toSiteCreationActivityPresenter(): SiteCreationActivityPresenter =
        this as SiteCreationActivityPresenter

    /**
     * Every StateId used by a params class must match one of these five states, or a transition to
     * it has no state to enter.
     */
    override fun initStates(): Set<BaseSMState<out SiteCreationSMInitParams>> {
        return setOf(
            ShowSiteCreationScreen(),
            StartSiteCreation(),
            TrackSiteCreation(),
            TerminateSiteCreation(),
            CompleteSiteCreation()
        )
    }

    /**
     * Entry screen state: listens for typed names, validates each one locally and then remotely,
     * and remembers the last name entered so the create button, retry, resume and save can reuse
     * it.
     */
    inner class ShowSiteCreationScreen: HandleError<SiteCreationSMInitParams.ShowSiteCreationScreenInitParams>(SHOW_SITE_CREATION_ID, false) {

        private var nameAvailableSubscription: Subscription? = null
        private var lastSiteNameEntered: String? = null
        private var validateNameSubscription: Subscription? = null

        /**
         * Listening starts before the prefilled name is validated; a name arrives here when
         * StartSiteCreation returns after an acknowledged error.
         */
        override fun init() {
            siteCreationActivityPresenter.showSiteCreationScreen()
            startListeningForNewSiteName()
            params.siteName?.also {
                siteCreationActivityPresenter.onNewSiteNameAvailableForValidation(it)
            }
        }

        private fun startListeningForNewSiteName() {
            // Cancelling first keeps a single listener, so repeated resume calls don't deliver
            // each new name to several subscriptions.
            nameAvailableSubscription?.unsubscribe()
            nameAvailableSubscription = siteCreationActivityPresenter.namesToBeValidated.subscribe(
                { newSiteName ->
                    validateSiteName(newSiteName)
                },
                { error ->
                    Sawyer.safe.wtf(TAG, error, "Error listening to new site name.")
                }
            )
        }

        private fun validateLastCapturedNameIfAvailable() {
            lastSiteNameEntered?.also { siteName ->
                validateSiteName(siteName)
            }
        }

        /**
         * Re-subscribes and revalidates the remembered name so the field shows its result again;
         * if no name has been entered yet, only the subscription is renewed.
         */
        override fun resumeCalled() {
            startListeningForNewSiteName()
            validateLastCapturedNameIfAvailable()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            // On retry, validate the last entered site name again
            validateLastCapturedNameIfAvailable()
        }

        /**
         * A pending site found skips straight to tracking; BackPressed cancels with the plain
         * canceled reason; the create button requires that a name was entered, since the !! throws
         * on null. Any other event falls through to the base handler.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            when {
                event is SiteCreationSMEvent.SitePendingCreationFound -> transitionTo(SiteCreationSMInitParams.TrackSiteCreationInitParams(event.pendingSite))
                event == SiteCreationSMEvent.CreateSiteButtonClicked -> transitionTo(SiteCreationSMInitParams.StartSiteCreationInitParams(lastSiteNameEntered!!))
                event == AbsAuthViewStateMachine.Companion.BackPressed -> transitionTo(SiteCreationSMInitParams.TerminateSiteCreationInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED))
                else -> super.handle(event)
            }
        }

        /**
         * The name is recorded before checking, even if it turns out invalid, and any running
         * remote check is cancelled so an older response can't overwrite the result for the newer
         * name. A local error is shown with no network call; only names that pass locally reach
         * the remote check.
         */
        fun validateSiteName(siteName: String) {
            lastSiteNameEntered = siteName
            validateNameSubscription?.unsubscribe()
            performClientSideValidationOnCloudName(siteName)?.also { localValidationError ->
                siteCreationActivityPresenter.showSiteNameClientSideValidationError(localValidationError)
            } ?: apply {
                // The local validation succeeded, it appears to be a valid cloud name
                validateNameSubscription = siteCreationActivityPresenter.validateSiteName(siteName)
                    .subscribe(object : SimpleSubscriber<CNASResponse>() {

                        override fun onNext(cnasResponse: CNASResponse) {
                            // A name counts as available only when the response has no errors and
                            // reports AVAILABLE; in every other case the reported availability is
                            // passed on so the presenter can show why.
                            if (!cnasResponse.hasErrors && cnasResponse.availability === CNASResponse.SiteAvailability.AVAILABLE) {
                                siteCreationActivityPresenter.showSiteNameAvailableState(siteName)
                            } else {
                                siteCreationActivityPresenter.showSiteNameValidationError(siteName, cnasResponse.availability)
                            }
                        }

                        // The field is put back to idle before the generic error path runs; since
                        // onErrorAcknowledged does nothing here, the user stays on the screen and
                        // can type again.
                        override fun onError(e: Throwable) {
                            siteCreationActivityPresenter.showSiteValidationIdleState()
                            startErrorHandling(e, "SiteCreationStateMachine validate site name failed")
                        }
                    })
            }
        }

        /**
         * Checks run in order: length below 6, length above 50, then pattern and prefix. For
         * example, "ab$" reports NAME_NOT_LONG_ENOUGH rather than NAME_INVALID_CHARS, a
         * 51-character name reports NAME_TOO_LONG, and "xn--abcdef" reports NAME_INVALID_CHARS;
         * null means the name may go to the server.
         */
        private fun performClientSideValidationOnCloudName(siteName: String): SiteNameValidationError? {
            return if (siteName.length < 6) {
                NAME_NOT_LONG_ENOUGH
            } else if (siteName.length > 50) {
                NAME_TOO_LONG
            } else if (!CLOUD_NAME_REGEX.matches(siteName) || siteName.startsWith("xn--")) {
                // The name must match the cloud name pattern and must not start with xn--
                NAME_INVALID_CHARS
            }  else null
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Let the users try again as long as they don't abandon the process
        }

        /**
         * Stores the name even when it is null, so a restored screen knows no name has been
         * entered yet.
         */
        override fun save(outState: Bundle) {
            super.save(outState)
            outState.putString(KEY_LAST_SITE_NAME, lastSiteNameEntered)
        }

        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            // getString returns null if the key is absent, which leaves the state as if nothing
            // had been typed.
            lastSiteNameEntered = savedState.getString(KEY_LAST_SITE_NAME)
        }

        /**
         * Stops both streams and forgets the name, so entering this state again starts fresh
         * unless its params carry a name.
         */
        override fun exit() {
            super.exit()
            nameAvailableSubscription?.unsubscribe()
            validateNameSubscription?.unsubscribe()
            lastSiteNameEntered = null
            nameAvailableSubscription = null
        }
    }

    /**
     * Sends the creation request for params.siteName under a loading indicator; success moves on
     * to tracking with the returned AuthSite, and an acknowledged failure goes back to the entry
     * screen with the same name.
     */
    inner class StartSiteCreation : HandleError<SiteCreationSMInitParams.StartSiteCreationInitParams>(START_SITE_CREATION_STATE_ID, false) {

        private var subscription: Subscription? = null

        override fun init() {
            startSiteCreation()
        }

        /**
         * A retry resends the request with the same name.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * On resume the creation request is sent again, with the same site name, unless one is
         * still in flight.
         */
        override fun resumeCalled() {
            // The check is true both when no request has been sent yet (subscription is null) and
            // when the last subscription is unsubscribed, and false only while one is still
            // active.
            if (subscription?.isUnsubscribed != false) startSiteCreation()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Passing the name back makes the entry screen prefill and revalidate it in its init.
            transitionTo(ShowSiteCreationScreenInitParams(params.siteName))
        }

        private fun startSiteCreation() {
            // Both callbacks close the loading indicator before transitioning or reporting an
            // error, so it is not left on screen on either path.
            presenter.toggleLoading(R.string.auth_create_site_loading_state, true)
            subscription =
                siteCreationActivityPresenter.startSiteCreation(params.siteName).subscribe(object : SimpleSubscriber<AuthSite>() {
                    override fun onNext(response: AuthSite) {
                        closeLoadingDialog()
                        transitionTo(TrackSiteCreationInitParams(response))
                    }

                    override fun onError(e: Throwable) {
                        closeLoadingDialog()
                        startErrorHandling(e, "Could not complete the SiteCreation COFS call successfully ")
                    }
                })
        }

        override fun exit() {
            super.exit()
            // Unsubscribing stops a late response from transitioning away from a state that is no
            // longer current.
            subscription?.unsubscribe()
        }
    }

    /**
     * Shows progress for the pending site and follows its status stream: Created leads to
     * completion, creation or tracking errors go through error handling and end in termination
     * once acknowledged, and InProgress and NoInternet change nothing. Tracking stops and restarts
     * with the view's pause and resume events.
     */
    inner class TrackSiteCreation : HandleError<SiteCreationSMInitParams.TrackSiteCreationInitParams>(TRACK_SITE_CREATION_STATE_ID, false) {

        private var subscription: Subscription? = null

        override fun init() {
            siteCreationActivityPresenter.showSiteCreationTracking(params.pendingSite)
            startTracking()
        }

        /**
         * Only redraws the tracking screen; the stream itself is restarted by the ViewResumed
         * event in handle.
         */
        override fun resumeCalled() {
            siteCreationActivityPresenter.showSiteCreationTracking(params.pendingSite)
        }

        private fun startTracking() {
            // Dropping any previous stream first keeps a single tracking subscription when
            // ViewResumed arrives more than once.
            subscription?.unsubscribe()
            subscription = siteCreationActivityPresenter.startTrackingForUI(params.pendingSite).subscribe(
                { creationStatus ->
                    Sawyer.safe.d(TAG, "New status $creationStatus")
                    // For CreationError the site passed on is the params' pending site, not a
                    // value taken from the status.
                    when (creationStatus) {
                        is SiteCreationStatus.Created -> onSiteCreatedSuccessfully(creationStatus.site)
                        is SiteCreationStatus.InProgress -> onCreationIsInProgress()
                        is SiteCreationStatus.TrackingError -> onSiteCreationTrackingFailed()
                        is SiteCreationStatus.CreationError -> onSiteCreationFailed(params.pendingSite)
                        is SiteCreationStatus.NoInternet -> onNoInternetConnectionWhileTrackingCreation()
                    }
                },
                { error ->
                    startErrorHandling(ValidationError(ValidationError.Type.SITE_TRACKING_FAILED, error), "Unexpected error in site created status stream")
                }
            )
        }

        /**
         * Retry does nothing here; the only way out of an error in this state is acknowledging it,
         * which terminates.
         */
        override fun retryTask(errorType: ValidationError.Type) {
        }

        private fun stopTracking() {
            subscription?.unsubscribe()
        }

        /**
         * Back here ends with the tracking-canceled reason, distinct from the plain cancel on the
         * entry screen; ViewResumed and ViewPaused start and stop the status stream.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            when {
                event == AbsAuthViewStateMachine.Companion.BackPressed -> transitionTo(SiteCreationSMInitParams.TerminateSiteCreationInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED))
                event == SiteCreationSMEvent.ViewResumed -> startTracking()
                event == SiteCreationSMEvent.ViewPaused -> stopTracking()
                else -> super.handle(event)
            }
        }

        fun onSiteCreationTrackingFailed() {
            startErrorHandling(ValidationError(SITE_TRACKING_FAILED), "Site Creation Tracking Failed")
        }

        fun onSiteCreationFailed(site: AuthSite) {
            // The failure is reported to the presenter for the pending site before the error is
            // shown.
            siteCreationActivityPresenter.trackSiteCreationFailure(site)
            startErrorHandling(ValidationError(SITE_CREATION_FAILED), "Site Creation Failed")
        }

        fun onSiteCreatedSuccessfully(site: AuthSite) {
            // Any notification for this site is hidden before moving on to completion.
            siteCreationActivityPresenter.hideSiteCreatedNotificationIfAny(site)
            transitionTo(CompleteSiteCreationInitParams(site))
        }

        fun onNoInternetConnectionWhileTrackingCreation() {
        }

        fun onCreationIsInProgress() {
        }

        /**
         * Only these two error types lead to termination; acknowledging any other type leaves the
         * flow in this state.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType == SITE_TRACKING_FAILED) {
                transitionTo(TerminateSiteCreationInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED))
            } else if (errorType == SITE_CREATION_FAILED) {
                transitionTo(TerminateSiteCreationInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED))
            }
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Final state for every ending other than success: it turns the stored reason into one
     * presenter call on entry and reacts to nothing else.
     */
    private inner class TerminateSiteCreation: BaseAuthState<SiteCreationSMInitParams.TerminateSiteCreationInitParams>(
        false,
        stateId = TERMINATE_SITE_CREATION_STATE_ID
    ) {
        override fun enter(params: SiteCreationSMInitParams) {
            super.enter(params)
            // Reads the typed this.params rather than the argument, and only after super.enter has
            // run.
            handleTerminate(this.params.terminationReason)
        }

        private fun handleTerminate(reason: TerminationReason) {
            // Each of the four reasons maps to one presenter call: the two failures become
            // siteCreationFailed with a matching failure reason, and the two cancellations become
            // separate calls for canceling the process and abandoning tracking.
            when (reason) {
                TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED -> siteCreationActivityPresenter.siteCreationFailed(SiteCreationActivityPresenter.Companion.SiteCreationFailureReason.SITE_TRACKING_FAILED)
                TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED -> siteCreationActivityPresenter.siteCreationFailed(SiteCreationActivityPresenter.Companion.SiteCreationFailureReason.SITE_CREATION_FAILED)
                TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED -> siteCreationActivityPresenter.siteCreationProcessCanceled()
                TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED -> siteCreationActivityPresenter.siteCreationTrackingAbandoned()
            }
        }
    }

    /**
     * Success state: on entry it hands the created site to the presenter to finish the flow.
     */
    private inner class CompleteSiteCreation: BaseAuthState<SiteCreationSMInitParams.CompleteSiteCreationInitParams>(
        false,
        stateId = COMPLETE_SITE_CREATION_STATE_ID
    ) {
        override fun enter(params: SiteCreationSMInitParams) {
            super.enter(params)
            siteCreationActivityPresenter.completeSiteCreation(this.params.authSite)
        }
    }
}
