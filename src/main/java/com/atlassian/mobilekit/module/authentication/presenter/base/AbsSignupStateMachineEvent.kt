package com.atlassian.mobilekit.module.authentication.presenter.base

/**
 * Event handled by the signup state machines.
 */
interface AbsSignupStateMachineEvent : AuthViewStateMachineEvent
