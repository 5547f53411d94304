package com.atlassian.mobilekit.module.authentication.siteswitcher

/**
 * A value kept by the retained state registry across recreation.
 */
internal class RetainedStateHolder(val value: Any?)
