package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

/**
 * Nothing to do.
 */
object DeleteAccountNoop : DeleteAccountStep()
