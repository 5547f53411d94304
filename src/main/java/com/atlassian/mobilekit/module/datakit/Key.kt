/*
 * Typed key for plain entries; the same identifier with another class makes an unequal key.
 */
package com.atlassian.mobilekit.module.datakit

import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

data class Key<T> constructor(
    override val identifier: String,
    override val type: Class<T>
) : AbsKey<T>(identifier, type) {

    /**
     * Boxes a primitive KClass through javaObjectType.
     */
    constructor(identifier: String, type: KClass<T & Any>) : this(identifier, type.javaObjectType as Class<T>)

    companion object {
        inline fun <reified T : Any> create(identifier: String): Key<T> =
            Key(identifier, T::class.java)
    }
}
