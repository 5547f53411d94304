/*
 * Renders a leaf node by appending its "text" attribute after the base TypeRender output.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class SimpleTypeRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        // The text goes after super.from, so it lands inside the range the base render opened.
        out.append(Content.getAttrOrEmptyString(content, "text"))
    }
}
