/*
 * Runs every injected Initialize in its own child coroutine under one parent launched on the
 * external scope; invoke returns without waiting.
 */
package com.atlassian.mobilekit.module.authentication.initialize

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class InitializeAsync @Inject constructor(
    private val externalScope: CoroutineScope,
    private val initializers: Set<@JvmSuppressWildcards Initialize>
) {

    operator fun invoke() {
        externalScope.launch {
            initializers.map {
                launch {
                    it()
                }
            }.joinAll()
        }
    }
}
