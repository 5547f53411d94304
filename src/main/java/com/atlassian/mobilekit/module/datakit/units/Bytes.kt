/*
 * Builds ByteValue from Int or Long counts in binary units, each step multiplying by 1024; for
 * example, 2.MiB becomes 2,097,152 bytes.
 */
package com.atlassian.mobilekit.module.datakit.units

val Long.Bytes:  ByteValue  get() = ByteValue(this)
val Long.KiB:    ByteValue  get() = (this * 1024).Bytes
val Long.MiB:    ByteValue  get() = (this * 1024).KiB
val Long.GiB:    ByteValue  get() = (this * 1024).MiB

val Int.Bytes:   ByteValue  get() = this.toLong().Bytes
val Int.KiB:     ByteValue  get() = this.toLong().KiB
val Int.MiB:     ByteValue  get() = this.toLong().MiB
val Int.GiB:     ByteValue  get() = this.toLong().GiB
