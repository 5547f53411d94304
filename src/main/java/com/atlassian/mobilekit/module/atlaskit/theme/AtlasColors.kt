package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Callers get a deprecation warning; new colour lookups belong in AdsColorTokens, while this
 * interface stays for existing screens.
 */
@Deprecated("Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {
    val material: Colors
    /**
     * Both Material and Material 3 schemes are exposed so components from either library read
     * colours from one place.
     */
    val material3: ColorScheme
    val contentColor: ContentCore
    val buttonSet: ButtonSet
    val navigation: Navigation
    val misc: Misc
    val icon: Icon
    val mediaFileCard: MediaFileCard
    val task: Task
    val decision: Decision
    val reactions: Reactions
    val share: Share
    val editor: Editor
    val renderer: Renderer
    val drawing: Drawing
    val custom: Custom
    val table: Table

    data class ButtonSet internal constructor(
        val standard: Button,
        val primary: Button,
        val primaryInverted: Button,
        val warning: Button,
        val destructive: Button,
        val destructiveSubtle: Button,
        val destructiveSubtleBorder: Color,
        val destructiveSubtleBorderHighlighted: Color,
        val borderlessText: Color,
        val borderlessTextDisabled: Color
    ) {

        /**
         * The internal constructor means only this module builds buttons; other modules only read
         * them.
         */
        data class Button internal constructor(
            val background: Color,
            val backgroundSelected: Color,
            val backgroundHighlighted: Color,
            val backgroundDisabled: Color,
            val text: Color,
            val textSelected: Color,
            val textDisabled: Color
        )
    }

    /**
     * The metadata colours are declared 2, 1, 3, so pass them by name.
     */
    data class ContentCore internal constructor(
        val background: Color,
        val backgroundSelection: Color,
        val textBody: Color,
        val textCallout: Color,
        val textMetadata2: Color,
        val textMetadata1: Color,
        val textMetadata3: Color,
        val divider: Color,
        val imagePlaceholder: Color
    )

}
