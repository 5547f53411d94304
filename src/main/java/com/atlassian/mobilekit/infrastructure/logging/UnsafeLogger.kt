/*
 * Forwards each log call to every tree in the inherited forest that is an UnsafeLogTree and skips
 * all other trees. The message stays a lambda, so each tree decides whether to build it.
 */
package com.atlassian.mobilekit.infrastructure.logging

abstract class UnsafeLogger : BaseLogger() {
    /**
     * Recomputed on each read, so later changes to forest apply to the next log call.
     */
    val unsafeTrees: List<UnsafeLogTree>
        get() = forest
                .filterIsInstance<UnsafeLogTree>()

    /**
     * The message is noinline so the same lambda object can be handed to every tree.
     */
    inline fun v(e: Throwable? = null, noinline message: () -> String) {
        for (tree in unsafeTrees) tree.v(e, message)
    }

    inline fun d(e: Throwable? = null, noinline message: () -> String) {
        for (tree in unsafeTrees) tree.d(e, message)
    }

    inline fun i(e: Throwable? = null, noinline message: () -> String) {
        for (tree in unsafeTrees) tree.i(e, message)
    }

    inline fun w(e: Throwable? = null, noinline message: () -> String) {
        for (tree in unsafeTrees) tree.w(e, message)
    }

    inline fun e(e: Throwable? = null, noinline message: () -> String) {
        for (tree in unsafeTrees) tree.e(e, message)
    }

    inline fun wtf(e: Throwable? = null, noinline message: () -> String) {
        for (tree in unsafeTrees) tree.wtf(e, message)
    }

    /**
     * With no argument, every tree gets an empty-message lambda.
     */
    inline fun t(noinline message: () -> String = { "" }) {
        for (tree in unsafeTrees) tree.t(message)
    }
}
