package com.atlassian.mobilekit.module.editor.content

/**
 * Thrown when a JSON text is not a valid ADF document.
 */
class ContentParsingException(message: String?, cause: Throwable? = null) : Exception(message, cause)
