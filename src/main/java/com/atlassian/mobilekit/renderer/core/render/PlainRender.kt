/*
 * Uses TypeRender's rendering unchanged and reports that it is not a block container.
 */
package com.atlassian.mobilekit.renderer.core.render

import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class PlainRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    override fun isBlockContainer(): Boolean {
        return false
    }
}
