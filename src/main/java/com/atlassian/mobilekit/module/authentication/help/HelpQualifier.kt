/*
 * A qualifier that marks the help preference store provided by HelpModule.
 */
package com.atlassian.mobilekit.module.authentication.help

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HelpQualifier
