/*
 * Backs the HelpState login counters with a PreferenceStore, so they persist beyond this object;
 * the keys come from DefaultHelpCallToAction's companion.
 */
package com.atlassian.mobilekit.module.authentication.help

import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.NonnullPreferenceStoreDelegate
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreDelegate
import com.atlassian.mobilekit.module.datakit.preferencestore.preferenceStoreDelegate
import javax.inject.Inject

class PreferenceHelpState @Inject constructor(
    @HelpQualifier preferenceStore: PreferenceStore
) : HelpState {

    /**
     * Reads 0 until a value has been stored.
     */
    override var loginAttempts by with<DefaultHelpCallToAction.Companion, NonnullPreferenceStoreDelegate<Int>>(DefaultHelpCallToAction) {
        preferenceStoreDelegate(loginAttemptsKey, preferenceStore, 0)
    }

    /**
     * No default is passed, so this value is nullable.
     */
    override var loginTryStartTime by with<DefaultHelpCallToAction.Companion, PreferenceStoreDelegate<Long?>>(DefaultHelpCallToAction) {
        preferenceStoreDelegate<Long?>(firstLoginTryKey, preferenceStore)
    }
}
