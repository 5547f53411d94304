/*
 * Small helpers for Retrofit: creating a typed service, copying an instance with a new base URL
 * that always ends in a slash, and checking requests for IgnoreAuthError.
 */
package com.brinolix.opsgenie.data.util

import com.brinolix.opsgenie.util.extentions.addSlashIfNotEndWith
import okhttp3.Request
import retrofit2.Invocation
import retrofit2.Retrofit

inline fun <reified T> Retrofit.create(): T = this.create(T::class.java)

fun Retrofit.rebuild(baseUrl: String): Retrofit {
    return newBuilder()
        .baseUrl(baseUrl.addSlashIfNotEndWith())
        .build()
}

fun Request.shouldIgnoreAuthError(): Boolean {
    // Retrofit tags each request it builds with an Invocation. A request without that tag, or
    // whose method lacks the annotation, gives false.
    return this.tag(Invocation::class.java)?.method()?.getAnnotation(IgnoreAuthError::class.java) != null
}
