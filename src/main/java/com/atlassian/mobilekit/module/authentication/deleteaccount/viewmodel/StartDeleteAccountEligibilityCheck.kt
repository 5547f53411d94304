package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

/**
 * The account's eligibility for deletion is to be checked.
 */
object StartDeleteAccountEligibilityCheck : DeleteAccountStep()
