package com.atlassian.mobilekit.atlaskit.compose.components

/**
 * Supported status values for [Avatar] composable.
 */
enum class AvatarStatus {

    /**
     * Displays approved overlay on top of avatar image
     */
    APPROVED,

    /**
     * Displays declined overlay on top of avatar image
     */
    DECLINED,

    /**
     * Displays locked overlay on top of avatar image
     */
    LOCKED
}
