/*
 * FlowCollector that writes each emitted DrawableResult straight into the produce-state value, so
 * later emissions overwrite earlier ones and the state holds the latest.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.runtime.ProduceStateScope

import com.atlassian.mobilekit.datakit.imageloader.AsyncImageLoader

import kotlinx.coroutines.flow.FlowCollector

internal class DrawableResultCollector(
    private val scope: ProduceStateScope<AsyncImageLoader.DrawableResult>
) : FlowCollector<AsyncImageLoader.DrawableResult> {
    override suspend fun emit(value: AsyncImageLoader.DrawableResult) {
        scope.value = value
    }
}
