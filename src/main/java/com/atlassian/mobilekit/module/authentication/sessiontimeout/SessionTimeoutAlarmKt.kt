/*
 * Builds the per-account preference keys, embedding the account id value so each account's alarm
 * record and last shown interval are stored separately.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.datakit.Key

internal fun newSessionTimeoutAlarmKey(accountId: RemoteAccountId): Key<SessionTimeoutAlarm> {
    return Key("new-session-timeout-alarm#${accountId.value}", SessionTimeoutAlarm::class.java)
}

internal fun lastShownIntervalKey(accountId: RemoteAccountId): Key<Interval> {
    return Key("last-shown-interval#${accountId.value}", Interval::class.java)
}
