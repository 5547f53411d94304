package com.atlassian.mobilekit.module.authentication.presenter.base

/**
 * Event handled by the auth view state machines.
 */
interface AuthViewStateMachineEvent : AbsViewStateMachineV2.Companion.StateMachineEvent
