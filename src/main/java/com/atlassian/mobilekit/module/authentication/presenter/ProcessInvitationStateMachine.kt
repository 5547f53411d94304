/*
 * Runs the steps for accepting an invitation link. It validates the link and ends early if a
 * matching account already exists. Otherwise it hands off to an OAuth sign-in, loads sites and
 * profile with the resulting token, checks that the invited site is among them, and saves the
 * account. Each state is entered through transitionTo with a typed Parcelable init params object
 * whose stateId picks the target state. Every state that starts rx work keeps its subscription and
 * cancels it in exit. Errors go through startErrorHandling, and each state answers through its
 * retryTask and onErrorAcknowledged overrides.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

import java.net.URL

import rx.Subscription
import rx.subscriptions.CompositeSubscription
import com.atlassian.mobilekit.module.authentication.processinvite.UnexpectedInvitationDomainException
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationExpiredException
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationEmailMismatchException

/**
 * State machine typed on ProcessInvitationStateInitParams, so every transition in this class
 * carries one of the sealed subclasses below.
 */
class ProcessInvitationStateMachine(presenter: ProcessInvitationPresenter) : AbsAuthViewStateMachine<ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams>(TAG, presenter) {
    companion object {
        /**
         * Passed to the base class as the machine's tag and reused as the log tag for Sawyer.
         */
        val TAG = "ProcessInvitationStateMachine"
        /**
         * One id per state; each init params subclass hands its id to the base params, which is
         * how a transitionTo call finds its target among the states built in initStates.
         */
        internal val VALIDATE_INVITATION_STATE_ID = AbsViewStateMachineV2.Companion.StateId("ValidateInvitation")
        internal val START_INVITATION_HANDLING_WITH_OAUTH_STATE_ID = AbsViewStateMachineV2.Companion.StateId("StartInvitationHandlingWithOAuth")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = AbsViewStateMachineV2.Companion.StateId("LoadSitesAndProfileForInvitation")
        internal val TERMINATE_INVITATION_STATE_ID = AbsViewStateMachineV2.Companion.StateId("TerminateInvitation")
        internal val COMPLETE_INVITATION_STATE_ID = AbsViewStateMachineV2.Companion.StateId("CompleteInvitation")
        /**
         * Bundle keys used only by LoadSitesAndProfile.save and restore.
         */
        const val KEY_COMPLETE_INVITE_PARAMS = "KEY_COMPLETE_INVITE_PARAMS"
        const val KEY_EXISTING_ACCOUNT_ID = "KEY_EXISTING_ACCOUNT_ID"

        /**
         * Each subclass is bound to exactly one state id and writes itself to a Parcel by hand,
         * with a CREATOR companion reading fields back in the same order.
         */
        sealed class ProcessInvitationStateInitParams(stateId: AbsViewStateMachineV2.Companion.StateId) : AbsViewStateMachineV2.Companion.StateInitParams(stateId) {
            @SuppressLint("ParcelCreator")
            data class ValidateInvitationSiteInitParams(val invitationURL: String) : ProcessInvitationStateInitParams(VALIDATE_INVITATION_STATE_ID) {
                /**
                 * Reads the one string written by writeToParcel; the !! throws if the parcel holds
                 * a null there.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)
                companion object CREATOR : Parcelable.Creator<ValidateInvitationSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel) = ValidateInvitationSiteInitParams(parcel)
                    override fun newArray(size: Int): Array<ValidateInvitationSiteInitParams?> = arrayOfNulls(size)
                }

                /**
                 * The read order in the Parcel constructor must stay in step with what is written
                 * here.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(invitationURL)
                }
            }

            @SuppressLint("ParcelCreator")
            data class StartInvitationHandlingWithOAuthStateInitParams(val invitationURL: String, val preferredUrl: String, val email: String) : ProcessInvitationStateInitParams(START_INVITATION_HANDLING_WITH_OAUTH_STATE_ID) {
                /**
                 * Reads invitationURL, preferredUrl and email in the order writeToParcel writes
                 * them; any null throws through !!.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                companion object CREATOR : Parcelable.Creator<StartInvitationHandlingWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel) = StartInvitationHandlingWithOAuthStateInitParams(parcel)
                    override fun newArray(size: Int): Array<StartInvitationHandlingWithOAuthStateInitParams?> = arrayOfNulls(size)
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(invitationURL)
                    parcel.writeString(preferredUrl)
                    parcel.writeString(email)
                }
            }

            @SuppressLint("ParcelCreator")
            data class LoadSitesAndProfileStateInitParams(val token: AuthToken, val preferredUrl: String, val email: String) : ProcessInvitationStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {
                /**
                 * The token is read with AuthToken's class loader so its Parcelable creator
                 * resolves; a null token throws.
                 */
                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!, parcel.readString()!!, parcel.readString()!!)

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileStateInitParams = LoadSitesAndProfileStateInitParams(parcel)
                    override fun newArray(size: Int): Array<LoadSitesAndProfileStateInitParams?> = arrayOfNulls(size)
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(token, flags)
                    parcel.writeString(preferredUrl)
                    parcel.writeString(email)
                }
            }

