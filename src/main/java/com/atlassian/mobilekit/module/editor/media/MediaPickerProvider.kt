/*
 * Supplies the MediaPicker that MediaResultHandler attaches its listener to for each result.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker

interface MediaPickerProvider {
    val mediaPicker: MediaPicker
}
