/*
 * Shows a media node as a filmstrip. bind gets the media configuration through the view's DI
 * context and builds a MediaRecyclerViewController with the renderer's filmstrip listener. It also
 * passes the node's link href when there is one, adds one item configuration per child and shows
 * the filmstrip in the layout's recycler view. For MEDIASINGLE nodes, a second child is bound as
 * text into the caption view.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.widget.LinearLayout
import android.widget.TextView
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.editor.render.FixedMarkupView
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * Binds a media [Content] to a [LinearLayout] showing a filmstrip and, for a media single, its caption.
 */
internal class MediaGroupBinder(
    private val contentProcessor: ContentProcessor
) : ContentProcessor.Binder<LinearLayout, Content> {
    override val viewType: Int = R.layout.media_card

    override fun bind(model: Content, view: LinearLayout, renderer: Renderer) {
        val mediaServicesConfigurationProvider = ContextSearch.getDiContextAs(
            view.context,
            MediaServicesConfigurationProvider::class.java
        )
        // Only the first LINK mark counts. An href that is missing or not a String leaves the URL
        // link unset.
        val linkHrefAttribute: String? = (model.marks?.firstOrNull { it.type == MarkType.LINK })?.attrs?.get("href") as? String
        val controller = MediaRecyclerViewController(mediaServicesConfigurationProvider.getConfiguration())
            .withFilmstripItemListener(renderer.filmstripItemListener)
        if (linkHrefAttribute != null) {
            controller.withUrlLink(linkHrefAttribute)
        }
        controller.addMediaItemConfigurations(getAdaptedItems(model))
        controller.showFilmstrip(view.findViewById<MediaRecyclerView>(R.id.mediaRecyclerView), false)
        if (model.type === Type.MEDIASINGLE) {
            model.content?.let { children ->
                if (children.size > 1) {
                    // The caption is taken from index 1. getAdaptedItems still maps every child to
                    // an item, the caption included.
                    val captionNode = children[1]
                    controller.showCaption(view.findViewById<TextView>(R.id.captionView))
                    contentProcessor.bindText(captionNode, view.findViewById<FixedMarkupView>(R.id.captionView), renderer)
                }
            }
        }
    }

    private fun getAdaptedItems(mediaGroup: Content?): List<MediaItemConfiguration> {
        // A null node or null child list yields an empty list, so no items are added.
        return mediaGroup?.content?.map { MediaItemConfiguration(it) } ?: emptyList()
    }
}
