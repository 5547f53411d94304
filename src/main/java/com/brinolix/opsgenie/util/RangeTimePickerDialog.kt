package com.brinolix.opsgenie.util

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * A time picker that keeps the chosen time between an optional minimum and maximum: a time
 * outside the range is turned back to the last allowed one.
 */
class RangeTimePickerDialog(
    context: Context,
    listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, listener, hourOfDay, minute, is24HourView) {

    private var minTime = MIN_TIME
    private var maxTime = MAX_TIME
    private var currentHour = hourOfDay
    private var currentMinute = minute

    fun setMin(hourOfDay: Int, minute: Int) {
        minTime = hourOfDay * 60 + minute
    }

    fun resetMin() {
        minTime = MIN_TIME
    }

    fun setMax(hourOfDay: Int, minute: Int) {
        maxTime = hourOfDay * 60 + minute
    }

    fun resetMax() {
        maxTime = MAX_TIME
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        if (hourOfDay * 60 + minute in minTime..maxTime) {
            currentHour = hourOfDay
            currentMinute = minute
        } else {
            updateTime(currentHour, currentMinute)
        }
    }

    private companion object {
        const val MIN_TIME = 0
        const val MAX_TIME = 23 * 60 + 59
    }
}
