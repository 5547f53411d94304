/*
 * Typed key for expirable entries; data-class equality needs both the identifier and the class to
 * match.
 */
package com.atlassian.mobilekit.module.datakit

import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

data class ExpirableKey<T> constructor(
    override val identifier: String,
    override val type: Class<T>
) : AbsKey<T>(identifier, type) {

    /**
     * javaObjectType turns Int::class into java.lang.Integer, not primitive int.
     */
    constructor(identifier: String, type: KClass<T & Any>) : this(identifier, type.javaObjectType as Class<T>)

    companion object {
        inline fun <reified T : Any> create(identifier: String): ExpirableKey<T> =
            ExpirableKey(identifier, T::class.java)
    }
}
