package com.atlassian.mobilekit.module.editor.content

/**
 * An annotation mark (such as an inline comment), named by id and annotation type.
 */
open class MarkAnnotation(val id: String, val annotationType: String)
