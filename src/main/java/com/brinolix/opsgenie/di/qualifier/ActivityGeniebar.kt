/*
 * Runtime-retained qualifier that separates bindings tagged ActivityGeniebar from untagged ones.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ActivityGeniebar
