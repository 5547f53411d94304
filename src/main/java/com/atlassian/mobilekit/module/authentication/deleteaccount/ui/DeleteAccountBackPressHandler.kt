package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

/**
 * A delete account screen that tells whether back may leave it.
 */
internal interface DeleteAccountBackPressHandler {
    fun allowBackPress(): Boolean
}
