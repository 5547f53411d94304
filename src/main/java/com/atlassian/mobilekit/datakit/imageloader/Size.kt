/*
 * Size options: keep the original, fixed width and height, or width and height resource ids.
 */
package com.atlassian.mobilekit.datakit.imageloader

sealed class Size {
    object Original : Size()

    class Modified(val width: Int, val height: Int) : Size()

    class ModifiedFromResources(val widthResId: Int, val heightResId: Int) : Size()
}
