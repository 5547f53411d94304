package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

import java.io.File

/**
 * The async version of [BlockingTemporaryFileProvider].
 */
interface AsyncTemporaryFileProvider {
    /**
     * The async version of [BlockingTemporaryFileProvider.makeTemporaryFile].
     */
    suspend fun <T> makeTemporaryFileAsync(key: AbsKey<T>, fileName: String, expiration: Expiration = Expiration.default): Result<File>
}
