/*
 * Holds a decoded Bitmap as an Image, with data-class value equality.
 */
package com.atlassian.mobilekit.glideextensions

import android.graphics.Bitmap

data class BitmapImage(val bitmap: Bitmap) : Image()