            @SuppressLint("ParcelCreator")
            data class TerminateInvitationStateInitParams(val reason: TerminateReason, val account: AuthAccount? = null, val preferredUrl: String? = null) : ProcessInvitationStateInitParams(TERMINATE_INVITATION_STATE_ID) {
                /**
                 * The reason is rebuilt from the ordinal written in writeToParcel and account is
                 * passed as null. For example, a stored 2 comes back as
                 * TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE.
                 */
                constructor(parcel: Parcel) : this(TerminateReason.values()[parcel.readInt()], null, parcel.readString())

                companion object CREATOR : Parcelable.Creator<TerminateInvitationStateInitParams> {
                    override fun createFromParcel(parcel: Parcel) = TerminateInvitationStateInitParams(parcel)
                    override fun newArray(size: Int): Array<TerminateInvitationStateInitParams?> = arrayOfNulls(size)
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Stored as the enum ordinal, so TERMINATE_REASON_ACCOUNT_EXISTS is written as
                    // 0; reordering TerminateReason changes how saved parcels decode.
                    parcel.writeInt(reason.ordinal)
                    parcel.writeString(preferredUrl)
                }
            }

            @SuppressLint("ParcelCreator")
            data class CompleteInvitationStateInitParams(val authToken: AuthToken, val sitesAndProfileResponse: SitesAndProfileResponse, val preferredUrl: String?) : ProcessInvitationStateInitParams(COMPLETE_INVITATION_STATE_ID) {
                /**
                 * Token and response must be present (!!), while preferredUrl may come back null,
                 * matching the nullable property.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!,
                    parcel.readParcelable<SitesAndProfileResponse>(SitesAndProfileResponse::class.java.classLoader)!!,
                    parcel.readString()
                )
                companion object CREATOR : Parcelable.Creator<CompleteInvitationStateInitParams> {
                    override fun createFromParcel(parcel: Parcel) = CompleteInvitationStateInitParams(parcel)
                    override fun newArray(size: Int): Array<CompleteInvitationStateInitParams?> = arrayOfNulls(size)
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeParcelable(sitesAndProfileResponse, flags)
                    parcel.writeString(preferredUrl)
                }
            }
        }

        /**
         * Every constant maps to exactly one presenter call in
         * TerminateInvitation.handleTerminate. The declaration order is part of the parcel format
         * because reasons are saved by ordinal.
         */
        enum class TerminateReason {
            TERMINATE_REASON_ACCOUNT_EXISTS,
            TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
            TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
            TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
            TERMINATE_REASON_INVITATION_PROCESS_CANCELED,
            TERMINATE_REASON_INVITE_OAUTH_FAILED
        }

