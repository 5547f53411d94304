/*
 * Qualifier separating same-typed bindings tagged Default; retained at runtime.
 */
package com.atlassian.mobilekit.module.authentication.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class Default
