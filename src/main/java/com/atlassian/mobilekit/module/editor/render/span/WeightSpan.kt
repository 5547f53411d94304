package com.atlassian.mobilekit.module.editor.render.span

/**
 * How much the span counts when content is measured, e.g. an emoji counts 2.
 */
interface WeightSpan {
    val weight: Int
}
