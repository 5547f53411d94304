/*
 * Base for authentication screen state machines built on AbsViewStateMachineV2. Every state
 * extends BaseAuthState, whose loading flag onPreTransition compares across a transition to show
 * or hide the presenter's waiting UI. HandleError lets a state enter an error mode through
 * startErrorHandling, which records the error type and shows it. While that mode is set, init and
 * resumeCalled are skipped, and the next event clears the mode, with RetryFailedTask routed to
 * retryTask and ErrorAcknowledged to onErrorAcknowledged. The flag and type are written to and
 * read from a Bundle so a pending error survives recreation, and exit clears them.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type

abstract class AbsAuthViewStateMachine<StateMachineParamType : AbsViewStateMachineV2.Companion.StateInitParams>(
    val tag: String,
    val presenter: AbsAuthPresenter<*>
) :
    AbsViewStateMachineV2<StateMachineParamType, AuthViewStateMachineEvent>() {

    /**
     * BaseSMState with auth specific general configuration extracted in it.
     */
    abstract inner class BaseAuthState<T : StateMachineParamType>(
        internal val isLoadingState: Boolean,
        stateId: AbsViewStateMachineV2.Companion.StateId
    ) : BaseSMState<T>(stateId)

    /**
     * Custom state in-lieu of handling errors, which needs to be derived by states that can launch an error and handle the event.
     */
    abstract inner class HandleError<T : StateMachineParamType>(
        id: AbsViewStateMachineV2.Companion.StateId,
        isLoadingState: Boolean = true
    ) :
        BaseAuthState<T>(isLoadingState, id) {

        /**
         * Whenever isInError is true this holds the recorded type; handle and save rely on that
         * through requireNotNull.
         */
        private var errorType: Type? = null
        private var isInError = false

        override fun enter(params: StateMachineParamType) {
            super.enter(params)
            // init is skipped while an error is pending
            if (!isInError) {
                init()
            }
        }

        /**
         * Final so subclasses put their resume work in resumeCalled, which is skipped while an
         * error is pending.
         */
        final override fun resume() {
            super.resume()
            if (!isInError) {
                resumeCalled()
            }
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            if (isInError) {
                val errorTypeNotNull = requireNotNull(errorType)
                // The error mode is cleared before dispatch so retryTask or onErrorAcknowledged
                // can call startErrorHandling again without the new error being wiped; any other
                // event, such as BackPressed, also clears it and is then dropped.
                isInError = false
                errorType = null
                when (event) {
                    RetryFailedTask -> retryTask(errorTypeNotNull)
                    ErrorAcknowledged -> onErrorAcknowledged(errorTypeNotNull)
                }
            } else {
                when (event) {
                    // Outside error mode these two events are only logged and otherwise ignored.
                    RetryFailedTask, ErrorAcknowledged -> {
                        val unhandledEventException =
                            RuntimeException("Unexpected error management event received")
                        Sawyer.safe.wtf(
                            this@AbsAuthViewStateMachine.tag,
                            unhandledEventException,
                            "Unexpected error management event received"
                        )
                    }
                }
            }
        }

        protected abstract fun init()

        protected abstract fun resumeCalled()

        protected abstract fun retryTask(errorType: Type)

        protected abstract fun onErrorAcknowledged(errorType: Type)

        internal fun startErrorHandling(error: Throwable, message: String) {
            isInError = true
            // Any non-ValidationError maps to UNKNOWN_ERROR, matching the mapping in showError.
            errorType = if (error is ValidationError) error.errorType else Type.UNKNOWN_ERROR
            showError(error, message)
        }

        override fun save(outState: Bundle) {
            super.save(outState)
            outState.putBoolean(KEY_IS_IN_ERROR, isInError)
            if (isInError) {
                // Stored as an ordinal and read back by indexing Type.values(), so reordering the
                // enum entries changes what a restored value means.
                outState.putInt(KEY_ERROR_TYPE, requireNotNull(errorType).ordinal)
            }
        }

        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            isInError = savedState.getBoolean(KEY_IS_IN_ERROR)
            if (isInError) {
                errorType = Type.values()[savedState.getInt(KEY_ERROR_TYPE)]
            }
        }

        override fun exit() {
            super.exit()
            isInError = false
            errorType = null
        }
    }

    protected fun showError(e: Throwable, message: String) {
        // For example, a plain IOException is logged as a wtf with UNKNOWN_ERROR, while a
        // ValidationError with a specific type reaches only the error-level log in the overload
        // below.
        var errorType = ValidationError.Type.UNKNOWN_ERROR
        if (e is ValidationError) {
            errorType = e.errorType
            if (errorType == ValidationError.Type.UNKNOWN_ERROR) {
                Sawyer.safe.wtf(tag, e, "[%s] %s ", errorType, message)
            }
        } else {
            Sawyer.safe.wtf(tag, e, "[%s] %s ", errorType, message)
        }
        showError(errorType, message)
    }

    protected fun showError(
        type: ValidationError.Type,
        message: String
    ) {
        // Every shown error is logged at error level, then passed to the presenter by type only.
        Sawyer.safe.e(tag, "[%s] %s ", type, message)
        presenter.showError(type)
    }

    private fun BaseSMState<out StateMachineParamType>.toBaseAuthState(): BaseAuthState<*> {
        // Throws ClassCastException if a state does not extend BaseAuthState, so every state in
        // these machines must.
        return this as BaseAuthState<*>
    }

    override fun onPreTransition(
        currentState: BaseSMState<out StateMachineParamType>,
        newState: BaseSMState<out StateMachineParamType>
    ) {
        // The waiting UI changes only when the loading flag flips; moving between two loading
        // states, or two non-loading ones, leaves it as it is.
        if (currentState.toBaseAuthState().isLoadingState && !newState.toBaseAuthState().isLoadingState) {
            presenter.hideWaitingState()
        } else if (!currentState.toBaseAuthState().isLoadingState && newState.toBaseAuthState().isLoadingState) {
            presenter.showWaitingState()
        }
    }

    fun closeLoadingDialog() {
        presenter.toggleLoading(-1, false)
    }

    companion object {
        const val KEY_IS_IN_ERROR = "KEY_IS_IN_ERROR"
        const val KEY_ERROR_TYPE = "KEY_ERROR_TYPE"

        /**
         * The first two events drive HandleError; BackPressed has no handling in this class.
         */
        object RetryFailedTask : AuthViewStateMachineEvent
        object ErrorAcknowledged : AuthViewStateMachineEvent
        object BackPressed : AuthViewStateMachineEvent
    }
}
