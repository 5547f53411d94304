/*
 * Injection qualifier for session timeout bindings, kept at runtime retention.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileSessionTimeout
