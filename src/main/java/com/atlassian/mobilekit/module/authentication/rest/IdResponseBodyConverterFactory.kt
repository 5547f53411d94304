package com.atlassian.mobilekit.module.authentication.rest

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads kotlin.Result<T> bodies with kotlinx serialization; a body that does not parse becomes a
 * failed Result. Other types are left to the other converters.
 */
internal class IdResponseBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (type !is ParameterizedType || type.rawType != Result::class.java) return null
        val serializer = serializer(type.actualTypeArguments[0])
        return Converter<ResponseBody, Result<Any?>> { body ->
            body.use { runCatching { json.decodeFromString(serializer, it.string()) } }
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
