/*
 * Extension shortcut to ContentPrinter.safeToString, with indent defaulting to true here.
 */
@file:JvmName("ContentPrinterKt")

package com.atlassian.mobilekit.module.editor.content

@JvmOverloads
fun Content.safeToString(indent: Boolean = true) = ContentPrinter.safeToString(this, indent)
