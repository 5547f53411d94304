/*
 * Holds the override flow's screen state: the step it started on, the step now shown, and one
 * sub-state per step. The current step defaults to the initial step, which is Schedules unless
 * another is given.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import com.brinolix.stategenie.State

data class OverrideState(
    val initialStep: OverrideStep = OverrideStep.Schedules,
    val currentStep: OverrideStep = initialStep,
    val addState: OverrideAddState = OverrideAddState(),
    val dateTimeState: OverrideDateTimeState = OverrideDateTimeState(),
    val schedulesState: OverrideSchedulesState = OverrideSchedulesState(),
    val intervalRotationsState: OverrideIntervalRotationsState = OverrideIntervalRotationsState()
) : State
