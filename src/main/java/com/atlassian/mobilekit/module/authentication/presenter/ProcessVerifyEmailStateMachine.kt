/*
 * Runs the signup steps that follow an email verification link, as a state machine on top of
 * AbsSignupStateMachine. ValidateVerifyEmail asks the presenter to validate the link and find any
 * matching account. It then ends the flow, resumes a partial signup, or waits for the auth feature
 * flags before handing the link to StartVerifyEmailHandlingWithOAuth. That state reacts to OAuth
 * result, cancel, failure and back events by moving to the shared load, complete or terminate
 * states. TerminateVerifyEmail turns this flow's own two failure reasons into
 * presenter.signupFailed calls. States share the presenter, and ValidateVerifyEmail keeps its Rx
 * subscriptions so that exit can cancel them.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyCanceled
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyFailed
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyResultAvailable
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailStateMachine.Companion.VerifyEmailStateInitParams.StartVerifyEmailHandlingWithOAuthStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailStateMachine.Companion.VerifyEmailStateInitParams.ValidateVerifyEmailInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CompleteSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.StartSiteCreationStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.subscriptions.CompositeSubscription
import com.atlassian.mobilekit.module.authentication.processverifyemail.UnexpectedVerifyEmailDomainException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailExpiredException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailMismatchException

/**
 * The presenter is passed to the base class as well. Every toVerifyEmailPresenter cast in this
 * class relies on it being a ProcessVerifyEmailPresenter.
 */
