/*
 * Dagger scope that keeps one instance of a binding per scoped component.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SiteSwitcherScope
