/*
 * Lets code write "notification in SessionTimeoutNotification", delegating to
 * isSessionTimeoutNotification to test the type and the timeout action.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.base.contract.AtlassianNotification

internal object SessionTimeoutNotification {
    operator fun contains(notification: AtlassianNotification<*>): Boolean {
        return notification.isSessionTimeoutNotification()
    }
}
