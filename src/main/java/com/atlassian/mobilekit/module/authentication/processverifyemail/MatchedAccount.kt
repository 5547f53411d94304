/*
 * Sealed result of matching an account: three cases each wrap an AuthAccount and differ only by
 * type, while None carries no account.
 */
package com.atlassian.mobilekit.module.authentication.processverifyemail

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

sealed class MatchedAccount {

    data class Partial(val account: AuthAccount) : MatchedAccount()

    data class PartialWithSitesAndToken(val account: AuthAccount) : MatchedAccount()

    data class Complete(val account: AuthAccount) : MatchedAccount()

    object None : MatchedAccount()
}
