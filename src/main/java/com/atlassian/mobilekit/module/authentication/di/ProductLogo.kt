/*
 * Runtime-retained qualifier for telling apart bindings that share a type.
 */
package com.atlassian.mobilekit.module.authentication.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductLogo
