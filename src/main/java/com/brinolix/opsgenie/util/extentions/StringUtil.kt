/*
 * Plain top-level forms of String and Date extension functions, each delegating to its extension,
 * plus safeLet for two or three nullable values.
 */
package com.brinolix.opsgenie.util.extentions

import java.util.Date

fun addSlashIfNotEndWith(url: String): String = url.addSlashIfNotEndWith()

/**
 * Removes every trailing slash, e.g. "a//" gives "a".
 */
fun removeTrailingSlash(url: String): String = url.trimEnd('/')

fun nullOrEmptyReturn(text: String?, defaultValue: String): String = text.nullOrEmptyReturn(defaultValue)

fun formatWithLocaleTimezone(date: Date, pattern: String): String = date.formatWithLocaleTimezone(pattern)

/**
 * Calls block only when every argument is non-null.
 */
inline fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null

inline fun <T1 : Any, T2 : Any, T3 : Any, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? =
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
