package com.atlassian.mobilekit.module.datakit

import java.io.File

/**
 * Expiration checks its own values, so any expiration passed here has soft above zero and no
 * greater than hard. The default is 20 days soft and 30 days hard.
 */
interface TemporaryFileProvider {
    /**
     * Returns a file whose data can be saved transiently
     * without using a `ResettableStore`.
     * The location of the file is to be handled by the implementation.
     * It has a predetermined and limited lifespan.
     * Implementations could have file cleaning procedures,
     * however such logic is not part of the datakit module.
     * If the key identifier already exists it will return the existing file if soft expiration is not reached.
     *
     * @param key key which associate a temporary file to interested parties
     * @param fileName file name
     * @param expiration expiration. Given the lifespan of the file it is recommended to stick with default one.
     */
    fun <T> makeTemporaryFile(key: AbsKey<T>, fileName: String, expiration: Expiration = Expiration.default): File
}
