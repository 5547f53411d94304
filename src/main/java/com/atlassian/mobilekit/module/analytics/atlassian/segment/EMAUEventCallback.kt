/*
 * Declares one callback that receives an EMAU key together with the UI-viewed event properties,
 * data use policy, aliases and groups needed to emit that event.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUKey
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier

interface EMAUEventCallback {
    fun triggerEMAUEvent(
        uniqueID: EMAUKey,
        uiViewedEventProperties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    )
}
