package com.atlassian.mobilekit.module.atlaskit.staging.span

/**
 * A span whose content may be wider than the view; text holding one scrolls horizontally.
 */
interface HorizontallyScrollingSpan
