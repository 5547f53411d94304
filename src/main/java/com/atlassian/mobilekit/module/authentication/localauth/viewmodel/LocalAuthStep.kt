/*
 * Sealed root of the local authentication UI steps, so a when over a step is exhaustive.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

internal sealed class LocalAuthStep
