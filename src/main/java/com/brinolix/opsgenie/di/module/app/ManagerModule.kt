/*
 * Provides the app's private SharedPreferences file, an Encrypter built on those same preferences,
 * a LegacyDecrypter that delegates to it, and the system DownloadManager.
 */
package com.brinolix.opsgenie.di.module.app

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.encrypter.legacy.LegacyDecrypter
import com.brinolix.opsgenie.data.local.encryption.Encrypter
import com.brinolix.opsgenie.data.local.encryption.EncrypterFactory
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@ContributesTo(AppScope::class)
@Module
class ManagerModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Opens a MODE_PRIVATE file named FILE_NAME. Renaming FILE_NAME points at a different
        // file, so earlier saved settings would go unread.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideEncrypter(context: Context, sharedPreferences: SharedPreferences): Encrypter {
        // create() returns a destructurable result, and only its first component is kept as the
        // Encrypter. Errors are reported through ErrorEventLogger's companion.
        return EncrypterFactory(context, sharedPreferences, ErrorEventLogger.Companion).create().component1()
    }

    @Provides
    @Singleton
    fun provideLegacyDecrypter(encrypter: Encrypter): LegacyDecrypter {
        // This adapter makes legacy decryption use the same singleton Encrypter.
        return object : LegacyDecrypter {
            override fun decrypt(cipherText: String): String {
                return encrypter.decrypt(cipherText)
            }
        }
    }

    @Provides
    fun provideDownloadManager(application: Application): DownloadManager {
        // Unscoped, so each injection looks up the system service again.
        return application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    companion object {
        const val FILE_NAME = "OpsGenieAndroidSettings"
    }
}
