/*
 * Holds placeholder and error resource ids with width and height values.
 */
package com.atlassian.mobilekit.glideextensions

data class ImageFormat(
    val placeholderResId: Int,
    val errorResId: Int,
    val width: Int,
    val height: Int
)
