/*
 * Exposes a button's size, spinning-bar style and background for drawing; as a Drawable.Callback
 * it also takes drawable redraw requests.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.graphics.drawable.Drawable

interface ProgressButton: Drawable.Callback {

    val buttonWidth: Int
    val buttonHeight: Int
    val spinningBarColor: Int
    val spinningBarWidth: Float
    val buttonBackground: Drawable?

    fun invalidate()
}
