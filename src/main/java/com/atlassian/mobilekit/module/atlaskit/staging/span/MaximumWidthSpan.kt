package com.atlassian.mobilekit.module.atlaskit.staging.span

/**
 * The default does nothing, so spans that don't override it keep their uncapped width.
 */
interface MaximumWidthSpan {
    /**
     * The provider returns the maximum available width to be used in [ReplacementSpan.getSize].
     */
    fun setMaximumWidth(maxWidthProvider: () -> Int) {}
}
