/*
 * Lets code write "notification in SessionExpiredNotification", delegating to
 * isSessionExpiredNotification to test the type and the expired action.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.base.contract.AtlassianNotification

internal object SessionExpiredNotification {
    operator fun contains(notification: AtlassianNotification<*>): Boolean {
        return notification.isSessionExpiredNotification()
    }
}
