package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

/**
 * The deletion was canceled.
 */
object DeleteAccountCanceled : DeleteAccountStep()
