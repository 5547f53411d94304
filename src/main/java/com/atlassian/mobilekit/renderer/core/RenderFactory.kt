/*
 * Builds a TypeRender for a given BaseRenderer; wrapContentIfNeeded returns null by default, so no
 * paragraph wrapping happens unless an implementation overrides it. The companion invoke lets a
 * factory be written as RenderFactory { config -> ... }, with only createTypeRender implemented.
 */
package com.atlassian.mobilekit.renderer.core

import android.text.Spanned

import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.ParagraphBuilder
import com.atlassian.mobilekit.module.renderer.core.TypeRender

interface RenderFactory {
    fun createTypeRender(config: BaseRenderer): TypeRender

    fun wrapContentIfNeeded(spanned: Spanned, builder: DocumentBuilder) : ParagraphBuilder<DocumentBuilder>? = null

    companion object {
        // Creates a factory that delegates render creation to the given function
        operator fun invoke(creatorFunction: (BaseRenderer) -> TypeRender): RenderFactory {
            return object: RenderFactory {
                override fun createTypeRender(config: BaseRenderer): TypeRender {
                    return creatorFunction(config)
                }
            }
        }
    }
}
