/*
 * Shows a collapsible section with a clickable title and a nested renderer. setUp writes the
 * title, turns the child content into a document for the nested renderer, then attaches the click
 * handler. Each click flips `expanded`, shows or hides the nested renderer, marks the title
 * activated and reports the new state to analytics. Unless a tracker is passed in, the view builds
 * one from the NativeRendererComponent found through its context.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.RendererAnalyticsTracker
import com.atlassian.mobilekit.renderer.nativerenderer.databinding.ExpandViewBinding
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * A view that presents a clickable header followed by a nested renderer.
 * Upon clicking the header, nested renderer will be expanded, meaning revealed to the user.
 * Upon clicking the header again, nested renderer will be collapsed again.
 */
internal class ExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    private val analyticsTracker: RendererAnalyticsTracker =
        createAnalyticsTracker(context)
) : LinearLayout(context, attrs) {
    private companion object {
        /**
         * Runs only as the default constructor argument, so a passed tracker skips this lookup.
         */
        fun createAnalyticsTracker(context: Context): RendererAnalyticsTracker {
            val contextProvider =
                ContextSearch.getDiContextAs(context, NativeRendererComponent::class.java)
                    .analyticsContextProvider()
            return RendererAnalyticsTracker(
                contextProvider,
                PlatformType.NATIVE
            )
        }
    }

    val binding: ExpandViewBinding = ExpandViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * setUp does not reset this, so a reused view keeps its previous open or closed state.
     */
    var expanded: Boolean = false

    fun setUp(title: String, content: List<Content>?) {
        binding.expandViewTitle.text = title
        // With null content the nested renderer keeps whatever document it already had.
        if (content != null) {
            binding.expandChildRenderer.content = Content.contentListToDocument(content)
        }
        bindExpandLogic()
    }

    private fun bindExpandLogic() {
        // Setting the listener replaces any earlier one, so calling setUp repeatedly does not
        // stack toggles.
        binding.expandViewTitle.setOnClickListener {
            expanded = !expanded

            binding.expandChildRenderer.visibility = if (expanded) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.expandViewTitle.isActivated = expanded
            analyticsTracker.trackExpandToggled(expanded)
        }
    }
}
