/*
 * Handles a "site is ready" email link as a state machine with four states. The first validates
 * the link and finds a matching local account. The second reloads that account's sites and profile
 * and checks that the new site is among them. The third completes sign-up, and the fourth
 * terminates with a reason. Each state is reached by passing its parcelable init-params subclass,
 * whose state id picks the state, to transitionTo. The three working states run presenter
 * observables, keep the subscription, and drop it on exit. Errors go through startErrorHandling,
 * and once acknowledged they are mapped to a TerminationReason, except one case: a partial account
 * whose new site is missing still completes sign-up.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import java.net.URL
import rx.Subscriber
import rx.Subscription

/**
 * The constructor hands the presenter to the base class as the view presenter and also keeps it
 * under its concrete type, so the states can use the site-ready operations the base type does not
 * expose.
 */
class SiteIsReadyEmailStateMachine(presenter: SiteIsReadyEmailPresenter) :
    AbsAuthViewStateMachine<SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams>(TAG, presenter) {

    /**
     * Holds the same object as presenter, typed as SiteIsReadyEmailPresenter. Validation, site
     * loading, account completion and the termination callbacks are called through it, while
     * loading-dialog toggling goes through presenter.
     */
    private val siteIsReadyPresenter: SiteIsReadyEmailPresenter = presenter

    companion object {
        val TAG: String = "SiteIsReadyEmailStateMachine"
        /**
         * Each params subclass passes one of these ids to its base constructor, which ties that
         * params type to the state built with the same id in initStates.
         */
        internal val START_PROCESSING_SITE_IS_READY_STATE_ID: AbsViewStateMachineV2.Companion.StateId =
            AbsViewStateMachineV2.Companion.StateId("StartProcessingSiteIsReady")
        internal val TERMINATE_SIGN_UP_STATE_ID: AbsViewStateMachineV2.Companion.StateId =
            AbsViewStateMachineV2.Companion.StateId("TerminateSignUpInitParams")
        internal val COMPLETE_SIGN_UP_STATE_ID: AbsViewStateMachineV2.Companion.StateId =
            AbsViewStateMachineV2.Companion.StateId("CompleteSignUp")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID: AbsViewStateMachineV2.Companion.StateId =
            AbsViewStateMachineV2.Companion.StateId("LoadSitesAndProfile")
        /**
         * Bundle key under which LoadSitesAndProfile saves the remote id of the account it last
         * loaded, so restore can fetch that account again.
         */
        const val KEY_EXISTING_ACCOUNT_ID = "KEY_EXISTING_ACCOUNT_ID"

        /**
         * TerminateSignUpInitParams writes these constants as their ordinal and reads them back
         * with values()[ordinal]. Reordering or inserting constants therefore changes what an
         * already-saved parcel decodes to.
         */
        enum class TerminationReason {
            TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
            TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
            TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
            TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED
        }

        /**
         * The private constructor together with sealed keeps the param types to the four nested
         * subclasses, one per state id.
         */
        sealed class SiteIsReadyEmailStateInitParams private constructor(stateId: AbsViewStateMachineV2.Companion.StateId) :
            AbsViewStateMachineV2.Companion.StateInitParams(stateId) {

            /**
             * Carries the raw link string from the email. Only that string goes into the parcel.
             */
            data class ValidateSiteIsReadyEmailInitParams(val siteReadyUrl: String) :
                SiteIsReadyEmailStateInitParams(START_PROCESSING_SITE_IS_READY_STATE_ID) {

                companion object CREATOR : Parcelable.Creator<ValidateSiteIsReadyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateSiteIsReadyEmailInitParams {
                        return ValidateSiteIsReadyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateSiteIsReadyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Reads back the single string written by writeToParcel. A null read fails at the
                 * !! assertion.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(siteReadyUrl)
                }
            }

            /**
             * Carries the remote id of the account matched during validation, and the new site's
             * URL string that isNewlyCreatedSiteAvailable compares hosts against.
             */
            class LoadSitesAndProfileStateInitParams(
                val matchedAccountRemoteId: String,
                val newSiteUrl: String
            ) :
                SiteIsReadyEmailStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileStateInitParams {
                        return LoadSitesAndProfileStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoadSitesAndProfileStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Reads matchedAccountRemoteId and then newSiteUrl, the same order in which
                 * writeToParcel writes them. A null string fails at the !! assertion.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(matchedAccountRemoteId)
                    parcel.writeString(newSiteUrl)
                }

                override fun describeContents(): Int {
                    return 0
                }
            }

            /**
             * Holds everything completeAccountCreation needs. It is built only by
             * transitionToCompleteSignUpState from a loaded AuthAccount.
             */
            class CompleteSignUpInitParams(
                val authToken: AuthToken,
                val products: List<AuthProduct>,
                val profile: AuthAccountProfile,
                val remoteId: String
            ) :
                SiteIsReadyEmailStateInitParams(COMPLETE_SIGN_UP_STATE_ID) {

                companion object CREATOR : Parcelable.Creator<CompleteSignUpInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteSignUpInitParams {
                        return CompleteSignUpInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteSignUpInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Reads token, products, profile and remote id in the order writeToParcel writes
                 * them after the super call. A null for any of them fails at its !! assertion.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!,
                    parcel.createTypedArrayList(AuthProduct.CREATOR)!!,
                    parcel.readParcelable<AuthAccountProfile>(AuthAccountProfile::class.java.classLoader)!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeTypedList(products)
                    parcel.writeParcelable(profile, flags)
                    parcel.writeString(remoteId)
                }

                override fun describeContents(): Int {
                    return 0
                }
            }

            /**
             * authAccount is required only for
             * TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS, where handleTerminate passes
             * it on with !!. The other reasons ignore it.
             */
            class TerminateSignUpInitParams(
                val terminationReason: TerminationReason,
                val authAccount: AuthAccount?
            ) :
                SiteIsReadyEmailStateInitParams(TERMINATE_SIGN_UP_STATE_ID) {

                companion object CREATOR : Parcelable.Creator<TerminateSignUpInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateSignUpInitParams {
                        return TerminateSignUpInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateSignUpInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

                // The account is not parcelled, so it is null after restoring
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()], null)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Written as an ordinal. For example,
                    // TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS is written as 3 and
                    // decoded back through values()[3].
                    parcel.writeInt(terminationReason.ordinal)
                }
            }
        }
    }

    /**
     * Registers one instance of each of the four states. Each params type reaches its state
     * through the state id it carries.
     */
    override fun initStates(): Set<AbsViewStateMachineV2<SiteIsReadyEmailStateInitParams, AuthViewStateMachineEvent>.BaseSMState<out SiteIsReadyEmailStateInitParams>> =
        setOf(StartProcessingSiteIsReadyEmail(), LoadSitesAndProfile(), CompleteSignUp(), TerminateSignUp())

    /**
     * Entry state. It asks the presenter to validate the site-ready URL and look up a matching
     * account, then either moves on to LoadSitesAndProfile or raises an error that always ends in
     * TerminateSignUp.
     */
    private inner class StartProcessingSiteIsReadyEmail :
        HandleError<SiteIsReadyEmailStateInitParams.ValidateSiteIsReadyEmailInitParams>(
            START_PROCESSING_SITE_IS_READY_STATE_ID,
            true
        ) {

        private var subscription: Subscription? = null

        override fun init() {
            validateSiteIsReadyEmail()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            // No retry for this state
        }

        // Resuming starts the validation again from the beginning, including showing the loading
        // dialog.
        override fun resumeCalled() {
            validateSiteIsReadyEmail()
        }

        // Shows the validating dialog and subscribes to the presenter's validation. The success
        // value is destructured into the account, which may be null, and the parsed link. Both
        // callbacks close the dialog before deciding the next step.
        private fun validateSiteIsReadyEmail() {
            presenter.toggleLoading(R.string.auth_validating_site_creation_email, true)

            subscription = siteIsReadyPresenter
                .validateSiteReadyUrlAndGetAccountIfFound()
                .subscribe(
                    { (authAccount, authSiteReadyLink) ->

                        closeLoadingDialog()

                        if (authAccount != null) {
                            transitionTo(
                                SiteIsReadyEmailStateInitParams.LoadSitesAndProfileStateInitParams(
                                    authAccount.remoteId!!,
                                    authSiteReadyLink.url.toString()
                                )
                            )
                        } else {
                            // No matching account is treated as an error. onErrorAcknowledged
                            // later turns its type into
                            // TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT.
                            startErrorHandling(
                                ValidationError(ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT),
                                "No matching account found "
                            )
                        }
                    },
                    { error ->

                        closeLoadingDialog()

                        // AuthSiteReadyLinkException is converted to the invalid-link error type.
                        // Any other throwable is passed unchanged, and unless its acknowledged
                        // type matches one of the cases in onErrorAcknowledged, it ends as
                        // TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED.
                        when (error) {
                            is AuthSiteReadyLinkException ->
                                startErrorHandling(
                                    ValidationError(ValidationError.Type.SITE_CREATION_INVALID_LINK),
                                    "Invalid Site Url"
                                )

                            else -> startErrorHandling(error, "Invalid Site Url")
                        }
                    }
                )
        }

        // Every acknowledged error in this state ends in termination with a null account, because
        // no account has been loaded yet.
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            when (errorType) {
                ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT -> {
                    transitionTo(
                        SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                            TerminationReason.TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
                            null
                        )
                    )
                }

                ValidationError.Type.SITE_CREATION_INVALID_LINK -> {
                    transitionTo(
                        SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                            TerminationReason.TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
                            null
                        )
                    )
                }
                else -> {
                    transitionTo(
                        SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                            TerminationReason.TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED,
                            null
                        )
                    )
                }
            }
        }

        // Unsubscribing after super.exit stops a validation result that arrives after the state
        // was left from closing the dialog or calling transitionTo from a state that is no longer
        // current.
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Refreshes the matched account's sites and profile. If the new site is present, or the
     * account is partial, it moves to CompleteSignUp; otherwise it terminates.
     */
    private inner class LoadSitesAndProfile :
        HandleError<SiteIsReadyEmailStateInitParams.LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {

        private var subscription: Subscription? = null
        /**
         * The account from the latest successful load. onErrorAcknowledged reads it, and across
         * save and restore it survives only as its remote id.
         */
        private var existingAccount: AuthAccount? = null

        override fun init() {
            loadSitesAndProfile(params.matchedAccountRemoteId)
        }

        /**
         * Retry and resume both repeat the whole load for the same remote id from the params.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * existingAccount is set in the success callback before SITE_CREATION_NEW_SITE_NOT_CREATED
         * is raised, so the !! holds in the same run. After a restore it depends on
         * getExistingAccount returning the account.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            when (errorType) {
                // A partial account still goes to CompleteSignUp even though the new site was not
                // found. A full account is reported as already existing instead.
                ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED -> {
                    if (existingAccount!!.isAccountPartial()) {
                        siteIsReadyPresenter.trackAnalyticsPartialAccountExistingNewSiteNotFound()
                        transitionToCompleteSignUpState(existingAccount!!)
                    } else {
                        siteIsReadyPresenter.trackAnalyticsAccountExistingNewSiteNotFound()
                        transitionTo(
                            SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                                TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS,
                                authAccount = existingAccount
                            )
                        )
                    }
                }
                else -> {
                    // Covers NO_SITES and load failures. existingAccount can still be null here
                    // when the first load failed, since it is only set on success.
                    transitionTo(
                        SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                            TerminationReason.TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
                            authAccount = existingAccount
                        )
                    )
                }
            }
        }

        /**
         * Shows the loading dialog and subscribes to the sites-and-profile update for the given
         * remote id.
         */
        private fun loadSitesAndProfile(matchedAccountRemoteId: String) {
            presenter.toggleLoading(R.string.auth_loading, true)

            subscription =
                siteIsReadyPresenter.updateSitesAndProfileForAccount(matchedAccountRemoteId)
                    .subscribe(
                        { authAccount ->

                            existingAccount = authAccount

                            // The account is stored before this point and before any branching, so
                            // every error raised below can see it once acknowledged.
                            closeLoadingDialog()

                            // Only the first product's site list is examined. An empty list is
                            // reported as NO_SITES rather than as a missing new site.
                            if (authAccount.productList!![0].siteList.size > 0) {
                                // When the new site's host is among the loaded sites, a partial
                                // account completes sign-up and a full account terminates as
                                // already existing. Either way an analytics event is tracked
                                // first.
                                if (isNewlyCreatedSiteAvailable(authAccount.productList!![0].siteList)) {
                                    if (authAccount.isAccountPartial()) {
                                        siteIsReadyPresenter.trackAnalyticsPartialAccountExistingNewSiteFound()
                                        transitionToCompleteSignUpState(authAccount)
                                    } else {
                                        siteIsReadyPresenter.trackAnalyticsAccountExistingNewSiteFound()
                                        transitionTo(
                                            SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                                                TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS,
                                                authAccount = authAccount
                                            )
                                        )
                                    }
                                } else {
                                    // Sites exist but none has the new site's host. Acknowledging
                                    // this error leads to the partial or full account branch in
                                    // onErrorAcknowledged.
                                    startErrorHandling(
                                        ValidationError(ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED),
                                        "new site not created successfully"
                                    )
                                }
                            } else {
                                startErrorHandling(
                                    ValidationError(ValidationError.Type.NO_SITES),
                                    "No Sites Present"
                                )
                            }
                        },
                        { error ->
                            closeLoadingDialog()
                            startErrorHandling(
                                error,
                                "Failed to load sites and profile while site creation processing"
                            )
                        }
                    )
        }

        /**
         * Copies the token, product list, profile and remote id into the sign-up params. Each of
         * them must be non-null, or the !! assertion fails.
         */
        fun transitionToCompleteSignUpState(authAccount: AuthAccount) {
            transitionTo(
                SiteIsReadyEmailStateInitParams.CompleteSignUpInitParams(
                    authAccount.authToken!!,
                    authAccount.productList!!,
                    authAccount.userProfile!!,
                    authAccount.remoteId!!
                )
            )
        }

        fun isNewlyCreatedSiteAvailable(siteList: List<AuthSite>): Boolean {

            val newSiteUrl: URL = URL(params.newSiteUrl)

            siteList.forEach { site ->
                if (site.isSiteUrlHostSameAs(newSiteUrl)) return true
            }

            return false
        }

        /**
         * Only the remote id goes into the bundle, not the account itself, and nothing is written
         * when no account has been loaded yet.
         */
        override fun save(outState: Bundle) {
            super.save(outState)
            existingAccount?.let { outState.putString(KEY_EXISTING_ACCOUNT_ID, it.remoteId) }
        }

        /**
         * When the key is absent, existingAccount keeps its current value. When it is present, the
         * account is fetched again from the presenter by that remote id.
         */
        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            val accountRemoteId = savedState.getString(KEY_EXISTING_ACCOUNT_ID)
            accountRemoteId?.let {
                existingAccount = siteIsReadyPresenter.getExistingAccount(it)
            }

        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Persists the account through completeAccountCreation. A failure ends in TerminateSignUp with
     * the persistence-failed reason.
     */
    private inner class CompleteSignUp :
        HandleError<SiteIsReadyEmailStateInitParams.CompleteSignUpInitParams>(COMPLETE_SIGN_UP_STATE_ID) {

        private var subscription: Subscription? = null

        /**
         * Retry and resume both call init, so every attempt shows the logging-in dialog again
         * before resubscribing.
         */
        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            handleState()
        }

        /**
         * The reason is the same whatever the error type, and the account is not passed on.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams(
                    TerminationReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
                    null
                )
            )
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * Items emitted by the observable are ignored. Completion only closes the loading dialog,
         * and this state makes no transition of its own on success.
         */
        private fun handleState() {
            subscription = siteIsReadyPresenter
                .completeAccountCreation(
                    params.authToken,
                    params.products,
                    params.profile,
                    params.remoteId
                ).subscribe(object : Subscriber<Any?>() {
                    override fun onCompleted() {
                        closeLoadingDialog()
                    }

                    // The error goes to startErrorHandling, whose acknowledgement leads to
                    // onErrorAcknowledged and termination.
                    override fun onError(e: Throwable) {
                        closeLoadingDialog()
                        startErrorHandling(e, "Failed to complete account creation")
                    }

                    override fun onNext(result: Any?) {
                    }
                })
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Final state. It reports the outcome to the presenter as soon as it is entered and starts no
     * async work, so it has no subscription to clean up.
     */
    private inner class TerminateSignUp :
        BaseAuthState<SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams>(false, TERMINATE_SIGN_UP_STATE_ID) {
        /**
         * Runs in enter after super.enter has received the incoming params, which handleTerminate
         * then reads.
         */
        override fun enter(params: SiteIsReadyEmailStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // The when covers all six reasons. Five of them report the same termination callback,
            // and only already-exists hands an account to the presenter.
            when (params.terminationReason) {
                TerminationReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
                TerminationReason.TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
                TerminationReason.TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
                TerminationReason.TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
                TerminationReason.TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED ->
                    siteIsReadyPresenter.siteIsReadyEmailVerificationTerminated()
                // Both places that build this reason pass an account that has already been loaded
                // (one asserted with !! just before), so the !! here expects that account.
                TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS ->
                    siteIsReadyPresenter.accountAlreadyExists(params.authAccount!!)
            }
        }
    }
}
