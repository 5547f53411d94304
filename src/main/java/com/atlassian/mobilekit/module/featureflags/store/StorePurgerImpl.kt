/*
 * Deletes feature flag preference files from the app's shared_prefs directory once they are 30
 * days or older. removeExpiredStore lists the files whose names start with fx3., but skips the
 * shared store file. It keeps those last modified at least 30 days before one captured timestamp,
 * then deletes and logs each one.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.featureflags.utils.STORE_EXPIRED
import com.atlassian.mobilekit.module.featureflags.utils.TAG
import java.io.File
import java.util.concurrent.TimeUnit

internal class StorePurgerImpl(
    private val preferencesDirectory: File
) : StorePurger {

    /**
     * Points the purger at the directory where Android keeps SharedPreferences XML files.
     */
    constructor(context: Context) : this(File(context.applicationInfo.dataDir, "shared_prefs"))

    override fun removeExpiredStore() {
        val nowMillis = System.currentTimeMillis()

        if (preferencesDirectory.exists() && preferencesDirectory.isDirectory) {
            val expiredFiles =
                preferencesDirectory.listFiles { _, name ->
                    name.startsWith("fx3.") && (name.removeSuffix(".xml") != "fx3.shared-feature-flag-store")
                }?.filter { it.expired(nowMillis) }

            expiredFiles?.forEach { file ->
                file.delete()
                Sawyer.safe.d(
                    TAG,
                    STORE_EXPIRED,
                    file.toString()
                )
            }
        }
    }

    private fun File.expired(nowTimestamp: Long): Boolean {
        val lastModifiedTimestamp = lastModified()
        // Example: a file modified exactly 2,592,000,000 ms (30 days) before now is expired,
        // because the check uses >=.
        return (nowTimestamp - lastModifiedTimestamp) >= expirationTimeMillis
    }

    companion object {
        private val expirationTimeMillis = TimeUnit.DAYS.toMillis(30)
    }
}
