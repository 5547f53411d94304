/*
 * Holds a GifDrawable as an Image, with data-class value equality.
 */
package com.atlassian.mobilekit.glideextensions

import com.bumptech.glide.load.resource.gif.GifDrawable

data class GifImage(val gif: GifDrawable) : Image()
