package com.atlassian.mobilekit.module.mediaservices.dagger

import javax.inject.Qualifier

/**
 * Custom Qualifier for Dagger. This annotation will be used to define the context used by Dagger.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TopLevelContext
