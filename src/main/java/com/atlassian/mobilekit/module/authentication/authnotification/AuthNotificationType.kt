/*
 * Defines singleton auth notification types, each with a typeId. The site-ready type reads its URL
 * from a bundle key, and the session-timeout type builds per-account tags from its subtypes.
 */
package com.atlassian.mobilekit.module.authentication.authnotification

import android.os.Bundle

import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

sealed interface AuthNotificationType : AtlassianNotificationType {
    override val typeId: String

    data object SiteIsReadyNotification : AuthNotificationType {
        override val typeId: String = "SiteIsReadyNotification"
        const val SITE_IS_READY_NOTIFICATION_URL_KEY = "SITE_IS_READY_NOTIFICATION_URL_KEY"

        fun getSiteIsReadyUrl(bundle: Bundle): String {
            // Throws a NullPointerException if the key is absent or holds no string.
            return bundle.getString(SITE_IS_READY_NOTIFICATION_URL_KEY)!!
        }
    }

    data object SessionTimeoutNotificationType : AuthNotificationType {
        override val typeId: String = "SessionTimeoutNotification"

        internal fun getUniqueTag(accountId: String, subType: SubType): String {
            // For account abc and SessionExpired, this gives
            // SessionTimeoutNotification_SessionExpired_abc, so each account and subtype pair gets
            // its own tag.
            return "${typeId}_${subType.name}_$accountId"
        }

        enum class SubType {
            SessionTimeout,
            SessionExpired
        }
    }
}
