/*
 * A sealed result of matching an account: None carries nothing, while Partial, Complete and
 * PartialWithSitesAndToken each wrap the matched AuthAccount.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

sealed class MatchedAccount {
    object None : MatchedAccount()
    data class Partial(val account: AuthAccount) : MatchedAccount()
    data class Complete(val account: AuthAccount) : MatchedAccount()
    data class PartialWithSitesAndToken(val account: AuthAccount) : MatchedAccount()
}
