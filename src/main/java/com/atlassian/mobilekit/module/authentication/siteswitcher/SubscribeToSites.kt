/*
 * Exposes the site list as a flow of immutable lists.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

interface SubscribeToSites {

    operator fun invoke(): Flow<ImmutableList<Site>>
}
