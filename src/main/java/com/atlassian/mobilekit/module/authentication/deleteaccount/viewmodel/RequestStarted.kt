package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

/**
 * A delete account request is in progress.
 */
object RequestStarted : DeleteAccountStep()
