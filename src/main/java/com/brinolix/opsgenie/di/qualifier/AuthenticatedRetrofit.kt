/*
 * Runtime qualifier distinguishing bindings tagged AuthenticatedRetrofit from same-typed untagged
 * ones.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedRetrofit
