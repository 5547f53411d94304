/*
 * Adds helpers on any object: extra keys named after the class, default EventBus registration, and
 * a let that needs two non-null values.
 */
package com.brinolix.opsgenie.util.extentions

import org.greenrobot.eventbus.EventBus

fun Any.generateExtraKey(name: String): String {
    // For example, name "id" on an instance of a class named Foo gives "Foo.extra_id".
    return "${this::class.java.simpleName}.extra_$name"
}

fun <T : Any> T.eventBusRegister() = EventBus.getDefault().register(this)
fun <T : Any> T.eventBusUnregister() = EventBus.getDefault().unregister(this)

/**
 * Calls block only when both this and p2 are non-null.
 */
inline fun <T1 : Any, T2 : Any, R> T1?.safeLet(p2: T2?, block: (T1, T2) -> R): R? =
    if (this != null && p2 != null) block(this, p2) else null
