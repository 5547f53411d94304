package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * With the default warning level, callers still compile and only get a warning that names
 * AdsColorTokens as the replacement.
 */
@Deprecated(message = "Deprecated in favour of com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens")
interface AtlasColors {

    // Colour tokens used by the editor, with the shared core tokens in Editor.Core.
    data class Editor(
        val core: Core,
        val dropdownItemTextColor: Color,
        val dropdownItemTextColorDisabled: Color,
        val dropdownItemCheckedColor: Color,
        val textFieldPlaceholderColor: Color,
        val textFieldClearButtonColor: Color,
        val insertLinkSearchItemTitleColor: Color,
        val insertLinkSearchItemDescriptionColor: Color,
        val toolbarPrimaryButtonDisabled: Color,
        val toolbarPrimaryButton: Color,
        val toolbarTextInputHintBackground: Color,
    ) {

        /**
         * Being a data class, Core compares equal by all sixteen colours, and copy() can override
         * one token while keeping the rest.
         */
        data class Core(
            val background: Color,
            val placeholderText: Color,
            val toolbarButton: Color,
            val toolbarButtonSelected: Color,
            val divider: Color,
            val codeBlockBackground: Color,
            val codeBlockGutterBackground: Color,
            val codeBackground: Color,
            val spinnerBackground: Color,
            val spinnerBackgroundHighlighted: Color,
            val toolbarText: Color,
            val buttonBackgroundHighlighted: Color,
            val dragTargetColor: Color,
            val caption: Color,
            val placeholder: Color,
            val cursor: Color
        )
    }
}
