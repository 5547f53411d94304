/*
 * Declares the callable that shows a session expired notification for an account, given its email
 * and the receiver's extras.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

fun interface ShowSessionExpiredNotification {
    operator fun invoke(accountId: String, email: String, extras: Bundle)
}
