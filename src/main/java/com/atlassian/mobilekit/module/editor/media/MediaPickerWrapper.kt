/*
 * Thin front end over MediaPicker that sets picking options before starting each kind of pick. The
 * gallery, file, video and mixed picks turn multi-picking on.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker

class MediaPickerWrapper(val picker: MediaPicker) {

    fun pickImage() {
        picker.setMultiPickingEnabled(true)
        picker.pickImage()
    }

    /**
     * Turns multi-picking off, so this flow yields a single image even after an earlier
     * multi-pick.
     */
    fun pickImageImagify() {
        picker.setMultiPickingEnabled(false)
        picker.pickImageImagify()
    }

    fun pickFile() {
        picker.setMultiPickingEnabled(true)
        picker.pickFile()
    }

    fun pickVideo() {
        picker.setMultiPickingEnabled(true)
        picker.pickVideo()
    }

    fun pickMedia() {
        picker.setMultiPickingEnabled(true)
        picker.pickVideoAndImage()
    }

    /**
     * Does not touch the multi-picking flag, so it stays as the previous pick left it.
     */
    fun pickFromCamera() {
        picker.pickFromCamera()
    }

    fun pickFromCameraImagify() {
        picker.pickFromCameraImagify()
    }

    fun pickVideoFromCamera() {
        picker.setCameraVideoPickingEnabled(true)
        picker.pickVideoFromCamera()
    }

    fun pickDrawing() {
        picker.pickDrawing()
    }
}
