/*
 * Collects the flow into the produce-state scope and suspends until the flow completes. Each
 * emitted DrawableResult replaces the state value.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.runtime.ProduceStateScope

import com.atlassian.mobilekit.datakit.imageloader.AsyncImageLoader

import kotlinx.coroutines.flow.Flow

internal suspend fun collectDrawables(
    flow: Flow<AsyncImageLoader.DrawableResult>,
    scope: ProduceStateScope<AsyncImageLoader.DrawableResult>
) {
    flow.collect(DrawableResultCollector(scope))
}
