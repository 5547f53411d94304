/*
 * Immutable value that pairs an inline comment with its resolved flag.
 */
package com.atlassian.mobilekit.module.editor.content

data class InlineCommentState(val comment: InlineComment, val isResolved: Boolean)
