package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.microsoft.device.display.DisplayMask

/**
 * A wrapper around the window manager service, to be able to handle both Surface Duo and
 * other platforms in a common way.
 */
class WindowManager private constructor(
    private val displayMask: DisplayMask?,
    private val windowManager: android.view.WindowManager
) {

    /**
     * The display mask is looked up only on a Surface Duo. On other devices it stays null, and
     * getBoundingRects returns an empty list.
     */
    constructor(context: Context) : this(
        if (context.isSurfaceDuo()) {
            DisplayMask.fromResourcesRectApproximation(context)
        } else {
            null
        },
        ContextCompat.getSystemService(context, android.view.WindowManager::class.java)
            ?: throw IllegalArgumentException("window manager cannot be null")
    )

    /**
     * The rects depend on the current display rotation, so they are computed on every call rather
     * than cached.
     */
    @Suppress("MaxLineLength")
    /**
     * Returns all the bounding [Rect]s of the current window, this could be more than one
     * depending on the current rotation and whether we are on a Surface Duo device or not
     */
    fun getBoundingRects(): List<Rect> =
        displayMask?.getBoundingRectsForRotation(windowManager.defaultDisplay.rotation) ?: emptyList()
}
