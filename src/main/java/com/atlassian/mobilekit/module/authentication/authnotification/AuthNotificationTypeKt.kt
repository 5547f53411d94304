@file:JvmName("AuthNotificationTypeKt")

package com.atlassian.mobilekit.module.authentication.authnotification

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * The notification tag for the [AuthWorkspace].
 */
val AuthWorkspace.notificationTag: String
    get() = AuthNotificationType.SiteIsReadyNotification.typeId + this.workspaceUrl
