/*
 * Turns an incoming deep-link URI into a single navigation request for the notification layer. The
 * URI path is matched against path-prefix strings from resources to pick a PathPrefix. The text
 * after that prefix, or the query string for video calls, is then split into a customer part and
 * an entity qualifier, and the customer part is resolved to an account through AccountProvider.
 * The result is packed into a private DeepLinkData subclass, which processReceivedData turns into
 * a NotificationNavigationAction for NotificationActionManager, followed by a navigation
 * breadcrumb. URIs that match no prefix or lack a needed qualifier are dropped without any action,
 * and every account lookup blocks the calling thread.
 */
package com.brinolix.opsgenie.notification.router

import android.net.Uri
import android.net.UrlQuerySanitizer
import androidx.annotation.StringRes
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger.BreadcrumbType
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.manager.NotificationActionManager
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.domain.model.PostmortemIdentifierType
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.notification.NotificationAction.NotificationNavigationAction
import com.brinolix.opsgenie.util.ResourceProvider
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so each call to processReceivedData is independent; the
 * injected ResourceProvider supplies the prefix strings and AccountProvider supplies the account
 * behind each link.
 */
class DeepLinkRouter @Inject constructor(
    private val resources: ResourceProvider,
    private val accountProvider: AccountProvider,
    private val notificationActionManager: NotificationActionManager,
) {
    /**
     * Entry point for a received deep link; when parsing yields null nothing is offered and no
     * breadcrumb is written, so callers get no signal that the link was ignored.
     */
    fun processReceivedData(uri: Uri) {
        generateDeepLinkData(uri)?.let { deepLinkData ->
            when (deepLinkData) {
                is DeepLinkData.DeepLinkAlertListData -> {
                    // The action is offered before the breadcrumb is recorded, so the breadcrumb
                    // trail lists a navigation only after it has been handed to the manager.
                    notificationActionManager.offer(
                        NotificationNavigationAction.AlertListAction(
                            customerIdentifier = deepLinkData.customerIdentifier
                        )
                    )
                    ErrorEventLogger.recordBreadcrumb(
                        message = "open alert list action executed from deep link",
                        type = BreadcrumbType.NAVIGATION,
                    )
                }
                is DeepLinkData.DeepLinkAlertDetailData -> {
                    // The alert identifier is wrapped in an AlertNotification because
                    // AlertDetailsAction takes a notification, not a bare identifier.
                    notificationActionManager.offer(
                        NotificationNavigationAction.AlertDetailsAction(
                            customerIdentifier = deepLinkData.customerIdentifier,
                            alertNotification = AlertNotification(deepLinkData.alertIdentifier)
                        )
                    )
                    ErrorEventLogger.recordBreadcrumb(
                        message = "open alert details action executed on alert ${deepLinkData.alertIdentifier.qualifier} from deep link.",
                        type = BreadcrumbType.NAVIGATION,
                    )
                }
                is DeepLinkData.DeepLinkIncidentDetailData -> {
                    // Forwards the incident identifier exactly as parsed, keeping its Id or TinyId
                    // type so the receiver knows how to look the incident up.
                    notificationActionManager.offer(
                        NotificationNavigationAction.IncidentDetailsAction(
                            customerIdentifier = deepLinkData.customerIdentifier,
                            incidentIdentifier = deepLinkData.incidentIdentifier
                        )
                    )
                    ErrorEventLogger.recordBreadcrumb(
                        message = "open incident details action executed on incident ${deepLinkData.incidentIdentifier.qualifier} from deep link.",
                        type = BreadcrumbType.NAVIGATION,
                    )
                }
                is DeepLinkData.DeepLinkPostmortemData -> {
                    // The postmortem customer was resolved from a customer id rather than a
                    // domain, but it reaches the action in the same CustomerIdentifier shape as
                    // every other case.
                    notificationActionManager.offer(
                        NotificationNavigationAction.PostmortemAction(
                            customerIdentifier = deepLinkData.customerIdentifier,
                            postmortemIdentifier = deepLinkData.postmortemIdentifier
                        )
                    )
                    ErrorEventLogger.recordBreadcrumb(
                        message = "open postmortem action executed on postmortem ${deepLinkData.postmortemIdentifier.qualifier} from deep link.",
                        type = BreadcrumbType.NAVIGATION,
                    )
                }
                is DeepLinkData.DeepLinkVideoData -> {
                    // Both video ids are guaranteed non-null here because
                    // generateDeepLinkVideoData returns null unless both query parameters were
                    // present.
                    notificationActionManager.offer(
                        NotificationNavigationAction.VideoConferenceAction(
                            customerIdentifier = deepLinkData.customerIdentifier,
                            twilioVideoConference = VideoConference(
                                entityId = deepLinkData.entityId,
                                sessionId = deepLinkData.sessionId,
                            )
                        )
                    )
                    // Unlike the other branches, this breadcrumb carries no entity qualifier.
                    ErrorEventLogger.recordBreadcrumb(
                        message = "executed tap action on video conference from deep link",
                        type = BreadcrumbType.NAVIGATION,
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Parses the URI into DeepLinkData, or null when the path is missing, matches no known prefix,
     * or the chosen generator finds no usable qualifier.
     */
    private fun generateDeepLinkData(uri: Uri): DeepLinkData? {
        // safe removal of trailing '/' characters
        val url = uri.toString().trimEnd('/')

        // The prefix is matched on the decoded path only, while all later splitting works on the
        // full URL string, which still holds the scheme, host and any query text.
        val path = uri.path ?: return null

        // Picks the first PathPrefix, in enum declaration order, whose resource string the path
        // starts with; a null result ends parsing here.
        val pathPrefix = PathPrefix.getType(resources = resources, path = path) ?: return null

        // Each generator is called only with the prefixes it handles, so their null branches for
        // the other prefixes are never reached from this method.
        return when (pathPrefix) {
            PathPrefix.AlertList -> generateDeepLinkAlertListData(url = url, pathPrefix = pathPrefix)
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld -> generateDeepLinkAlertDetailData(
                url = url,
                pathPrefix = pathPrefix
            )
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId -> generateDeepLinkIncidentData(
                url = url,
                pathPrefix = pathPrefix
            )
            PathPrefix.PostmortemWithId -> generateDeepLinkPostmortemData(
                url = url,
                pathPrefix = pathPrefix
            )
            PathPrefix.JoinVideoConference -> generateDeepLinkVideoData(url = url, pathPrefix = pathPrefix)
        }.exhaustive
    }

    /**
     * Builds the alert-list target; only the customer part of the URL matters here, because the
     * qualifier is always null for AlertList.
     */
    private fun generateDeepLinkAlertListData(
        url: String,
        pathPrefix: PathPrefix,
    ): DeepLinkData.DeepLinkAlertListData? {
        return when (pathPrefix) {
            PathPrefix.AlertList -> {
                // For AlertList the pair's first value is the single path text after the prefix,
                // for example "acme" when the remainder is "/acme".
                val (customerDomain, _) = getCustomerDomainQualifierPair(
                    url = url,
                    pathPrefix = pathPrefix
                )

                // Always returns data for AlertList, even when no customer domain was found,
                // because the customer lookup then falls back to the current account.
                DeepLinkData.DeepLinkAlertListData(
                    customerIdentifier = customerDomain.getCustomerIdentifier
                )
            }
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld,
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId,
            PathPrefix.PostmortemWithId,
            PathPrefix.JoinVideoConference -> null
        }.exhaustive
    }

    /**
     * Builds the alert-detail target for the four alert prefixes; the prefix also decides whether
     * the qualifier is read as an id, an alias or a tiny id.
     */
    private fun generateDeepLinkAlertDetailData(
        url: String,
        pathPrefix: PathPrefix,
    ): DeepLinkData.DeepLinkAlertDetailData? {
        return when (pathPrefix) {
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld -> {
                // The first path segment after the prefix is taken as the customer domain and the
                // remaining segments as the alert qualifier.
                val (customerDomain, qualifier) = getCustomerDomainQualifierPair(
                    url = url,
                    pathPrefix = pathPrefix
                )

                // The customer lookup runs even when the qualifier later turns out to be missing,
                // so a link with no alert still costs one blocking account query.
                val customerIdentifier = customerDomain.getCustomerIdentifier
                val alertIdentifier = qualifier.getAlertIdentifier(pathPrefix = pathPrefix)

                // A null or empty qualifier gives a null result, so the whole link is dropped
                // rather than opening an alert screen with no alert.
                alertIdentifier?.let { identifier ->
                    DeepLinkData.DeepLinkAlertDetailData(
                        alertIdentifier = identifier,
                        customerIdentifier = customerIdentifier
                    )
                }
            }
            PathPrefix.AlertList,
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId,
            PathPrefix.PostmortemWithId,
            PathPrefix.JoinVideoConference -> null
        }.exhaustive
    }

    /**
     * Builds the incident-detail target; it follows the same split and lookup steps as the alert
     * method, but uses incident identifier types.
     */
    private fun generateDeepLinkIncidentData(
        url: String,
        pathPrefix: PathPrefix,
    ): DeepLinkData.DeepLinkIncidentDetailData? {
        return when (pathPrefix) {
            PathPrefix.AlertList,
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld,
            PathPrefix.PostmortemWithId,
            PathPrefix.JoinVideoConference -> null
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId -> {
                // With a remainder of "/acme/42", the split yields domain "acme" and qualifier
                // "42"; with just "/42", the domain is null and the current account is used.
                val (customerDomain, qualifier) = getCustomerDomainQualifierPair(
                    url = url,
                    pathPrefix = pathPrefix
                )

                val customerIdentifier = customerDomain.getCustomerIdentifier
                val incidentIdentifier = qualifier.getIncidentIdentifier(pathPrefix = pathPrefix)

                // Returns null when no qualifier was found, so an incident link without an id
                // produces no navigation at all.
                incidentIdentifier?.let { identifier ->
                    DeepLinkData.DeepLinkIncidentDetailData(
                        incidentIdentifier = identifier,
                        customerIdentifier = customerIdentifier
                    )
                }
            }
        }.exhaustive
    }

    /**
     * Builds the postmortem target; unlike alerts and incidents, the first segment is treated as a
     * customer id, not a customer domain.
     */
    private fun generateDeepLinkPostmortemData(
        url: String,
        pathPrefix: PathPrefix,
    ): DeepLinkData.DeepLinkPostmortemData? {
        return when (pathPrefix) {
            PathPrefix.AlertList,
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld,
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId,
            PathPrefix.JoinVideoConference -> null
            PathPrefix.PostmortemWithId -> {
                val (customerId, qualifier) = getCustomerDomainQualifierPair(
                    url = url,
                    pathPrefix = pathPrefix
                )

                // Uses the customer-id lookup, so for a remainder of "/c1/p9" the account is
                // searched by id "c1" and "p9" becomes the postmortem qualifier.
                val customerIdentifier = customerId.getCustomerIdentifierFromCustomerId
                val postmortemIdentifier = qualifier.getPostmortemIdentifier(pathPrefix = pathPrefix)

                postmortemIdentifier?.let { identifier ->
                    DeepLinkData.DeepLinkPostmortemData(
                        postmortemIdentifier = identifier,
                        customerIdentifier = customerIdentifier
                    )
                }
            }
        }.exhaustive
    }

    /**
     * Builds the video-call target from query parameters alone; the path after the prefix is not
     * read here.
     */
    private fun generateDeepLinkVideoData(
        url: String,
        pathPrefix: PathPrefix,
    ): DeepLinkData.DeepLinkVideoData? {
        return when (pathPrefix) {
            PathPrefix.AlertList,
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld,
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId,
            PathPrefix.PostmortemWithId -> null
            PathPrefix.JoinVideoConference -> {
                // Parses the query string of the full URL and reads parameters by name; getValue
                // returns null for any parameter that is absent.
                val urlSanitizer = UrlQuerySanitizer(url)
                val videoMeetingEntityId = urlSanitizer.getValue(QUERY_ENTITY_ID)
                val videoMeetingSessionId = urlSanitizer.getValue(QUERY_SESSION_ID)
                // A missing customerDomain parameter is allowed, because the customer lookup then
                // falls back to the current account.
                val customerDomain = urlSanitizer.getValue(QUERY_CUSTOMER_DOMAIN)

                // Both entityId and sessionId must be present, because VideoConference is built
                // with non-null values for both.
                if (videoMeetingSessionId != null && videoMeetingEntityId != null) {
                    DeepLinkData.DeepLinkVideoData(
                        entityId = videoMeetingEntityId,
                        sessionId = videoMeetingSessionId,
                        customerIdentifier = customerDomain.getCustomerIdentifier
                    )
                } else {
                    null
                }
            }
        }.exhaustive
    }

    /**
     * Splits the URL into a (customer part, qualifier) pair; both values may be null, and the
     * caller decides how to read the customer part.
     */
    private fun getCustomerDomainQualifierPair(url: String, pathPrefix: PathPrefix): Pair<String?, String?> {
        // remove `host` and path prefix parts from the URL
        val urlSubPath = run {
            // The URL is parsed again here because only the trimmed string is passed in, and the
            // scheme and host are needed to skip past the authority.
            val uri = Uri.parse(url)
            // Only the scheme and host are rebuilt, so any port or user info stays in the text
            // that is searched for the prefix.
            val host = "${uri.scheme}://${uri.host}"

            val pathResId = resources.getString(pathPrefix.pathResId)

            // Searches for the prefix string after the rebuilt scheme and host, and takes the
            // first match, so the prefix need not sit right at the start.
            val pathPrefixIndex = url.substring(host.length).indexOf(pathResId)
            // This return exits the whole function, not just the run block, giving (null, null)
            // when the prefix text cannot be found in the URL.
            if (pathPrefixIndex == -1) return null to null

            // Everything after the prefix is kept, including any query or fragment text still
            // present in the URL string.
            url.substring(host.length + pathPrefixIndex + pathResId.length)
        }

        return when (pathPrefix) {
            // For the alert list, the whole remainder minus one leading slash becomes the customer
            // domain, and an empty remainder becomes null.
            PathPrefix.AlertList -> {
                urlSubPath
                    .let { if (it.startsWith("/")) it.substring(1) else it } // removes leading `/` sign if exists
                    .ifEmpty { null }
                    .let { it to null }
            }
            PathPrefix.AlertDetailWithId,
            PathPrefix.AlertDetailWithAlias,
            PathPrefix.AlertDetailWithTinyId,
            PathPrefix.AlertDetailWithTinyIdOld,
            PathPrefix.IncidentDetailWithId,
            PathPrefix.IncidentDetailWithTinyId,
            PathPrefix.PostmortemWithId -> {
                // Empty pieces are dropped, so doubled or leading slashes do not produce empty
                // domain or qualifier values.
                urlSubPath
                    .split("/")
                    .filter { it.isNotEmpty() }
                    .let { subPathList ->
                        when {
                            // Reached when the remainder is empty or contains only slashes, so
                            // neither a domain nor a qualifier is available.
                            subPathList.isEmpty() -> {
                                null to null
                            }
                            // In this case the raw remainder is returned, not the single filtered
                            // segment, so for "/42" the qualifier is "/42" and no domain is set.
                            subPathList.size == 1 -> {
                                // it means, subPathList only contains qualifier value (no customer domain data)
                                null to urlSubPath
                            }
                            else -> {
                                // The first segment becomes the customer part and the rest are
                                // rejoined with slashes, so "/acme/a/b" gives ("acme", "a/b").
                                subPathList[0] to subPathList.subList(1, subPathList.size).joinToString("/")
                            }
                        }
                    }
            }
            // Video links carry the customer in the query string, so no qualifier is produced and
            // the video ids are read separately by generateDeepLinkVideoData.
            PathPrefix.JoinVideoConference -> {
                val urlSanitizer = UrlQuerySanitizer(url)

                val customerDomain = urlSanitizer.getValue(QUERY_CUSTOMER_DOMAIN)
                customerDomain to null
            }
        }.exhaustive
    }

    /**
     * Resolves a customer domain to a CustomerIdentifier; a null or empty domain means the current
     * account, and a missing account gives CustomerIdentifier.UNKNOWN.
     */
    private val String?.getCustomerIdentifier: CustomerIdentifier
        get() {
            return when (
                val account =
                    if (!this.isNullOrEmpty()) {
                        // blockingGet waits for the lookup result on the calling thread, so this
                        // getter must not be used where blocking is not allowed.
                        accountProvider.getAccountWithCustomerDomain(customerDomain = this).blockingGet()
                    } else {
                        accountProvider.getCurrentAccount().blockingGet()
                    }
            ) {
                is Optional.Empty -> {
                    // An unknown customer does not stop navigation; the action is still offered
                    // with CustomerIdentifier.UNKNOWN.
                    CustomerIdentifier.UNKNOWN
                }
                is Optional.Value -> {
                    // Copies the user id and the customer's id and name from the resolved account
                    // into the identifier.
                    CustomerIdentifier(
                        userId = account.value.userId,
                        customerId = account.value.customer.id,
                        customerName = account.value.customer.name
                    )
                }
            }.exhaustive
        }

    /**
     * Same fallback and result rules as getCustomerIdentifier, except that a non-empty string is
     * looked up as a customer id.
     */
    private val String?.getCustomerIdentifierFromCustomerId: CustomerIdentifier
        get() {
            return when (
                val account =
                    if (!this.isNullOrEmpty()) {
                        // Like the domain variant, this waits on the calling thread until the
                        // account lookup completes.
                        accountProvider.getAccountWithCustomerId(customerId = this).blockingGet()
                    } else {
                        accountProvider.getCurrentAccount().blockingGet()
                    }
            ) {
                is Optional.Empty -> {
                    CustomerIdentifier.UNKNOWN
                }
                is Optional.Value -> {
                    CustomerIdentifier(
                        userId = account.value.userId,
                        customerId = account.value.customer.id,
                        customerName = account.value.customer.name
                    )
                }
            }.exhaustive
        }

    /**
     * Maps a qualifier to an alert identifier by prefix; both tiny-id prefixes map to TinyId, and
     * a null or empty qualifier always gives null.
     */
    private fun String?.getAlertIdentifier(pathPrefix: PathPrefix): AlertIdentifier? {
        return if (!isNullOrEmpty()) {
            when (pathPrefix) {
                // do nothing
                PathPrefix.AlertList,
                PathPrefix.IncidentDetailWithId,
                PathPrefix.IncidentDetailWithTinyId,
                PathPrefix.PostmortemWithId,
                PathPrefix.JoinVideoConference -> null
                PathPrefix.AlertDetailWithId -> AlertIdentifier(
                    qualifier = this,
                    type = AlertIdentifierType.Id
                )
                PathPrefix.AlertDetailWithAlias -> AlertIdentifier(
                    qualifier = this,
                    type = AlertIdentifierType.Alias
                )
                PathPrefix.AlertDetailWithTinyId,
                PathPrefix.AlertDetailWithTinyIdOld -> AlertIdentifier(
                    qualifier = this,
                    type = AlertIdentifierType.TinyId
                )
            }.exhaustive
        } else {
            null
        }
    }

    /**
     * Maps a qualifier to an incident identifier of type Id or TinyId; non-incident prefixes and
     * empty qualifiers give null.
     */
    private fun String?.getIncidentIdentifier(pathPrefix: PathPrefix): IncidentIdentifier? {
        return if (!isNullOrEmpty()) {
            when (pathPrefix) {
                // do nothing
                PathPrefix.AlertList,
                PathPrefix.AlertDetailWithId,
                PathPrefix.AlertDetailWithAlias,
                PathPrefix.AlertDetailWithTinyId,
                PathPrefix.AlertDetailWithTinyIdOld,
                PathPrefix.PostmortemWithId,
                PathPrefix.JoinVideoConference -> null
                PathPrefix.IncidentDetailWithId -> IncidentIdentifier(
                    qualifier = this,
                    type = IncidentIdentifierType.Id
                )
                PathPrefix.IncidentDetailWithTinyId -> IncidentIdentifier(
                    qualifier = this,
                    type = IncidentIdentifierType.TinyId
                )
            }.exhaustive
        } else {
            null
        }
    }

    /**
     * Only PostmortemWithId yields an identifier, and always of type PostmortemId; every other
     * prefix and any empty qualifier give null.
     */
    private fun String?.getPostmortemIdentifier(pathPrefix: PathPrefix): PostmortemIdentifier? {
        return if (!isNullOrEmpty()) {
            when (pathPrefix) {
                // do nothing
                PathPrefix.AlertList,
                PathPrefix.AlertDetailWithId,
                PathPrefix.AlertDetailWithAlias,
                PathPrefix.AlertDetailWithTinyId,
                PathPrefix.AlertDetailWithTinyIdOld,
                PathPrefix.IncidentDetailWithId,
                PathPrefix.IncidentDetailWithTinyId,
                PathPrefix.JoinVideoConference -> null
                PathPrefix.PostmortemWithId -> PostmortemIdentifier(
                    qualifier = this,
                    type = PostmortemIdentifierType.PostmortemId
                )
            }.exhaustive
        } else {
            null
        }
    }

    /**
     * Sealed so the when in processReceivedData covers every kind of link; each subclass carries
     * the resolved customer along with its own target data.
     */
    private sealed class DeepLinkData {
        abstract val customerIdentifier: CustomerIdentifier

        data class DeepLinkAlertListData(
            override val customerIdentifier: CustomerIdentifier
        ) : DeepLinkData()

        data class DeepLinkAlertDetailData(
            val alertIdentifier: AlertIdentifier,
            override val customerIdentifier: CustomerIdentifier
        ) : DeepLinkData()

        data class DeepLinkIncidentDetailData(
            val incidentIdentifier: IncidentIdentifier,
            override val customerIdentifier: CustomerIdentifier
        ) : DeepLinkData()

        data class DeepLinkPostmortemData(
            val postmortemIdentifier: PostmortemIdentifier,
            override val customerIdentifier: CustomerIdentifier
        ) : DeepLinkData()

        data class DeepLinkVideoData(
            val entityId: String,
            val sessionId: String,
            override val customerIdentifier: CustomerIdentifier
        ) : DeepLinkData()
    }

    /**
     * Each entry ties a route to a string resource that holds the path prefix; getType and the URL
     * splitter both read that same string.
     */
    private enum class PathPrefix(@StringRes val pathResId: Int) {
        AlertList(pathResId = R.string.path_prefix_alert_list),
        AlertDetailWithId(pathResId = R.string.path_prefix_alert_detail_with_id),
        AlertDetailWithAlias(pathResId = R.string.path_prefix_alert_detail_with_alias),
        AlertDetailWithTinyId(pathResId = R.string.path_prefix_alert_detail_with_tiny_id),
        AlertDetailWithTinyIdOld(pathResId = R.string.path_prefix_alert_detail_with_tiny_id_old),
        IncidentDetailWithId(pathResId = R.string.path_prefix_incident_detail_with_id),
        IncidentDetailWithTinyId(pathResId = R.string.path_prefix_incident_detail_with_tiny_id),
        PostmortemWithId(pathResId = R.string.path_prefix_postmortem_with_id),
        JoinVideoConference(pathResId = R.string.path_prefix_join_video_conference);

        companion object {
            /**
             * Returns the first entry in declaration order whose prefix the path starts with, so a
             * shorter prefix listed earlier wins over a longer one it begins.
             */
            fun getType(resources: ResourceProvider, path: String): PathPrefix? {
                return values().find { item -> path.startsWith(resources.getString(item.pathResId)) }
            }
        }
    }

    companion object {
        private const val TAG = "DeepLinkRouter"

        /**
         * Query parameter names read from video-conference links; customerDomain is also used by
         * the splitter for the same link type.
         */
        private const val QUERY_ENTITY_ID = "entityId"
        private const val QUERY_SESSION_ID = "sessionId"
        private const val QUERY_CUSTOMER_DOMAIN = "customerDomain"
    }
}
