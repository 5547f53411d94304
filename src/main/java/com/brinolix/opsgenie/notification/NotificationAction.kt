/*
 * Models the actions a notification can trigger, each bound to a customer through
 * customerIdentifier. Actions fall into three sealed groups (navigation, background and reminder)
 * plus one standalone action that carries a constant page address. Navigation actions compute
 * their navigationPayload once, at construction, from their constructor values, so a consumer can
 * route on the payload without checking the concrete action. Because every level is sealed, the
 * compiler can check a `when` over these types for exhaustiveness.
 */
package com.brinolix.opsgenie.notification

import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.NavigationPayload
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.domain.model.VideoConference

sealed class NotificationAction {

    /**
     * Each leaf overrides this as a constructor property, so it takes part in that leaf's data
     * class equality and copy.
     */
    abstract val customerIdentifier: CustomerIdentifier

    /**
     * Groups actions whose handling ends in a destination described by navigationPayload.
     */
    sealed class NotificationNavigationAction : NotificationAction() {
        abstract val navigationPayload: NavigationPayload

        data class IncidentDetailsAction(
            override val customerIdentifier: CustomerIdentifier,
            val incidentIdentifier: IncidentIdentifier,
        ) : NotificationNavigationAction() {
            /**
             * A property declared in the class body is left out of the generated equals, hashCode,
             * toString and copy. Two actions with equal constructor values therefore compare equal
             * without the payload being compared, and the payload is still rebuilt from those
             * values.
             */
            override val navigationPayload = NavigationPayload.IncidentDetailNavigation(incidentIdentifier)
        }

        data class AlertDetailsAction(
            override val customerIdentifier: CustomerIdentifier,
            val alertNotification: AlertNotification,
        ) : NotificationNavigationAction() {
            /**
             * Only the alert's identifier reaches the payload; the rest of alertNotification stays
             * on the action.
             */
            override val navigationPayload =
                NavigationPayload.AlertDetailNavigation(alertNotification.alertIdentifier)
        }

        data class PostmortemAction(
            override val customerIdentifier: CustomerIdentifier,
            val postmortemIdentifier: PostmortemIdentifier,
        ) : NotificationNavigationAction() {
            override val navigationPayload = NavigationPayload.PostmortemNavigation(postmortemIdentifier)
        }

        data class OpenAppAction(
            override val customerIdentifier: CustomerIdentifier,
        ) : NotificationNavigationAction() {
            override lateinit var navigationPayload: NavigationPayload
                private set
        }

        data class OnCallScheduleAction(
            override val customerIdentifier: CustomerIdentifier,
        ) : NotificationNavigationAction() {
            /**
             * The declared type is narrowed to the specific payload, so code holding this action
             * gets it without a cast. The list, mass and conference variants below do the same.
             */
            override val navigationPayload: NavigationPayload.ScheduleNavigation = NavigationPayload.ScheduleNavigation
        }

        data class AlertListAction(
            override val customerIdentifier: CustomerIdentifier,
        ) : NotificationNavigationAction() {
            override val navigationPayload: NavigationPayload.AlertsNavigation = NavigationPayload.AlertsNavigation
        }

        data class MassAction(
            override val customerIdentifier: CustomerIdentifier,
            val serviceId: String,
            val incidentId: String
        ) : NotificationNavigationAction() {
            /**
             * The payload is built from incidentId alone. serviceId travels with the action but
             * does not change the destination.
             */
            override val navigationPayload: NavigationPayload.IncidentStatusNavigation =
                NavigationPayload.IncidentStatusNavigation(incidentId)
        }

        data class VideoConferenceAction(
            override val customerIdentifier: CustomerIdentifier,
            val twilioVideoConference: VideoConference
        ) : NotificationNavigationAction() {
            override val navigationPayload: NavigationPayload.IccNavigation =
                NavigationPayload.IccNavigation(twilioVideoConference)
        }
    }

    /**
     * Groups actions that carry no navigation payload. The ack and close variants hold the alert
     * they act on, while mute needs only the customer.
     */
    sealed class NotificationBackgroundAction : NotificationAction() {

        data class AckAlertAction(
            override val customerIdentifier: CustomerIdentifier,
            val alertNotification: AlertNotification,
        ) : NotificationBackgroundAction()

        data class CloseAlertAction(
            override val customerIdentifier: CustomerIdentifier,
            val alertNotification: AlertNotification,
        ) : NotificationBackgroundAction()

        data class MuteAlertAction(
            override val customerIdentifier: CustomerIdentifier,
        ) : NotificationBackgroundAction()
    }

    /**
     * Actions for reminder notifications, carrying only the customer.
     */
    sealed class NotificationReminderAction : NotificationAction() {

        data class LoginAction(
            override val customerIdentifier: CustomerIdentifier
        ) : NotificationReminderAction()

        data class DismissAction(
            override val customerIdentifier: CustomerIdentifier
        ) : NotificationReminderAction()
    }

    data class OpenEnforcedEmailWarningPageAction(override val customerIdentifier: CustomerIdentifier) :
        NotificationAction() {
        /**
         * URL is a compile-time constant on the companion, so it can be read without an instance.
         */
        companion object {
            const val URL = "https://support.atlassian.com/opsgenie-android/docs/troubleshooting-for-android/"
        }
    }

    /**
     * True only for MuteAlertAction. Every other subtype returns false, including the other
     * background actions.
     */
    fun isMuteAlertAction() = this is NotificationBackgroundAction.MuteAlertAction
}
