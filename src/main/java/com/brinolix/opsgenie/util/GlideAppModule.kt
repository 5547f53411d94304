/*
 * Registers an app Glide module built on AtlassianGlideModule, with manifest module parsing turned
 * off.
 */
package com.brinolix.opsgenie.util

import com.atlassian.mobilekit.glideextensions.AtlassianGlideModule
import com.bumptech.glide.annotation.GlideModule

@GlideModule
class GlideAppModule : AtlassianGlideModule() {
    override fun isManifestParsingEnabled(): Boolean = false
}
