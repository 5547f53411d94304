/*
 * Exception that carries the domain string for a password reset failure.
 */
package com.atlassian.mobilekit.module.authentication.passwordreset

class PasswordResetDomainException(val domain: String) : Exception()
