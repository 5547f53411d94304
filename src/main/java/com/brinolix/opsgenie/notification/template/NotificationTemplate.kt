package com.brinolix.opsgenie.notification.template

import android.os.Bundle

import com.brinolix.opsgenie.notification.payload.NotificationPayload

/**
 * Responsibilities:
 * 1. Extract data fields from NotificationPayload
 * 2. Push Notification technical information (title, message) from data fields
 */
abstract class NotificationTemplate<T: NotificationPayload>(
    val payload: T
){

    /**
     * Null by default; subclasses override it to supply a summary.
     */
    open val summaryInfo: SummaryInfo? = null

    /**
     * Extra data for the notification, none by default
     */
    open fun setExtras(): Bundle? {
        // Null means the notification carries no extra data.
        return null
    }

    /** Types **/

    class SummaryInfo(
        val name: String,
        val key: String,
        val id: Int
    )

    /** Notification data **/
    abstract val actions: List<Action>
    /**
     * Runs when the notification body is tapped, separately from the buttons in actions.
     */
    abstract val clickAction: Action
    abstract val cancelable: Boolean

    /** Notification Presentation **/
    abstract fun title(): String
    abstract fun message(): String

}
