package com.brinolix.opsgenie.util.extentions

import org.greenrobot.eventbus.EventBus

fun Any.generateExtraKey(name: String): String {
    // Uses the runtime class's simple name: inside class Foo, name "id" gives "Foo.extra_id".
    return "${this::class.java.simpleName}.extra_$name"
}

fun <T : Any> T.eventBusRegister() = EventBus.getDefault().register(this)
fun <T : Any> T.eventBusUnregister() = EventBus.getDefault().unregister(this)
