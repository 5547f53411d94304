/*
 * Each unit multiplies by 1024 and hands off to the next smaller unit, so 2.KiB is 2048 bytes.
 */
package com.atlassian.mobilekit.io

val Long.Bytes
    get() = ByteValue(this)

val Long.KiB
    get() = (this * 1024).Bytes

val Long.MiB
    get() = (this * 1024).KiB

val Long.GiB
    get() = (this * 1024).MiB

/**
 * The Int widens to Long before any multiplying.
 */
val Int.Bytes
    get() = this.toLong().Bytes

val Int.KiB
    get() = this.toLong().KiB

val Int.MiB
    get() = this.toLong().MiB

val Int.GiB
    get() = this.toLong().GiB
