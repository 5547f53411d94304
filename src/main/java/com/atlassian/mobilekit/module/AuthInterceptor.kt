package com.atlassian.mobilekit.module

/**
 * Marks auth interceptors.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthInterceptor
