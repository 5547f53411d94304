package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

/**
 * The user is to confirm the deletion.
 */
object ShowDeleteAccountConfirmationDialog : DeleteAccountStep()
