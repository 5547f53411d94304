package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Starts and stops tracking EMAU events
 */
interface EMAUEventTracking {
    /**
     * properties defaults to an empty map but dataUsePolicyIdentifier has no default. A caller
     * that leaves out properties must therefore pass dataUsePolicyIdentifier by name.
     */
    fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any> = mapOf(),
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    )

    /**
     * @param userIdentifier UserIdentifier
     * @param product Product
     * @param properties
     * @param aliases - If we would like to connect multiple identifiers,
     * migrating user data from one to the other.
     * For example, calling alias() with aliasProp as something to identify anonymous users,
     * then the props in the original call will recognize them as the same user across multiple sessions
     * @param groups - This information can be added when the user belongs to a particular entity/company/device
     */
    @ExperimentalMobileKitApi
    fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any> = mapOf(),
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>,
    )

    fun stopTrackingEMAU()
}
