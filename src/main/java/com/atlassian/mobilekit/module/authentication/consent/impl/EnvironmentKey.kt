/*
 * Dagger map key that files each provided value under an AuthEnvironment value.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import dagger.MapKey

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentKey(val env: AuthEnvironment)
