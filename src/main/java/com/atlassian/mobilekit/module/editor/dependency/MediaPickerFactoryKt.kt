/*
 * Keeps the old type name compiling as an alias of MediaPickerFactory.
 */
package com.atlassian.mobilekit.module.editor.dependency

@Deprecated("Use MediaPickerFactory instead", ReplaceWith("MediaPickerFactory"))
typealias MediaPickerFactoryType = MediaPickerFactory
