/*
 * Injection scope retained at runtime; DefaultLocalUserProvider uses it to keep one instance per
 * scoped component.
 */
package com.brinolix.opsgenie.base.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented @Retention(AnnotationRetention.RUNTIME) annotation class AuthenticatedScope
