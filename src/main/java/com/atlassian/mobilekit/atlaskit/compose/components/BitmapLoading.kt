/*
 * Suspends while the request produces a bitmap at the given size, then publishes the getOrNull
 * result, possibly null, as the produced Compose state.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import android.graphics.Bitmap

import androidx.compose.runtime.ProduceStateScope

import com.atlassian.mobilekit.datakit.imageloader.ImageLoaderRequest
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.model.getOrNull

internal suspend fun loadBitmapInto(
    scope: ProduceStateScope<Bitmap?>,
    request: ImageLoaderRequest,
    size: Size
) {
    scope.value = request.asBitmap(size).getOrNull()
}
