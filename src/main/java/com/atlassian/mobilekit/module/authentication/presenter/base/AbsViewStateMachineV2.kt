/*
 * A generic state machine whose states are registered once by id, entered with Parcelable init
 * params and driven by events that go only to the current state. init() builds the id-to-state map
 * from initStates(), start() or resume() then picks the current state, publish() forwards events
 * to it, and transitionTo() runs onPreTransition, exits the old state and enters the new one.
 * save() writes the current state's id and params into a Bundle, and resume() reads them back to
 * rebuild that same state. init() must run before any lookup, and start() or resume() must run
 * before publish(), save() or destroy().
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

abstract class AbsViewStateMachineV2<
        StateMachineParamType : AbsViewStateMachineV2.Companion.StateInitParams,
        in StateMachineEventType : AbsViewStateMachineV2.Companion.StateMachineEvent> {
    companion object {
        const val TAG = "AbsViewStateMachine"
        /**
         * Bundle key for the current state's id string, written by save and read back by resume.
         */
        const val KEY_AUTH_CURRENT_STATE = "KEY_AUTH_CURRENT_STATE"
        /**
         * Every state saves its params under this one key, so a bundle holds params only for the
         * state that was current when it was saved.
         */
        const val KEY_STATE_INIT_PARAMS = "KEY_STATE_INIT_PARAMS"

        /**
         * Data class equality makes two StateIds with the same string the same map key, and so the
         * same state.
         */
        data class StateId(val id: String)

        interface StateMachineEvent

        /**
         * stateId names the state these params are meant for; start and transitionTo use it to
         * pick the target state.
         */
        abstract class StateInitParams(
            val stateId: StateId
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes nothing at this level, not even stateId.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
            }
        }
    }

    interface SMState<ParamType : StateInitParams, EventType : StateMachineEvent> {
        /**
         * Entry point of a state.
         */
        fun enter(params: ParamType)

        /**
         * Save the state's data into outState.
         */
        fun save(outState: Bundle)

        /**
         * Restore the state's data from savedState.
         */
        fun restore(savedState: Bundle)

        /**
         * Called after [restore] when the state machine is resumed.
         */
        fun resume()

        /**
         * Exit a state. Perform clean up operations in this method.
         */
        fun exit()

        /**
         * The method for handle a state machine event.
         */
        fun handle(event: EventType)
    }

    /**
     * Inner, so states share the machine's type parameters; the default save and restore move
     * params through the bundle, while resume, exit and handle do nothing unless overridden.
     */
    abstract inner class BaseSMState<StateParamType : StateMachineParamType>(
        internal val stateId: StateId
    ) : SMState<StateMachineParamType, StateMachineEventType> {
        /**
         * Set by enter or restore; reading it before either one throws
         * UninitializedPropertyAccessException.
         */
        lateinit var params: StateParamType
            protected set

        override fun enter(params: StateMachineParamType) {
            Sawyer.safe.d(TAG, "enter state: [%s]", stateId)
            // The cast is unchecked under erasure, so a mismatch only fails later, where params is
            // read as StateParamType.
            this.params = params as StateParamType
        }

        override fun save(outState: Bundle) {
            outState.putParcelable(KEY_STATE_INIT_PARAMS, params)
        }

        override fun restore(savedState: Bundle) {
            // Requires params under KEY_STATE_INIT_PARAMS; without them the !! throws.
            params = savedState.getParcelable(KEY_STATE_INIT_PARAMS)!!
        }

        override fun resume() {
        }

        override fun exit() {
        }

        override fun handle(event: StateMachineEventType) {
        }
    }

    private lateinit var currentState: BaseSMState<*>
    private lateinit var states: Map<StateId, BaseSMState<*>>
    fun init() {
        // If two states share a stateId, the later put replaces the earlier one, so the set's
        // iteration order decides which state wins.
        states = mutableMapOf<StateId, BaseSMState<*>>().apply {
            initStates().forEach {
                put(it.stateId, it)
            }
        }
    }

    fun publish(event: StateMachineEventType) {
        currentState.handle(event)
    }

    protected abstract fun initStates(): Set<BaseSMState<out StateMachineParamType>>

    /**
     * Called while the old state is still current and before its exit, so an implementation sees
     * both states intact.
     */
    protected abstract fun onPreTransition(
        currentState: BaseSMState<out StateMachineParamType>,
        newState: BaseSMState<out StateMachineParamType>
    )

    fun start(params: StateMachineParamType) {
        // Unlike transitionTo, no state is exited and onPreTransition is not called.
        val startState = getStateBaseOnId(params.stateId)
        currentState = startState
        startState.enter(params)
    }

    /**
     * Restore the state machine from saved state bundle.
     */
    fun resume(savedState: Bundle) {
        // The id must have been written by save; a missing key or an unknown id throws. The state
        // is restored and resumed without calling enter.
        currentState = getStateBaseOnId(StateId(savedState.getString(KEY_AUTH_CURRENT_STATE)!!))
        currentState.let {
            it.restore(savedState)
            it.resume()
        }
    }

    fun destroy() {
        // Only exit runs; currentState is not cleared.
        currentState.exit()
    }

    /**
     * Save the state machine to outBundle.
     */
    fun save(outBundle: Bundle) {
        // The id and the state's data go into the same bundle, which resume later reads in the
        // same order.
        outBundle.putString(KEY_AUTH_CURRENT_STATE, currentState.stateId.id)
        currentState.save(outBundle)
    }

    /**
     * Transition to a new state.
     */
    fun transitionTo(newStateInitParams: StateMachineParamType) {
        val newState = getStateBaseOnId(newStateInitParams.stateId)
        // Order matters: the hook runs first, then the old state's exit, and the new state is
        // entered only after it becomes current, so any event it publishes reaches the new state.
        onPreTransition(currentState, newState)
        currentState.exit()
        currentState = newState
        newState.enter(newStateInitParams)
    }

    private fun getStateBaseOnId(stateId: StateId): BaseSMState<*> {
        // An id missing from the map throws NullPointerException.
        return states[stateId]!!
    }
}
