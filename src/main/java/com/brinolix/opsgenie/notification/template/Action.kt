/*
 * Holds one notification action: its type, the class its intent targets, a button title and an
 * icon.
 */
package com.brinolix.opsgenie.notification.template

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.notification.NotificationActionType
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity

/**
 * The target class defaults to PushNavigationHandlerActivity for Navigation types and to
 * NotificationActionReceiver for every other type.
 */
open class Action(
    val type: NotificationActionType,
    val intentReceiverClass: Class<*> =
        if (type is NotificationActionType.Navigation) PushNavigationHandlerActivity::class.java
        else NotificationActionReceiver::class.java,
    val title: String = "",
    val icon: Int = R.drawable.ic_invisible,
)
