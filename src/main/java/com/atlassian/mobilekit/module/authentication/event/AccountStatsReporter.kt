/*
 * Reports account statistics and, at startup, the other apps that can open the OAuth redirect URL,
 * both as platform analytics events. trackEvent takes the first set of signed-in accounts from the
 * AuthInternalApi stream on the IO scheduler, splits them into OAuth and session ids, groups OAuth
 * accounts by org and sends one event. trackCustomSchemeRegisteredApps asks the package manager
 * which activities resolve the redirect URL and reports every package other than this app.
 * reportOnInit runs both; report runs only the account statistics.
 */
package com.atlassian.mobilekit.module.authentication.event

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.TransactionTooLargeException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import dagger.Reusable
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

@Reusable
open class AccountStatsReporter
    @Inject
    constructor(
        private val context: Context,
        private val authConfig: AuthConfig,
        private val authInternalObservable: Observable<AuthInternalApi>,
        internal val authAnalytics: AuthAnalytics,
    ) {
        open fun reportOnInit() {
            trackEvent()
            trackCustomSchemeRegisteredApps()
        }

        open fun report() {
            trackEvent()
        }

        // The collections are filled inside the subscriber, which runs asynchronously, so each
        // call builds a fresh set.
        private fun trackEvent() {
            val sessionAccountIds = ArrayList<String>()
            val oauthAccountIds = ArrayList<String>()
            val orgAttributes = mutableMapOf<String, Any>()
            val orgIdToSiteUrlMap = mutableMapOf<String, MutableSet<String>>()

            // take(1) ends the subscription after the first accounts map, so each call sends at
            // most one event.
            authInternalObservable
                .flatMap { it.getSignedInAuthAccounts() }
                .take(1)
                .map { it.values }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    object : SimpleSubscriber<Collection<AuthAccount>>() {
                        override fun onNext(accounts: Collection<AuthAccount>) {
                            // No event is sent when no account is signed in.
                            if (accounts.isEmpty()) return
                            for (it in accounts) {
                                // Accounts without a remote id are left out of every count and
                                // list.
                                val accountId = it.remoteId ?: continue
                                when (it.accountType) {
                                    AuthAccountType.OAUTH -> {
                                        oauthAccountIds.add(accountId)
                                        // Org ids come from all workspaces of all products;
                                        // distinct keeps an account from being listed twice under
                                        // one org. E.g. workspaces in orgs o1, o1 and an empty id
                                        // give keys o1 and unknownOrgId, each holding this
                                        // account.
                                        val orgIds = it.products.flatMap { it.workspaces }.map { it.orgId }
                                        val distinct = orgIds.distinct()
                                        distinct.forEach {
                                            orgIdToSiteUrlMap
                                             .getOrPut(it.value.ifEmpty { UNKNOWN_ORG_ID }) { mutableSetOf() }
                                             .add(accountId)
                                        }
                                    }

                                    // Session accounts are counted and listed but not grouped by
                                    // org.
                                    AuthAccountType.AA -> sessionAccountIds.add(accountId)
                                }
                            }
                            // Each org key yields two attributes, e.g. o1_count = 2 and
                            // o1_accounts = {a, b} for two OAuth accounts in o1.
                            orgIdToSiteUrlMap.forEach {
                                orgAttributes["${it.key}_count"] = it.value.count()
                                orgAttributes["${it.key}_accounts"] = it.value
                            }
                            val extraProperties =
                                mutableMapOf<String, Any>(
                                    SESSION_ACCOUNTS_COUNT to sessionAccountIds.size,
                                    OAUTH_ACCOUNTS_COUNT to oauthAccountIds.size,
                                    SESSION_ACCOUNTS_IDS to sessionAccountIds,
                                    OAUTH_ACCOUNTS_IDS to oauthAccountIds,
                                )
                            if (orgAttributes.isNotEmpty()) {
                                extraProperties.putAll(orgAttributes)
                            }
                            authAnalytics.trackPlatformEvent(
                                GASAuthEvents.accountStatsEvent,
                                extraProperties,
                            )
                        }

                        // A failure while fetching accounts is only logged; no event is sent.
                        override fun onError(e: Throwable) {
                            Sawyer.safe.e(TAG, e, "Error in tracking AccountStats event")
                        }
                    },
                )
        }

        private fun trackCustomSchemeRegisteredApps() {
            // The BROWSABLE and DEFAULT categories limit the query to activities that accept this
            // view intent from a browser link.
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(authConfig.oauthRedirectUrl),
                ).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addCategory(Intent.CATEGORY_DEFAULT)
                }

            // remove drops the first entry equal to this app's package name.
            val packageToAppNameMap =
                getPackages(browserIntent).apply { remove(context.packageName) }

            // Nothing is reported when no other package resolves the URL; the event maps the
            // redirect URL to the package list.
            if (packageToAppNameMap.isNotEmpty()) {
                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.customSchemeRegisteredEvent,
                    mapOf(authConfig.oauthRedirectUrl to packageToAppNameMap),
                )
            }
        }

        // Returns one package name per resolving activity, so a package can repeat; a null package
        // manager or result gives an empty list.
        private fun getPackages(browserIntent: Intent): MutableList<String> =
            try {
                // API 33 and above take ResolveInfoFlags; older levels use the deprecated int-flag
                // overload.
                val resolvedActivity =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager
                            ?.queryIntentActivities(
                                browserIntent,
                                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()),
                            )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager
                            ?.queryIntentActivities(browserIntent, PackageManager.MATCH_ALL)
                    }
                resolvedActivity
                    ?.mapTo(arrayListOf()) { it.activityInfo.packageName }
                    ?: arrayListOf()
            } catch (e: TransactionTooLargeException) {
                // A result too large for the binder call is logged and treated as no packages, so
                // init reporting carries on.
                Sawyer.safe.wtf(
                    TAG,
                    e,
                    "Retrieving packages failed",
                )
                arrayListOf()
            }

        companion object {
            const val OAUTH_ACCOUNTS_COUNT = "oauth_accounts_count"
            const val OAUTH_ACCOUNTS_IDS = "oauth_accounts_ids"
            const val SESSION_ACCOUNTS_COUNT = "session_accounts_count"
            const val SESSION_ACCOUNTS_IDS = "session_accounts_ids"
            const val UNKNOWN_ORG_ID = "unknownOrgId"
            const val TAG = "AccountStatsReporter"
        }
    }
