package com.atlassian.mobilekit.module.renderer.core

/**
 * Told when the span is added to, or removed from, the edited text.
 */
interface SpanLifecycle {
    fun onAdded()
    fun onRemoved()
}
