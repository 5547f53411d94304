package com.atlassian.mobilekit.module.datakit.transformation

/**
 * Turns a typed value into bytes and back.
 */
interface ToFromTypedMapper {
    fun <T> toBytes(data: T, type: Class<T>): ByteArray

    fun <T> fromBytes(bytes: ByteArray, type: Class<T>): T
}
