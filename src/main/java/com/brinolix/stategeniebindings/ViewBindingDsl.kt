package com.brinolix.stategeniebindings

import kotlin.annotation.AnnotationRetention

/**
 * Marks the binding DSL scope.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewBindingDsl
