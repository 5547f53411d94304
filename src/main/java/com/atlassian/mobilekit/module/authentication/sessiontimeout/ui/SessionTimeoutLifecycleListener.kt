package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

/**
 * Shows the session timeout screen when the app comes to the foreground; it works once created.
 */
interface SessionTimeoutLifecycleListener
