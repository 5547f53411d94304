/*
 * Injection qualifier, retained at runtime, tagging the verify-email repository binding.
 */
package com.atlassian.mobilekit.module.authentication.repository.verifyemail

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VerifyEmailRepo
