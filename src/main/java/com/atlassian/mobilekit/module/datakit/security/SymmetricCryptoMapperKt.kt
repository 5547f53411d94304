/*
 * Supplies a retry wrapper for cipher calls. On API level Q and above, a ProviderException from
 * the block is logged, followed by a short pause, and then the block runs again. On older releases
 * the block runs once and nothing is caught.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.os.Build
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.security.ProviderException

private const val KEYSTORE_ANDROID10_ISSUE_WORKAROUND_DELAY = 100L
private const val KEYSTORE_ANDROID10_ISSUE_WORKAROUND_RETRIES = 3
private const val KEYSTORE_ANDROID10_ISSUE_WORKAROUND_TAG = "keyStoreWorkaroundForAndroid10"

/**
 * Workaround for a KeyStore connection issue in Android 10:
 * retries [block] when it fails with a [ProviderException].
 */
@Suppress("SwallowedException")
internal fun <T> keyStoreWorkaroundForAndroid10(block: () -> T): T {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The range 0..3 is inclusive, so the block runs up to four times.
        for (count in 0..KEYSTORE_ANDROID10_ISSUE_WORKAROUND_RETRIES) {
            try {
                return block()
            } catch (e: ProviderException) {
                Sawyer.safe.d(
                    KEYSTORE_ANDROID10_ISSUE_WORKAROUND_TAG,
                    "Applying Android 10 KeyStoreConnectException workaround. Count: $count, Exception: ${e.message}"
                )
                // The sleep blocks the calling thread for 100 ms after each failure, including the
                // last one, so a caller can stall for up to 400 ms.
                Thread.sleep(KEYSTORE_ANDROID10_ISSUE_WORKAROUND_DELAY)
            }
        }

        // This line is reached only when every attempt threw a ProviderException; any other
        // exception from the block propagates at once.
        throw ProviderException("Failed with KeyStoreConnectException after $KEYSTORE_ANDROID10_ISSUE_WORKAROUND_RETRIES retries")
    } else {
        return block()
    }
}
