/*
 * Chooses the next signup state once an account match, a sites-and-profile response and an auth
 * token have all arrived. After the loading dialog is closed, the kind of matched account decides
 * the branch. With no match, the site list and the tenants type pick between completing signup and
 * saving a partial account. A partial match goes to site creation or to joinable sites, a partial
 * match with sites and token completes signup, and a complete match ends signup because the
 * account already exists.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.AddPartialAccountStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CompleteSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.StartSiteCreationStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import kotlin.Triple
import rx.functions.Action1

internal class LoadSitesAndProfileAction(
    private val loadSitesAndProfile: AbsSignupStateMachine.LoadSitesAndProfile,
    private val atlassianTenantsType: AtlassianTenants,
    private val params: LoadSitesAndProfileStateInitParams
) : Action1<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> {
    override fun call(accountSiteListProfileResponseTriple: Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>) {
        val (matchedAccount, sitesAndProfileResponse, authToken) = accountSiteListProfileResponseTriple
        loadSitesAndProfile.machine.closeLoadingDialog()
        // None is compared by equality, while the other cases are checked by type.
        if (matchedAccount == MatchedAccount.None) {
            // products and the first product's siteList must be non-null, or the !! throws. Only
            // the first product's sites are checked: products [A(sites []), B(sites [x])] still
            // counts as having no sites.
            if (sitesAndProfileResponse.products!!.isNullOrEmpty() || sitesAndProfileResponse.products!![0].siteList!!.isEmpty()) {
                // With no sites, only NoAtlassianTenants completes signup directly; any other
                // tenants type first saves a partial account, whose success path then loads
                // joinable sites.
                when (atlassianTenantsType) {
                    AtlassianTenants.NoAtlassianTenants -> loadSitesAndProfile.machine.transitionTo(
                        CompleteSignupStateInitParams(
                            authToken,
                            sitesAndProfileResponse.remoteId!!,
                            sitesAndProfileResponse.profile!!,
                            sitesAndProfileResponse.products!!,
                            params.fromLogin
                        )
                    )

                    else -> loadSitesAndProfile.machine.transitionTo(
                        AddPartialAccountStateInitParams(
                            authToken,
                            sitesAndProfileResponse.remoteId!!,
                            sitesAndProfileResponse.profile!!
                        )
                    )
                }
            } else {
                // At least one site in the first product: signup completes whatever the tenants
                // type.
                loadSitesAndProfile.machine.transitionTo(
                    CompleteSignupStateInitParams(
                        authToken,
                        sitesAndProfileResponse.remoteId!!,
                        sitesAndProfileResponse.profile!!,
                        sitesAndProfileResponse.products!!,
                        params.fromLogin
                    )
                )
            }
        } else if (matchedAccount is MatchedAccount.Partial) {
            val partialAccount = matchedAccount.account
            // A partial account with sites still waiting to be created resumes site creation;
            // otherwise it goes on to joinable sites. The profile is passed without the !! check
            // used elsewhere.
            if (partialAccount.hasPendingCreationSites()) {
                loadSitesAndProfile.machine.transitionTo(
                    StartSiteCreationStateInitParams(
                        partialAccount.localId,
                        sitesAndProfileResponse.profile
                    )
                )
            } else {
                loadSitesAndProfile.machine.transitionTo(
                    LoadJoinableSitesStateInitParams(
                        partialAccount.localId,
                        sitesAndProfileResponse.profile
                    )
                )
            }
        } else if (matchedAccount is MatchedAccount.PartialWithSitesAndToken) {
            // Unlike the other CompleteSignup transitions, fromLogin is not passed here.
            loadSitesAndProfile.machine.transitionTo(
                CompleteSignupStateInitParams(
                    authToken, sitesAndProfileResponse.remoteId!!,
                    sitesAndProfileResponse.profile!!,
                    sitesAndProfileResponse.products!!
                )
            )
        } else if (matchedAccount is MatchedAccount.Complete) {
            // A complete local account ends signup, and the matched account is passed on with the
            // reason. A matchedAccount that fits none of these branches causes no transition.
            loadSitesAndProfile.machine.transitionTo(
                TerminateSignupStateInitParams(
                    CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                    matchedAccount.account
                )
            )
        }

    }
}
