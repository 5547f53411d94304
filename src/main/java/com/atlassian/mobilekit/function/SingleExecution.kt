/*
 * Wraps a block so that invoking the wrapper runs it at most once, even when several threads call
 * it.
 */
package com.atlassian.mobilekit.function

import java.util.concurrent.atomic.AtomicBoolean

class SingleExecution private constructor(private val block: () -> Any?) : () -> Unit {
    companion object Factory {
        fun once(block: () -> Any?): SingleExecution {
            return SingleExecution(block)
        }
    }

    var executed = AtomicBoolean(false)

    override fun invoke() {
        // compareAndSet lets only the first caller flip the flag and run the block.
        if (executed.compareAndSet(false, true)) {
            block()
        }
    }
}
