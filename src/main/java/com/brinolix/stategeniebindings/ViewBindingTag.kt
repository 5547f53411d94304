package com.brinolix.stategeniebindings

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Flow marker annotation for the binding DSL steps.
 *
 * It represents the order of binding usage:
 * `view { ... }.distinctIf { ... }.listenTo { ... }.update { ... }`
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ViewBindingTag
