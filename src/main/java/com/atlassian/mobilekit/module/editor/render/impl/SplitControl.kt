/*
 * Operations a split visitor can apply to the current node; each returns the SplitResult that
 * tells the traversal what to do next.
 */
package com.atlassian.mobilekit.module.editor.render.impl

import com.atlassian.mobilekit.module.editor.content.Content

interface SplitControl {
    enum class SplitResult { TRAVERSE_CONTENT, TRAVERSE_RESULT, BREAK }
    fun extractToTop(): SplitResult
    fun extractToEnd(): SplitResult
    fun remove(): SplitResult
    fun split(): SplitResult
    fun asIs(): SplitResult
    fun originalContent(): Content
}
