/*
 * Runtime-retained Dagger qualifier that separates this binding from others of the same type.
 */
package com.atlassian.mobilekit.module.authentication.v2

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
internal annotation class StoreUpdateScheduler
