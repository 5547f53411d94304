/*
 * Extensions turning a string into a String- or Unit-typed key, plain or expirable, with that
 * string as its identifier.
 */
@file:JvmName("KeyKt")

package com.atlassian.mobilekit.module.datakit

fun String.asStringKey(): Key<String> = Key(this, String::class.java)

fun String.asExpirableStringKey(): ExpirableKey<String> = ExpirableKey(this, String::class.java)

fun String.asUnitKey(): Key<Unit> = Key(this, Unit::class.java)

fun String.asExpirableUnitKey(): ExpirableKey<Unit> = ExpirableKey(this, Unit::class.java)
