package com.atlassian.mobilekit.glideextensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener

/**
 * One shared [com.atlassian.mobilekit.glideextensions.svg.SvgSoftwareLayerSetter], so requests do
 * not each allocate their own listener.
 */
internal object SvgSoftwareLayerSetter :
    RequestListener<Drawable> by com.atlassian.mobilekit.glideextensions.svg.SvgSoftwareLayerSetter()
