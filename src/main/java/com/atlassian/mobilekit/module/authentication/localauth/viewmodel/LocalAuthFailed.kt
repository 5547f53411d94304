/*
 * Singleton step the view model emits when a request's status is FAILED.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

internal object LocalAuthFailed : LocalAuthStep()
