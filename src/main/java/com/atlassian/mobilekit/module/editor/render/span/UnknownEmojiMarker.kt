package com.atlassian.mobilekit.module.editor.render.span

import com.atlassian.mobilekit.module.editor.content.Content

/**
 * Marks the text of an emoji that has no drawable yet, keeping its original node.
 */
class UnknownEmojiMarker(val emoji: Content)
