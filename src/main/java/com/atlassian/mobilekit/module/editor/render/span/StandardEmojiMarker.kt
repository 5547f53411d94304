package com.atlassian.mobilekit.module.editor.render.span

/**
 * Marks text that is a standard unicode emoji; it is turned back into an emoji node from its text.
 */
class StandardEmojiMarker
