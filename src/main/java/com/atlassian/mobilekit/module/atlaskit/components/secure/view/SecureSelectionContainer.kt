/*
 * Picks one of two wrappers on each composition from the result of
 * isClipboardRestrictionEnforced(): the standard SelectionContainer when it is false, otherwise a
 * Box around DisableSelection, so the same content is shown with or without text selection.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A [SelectionContainer] that disables text selection while clipboard restriction is enforced.
 */

@Composable
fun SecureSelectionContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    if (isClipboardRestrictionEnforced()) {
        DisableControls(modifier, content)
    } else {
        SelectionContainer(modifier, content)
    }
}

@Composable
private fun DisableControls(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // DisableSelection takes no modifier, so the Box carries the caller's modifier instead.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) { DisableSelection(content) }
}
