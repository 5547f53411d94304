/*
 * Forwards a re-authenticated account id, in turn, to each OnSuccessfulReAuth implementation that
 * ServiceLoader finds.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import java.util.ServiceLoader

import javax.inject.Inject

class OnSuccessfulReAuthImpl @Inject constructor() : OnSuccessfulReAuth {
    private val services = ServiceLoader.load(OnSuccessfulReAuth::class.java)

    override fun invoke(accountId: String) {
        try {
            // A throw ends the loop, so implementations after the failing one are skipped for that
            // call.
            services.forEach {
                it(accountId)
            }
        } catch (e: Throwable) {
            // Failures of the loaded implementations are ignored
        }
    }
}
