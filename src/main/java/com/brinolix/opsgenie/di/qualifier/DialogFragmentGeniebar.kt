/*
 * Qualifier, kept at runtime, selecting bindings tagged DialogFragmentGeniebar at injection.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DialogFragmentGeniebar
