package com.brinolix.opsgenie.base.util.extentions

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Function forms of the extension properties [inflater] and [safeLocalizedMessage], for callers
 * that call them as getters. They live in their own file so their JVM names do not clash with the
 * properties' getters.
 */
fun ViewGroup.getInflater(): LayoutInflater = inflater

fun Throwable.getSafeLocalizedMessage(): String = safeLocalizedMessage
