/*
 * Returns the file name's text after the last dot, or empty when there is none.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting

import java.io.File

internal fun String.fileExtension(): String = File(this).extension