class ProcessVerifyEmailStateMachine(presenter: ProcessVerifyEmailPresenter) :
        AbsSignupStateMachine(TAG, presenter) {

    companion object {
        /**
         * Used as the state machine tag given to the base class and as the log tag when the
         * feature flag subscription fails.
         */
        const val TAG = "VerifyEmailStateMachine"
        /**
         * Each id is given both to a state class and to its matching init params class. This keeps
         * a params object and the state it starts tied to the same StateId.
         */
        internal val VALIDATE_VERIFY_EMAIL_STATE_ID = AbsViewStateMachineV2.Companion.StateId("ValidateVerifyEmail")
        internal val START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID = AbsViewStateMachineV2.Companion.StateId("StartVerifyEmailHandlingWithOAuth")

        /**
         * Events posted into this machine while the OAuth state is active. Each has a fixed
         * integer id, and only OAuthVerifyResultAvailable carries data: the OAuth token result.
         */
        internal sealed class VerifyEmailSMEvent(val eventId: Int) : AbsSignupStateMachineEvent {
            data class OAuthVerifyResultAvailable(val result: AuthTokenOAuth) : VerifyEmailSMEvent(332)
            object OAuthVerifyCanceled : VerifyEmailSMEvent(330)
            object OAuthVerifyFailed : VerifyEmailSMEvent(331)
        }

        /**
         * Parcelable start parameters for the two states defined in this class. Each carries the
         * verify email URL.
         */
        internal sealed class VerifyEmailStateInitParams(stateId: AbsViewStateMachineV2.Companion.StateId) :
            AbsSignupStateInitParams(stateId) {
            data class ValidateVerifyEmailInitParams(
                val verifyEmailUrl: String
            ) : VerifyEmailStateInitParams(VALIDATE_VERIFY_EMAIL_STATE_ID) {

                /**
                 * Rebuilds the params from a parcel by reading one string. A null string there
                 * throws because of the non-null assertion.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(verifyEmailUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidateVerifyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateVerifyEmailInitParams {
                        return ValidateVerifyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateVerifyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class StartVerifyEmailHandlingWithOAuthStateInitParams(
                    val verifyEmailUrl: String
            ) : VerifyEmailStateInitParams(START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID) {

                /**
                 * Reads back only the URL string. A null string throws on the non-null assertion.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(verifyEmailUrl)
                }

                companion object CREATOR : Parcelable.Creator<StartVerifyEmailHandlingWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartVerifyEmailHandlingWithOAuthStateInitParams {
                        return StartVerifyEmailHandlingWithOAuthStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartVerifyEmailHandlingWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

        }

        /**
         * Reasons specific to this flow. TerminateVerifyEmail maps both of them to presenter
         * failures; common reasons go to the base terminate handling.
         */
        enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL,
            TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Only the ordinal is written, so reordering or inserting constants changes what
                // an already written parcel decodes to.
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                override fun createFromParcel(parcel: Parcel): TerminateReason {
                    // Looks the reason up by ordinal. An int outside 0..1 throws
                    // ArrayIndexOutOfBoundsException.
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<TerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unchecked cast that throws ClassCastException for any other presenter type. It holds for the
     * presenter given to the constructor.
     */
    private fun AbsAuthPresenter<*>.toVerifyEmailPresenter(): ProcessVerifyEmailPresenter {
        return this as ProcessVerifyEmailPresenter
    }

    /**
     * Registers the eight states this machine can move between. ValidateVerifyEmail,
     * StartVerifyEmailHandlingWithOAuth and TerminateVerifyEmail are defined in this class.
     */
    override fun initStates(): Set<AbsViewStateMachineV2<AbsSignupStateInitParams, AuthViewStateMachineEvent>.BaseSMState<out AbsSignupStateInitParams>> {
        return setOf(
                ValidateVerifyEmail(),
                StartVerifyEmailHandlingWithOAuth(),
                LoadSitesAndProfile(),
                LoadJoinableSites(),
                AddPartialAccount(),
                StartSiteCreation(),
                CompleteSignup(),
                TerminateVerifyEmail()
        )
    }

    /**
     * State that represents validating an email verification link using verify email token
     *
     * Depending on the account matched for the link, the signup continues with OAuth, site creation,
     * joinable sites or completion, or terminates when the account already exists.
     *
     * If the link is NOT valid the error is handled here and the user can retry the validation.
     */
    private inner class ValidateVerifyEmail : HandleError<ValidateVerifyEmailInitParams>(VALIDATE_VERIFY_EMAIL_STATE_ID) {
        /**
         * Holds the validation and feature flag subscriptions so that exit can cancel them. It is
         * null after exit, so any later add is skipped.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        override fun init() {
            // show waiting state and start validating the link
            presenter.showWaitingState()
            validateVerifyEmail()
        }

        /**
         * Each resume starts a fresh validation, adding another subscription to the composite.
         */
        override fun resumeCalled() {
            validateVerifyEmail()
        }

        /**
         * Override default HandleError implementation for task retry.
         *
         * Performs a retry of validating the verify email link
         */
        override fun retryTask(errorType: ValidationError.Type) {
            validateVerifyEmail()
        }

        /**
         * Whatever error type was shown, acknowledging it ends the flow with the bad verify email
         * reason.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL))
        }

        private fun validateVerifyEmail() {
            // The loading indicator switched on here is closed first in both the success and the
            // error callback.
            presenter.toggleLoading(R.string.auth_validating_verify_email, true)
            // The result is a pair of the matched account, possibly MatchedAccount.None, and the
            // parsed AuthVerifyEmail.
            val validateVerifyEmailAndGetAccountIfFound = presenter.toVerifyEmailPresenter().validateVerifyEmailAndGetAccountIfFound().subscribe({ result ->
                val matchedAccount = result.first
                val authVerifyEmail: AuthVerifyEmail = result.second
                closeLoadingDialog()
                when (matchedAccount) {
                    is MatchedAccount.None -> {
                        // The URL comes from the parsed AuthVerifyEmail rather than from the init
                        // params. The move to the OAuth state only happens once the feature flag
                        // subject emits.
                        transitionToRetrieveTokensState(authVerifyEmail.url.toString())
                    } // no existing account, proceed with regular signup
                    is MatchedAccount.Complete -> {
                        // A fully set up account ends the flow with the existing account attached,
                        // so the base terminate state can report it.
                        transitionTo(
                            TerminateSignupStateInitParams(
                                CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                                matchedAccount.account
                            )
                        )
                    }
                    is MatchedAccount.PartialWithSitesAndToken -> {
                        val account = matchedAccount.account
                        // Each non-null assertion throws if the partial account lacks its token,
                        // remote id, profile or product list, so this branch needs all four set.
                        transitionTo(
                            CompleteSignupStateInitParams(
                                account.authToken!!,
                                account.remoteId!!,
                                account.userProfile!!,
                                account.productList!!
                            )
                        )
                    }

                    is MatchedAccount.Partial -> {
                        val account = matchedAccount.account
                        // For example, a partial account with a pending site creation goes to
                        // StartSiteCreation; otherwise the flow loads joinable sites. Both paths
                        // pass the local id and the non-null profile.
                        if (account.hasPendingCreationSites()) {
                            // if the user has a pending creation, start site creation
                            transitionTo(
                                StartSiteCreationStateInitParams(
                                    account.localId, account.userProfile!!
                                )
                            )
                        } else {
                            transitionTo(LoadJoinableSitesStateInitParams(account.localId, account.userProfile!!))
                        }
                    }
                }
            }) { error ->
                closeLoadingDialog()
                // Known link errors become ValidationError types for HandleError to show. Invalid
                // link and unexpected domain share INVALID_VERIFY_EMAIL.
                when (error) {
                    is AuthVerifyEmailException, is UnexpectedVerifyEmailDomainException -> {
                        startErrorHandling(ValidationError(ValidationError.Type.INVALID_VERIFY_EMAIL), "Invalid verify email received")
                    }
                    is VerifyEmailExpiredException -> {
                        startErrorHandling(ValidationError(ValidationError.Type.VERIFY_EMAIL_EXPIRED), "Verify email expired")
                    }
                    is VerifyEmailMismatchException -> {
                        startErrorHandling(ValidationError(ValidationError.Type.VERIFY_EMAIL_MISMATCH), "Verify email mismatch")
                    }
                    else -> {
                        // Any other error is passed to the error handling as it is, with a generic
                        // message.
                        startErrorHandling(error, "Unknown Invitation Error")
                    }
                }
            }

            // Adding the subscription after subscribe means exit can cancel a validation that is
            // still running.
            compositeSubscription?.add(validateVerifyEmailAndGetAccountIfFound)
        }

        override fun exit() {
            // The base exit runs first. The subscriptions are then cancelled so no callback can
            // call transitionTo after this state has been left.
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        fun transitionToRetrieveTokensState(verifyEmailUrl: String) {
            // Wait for the auth feature flags, update analytics with the account type and
            // continue retrieving authentication tokens with OAuth

            val authFeatureFlagDelaySubscription = presenter.authFeatureFlagDelaySubject
                .subscribe({ pair ->
                    val isAuthTokenEnabled = pair.second
                    presenter.updateAnalytics(eventPropertiesForAnalytics(isAuthTokenEnabled))

                    transitionTo(StartVerifyEmailHandlingWithOAuthStateInitParams(verifyEmailUrl))
                }, { error ->
                    Sawyer.safe.e(TAG, error, "Unable to get AuthSettings Sign Up flag")
                })

            // Tracked in the same composite so that exit also cancels the wait for the flags.
            compositeSubscription?.add(authFeatureFlagDelaySubscription)

        }
    }

    private inner class StartVerifyEmailHandlingWithOAuth: BaseAuthState<StartVerifyEmailHandlingWithOAuthStateInitParams>(false,
            START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID) {
        /**
         * super.enter runs before the URL is read from this.params. The enter argument is typed as
         * the base AbsSignupStateInitParams.
         */
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            // Starts OAuth processing of the link. The outcome comes back later as one of the
            // VerifyEmailSMEvent events handled below.
            presenter.toVerifyEmailPresenter().startVerifyEmailProcessingWithOAuth(this.params.verifyEmailUrl)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)

            // The OAuth result is wrapped in an AuthToken and passed to LoadSitesAndProfile with
            // an empty string and false.
            if (event is OAuthVerifyResultAvailable) {
                val authToken = AuthToken(event.result)
                transitionTo(LoadSitesAndProfileStateInitParams(authToken, "", false))
            } else if (event is OAuthVerifyCanceled) {
                transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED))
            } else if (event is OAuthVerifyFailed) {
                transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED))
            } else if (event is BackPressed) {
                transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED))
            }
        }
    }

    private inner class TerminateVerifyEmail : AbsTerminateSignup() {
        /**
         * Only the two reasons declared in this class reach the presenter's signupFailed here.
         * Common reasons such as account exists or signup canceled fall through to the base
         * handleTerminate.
         */
        override fun handleTerminate() {
            val reason = this.params.reason
            if (reason == TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL) {
                presenter.toVerifyEmailPresenter().signupFailed(ProcessVerifyEmailPresenter.Companion.VerifyEmailFailedReason.REASON_BAD_VERIFY_EMAIL)
            } else if (reason == TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED) {
                presenter.toVerifyEmailPresenter().signupFailed(ProcessVerifyEmailPresenter.Companion.VerifyEmailFailedReason.REASON_VERIFY_EMAIL_OAUTH_FAILED)
            } else {
                super.handleTerminate()
            }
        }
    }
}
