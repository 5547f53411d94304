package com.atlassian.mobilekit.module.authentication

/**
 * This enum controls build specific features.
 */
enum class BuildMode {
    DEV,
    PRODUCTION,
}
