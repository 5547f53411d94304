/*
 * Singleton step the view model emits when a request's status is CANCELED.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

internal object LocalAuthCanceled : LocalAuthStep()
