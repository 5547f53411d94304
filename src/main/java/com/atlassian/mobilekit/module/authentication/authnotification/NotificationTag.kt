package com.atlassian.mobilekit.module.authentication.authnotification

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * Tag of the site-is-ready notification of a site, built from its URL.
 */
internal fun getNotificationTag(site: AuthWorkspace): String = site.notificationTag

internal fun getNotificationTag(site: AuthSite): String = AuthNotificationType.SiteIsReadyNotification.typeId + site.url
