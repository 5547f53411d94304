package com.atlassian.mobilekit.module.renderer.core

import android.graphics.drawable.Drawable

/**
 * A span holding a drawable; the hosting view sets itself as the drawable's callback, and clears
 * it when the text is replaced.
 */
interface CallbackSpan {
    var callback: Drawable.Callback?
}
