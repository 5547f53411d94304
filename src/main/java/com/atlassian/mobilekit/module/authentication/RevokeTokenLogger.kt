/*
 * Logs a debug message under the tag AuthInternalApi on each call and ignores its Void argument.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object RevokeTokenLogger : (Void?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p: Void?) {
        Sawyer.unsafe.d("AuthInternalApi", "Revoke Token successful")
    }
}
