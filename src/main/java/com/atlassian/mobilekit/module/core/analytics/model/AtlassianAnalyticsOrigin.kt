/*
 * Lists the two analytics origins, each mapped to the string kept in value.
 */
package com.atlassian.mobilekit.module.core.analytics.model

public enum class AtlassianAnalyticsOrigin(public val value: String) {
    MOBILE("mobile"),
    MOBILE_REACT_NATIVE("mobile-rn"),
}
