/*
 * Data-free singleton step emitted while a request's status is IN_PROGRESS.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

internal object LocalAuthInProgress : LocalAuthStep()
