package com.atlassian.mobilekit

/**
 * Marks MobileKit API that may still change.
 */
@MustBeDocumented
annotation class ExperimentalMobileKitApi
