/*
 * Runs the signup flow as a state machine whose first state shows the OAuth signup view and waits
 * for its outcome. An OAuth result moves on to loading sites and profile with the token. Cancel,
 * failure or back press move to the terminate state, carrying a reason from TerminateReason.
 * initStates registers seven states, and each state reaches the presenter by casting it to
 * SignupActivityPresenter. The terminate state reports every reason declared here to the presenter
 * as a cancel and passes any other reason to the inherited handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class SignupStateMachine constructor(
    presenter: SignupActivityPresenter
) : AbsSignupStateMachine(TAG, presenter) {
    companion object {
        val TAG = "SignupStateMachine"

        /**
         * The same id is given to the StartSignupWithOAuth state and to its init params, which
         * pairs the two.
         */
        internal val START_SIGNUP_WITH_OAUTH_STATE_ID: StateId = StateId("StartSignupWithOAuth")

        internal enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED,
            TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED;

            // Parcelled by ordinal
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                override fun createFromParcel(parcel: Parcel): TerminateReason {
                    // An ordinal outside the constants throws ArrayIndexOutOfBoundsException, and
                    // reordering or inserting constants changes which reason an existing parcel
                    // restores.
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<TerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * These are the events the start state reacts to; only the result event carries data, the
         * OAuth token.
         */
        internal sealed class SignupSMEvent(val eventId: Int) : AbsSignupStateMachineEvent {
            object OAuthSignupCanceled : SignupSMEvent(340)
            object OAuthSignupFailed : SignupSMEvent(341)
            data class OAuthSignupResultAvailable(val result: AuthTokenOAuth) : SignupSMEvent(342)
        }

        internal sealed class SignupStateInitParams(stateId: StateId) : AbsSignupStateInitParams(stateId) {
            class StartSignupWithOAuthStateInitParams : SignupStateInitParams(START_SIGNUP_WITH_OAUTH_STATE_ID) {
                companion object CREATOR :
                    Parcelable.Creator<StartSignupWithOAuthStateInitParams?> {
                    override fun createFromParcel(parcel: Parcel): StartSignupWithOAuthStateInitParams {
                        // The params carry no fields, so nothing is read from the parcel and a
                        // fresh instance is returned.
                        return StartSignupWithOAuthStateInitParams()
                    }

                    override fun newArray(size: Int): Array<StartSignupWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Seven states are registered; this class customizes only the start and terminate states.
     */
    override fun initStates(): Set<BaseSMState<out AbsSignupStateInitParams>> {
        return setOf<BaseSMState<out AbsSignupStateInitParams>>(
            StartSignupWithOAuth(),
            LoadSitesAndProfile(),
            LoadJoinableSites(),
            AddPartialAccount(),
            StartSiteCreation(),
            CompleteSignup(),
            TerminateSignup()
        )
    }

    private fun AbsAuthPresenter<*>?.toSignupPresenter(): SignupActivityPresenter {
        // This is an unchecked cast: a presenter of any other type, or null, throws at the call
        // site.
        return this as SignupActivityPresenter
    }

    private inner class StartSignupWithOAuth : BaseAuthState<SignupStateInitParams.StartSignupWithOAuthStateInitParams>(
        false,
        START_SIGNUP_WITH_OAUTH_STATE_ID
    ) {
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            // Entering the state shows the OAuth signup view, and the state then waits for one of
            // the events handled below.
            presenter.toSignupPresenter().showSignupWithOAuthView()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // Events not listed here are ignored, and the machine stays in this state.
            when (event) {
                is SignupSMEvent.OAuthSignupResultAvailable -> {
                    // The OAuth token is wrapped in an AuthToken for the sites-and-profile load,
                    // and the password is given as empty.
                    transitionTo(
                        LoadSitesAndProfileStateInitParams(
                            AuthToken(event.result),
                            password = ""
                        )
                    )
                }
                is SignupSMEvent.OAuthSignupCanceled -> {
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED))
                }
                is SignupSMEvent.OAuthSignupFailed -> {
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED))
                }
                is AbsAuthViewStateMachine.Companion.BackPressed -> {
                    // A back press is reported with the same reason as an OAuth cancel.
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED))
                }
            }
        }
    }

    private inner class TerminateSignup : AbsTerminateSignup() {
        override fun handleTerminate() {
            // The cast requires this state to be entered only with TerminateSignupStateInitParams;
            // any other params type throws.
            val reason = (params as TerminateSignupStateInitParams).reason
            // Every reason declared in this class, including the OAuth failure, ends as
            // signupCanceled on the presenter; reasons from other enums go to super.
            if (reason == TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED
                || reason == TerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED
                || reason == TerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED
            ) {
                presenter.toSignupPresenter().signupCanceled()
            } else {
                super.handleTerminate()
            }
        }
    }
}
