package com.atlassian.mobilekit.renderer.nativerenderer

/**
 * A set of properties determining the behaviour of the native renderer.
 *
 * @property isSmartLinkEnabled if true, smart links are enabled
 * @property isTextSelectable if true, the text of the document is selectable
 * @property isShowProfileCardWhenMentionClickedEnabled if true, will show a profile card when a mention is clicked.
 */
data class NativeRendererConfig(
    var isSmartLinkEnabled: Boolean = false,
    var isTextSelectable: Boolean = false,
    var isShowProfileCardWhenMentionClickedEnabled: Boolean = false,
)
