/*
 * Singleton factory whose every call returns a new UnsupportedContentRender bound to the given
 * renderer configuration.
 */
package com.atlassian.mobilekit.renderer.core

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.render.UnsupportedContentRender

object UnsupportedContentFactory : RenderFactory {
    override fun createTypeRender(config: BaseRenderer): TypeRender = UnsupportedContentRender(config)
}
