/*
 * Picker failure kinds; the only one is a missing camera permission.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.model

enum class MediaPickerError {
    CAMERA_PERMISSION_MISSING
}
