/*
 * Qualifier annotation for telling apart injection bindings of the same type.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import javax.inject.Qualifier

@Qualifier
annotation class OAuthLoginRepo
