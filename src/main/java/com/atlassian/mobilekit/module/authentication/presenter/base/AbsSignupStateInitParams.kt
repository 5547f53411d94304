package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId

/**
 * Init params of the signup state machine states.
 */
abstract class AbsSignupStateInitParams(stateId: StateId) : AbsViewStateMachineV2.Companion.StateInitParams(stateId)
