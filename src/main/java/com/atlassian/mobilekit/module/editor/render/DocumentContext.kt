package com.atlassian.mobilekit.module.editor.render

/**
 * The container and object the rendered document belongs to.
 */
data class DocumentContext(val containerAri: String, val objectAri: String)
