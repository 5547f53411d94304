package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

/**
 * The account was deleted.
 */
object DeleteAccountComplete : DeleteAccountStep()
