/*
 * Holds a MediaPickerFactory that MediaPickerFactory.from falls back to when none is registered
 * directly.
 */
package com.atlassian.mobilekit.module.editor.dependency

@Deprecated("Will be removed as soon as default implementations removed from EditorCoreComponent")
interface MediaServicesFactoryProvider {

    val mediaServicesFactory: MediaPickerFactory
}
