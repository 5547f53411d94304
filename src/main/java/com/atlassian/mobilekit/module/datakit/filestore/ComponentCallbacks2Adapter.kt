/*
 * Lets a memory cache react to Android memory-trim signals without implementing the other
 * callbacks. Once registered with a Context, it calls the supplied function for the trim levels
 * listed below, and that function receives no level.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * Adapter to ignore all methods of [ComponentCallbacks2] except onTrimMemory.
 */
internal class ComponentCallbacks2Adapter(val onTrimMemory: () -> Unit) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        // ignored
    }

    override fun onLowMemory() {
        // ignored
    }

    override fun onTrimMemory(level: Int) {
        // Any level not listed here, such as TRIM_MEMORY_UI_HIDDEN, is ignored.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            -> onTrimMemory.invoke()
        }
    }
}
