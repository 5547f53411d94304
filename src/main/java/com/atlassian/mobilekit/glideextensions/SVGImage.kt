/*
 * Wraps a parsed SVG document as an Image subtype.
 */
package com.atlassian.mobilekit.glideextensions

import com.caverock.androidsvg.SVG

data class SVGImage(
    val svg: SVG
) : Image()
