package com.atlassian.mobilekit.module.authentication.openid

/**
 * State of an App Trust verification engagement.
 *
 * States:
 * - [NONE]   — Initial state; no App Trust engagement has started yet.
 * - [STARTED] — Engagement begun but not yet confirmed complete.
 * - [COMPLETE] — App Trust verification finished successfully.
 * - [NOT_REQUIRED] — App Trust verification was not needed for this session.
 */
enum class AppTrustEngagementStatus {
    NONE,
    /**
     * STARTED alone does not mean verified. Only COMPLETE records a finished verification.
     */
    STARTED,
    COMPLETE,
    NOT_REQUIRED
}
