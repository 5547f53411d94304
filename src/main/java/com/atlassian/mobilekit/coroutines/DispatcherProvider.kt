package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Access point for coroutine contexts, defaulting to the ones of [Dispatchers].
 */
open class DispatcherProvider(val Default: CoroutineContext = Dispatchers.Default, val Main: CoroutineContext = Dispatchers.Main, val IO: CoroutineContext = Dispatchers.IO) {
    /**
     * The companion exposes the default Dispatchers, so DispatcherProvider.Main works without an
     * instance. Pass other contexts to the constructor to replace them.
     */
    /** The same contexts under the lower-case names most callers use. */
    val io: CoroutineContext get() = IO
    @get:JvmName("getMainContext") val main: CoroutineContext get() = Main
    @get:JvmName("getDefaultContext") val default: CoroutineContext get() = Default

    companion object : DispatcherProvider()
}
