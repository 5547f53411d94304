/*
 * Wraps another response-body converter so that any failure during conversion surfaces as one
 * OGException carrying a localized generic message. Only JSON data mismatches are also sent to the
 * error logger.
 */
package com.brinolix.opsgenie.util

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody
import retrofit2.Converter

class NullHandleMoshiResponseBodyConverter<T> internal constructor(
        private val resourceProvider: ResourceProvider,
        private val moshiConverter: Converter<ResponseBody, T>?) : Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? {
        return try {
            // A null delegate throws NullPointerException here, and the catch below turns it into
            // the same OGException.
            moshiConverter!!.convert(value)
        } catch (e: Exception) {
            if (e is JsonDataException) {
                ErrorEventLogger.logError(e)
            }

            throw OGException(resourceProvider.getString(R.string.an_error_occurred))
        }
    }
}
