package com.atlassian.mobilekit.devicepolicydata

/**
 * Provides filter criteria for policy retrieval.
 *
 */
public enum class PolicyFilter {
    /**
     * Passed to DevicePolicyDataApi.hasPolicy to choose which stored policies count.
     */
    NULL_POLICY,
    NON_DEFAULT_POLICY
}
