/*
 * Runtime-retained qualifier that tells apart bindings tagged VolumeControl from others.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class VolumeControl
