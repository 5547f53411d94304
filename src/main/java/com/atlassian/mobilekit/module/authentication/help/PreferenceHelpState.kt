package com.atlassian.mobilekit.module.authentication.help

import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate
import javax.inject.Inject

class PreferenceHelpState @Inject constructor(
    @HelpQualifier preferenceStore: PreferenceStore
) : HelpState {

    /**
     * loginAttempts reads as 0 when nothing is stored. loginTryStartTime has no default, so it
     * stays null until it is written.
     */
    override var loginAttempts by with(DefaultHelpCallToAction) {
        preferenceStoreDelegate(loginAttemptsKey, preferenceStore, 0)
    }

    override var loginTryStartTime by with(DefaultHelpCallToAction) {
        preferenceStoreDelegate<HelpState, Long?>(firstLoginTryKey, preferenceStore)
    }
}
