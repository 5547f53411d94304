/*
 * Reports a dark theme when the themeName attribute equals the dark theme name string, with case
 * counted.
 */
@file:JvmName("ContextExtensionsKt")

package com.atlassian.mobilekit.fabric.common

import android.content.Context
import com.atlassian.mobilekit.androidextensions.getStringFromAttributes
import com.atlassian.mobilekit.module.atlaskit.R

fun Context.isDarkTheme() = getStringFromAttributes(R.attr.themeName)
    .equals(getString(R.string.ak_theme_name_dark), false)
