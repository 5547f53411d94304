/*
 * Defines how the editor obtains media pickers and uploaders, and how a factory is found from an
 * Android context.
 */
package com.atlassian.mobilekit.module.editor.dependency

import android.content.Context
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.servicelocator.ContextSearch

interface MediaPickerFactory {

    fun createMediaPicker(listener: MediaPickerListener): MediaPickerWrapper
    fun createMediaUploader(): MediaUploader
    /**
     * By default the collection argument is ignored and the no-argument overload is used, so
     * implementations that need the collection must override this.
     */
    fun createMediaUploader(mediaCollection: MediaCollection?): MediaUploader = createMediaUploader()

    companion object {
        // Prefers a MediaPickerFactory registered in the context's DI lookup; when none is found,
        // it reads the factory held by a MediaServicesFactoryProvider located the same way.
        fun from(context: Context): MediaPickerFactory = ContextSearch.getDiContextAsOrNull(context, MediaPickerFactory::class.java)
            ?: ContextSearch.getDiContextAs(context, MediaServicesFactoryProvider::class.java).mediaServicesFactory
    }
}
