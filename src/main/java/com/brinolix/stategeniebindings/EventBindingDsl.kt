package com.brinolix.stategeniebindings

/**
 * Marker annotation for the event binding DSL building blocks, retained at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class EventBindingDsl
