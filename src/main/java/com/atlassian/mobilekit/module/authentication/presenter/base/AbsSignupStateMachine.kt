/*
 * Drives a signup flow as a state machine whose states are inner classes, each entered with a
 * Parcelable init-params object that carries the matching StateId. The loading states subscribe to
 * rx calls on the presenter and keep the Subscription so that exit can cancel it; their results
 * arrive through action and subscriber objects that receive the state itself. The joinable-sites
 * and site-creation states instead ask the presenter to start the work and then wait for
 * AbsSignupStateMachineEvent values passed to handle. Every failure or cancel path ends in a
 * transition to TerminateSignupStateInitParams with a reason, and the terminate state maps that
 * reason onto one presenter callback. A joined or created site loops back to LoadSitesAndProfile
 * with a token looked up for the local account.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import rx.Subscription

/**
 * Concrete subclasses supply the terminate state by extending AbsTerminateSignup; the presenter
 * must be an AbsSignupPresenter, because the states cast it on every call.
 */
abstract class AbsSignupStateMachine(
        tag: String,
        presenter: AbsAuthPresenter<*>
) : AbsAuthViewStateMachine<AbsSignupStateInitParams>(tag, presenter) {

    companion object {

        /**
         * Sent after a site is created; StartSiteCreation reacts to the event type only and does
         * not read authSite.
         */
        data class SiteCreated(val authSite: AuthSite): AbsSignupStateMachineEvent

        data class SiteJoined(val authSite: AuthSite): AbsSignupStateMachineEvent

        object SiteCreationCanceled: AbsSignupStateMachineEvent

        object SiteCreationTrackingAbandonedAfterSiteCreationStarted: AbsSignupStateMachineEvent

        object SiteJoiningTrackingAbandonedAfterSiteJoining: AbsSignupStateMachineEvent

        object SiteJoiningFailedWithPersistenceFailed: AbsSignupStateMachineEvent

        object SiteCreationFailed: AbsSignupStateMachineEvent

        /**
         * Carries the joinable sites into StartSiteCreation's params so that a later
         * SiteCreationCanceled can decide whether to return to LoadJoinableSites.
         */
        data class LaunchSiteCreation(val joinableSites: ArrayList<JoinableSiteParcelable>): AbsSignupStateMachineEvent

        object JoinableSitesFailed: AbsSignupStateMachineEvent

        object JoinableSitesCanceled: AbsSignupStateMachineEvent

        object SiteJoiningFailed: AbsSignupStateMachineEvent

        object SiteJoiningCanceled: AbsSignupStateMachineEvent

        /**
         * Params for LoadSitesAndProfile; the defaults (true, false) are what the SiteJoined and
         * SiteCreated transitions use, because they pass only a token and an email.
         */
        data class LoadSitesAndProfileStateInitParams(val authToken: AuthToken,
                                                      val email: String,
                                                      val allowChangeOfAccountType: Boolean = true,
                                                      val fromLogin: Boolean = false) : AbsSignupStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {

            /**
             * Reads the fields in the order writeToParcel writes them, with an int for
             * allowChangeOfAccountType and a byte for fromLogin; changing the width or order on
             * one side only shifts every later read, and the !! throws if a null token or email
             * was written.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt() == 1,
                    parcel.readByte() == 1.toByte())

            /**
             * Writes the base class's part first and then each field, in the same order the parcel
             * constructor reads them.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(email)
                parcel.writeInt(if (allowChangeOfAccountType) 1 else 0)
                parcel.writeByte((if (fromLogin) 1 else 0).toByte())
            }

            /**
             * Named CREATOR so that Android's Parcelable lookup finds it; createFromParcel simply
             * delegates to the parcel constructor.
             */
            companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileStateInitParams> {
                override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileStateInitParams {
                    return LoadSitesAndProfileStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<LoadSitesAndProfileStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Params for LoadJoinableSites; the local account id and profile are passed on unchanged
         * to StartSiteCreation and back again.
         */
        data class LoadJoinableSitesStateInitParams(val accountLocalId: String,
                                                    val profile: AuthAccountProfile) : AbsSignupStateInitParams(LOAD_JOINABLE_SITES_STATE_ID) {

            constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readParcelable<AuthAccountProfile>(AuthAccountProfile::class.java.classLoader)!!)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(accountLocalId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<LoadJoinableSitesStateInitParams> {
                override fun createFromParcel(parcel: Parcel): LoadJoinableSitesStateInitParams {
                    return LoadJoinableSitesStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<LoadJoinableSitesStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * joinableSites defaults to null, which StartSiteCreation.hasJoinableSites treats the same
         * way as an empty list.
         */
        data class StartSiteCreationStateInitParams(val accountLocalId: String,
                                                    val profile: AuthAccountProfile,
                                                    val joinableSites: ArrayList<JoinableSiteParcelable>? = null) : AbsSignupStateInitParams(START_SITE_CREATION_STATE_ID) {

            /**
             * createTypedArrayList returns null for a list written as null by writeTypedList, so
             * the nullable joinableSites survives a round trip without !!.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readParcelable<AuthAccountProfile>(AuthAccountProfile::class.java.classLoader)!!,
                    parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR))

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeString(accountLocalId)
                parcel.writeParcelable(profile, flags)
                parcel.writeTypedList(joinableSites)
            }

            companion object CREATOR : Parcelable.Creator<StartSiteCreationStateInitParams> {
                override fun createFromParcel(parcel: Parcel): StartSiteCreationStateInitParams {
                    return StartSiteCreationStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<StartSiteCreationStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Params for CompleteSignup; products is a non-null List, so its read uses !! even though
         * writeTypedList also accepts null.
         */
        data class CompleteSignupStateInitParams(val authToken: AuthToken,
                                                 val accountRemoteId: String,
                                                 val profile: AuthAccountProfile,
                                                 val products: List<AuthProduct>,
                                                 val fromLogin: Boolean = false): AbsSignupStateInitParams(COMPLETE_SIGNUP_STATE_ID) {

            /**
             * Reads in write order: token, remote id, profile, products list and then fromLogin as
             * a single byte where 1 means true.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable<AuthAccountProfile>(AuthAccountProfile::class.java.classLoader)!!,
                    parcel.createTypedArrayList(AuthProduct.CREATOR)!!,
                    parcel.readByte() == 1.toByte())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(accountRemoteId)
                parcel.writeParcelable(profile, flags)
                parcel.writeTypedList(products)
                parcel.writeByte((if (fromLogin) 1 else 0).toByte())
            }

            companion object CREATOR : Parcelable.Creator<CompleteSignupStateInitParams> {
                override fun createFromParcel(parcel: Parcel): CompleteSignupStateInitParams {
                    return CompleteSignupStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<CompleteSignupStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Params for AddPartialAccount, which hands all three values to the presenter's
         * addPartialAccount together with the presenter's environment.
         */
        data class AddPartialAccountStateInitParams(val authToken: AuthToken,
                                                    val accountRemoteId: String,
                                                    val profile: AuthAccountProfile) : AbsSignupStateInitParams(ADD_PARTIAL_ACCOUNT_STATE_ID) {

            constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable<AuthAccountProfile>(AuthAccountProfile::class.java.classLoader)!!)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(accountRemoteId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<AddPartialAccountStateInitParams> {
                override fun createFromParcel(parcel: Parcel): AddPartialAccountStateInitParams {
                    return AddPartialAccountStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<AddPartialAccountStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Params for the terminate state; account is read only by the ACCOUNT_EXISTS branch of
         * handleTerminate, which requires it to be non-null.
         */
        data class TerminateSignupStateInitParams(val reason: SignupTerminateReason,
                                                  val account: AuthAccount? = null,
                                                  val email: String? = null): AbsSignupStateInitParams(TERMINATE_SIGNUP_STATE_ID) {

            // The account is not written to the parcel, so it is null after restoring.
            constructor(parcel: Parcel) : this(
                    parcel.readParcelable<SignupTerminateReason>(SignupTerminateReason::class.java.classLoader)!!,
                    null,
                    parcel.readString())

            /**
             * Only reason and email are written; email may be null, which writeString and
             * readString both handle.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                super.writeToParcel(parcel, flags)
                parcel.writeParcelable(reason, flags)
                parcel.writeString(email)
            }

            companion object CREATOR : Parcelable.Creator<TerminateSignupStateInitParams> {
                override fun createFromParcel(parcel: Parcel): TerminateSignupStateInitParams {
                    return TerminateSignupStateInitParams(parcel)
                }

                override fun newArray(size: Int): Array<TerminateSignupStateInitParams?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Terminate reasons handled directly by AbsTerminateSignup.handleTerminate; other
         * SignupTerminateReason implementations fall through its when and need an override.
         */
        enum class CommonSignupTerminateReason : SignupTerminateReason {
            TERMINATE_REASON_ACCOUNT_EXISTS,
            TERMINATE_REASON_SIGNUP_CANCELED,
            TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
            TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED;

            /**
             * A constant is stored as its ordinal, so reordering or inserting constants changes
             * which reason a parcel written before the change restores to.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<CommonSignupTerminateReason> {
                override fun createFromParcel(parcel: Parcel): CommonSignupTerminateReason {
                    // Indexes values() by the stored ordinal; an int outside 0 until the number of
                    // constants (here 8) throws ArrayIndexOutOfBoundsException.
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<CommonSignupTerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Each id is passed both by one init-params class to its base constructor and by the state
         * class that handles those params, which keeps the two paired.
         */
        internal val TERMINATE_SIGNUP_STATE_ID = StateId("TerminateSignup")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfile")
        internal val LOAD_JOINABLE_SITES_STATE_ID = StateId("LoadJoinableSites")
        internal val START_SITE_CREATION_STATE_ID = StateId("StartSiteCreation")
        internal val COMPLETE_SIGNUP_STATE_ID = StateId("CompleteSignup")
        internal val ADD_PARTIAL_ACCOUNT_STATE_ID = StateId("AddPartialAccount")
    }

    /**
     * Unchecked cast used by every signup-specific presenter call; it throws ClassCastException if
     * the machine was built with a presenter of another type.
     */
    private fun AbsAuthPresenter<*>.toAbsSignupPresenter(): AbsSignupPresenter<*> = this as AbsSignupPresenter<*>

    /**
     * Final state of the flow; it performs one presenter callback on entry and handles no events
     * of its own.
     */
    abstract inner class AbsTerminateSignup :
            BaseAuthState<TerminateSignupStateInitParams>(true, TERMINATE_SIGNUP_STATE_ID) {

        // Final so that subclasses cannot skip handleTerminate; handleTerminate reads params, so
        // it runs after the base enter handling.
        final override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        // Maps each common reason to exactly one presenter call: the two cancel reasons call the
        // cancel callbacks, ACCOUNT_EXISTS passes the account, and each of the five failure
        // reasons becomes the matching CommonSignupFailureReason. Override it to handle extra
        // reasons.
        open fun handleTerminate() {
            when (params.reason) {
                // Throws NullPointerException if the params were built for this reason without an
                // account.
                CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS -> {
                    presenter.toAbsSignupPresenter().signupFailedWithAccountExists(params.account!!)
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED -> {
                    presenter.toAbsSignupPresenter().signupFailed(AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED)
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE -> {
                    presenter.toAbsSignupPresenter().signupFailed(AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED -> {
                    presenter.toAbsSignupPresenter().signupFailed(AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED)
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES -> {
                    presenter.toAbsSignupPresenter().signupFailed(AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED)
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED -> {
                    presenter.toAbsSignupPresenter().signupFailed(AbsSignupPresenter.Companion.CommonSignupFailureReason.REASON_SITE_CREATION_FAILED)
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED -> {
                    presenter.toAbsSignupPresenter().signupCanceled()
                }
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION -> {
                    presenter.toAbsSignupPresenter().signupCanceledPostPartialAccountCreation()
                }
            }
        }
    }


    /**
     * Fetches sites, profile and any matched account for a token; any error the user acknowledges
     * ends signup with the bad-response reason.
     */
    inner class LoadSitesAndProfile : HandleError<LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {
        /**
         * Gives module code that holds this state, such as the action objects it subscribes with,
         * access to the enclosing machine.
         */
        internal val machine get() = this@AbsSignupStateMachine

        private var subscription: Subscription? = null

        /**
         * Runs on first init, on retry and on resume; the token is checked locally before any
         * request is made.
         */
        override fun init() {
            if (this@AbsSignupStateMachine.presenter.validateToken(params.authToken)) {
                loadSitesAndProfile(params, presenter.authConfig.atlassianTenantsType)
            } else {
                // No request was started, so the loading dialog is closed here before the error is
                // reported through HandleError.
                closeLoadingDialog()
                startErrorHandling(ValidationError(ValidationError.Type.INVALID_OAUTH_TOKENS, "Could not validate Auth Token."), "Could not parse Aa Token.")
            }
        }

        /**
         * Retry and resume both run the whole of init again, including token validation, rather
         * than resuming an existing request.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * Reached whatever the error type, so every acknowledged error from this state ends signup
         * through the terminate state.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            this@AbsSignupStateMachine.transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE))
        }

        /**
         * Takes params as an argument, which shadows the state's own params property; init passes
         * that same property in.
         */
        private fun loadSitesAndProfile(params: LoadSitesAndProfileStateInitParams,
                                        atlassianTenantsType: AtlassianTenants) {
            presenter.toggleLoading(R.string.auth_loading, true)
            // Keeps the subscription so that exit can cancel it; success and error are each
            // delivered to a separate action object that receives this state.
            subscription = this@AbsSignupStateMachine
                    .presenter
                    .toAbsSignupPresenter()
                    .getSitesAndProfileAndMatchedAccount(params.authToken, params.allowChangeOfAccountType, params.fromLogin)
                    .subscribe(LoadSitesAndProfileAction(this, atlassianTenantsType, params), LoadSitesAndProfileErrorAction(this))
        }

        /**
         * Runs the base exit before cancelling the request, so results that arrive after leaving
         * the state are not delivered.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Persists the partial account described by the token, profile and remote id; an acknowledged
     * error ends signup with the partial-persistence reason.
     */
    inner class AddPartialAccount : HandleError<AddPartialAccountStateInitParams>(ADD_PARTIAL_ACCOUNT_STATE_ID) {
        internal val machine get() = this@AbsSignupStateMachine

        private var subscription: Subscription? = null

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            this@AbsSignupStateMachine.transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED))
        }

        /**
         * Shows the loading message before subscribing; success and error go to separate action
         * objects that receive this state.
         */
        override fun init() {
            presenter.toggleLoading(R.string.auth_loading, true)
            subscription = presenter.toAbsSignupPresenter().addPartialAccount(
                    params.authToken,
                    params.profile,
                    params.accountRemoteId,
                    presenter.authEnvironment).subscribe(AddPartialAccountSuccessAction(this), AddPartialAccountErrorAction(this))
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Finishes account creation for the given products; it uses the base presenter method, so it
     * needs no cast, and one subscriber handles both outcomes.
     */
    inner class CompleteSignup : HandleError<CompleteSignupStateInitParams>(COMPLETE_SIGNUP_STATE_ID) {
        internal val machine get() = this@AbsSignupStateMachine

        private var subscription: Subscription? = null

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            this@AbsSignupStateMachine.transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED))
        }

        /**
         * Uses the logging-in message rather than the generic loading one; a retry or resume calls
         * this again and starts a new request.
         */
        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            subscription = this@AbsSignupStateMachine.presenter
                    .completeAccountCreation(params.authToken, params.products, params.profile, params.accountRemoteId)
                    .subscribe(CompleteSignupSubscriber(this))
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
        }
    }

    /**
     * Asks the presenter to load joinable sites, then waits for the result to come back as events
     * through handle instead of through a subscription.
     */
    inner class LoadJoinableSites : BaseAuthState<LoadJoinableSitesStateInitParams>(false, LOAD_JOINABLE_SITES_STATE_ID) {

        /**
         * The load starts after the base enter handling, since loadJoinableSites reads the params
         * for this state.
         */
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            loadJoinableSites()
        }

        /**
         * The base handler runs first; events that match no branch are ignored here.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            when (event) {
                is LaunchSiteCreation -> transitionTo(StartSiteCreationStateInitParams(params.accountLocalId, params.profile, event.joinableSites))
                // All four cancel or abandon outcomes share one reason, because a partial account
                // already exists at this point.
                JoinableSitesCanceled,
                SiteJoiningFailed,
                SiteJoiningCanceled,
                SiteJoiningTrackingAbandonedAfterSiteJoining -> {
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
                }
                // A failure to retrieve the sites has its own failure reason, unlike the cancel
                // outcomes above.
                JoinableSitesFailed -> {
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES))
                }
                is SiteJoined -> {
                    // Joining a site reloads sites and profile with a token fetched for the local
                    // account and the profile's email, using the default flags.
                    transitionTo(LoadSitesAndProfileStateInitParams(presenter.toAbsSignupPresenter().getAccountToken(params.accountLocalId), params.profile.email))
                }
                // Persistence failure after joining reports the same reason as CompleteSignup's
                // persistence failure.
                SiteJoiningFailedWithPersistenceFailed -> {
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED))
                }
            }
        }

        private fun loadJoinableSites() {
            presenter.toAbsSignupPresenter().loadJoinableSites(params.accountLocalId, params.profile)
        }
    }

    /**
     * Asks the presenter to start site creation and routes the outcome events; the params may hold
     * joinable sites carried over from LoadJoinableSites.
     */
    inner class StartSiteCreation : BaseAuthState<StartSiteCreationStateInitParams>(true, START_SITE_CREATION_STATE_ID) {

        /**
         * Site creation starts after the base enter handling, since startSiteCreation reads the
         * params for this state.
         */
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            startSiteCreation()
        }

        private fun startSiteCreation() {
            presenter.toAbsSignupPresenter().startSiteCreation(params.accountLocalId, params.profile)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            when (event) {
                is SiteCreated -> transitionTo(LoadSitesAndProfileStateInitParams(presenter.toAbsSignupPresenter().getAccountToken(params.accountLocalId), params.profile.email))
                // A cancel returns to joinable sites only if some were passed in. For example, a
                // list of two sites goes back to LoadJoinableSites, which loads the sites again,
                // while a null or empty list ends signup as canceled.
                SiteCreationCanceled -> {
                    if (hasJoinableSites()) transitionTo(LoadJoinableSitesStateInitParams(params.accountLocalId, params.profile))
                    else transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
                }
                SiteCreationFailed -> {
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED))
                }
                // Abandoning tracking after creation has started counts as a cancel, since the
                // partial account already exists.
                SiteCreationTrackingAbandonedAfterSiteCreationStarted -> {
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
                }
            }
        }

        /**
         * A null list gives false through the elvis operator, so the default params behave like an
         * empty list.
         */
        private fun hasJoinableSites(): Boolean {
            return params.joinableSites?.isNotEmpty() ?: false
        }
    }
}
