/*
 * Ties one screen to an AnalyticsTracking: log reports the screen itself, while operational, ui
 * and track hand out AtlassianContextTracking instances for the three event kinds. Each kind comes
 * in four shapes (plain, with container and object, container only, object only), so callers
 * choose how much context to attach.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

interface AtlassianScreenTracking {

    fun analyticsTracking(): AnalyticsTracking

    // default screen tracking for the screen -> no object type
    fun log()

    /**
     * All three arguments default to null, so a call with named arguments can pass only tags or
     * only containers.
     */
    fun log(
        attributes: Map<String, Any>? = null,
        tags: List<String>? = null,
        containers: Map<String, AnalyticsContainerData>? = null
    )

    fun operational(): AtlassianContextTracking

    fun operational(containerType: String, containerId: String, objectType: String, objectId: String): AtlassianContextTracking

    fun operationalWithContainer(containerType: String, containerId: String): AtlassianContextTracking

    // @param objectType - member, screen etc
    // e.g. for a member profile screen: @param objectType -> profile, and @param objectId -> the member's id
    fun operationalWithObject(objectType: String, objectId: String): AtlassianContextTracking

    fun ui(): AtlassianContextTracking

    fun ui(containerType: String, containerId: String, objectType: String, objectId: String): AtlassianContextTracking

    fun uiWithContainer(containerType: String, containerId: String): AtlassianContextTracking

    fun uiWithObject(objectType: String, objectId: String): AtlassianContextTracking

    fun track(): AtlassianContextTracking

    fun track(containerType: String, containerId: String, objectType: String, objectId: String): AtlassianContextTracking

    fun trackWithContainer(containerType: String, containerId: String): AtlassianContextTracking

    fun trackWithObject(objectType: String, objectId: String): AtlassianContextTracking
}
