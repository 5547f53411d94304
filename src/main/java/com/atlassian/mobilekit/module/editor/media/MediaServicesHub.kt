/*
 * Each show method creates a new picker from the factory with a listener that overrides nothing,
 * stores it in picker, then starts one pick action on it. A stored picker stays until the next
 * show call replaces it.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaServicesHub(private val factory: MediaPickerFactory) {
    // When no picker is set, a new one with a default listener is returned but not stored.
    var picker: MediaPickerWrapper? = null
        get() = field ?: factory.createMediaPicker(object : MediaPickerListener {})

    fun showImagePicker() {
        // Storing before the call means later reads of picker return this instance rather than a
        // fresh, unstored one from the getter.
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickImage()
    }

    fun showImagePickerImagify() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickImageImagify()
    }

    fun showFilePicker() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickFile()
    }

    fun showCamera() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickFromCamera()
    }

    fun showCameraImagify() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickFromCameraImagify()
    }

    fun showVideoCamera() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickVideoFromCamera()
    }

    fun showVideoPicker() {
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickVideo()
    }

    fun showMediaPicker() {
        // As in the other show methods, any picker stored earlier is dropped here and replaced.
        picker = factory.createMediaPicker(object : MediaPickerListener {})
        picker?.pickMedia()
    }
}
