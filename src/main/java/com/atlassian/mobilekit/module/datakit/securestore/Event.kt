/*
 * Represents one encrypt or decrypt outcome; failures carry their Result.Error for analytics
 * logging.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.model.Result

sealed class Event {
    data class EncryptError(val result: Result.Error): Event()
    data class DecryptError(val result: Result.Error): Event()
    object EncryptSuccess: Event()
    object DecryptSuccess: Event()
}
