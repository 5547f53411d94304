package com.atlassian.mobilekit.devicepolicydata.model

/**
 * Holds all the possible environments.
 */
enum class DevicePolicyEnvironment {
    /**
     * Declaration order sets each constant's ordinal and the order of values().
     */
    PROD,
    STG,
    DEV;
}
