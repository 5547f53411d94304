package com.atlassian.mobilekit.atlaskit.compose.components

/**
 * Supported presence values for [Avatar] composable.
 */
enum class AvatarPresence {

    /**
     * Displays badge for BUSY person
     */
    BUSY,

    /**
     * Displays badge for person with FOCUS mode
     */
    FOCUS,

    /**
     * Displays badge for OFFLINE person
     */
    OFFLINE,

    /**
     * Displays badge for ONLINE person
     */
    ONLINE
}
