/*
 * Wraps a Kotlin lambda as a MediaPickerSource.SourceClickListener; onClick just runs it.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource

internal class SourceClickListenerAdapter(
    private val function: () -> Unit
) : MediaPickerSource.SourceClickListener {
    override fun onClick() {
        function()
    }
}
