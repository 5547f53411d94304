/*
 * Singleton step emitted when a request's status is SUCCESS, after analytics tracking.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

internal object LocalAuthSuccess : LocalAuthStep()
