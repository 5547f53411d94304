/*
 * Single object event for the schedule screen, carrying no data.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import com.brinolix.stategenie.Event

object ScheduleEvent : Event
