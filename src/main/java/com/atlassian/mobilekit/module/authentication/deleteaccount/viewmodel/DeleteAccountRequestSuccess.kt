/*
 * A DeleteAccountStep subtype holding one date string, compared by value.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

data class DeleteAccountRequestSuccess(
    val date: String
) : DeleteAccountStep()
