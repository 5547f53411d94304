/*
 * Wraps a ClipboardManager so that reads return null and writes are dropped while
 * isClipboardRestrictionEnforced() is true; the policy is checked again on every call.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * Delegates to [localClipboardManager] unless clipboard restrictions are enforced.
 */
internal class SecureClipboardManager(
    private val localClipboardManager: ClipboardManager
) : ClipboardManager {

    override fun getText(): AnnotatedString? = if (isClipboardRestrictionEnforced()) {
        null
    } else {
        localClipboardManager.getText()
    }

    override fun setText(annotatedString: AnnotatedString) {
        // A restricted write is silently ignored, and the caller gets no signal that it was
        // dropped.
        if (!isClipboardRestrictionEnforced()) {
            localClipboardManager.setText(annotatedString)
        }
    }
}