        /**
         * Events fed into handle; each subclass fixes its own eventId value.
         */
        sealed class ProcessInvitationSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            /**
             * Carries the OAuth result, which StartInvitationHandlingWithOAuth wraps in an
             * AuthToken before loading sites.
             */
            data class OAuthInviteResultAvailable(val result: AuthTokenOAuth) : ProcessInvitationSMEvent(322)
            object OAuthInviteCanceled : ProcessInvitationSMEvent(320)
            object OAuthInviteFailed : ProcessInvitationSMEvent(321)
        }
    }

    /**
     * Creates one instance of each of the five states; state ids are taken from the companion
     * constants.
     */
    override fun initStates(): Set<BaseSMState<out ProcessInvitationStateInitParams>> {
        return setOf(ValidateInvitation(), StartInvitationHandlingWithOAuth(), LoadSitesAndProfile(), TerminateInvitation(), CompleteInvitation())
    }

    /**
     * The constructor only accepts a ProcessInvitationPresenter, so this cast matches the
     * presenter given at construction and unlocks its invitation-specific methods.
     */
    @Suppress("UNCHECKED_CAST")
    fun AbsAuthPresenter<*>.toProcessInvitationPresenter(): ProcessInvitationPresenter = this as ProcessInvitationPresenter

    /**
     * Maps invitation exceptions to error types. AuthInviteException and
     * UnexpectedInvitationDomainException both become INVALID_INVITATION, and any other throwable
     * yields null so the caller passes it on unchanged.
     */
    private fun Throwable.getType() = when (this) {
        is AuthInviteException -> ValidationError.Type.INVALID_INVITATION
        is UnexpectedInvitationDomainException -> ValidationError.Type.INVALID_INVITATION // Still a bad invitation, so still invalid invitation
        is InvitationExpiredException -> ValidationError.Type.INVITATION_EXPIRED
        is InvitationEmailMismatchException -> ValidationError.Type.INVITE_EMAIL_MISMATCH
        else -> null
    }

    /**
     * First state: validates the invitation and either ends with an existing account or moves
     * toward sign-in.
     */
    inner class ValidateInvitation : HandleError<ProcessInvitationStateInitParams.ValidateInvitationSiteInitParams>(VALIDATE_INVITATION_STATE_ID) {
        /**
         * Nullable so that exit can drop it; after exit, the ?. calls skip adding late
         * subscriptions.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        override fun init() {
            // The waiting state is shown only on first entry; resume and retry go straight to
            // validateInvitation.
            presenter.showWaitingState()
            validateInvitation()
        }

        override fun resumeCalled() {
            validateInvitation()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            validateInvitation()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION))
        }

        private fun validateInvitation() {
            presenter.toggleLoading(R.string.auth_validating_invitation, true)
            // Success gives a pair of an optional existing account and the parsed invitation. With
            // an account present, the machine ends with ACCOUNT_EXISTS and passes the invitation's
            // continue URL as the preferred URL; without one, it moves on to the feature-flag
            // gated token step.
            val subscription = presenter.toProcessInvitationPresenter().validateInvitationAndGetAccountIfFound().subscribe({
                (account, invitation) ->
                closeLoadingDialog()
                if (null != account)
                    transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS, account, invitation.continueURL.toString()))
                else
                    transitionToRetrieveTokensState(invitation)
            }, {
                // The loading dialog is closed on both paths before any error UI is started.
                closeLoadingDialog()
                // Known invitation failures are raised as a fresh ValidationError of the mapped
                // type, each with its own log message.
                val type = it.getType()
                when (type) {
                    ValidationError.Type.INVALID_INVITATION ->
                        startErrorHandling(ValidationError(ValidationError.Type.INVALID_INVITATION), "Invalid invitation received")
                    ValidationError.Type.INVITATION_EXPIRED ->
                        startErrorHandling(ValidationError(ValidationError.Type.INVITATION_EXPIRED), "Invitation expired")
                    ValidationError.Type.INVITE_EMAIL_MISMATCH ->
                        startErrorHandling(ValidationError(ValidationError.Type.INVITE_EMAIL_MISMATCH), "invite email mismatch")
                    else ->
                        startErrorHandling(it, "Unknown Invitation Error")
                }
            })
            // Kept so that exit cancels an in-flight validation.
            compositeSubscription?.add(subscription)
        }

        /**
         * Calls the base exit first, then cancels both validation and flag subscriptions and nulls
         * the holder so later adds do nothing.
         */
        override fun exit() {
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        /**
         * Waits on authFeatureFlagDelaySubject and hands this state and the invitation to
         * RetrieveTokensSubscriber, which owns the next step. If the flag stream errors, it is
         * only logged, and the state stays where it is.
         */
        internal fun transitionToRetrieveTokensState(invitation: AuthInvitation) {
            val subscription = presenter.authFeatureFlagDelaySubject.subscribe(RetrieveTokensSubscriber(this, invitation)) { t: Throwable ->
                Sawyer.safe.wtf(TAG, t, "Unable to get AuthSettings Sign Up flag")
            }
            compositeSubscription?.add(subscription)
        }
    }

    /**
     * Starts OAuth for the invitation on entry, then only reacts to events; it makes no
     * transitions on its own.
     */
    private inner class StartInvitationHandlingWithOAuth : BaseAuthState<ProcessInvitationStateInitParams.StartInvitationHandlingWithOAuthStateInitParams>(false, START_INVITATION_HANDLING_WITH_OAUTH_STATE_ID) {
        override fun enter(params: ProcessInvitationStateInitParams) {
            // Base enter runs first so that params holds the new init params before init reads it.
            super.enter(params)
            init()
        }

        private fun init() {
            // params is cast to this state's own subclass; the machine enters this state only with
            // StartInvitationHandlingWithOAuthStateInitParams.
            presenter.toProcessInvitationPresenter().startInvitationProcessingWithOAuth((params as ProcessInvitationStateInitParams.StartInvitationHandlingWithOAuthStateInitParams).invitationURL)
        }

        /**
         * A back press or OAuthInviteCanceled ends as CANCELED, a result moves on to
         * LoadSitesAndProfile, and OAuthInviteFailed ends as INVITE_OAUTH_FAILED. Any other event
         * gets only the base handling.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            if (event is AbsAuthViewStateMachine.Companion.BackPressed || event is ProcessInvitationSMEvent.OAuthInviteCanceled) {
                transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_CANCELED))
            } else if (event is ProcessInvitationSMEvent.OAuthInviteResultAvailable) {
                val token = AuthToken(event.result)
                // The preferred URL and email from this state's params are carried forward
                // unchanged with the new token.
                transitionTo(ProcessInvitationStateInitParams.LoadSitesAndProfileStateInitParams(token, (params as ProcessInvitationStateInitParams.StartInvitationHandlingWithOAuthStateInitParams).preferredUrl, (params as ProcessInvitationStateInitParams.StartInvitationHandlingWithOAuthStateInitParams).email))
            } else if (event is ProcessInvitationSMEvent.OAuthInviteFailed) {
                transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_INVITE_OAUTH_FAILED))
            }
        }
    }

    /**
     * Validates the OAuth token, fetches sites and profile, and decides among completion, ending
     * with an existing account, or an error.
     */
    inner class LoadSitesAndProfile : HandleError<ProcessInvitationStateInitParams.LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {
        private var subscription: Subscription? = null
        /**
         * Remembered when the preferred site is missing, so that acknowledging that error can
         * still complete without a preferred URL; saved and restored across process death.
         */
        var completeInviteParams: ProcessInvitationStateInitParams.CompleteInvitationStateInitParams? = null
        /**
         * Remembered for the existing-account branch so onErrorAcknowledged can end with
         * ACCOUNT_EXISTS; only its remoteId is saved.
         */
        var existingAccount: AuthAccount? = null

        override fun resumeCalled() {
            init()
        }

        override fun init() {
            // A token that fails validation raises INVALID_OAUTH_TOKENS without making any
            // request; a retry runs this check again.
            if (!presenter.validateToken(params.token)) {
                closeLoadingDialog()
                startErrorHandling(ValidationError(ValidationError.Type.INVALID_OAUTH_TOKENS, "Could not validate Auth Token."), "Could not validate Auth Token.")
                return
            }
            loadSitesAndProfile(params)
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // After the user dismisses an error: a missing preferred site in an existing account
            // ends with that account, a missing site in the new account completes with the stored
            // params, and anything else ends as a bad sites-and-profile response.
            when (errorType) {
                ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT -> transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS, existingAccount))
                ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT -> {
                    // Set in loadSitesAndProfile just before that error type is raised, or
                    // restored from the Bundle.
                    transitionTo(completeInviteParams!!)
                }
                else -> transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE))
            }
        }

        private fun loadSitesAndProfile(params: ProcessInvitationStateInitParams.LoadSitesAndProfileStateInitParams) {
            presenter.toggleLoading(R.string.auth_loading, true)
            // Cancels any earlier request so that resume or retry never leaves two loads running
            // at once.
            subscription?.unsubscribe()
            subscription = presenter.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(params.token, false).subscribe({ pair: Pair<SitesAndProfileResponse, AuthToken> ->
                closeLoadingDialog()
                val response = pair.first
                val token = pair.second
                // Only the first product's site list is checked; an empty list is treated as
                // NO_SITES and stops before the preferred-site check.
                if (response.products[0].siteList.isEmpty()) {
                    startErrorHandling(ValidationError(ValidationError.Type.NO_SITES, "error while loading sites"), "error while loading sites")
                    return@subscribe
                }
                if (isPreferredSiteAvailable(response.products[0].siteList)) {
                    // When the preferred site is present, the machine completes right away,
                    // keeping the preferred URL so it can be used after sign-in.
                    transitionTo(ProcessInvitationStateInitParams.CompleteInvitationStateInitParams(token, response, params.preferredUrl))
                } else {
                    // Stored with a null preferred URL so that completing after the error does not
                    // target the missing site.
                    completeInviteParams = ProcessInvitationStateInitParams.CompleteInvitationStateInitParams(token, response, null)
                    startErrorHandling(ValidationError(ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT), "preferred site not found")
                }
            }, {
                closeLoadingDialog()
                // An existing signed-in account arrives as an error. If it holds the preferred
                // site, the machine ends with that account; otherwise the account is kept and the
                // missing-site error is raised.
                if (it is AccountAlreadyExistsError) {
                    if (isPreferredSiteAvailable(it.account.productList!![0].siteList)) {
                        transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS, it.account, params.preferredUrl))
                    } else {
                        existingAccount = it.account
                        startErrorHandling(ValidationError(ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT), "preferred site not found")
                    }
                } else {
                    startErrorHandling(it, "error while loading sites")
                }
            })
        }

        /**
         * Parses preferredUrl with java.net.URL, which throws on a malformed string. The check
         * passes if the presenter says to ignore it for that URL, or if any site matches through
         * isSiteUrlHostSameAs. An empty site list with no override gives false.
         */
        fun isPreferredSiteAvailable(sites: List<AuthSite>): Boolean {
            val url = URL(params.preferredUrl)
            return presenter.toProcessInvitationPresenter().shouldIgnorePreferredSiteCheck(url) || sites.any { it.isSiteUrlHostSameAs(url) }
        }

        @Suppress("DEPRECATION")
        override fun save(outState: Bundle) {
            super.save(outState)
            completeInviteParams?.let { outState.putParcelable(KEY_COMPLETE_INVITE_PARAMS, it) }
            existingAccount?.let { outState.putString(KEY_EXISTING_ACCOUNT_ID, it.remoteId) }
        }

        @Suppress("DEPRECATION")
        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            // getParcelable returns null when the key is absent, which also clears any value held
            // before.
            completeInviteParams = savedState.getParcelable(KEY_COMPLETE_INVITE_PARAMS)
            savedState.getString(KEY_EXISTING_ACCOUNT_ID)?.let {
                // The account is looked up again by remoteId through the presenter; if the key is
                // missing, the field is left as it was.
                existingAccount = presenter.toProcessInvitationPresenter().getExistingAccount(it)
            }
        }

        /**
         * Cancels the load and clears both remembered values so that a later entry starts fresh.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            completeInviteParams = null
            existingAccount = null
        }
    }

    /**
     * Final state: on entry it reports the outcome to the presenter once, based on the reason.
     */
    private inner class TerminateInvitation : BaseAuthState<ProcessInvitationStateInitParams.TerminateInvitationStateInitParams>(true, TERMINATE_INVITATION_STATE_ID) {
        override fun enter(params: ProcessInvitationStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // The when covers every TerminateReason. ACCOUNT_EXISTS needs a non-null account,
            // while the other reasons only pick a presenter callback or a failure code.
            when (params.reason) {
                TerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS -> presenter.toProcessInvitationPresenter().invitationFailedWithAccountExists(
                    params.account!!, params.preferredUrl)
                TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_CANCELED ->
                    presenter.toProcessInvitationPresenter().invitationCanceled()
                TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION ->
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_BAD_INVITATION)
                TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE ->
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED ->
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_PERSISTENCE_FAILED)
                TerminateReason.TERMINATE_REASON_INVITE_OAUTH_FAILED ->
                    presenter.toProcessInvitationPresenter().invitationFailed(ProcessInvitationPresenter.Companion.InvitationProcessFailedReason.REASON_INVITE_OAUTH_FAILED)
            }
        }
    }

    /**
     * Saves the new account from the loaded token and response; completion is handled by
     * CompleteInvitationSubscriber.
     */
    inner class CompleteInvitation : HandleError<ProcessInvitationStateInitParams.CompleteInvitationStateInitParams>(COMPLETE_INVITATION_STATE_ID) {
        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            // Drops any earlier save before starting again, since init also runs on retry and
            // resume.
            subscription?.unsubscribe()
            val sitesAndProfileResponse = params.sitesAndProfileResponse
            // Passes the token plus the response's products, profile and remoteId; the subscriber
            // also gets this state and the response to finish or raise errors.
            subscription = presenter.completeAccountCreation(
                params.authToken, sitesAndProfileResponse.products, sitesAndProfileResponse.profile, sitesAndProfileResponse.remoteId)
                .subscribe(CompleteInvitationSubscriber(this, sitesAndProfileResponse))
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Every acknowledged error here, whatever its type, ends the flow as a persistence
         * failure.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(ProcessInvitationStateInitParams.TerminateInvitationStateInitParams(TerminateReason.TERMINATE_REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED))
        }

        override fun resumeCalled() {
            init()
        }

        override fun exit() {
            super.exit()
            // Cancels an in-flight save when leaving the state.
            subscription?.unsubscribe()
        }
    }
}
