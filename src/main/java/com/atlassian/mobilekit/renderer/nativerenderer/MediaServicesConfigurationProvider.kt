/*
 * Supplies the MediaServicesConfiguration used to build media filmstrip controllers.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration

interface MediaServicesConfigurationProvider {
    fun getConfiguration(): MediaServicesConfiguration
}
