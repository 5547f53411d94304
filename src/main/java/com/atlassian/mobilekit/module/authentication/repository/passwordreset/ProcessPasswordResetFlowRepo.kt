/*
 * Declares a javax.inject qualifier annotation that tells apart injected bindings of the same
 * type.
 */
package com.atlassian.mobilekit.module.authentication.repository.passwordreset

import javax.inject.Qualifier

@Qualifier
annotation class ProcessPasswordResetFlowRepo
