/*
 * Qualifier, retained at runtime, selecting bindings tagged NestedDialogFragmentGeniebar when
 * injected.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class NestedDialogFragmentGeniebar
