package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.editor.content.Content

/**
 * Contains logic for mapping an [ExpandView] to the corresponding [Content], mapping it via [ExpandView.setUp].
 */
internal class ExpandBinder : ContentProcessor.Binder<ExpandView, Content> {
    override val viewType = R.layout.bind_expand_view

    override fun bind(model: Content, view: ExpandView, renderer: Renderer) {
        // Children are passed on unchanged; ExpandView leaves the nested renderer unset when they
        // are null.
        view.setUp(model.attrs?.get("title")?.toString() ?: "", model.content)
    }
}
