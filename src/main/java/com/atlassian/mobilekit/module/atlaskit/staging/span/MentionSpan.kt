/*
 * Specialises the lozenge span for mentions, choosing one of three themed colour sets from whether
 * the mention targets the current user and whether access is granted. Colours come from theme
 * attributes through the private MentionType config, and click handling is left to subclasses.
 */
package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.view.View
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.atlaskit.staging.R

/**
 * Displays a box with rounded corner with a solid color background in front of the  mention text.
 * Supports normal and pressed states.
 */
abstract class MentionSpan @JvmOverloads constructor(
    context: Context,
    selfMention: Boolean,
    hasAccess: Boolean = true
) : LozengeSpan(context, MentionType.valueOf(selfMention, hasAccess)) {

    /**
     * Subclasses decide what a tap does; nothing in this class calls it.
     */
    abstract override fun onClick(v: View)

    /**
     * OnMentionClickListener
     *
     * Listener for mention click events.
     */
    interface OnMentionClickListener {
        fun onMentionClicked(v: View, mentionName: String, url: String)
    }

    /**
     * Each entry holds colour ids and keeps LozengeConfig's default shape, typeface and MIDDLE
     * truncation; the pressed colour repeats the background, so pressing shows no colour change.
     */
    private enum class MentionType(
        private val bgColorRes: Int,
        private val bgPressedColorRes: Int,
        private val textColorRes: Int,
        private val borderColorRes: Int
    ) : LozengeConfig {
        SELF(
            R.attr.mentionsUserBackground,
            R.attr.mentionsUserBackground,
            R.attr.mentionsUserText,
            android.R.color.transparent
        ),
        NO_ACCESS(
            R.attr.mentionsNoAccessBackground,
            R.attr.mentionsNoAccessBackground,
            R.attr.mentionsNoAccessText,
            R.attr.mentionsNoAccessBorder
        ),
        DEFAULT(
            R.attr.mentionsCoreBackground,
            R.attr.mentionsCoreBackground,
            R.attr.mentionsCoreText,
            android.R.color.transparent
        );

        override fun getBackgroundColor(context: Context): Int =
            getColorIfContextNotNull(context, bgColorRes)

        override fun getBackgroundPressedColor(context: Context): Int =
            getColorIfContextNotNull(context, bgPressedColorRes)

        override fun getTextColor(context: Context): Int =
            getColorIfContextNotNull(context, textColorRes)

        override fun getBorderColor(context: Context): Int =
            getColorIfContextNotNull(context, borderColorRes)

        /**
         * Returns 0 for a null context, otherwise resolves the id through getColorFromAttributes.
         */
        private fun getColorIfContextNotNull(context: Context?, color: Int): Int =
            if (context != null) context.getColorFromAttributes(color) else 0

        companion object {
            /**
             * Self mention takes priority: selfMention true with hasAccess false still yields
             * SELF, so NO_ACCESS needs a non-self mention.
             */
            internal fun valueOf(selfMention: Boolean, hasAccess: Boolean) = when {
                selfMention -> SELF
                !hasAccess -> NO_ACCESS
                else -> DEFAULT
            }
        }
    }
}
