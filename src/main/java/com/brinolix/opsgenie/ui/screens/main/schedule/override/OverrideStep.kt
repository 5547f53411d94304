/*
 * Names the three steps of the override flow: Schedules, DateTime and Rotations.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

enum class OverrideStep {
    Schedules,
    DateTime,
    Rotations
}
