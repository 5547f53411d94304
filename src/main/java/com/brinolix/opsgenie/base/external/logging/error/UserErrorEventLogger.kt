/*
 * Adds the signed-in account's details to error reports before passing them to the shared
 * ErrorEventLogger companion. Tags and extras from addTags and addExtras are kept in concurrent
 * maps on this instance instead of Sentry's global scope. They therefore reach only the logError
 * calls made through this object. The account ids are read once and merged into every event and
 * breadcrumb.
 */
package com.brinolix.opsgenie.base.external.logging.error

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.internal.account.Account
import com.squareup.anvil.annotations.ContributesBinding
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class UserErrorEventLogger @Inject constructor(val account: Account) : ErrorEventLogger {
    private val userTags: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    private val userExtras: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * Read once, at construction. Later changes to account are not picked up.
     */
    private val userDefaultTags: Map<String, String> = mapOf(
        ErrorEventExtras.USER_ID to account.userId,
        ErrorEventExtras.CUSTOMER_ID to account.customer.id
    )

    override fun logError(
        error: Throwable,
        message: String?,
        tags: Map<String, String>,
        extras: Map<String, Any?>
    ) {
        // With map +, the right-hand side wins on duplicate keys. Per-call tags override the
        // account ids, and the account ids override stored userTags. For example, userTags
        // user_id=a plus the default user_id=b gives b.
        ErrorEventLogger.logError(
            error = error,
            message = message,
            tags = userTags + userDefaultTags + tags,
            extras = userExtras + extras
        )
    }

    override fun logError(
        message: String,
        tags: Map<String, String>,
        extras: Map<String, Any?>
    ) {
        ErrorEventLogger.logError(
            message = message,
            tags = userTags + userDefaultTags + tags,
            extras = userExtras + extras
        )
    }

    override fun recordBreadcrumb(
        message: String,
        data: Map<String, String>
    ) {
        // Here the account ids come last, so they override any caller data that uses the same
        // keys. Stored userTags are not added to breadcrumbs.
        ErrorEventLogger.recordBreadcrumb(
            message = message,
            data = data + userDefaultTags
        )
    }

    override fun recordBreadcrumb(
        message: String,
        type: ErrorEventLogger.BreadcrumbType,
        data: Map<String, String>
    ) {
        ErrorEventLogger.recordBreadcrumb(
            message = message,
            type = type,
            data = data + userDefaultTags
        )
    }

    override fun recordScreen(screenName: String, data: Map<String, String>) {
        ErrorEventLogger.recordScreen(
            screenName = screenName,
            data = data + userDefaultTags
        )
    }

    override fun addTags(tags: Map<String, String>) {
        // Kept only on this instance, and used by later logError calls. Keys that already exist
        // are overwritten.
        userTags.putAll(tags)
    }

    override fun addExtras(extras: Map<String, String>) {
        userExtras.putAll(extras)
    }
}
