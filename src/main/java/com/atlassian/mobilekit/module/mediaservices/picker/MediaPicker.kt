package com.atlassian.mobilekit.module.mediaservices.picker

private const val DRAWING_QUALITY = 100

/**
 * Log tag taken from the class's simple name, so it reads "MediaPicker".
 */
internal val TAG = MediaPicker::class.java.simpleName
