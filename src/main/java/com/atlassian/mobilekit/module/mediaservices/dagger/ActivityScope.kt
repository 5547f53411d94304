package com.atlassian.mobilekit.module.mediaservices.dagger

import javax.inject.Scope

/**
 * Custom Scope for Dagger. This annotation will be used for all components we want to provide dependencies using scope
 * and will be attached to each instance used with the component being created or injected.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
