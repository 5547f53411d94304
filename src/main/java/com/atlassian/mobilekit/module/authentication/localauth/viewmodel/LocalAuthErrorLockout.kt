/*
 * Singleton step for ERROR_LOCKOUT status, kept separate from an ordinary failure.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

internal object LocalAuthErrorLockout : LocalAuthStep()
