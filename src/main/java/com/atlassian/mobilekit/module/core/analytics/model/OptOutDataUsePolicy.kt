package com.atlassian.mobilekit.module.core.analytics.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotates the consuming application's data use policy classes
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class OptOutDataUsePolicy
