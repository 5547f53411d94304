/*
 * Represents one analytics event with its name, product, user, data use policy, and alias and
 * group maps. At construction, the caller's properties are copied, the local hour of day and day
 * of week are added, and the copy is wrapped in a synchronized map. creationTime records the
 * moment the event was built, in epoch milliseconds.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlin.collections.emptyMap

public class AnalyticsEvent @ExperimentalMobileKitApi constructor(
    public val name: String,
    properties: Map<String, Any?>?,
    public val product: Product,
    public val userIdentifier: UserIdentifier?,
    public val dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    @ExperimentalMobileKitApi
    public val aliases: Map<String, String>,
    @ExperimentalMobileKitApi
    public val groups: Map<String, String>,
) {
    /**
     * Non-experimental constructor; it delegates to the primary one with empty alias and group
     * maps.
     */
    public constructor(
        name: String,
        properties: Map<String, Any?>?,
        product: Product,
        userIdentifier: UserIdentifier?,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    ) : this(name, properties, product, userIdentifier, dataUsePolicyIdentifier, aliases = emptyMap(), groups = emptyMap())

    public companion object {
        private const val HOUR_OF_DAY = "hour_of_day"
        private const val DAY_OF_WEEK = "day_of_week"
    }

    public val properties: Map<String, Any?> =
        Collections.synchronizedMap(setupProperties(properties))

    public val creationTime: Long = System.currentTimeMillis()

    // Copies the given properties and adds the current hour of day and day of week
    private fun setupProperties(properties: Map<String, Any?>?): Map<String, Any?> {
        // Copying leaves the caller's map unchanged; null yields an empty map, and caller values
        // under the two time keys are overwritten.
        val props = properties?.let{ HashMap(it) } ?: HashMap()
        val calendar = Calendar.getInstance(Locale.US)
        // HOUR_OF_DAY ranges from 0 to 23, and DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7.
        props[HOUR_OF_DAY] = calendar.get(Calendar.HOUR_OF_DAY)
        props[DAY_OF_WEEK] = calendar.get(Calendar.DAY_OF_WEEK)

        return props
    }
}
