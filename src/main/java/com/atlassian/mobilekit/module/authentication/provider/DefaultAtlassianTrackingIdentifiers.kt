/*
 * Copies the device and anonymous ids from AtlassianTrackingFactory once, at construction; either
 * one is null when the factory returns no identifiers.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import javax.inject.Inject

class DefaultAtlassianTrackingIdentifiers @Inject constructor() : AtlassianTrackingIdentifiers {

    override val deviceId: String? = AtlassianTrackingFactory.getIdentifiers()?.deviceId

    override val anonymousId: String? = AtlassianTrackingFactory.getIdentifiers()?.anonymousId
}
