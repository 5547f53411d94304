/*
 * A Dagger map key annotation that keys multibound entries by a class, kept at runtime.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import dagger.MapKey
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val type: KClass<out Any>)
