/*
 * Lists the three outcomes a response check can report for step-up.
 */
package com.atlassian.mobilekit.module.eus

public enum class EUSResponseInterceptorStatus {
    STEP_UP_NOT_REQUIRED,
    STEP_UP_ABORTED,
    STEP_UP_SUCCESSFUL
}
