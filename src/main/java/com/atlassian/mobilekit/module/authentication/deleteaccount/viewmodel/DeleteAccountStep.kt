/*
 * Sealed base for the step types, including DeleteAccountRequestSuccess.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

sealed class DeleteAccountStep
