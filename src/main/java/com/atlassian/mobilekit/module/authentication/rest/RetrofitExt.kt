/*
 * Wraps Retrofit service creation so that each generated API implementation sits behind a JDK
 * dynamic proxy. The proxy's handler receives the tracker, dynamic config, VPN check, the host
 * taken from the base URL, and Retrofit's own implementation of the interface. RequestContext
 * reads a proxied method's Retrofit HTTP annotation into a host, path and verb description.
 * SingleResponse, SuspendResponse and Stg are small classifiers in the same package.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import retrofit2.Retrofit
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Reified overload, so callers can write retrofit.create<OAuthRestAPI>(tracker, config, vpn) and
 * pass no class argument.
 */
inline fun <reified Api : Any> Retrofit.create(
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn
): Api =
    create(Api::class, tracker, dynamicConfig, isConnectedToVpn)

/**
 * Wraps the Retrofit implementation of [service] in a proxy that tracks every request.
 */
@Suppress("UNCHECKED_CAST")
fun <Api : Any> Retrofit.create(
    service: KClass<out Api>,
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn
): Api {
    // The host is derived once per created service, so every proxied call shares the same Host
    // value.
    val host = Host(baseUrl())
    // Retrofit's own create(service.java) runs here, so a badly formed interface fails at creation
    // time, not on first call. Its result is the delegate the handler holds.
    return Proxy.newProxyInstance(
        service.java.classLoader,
        arrayOf<Class<*>>(service.java),
        LoggingInvocationHandler(tracker, dynamicConfig, isConnectedToVpn, host, create(service.java))
    ) as Api
}

/**
 * A compile-time false flag; nothing in these files switches it on.
 */
internal val isDebug = false

internal fun HttpPath.isEmpty() = value.isEmpty()

/**
 * Builds the request context from the first Retrofit HTTP annotation found on [method], if any.
 */
internal fun RequestContext(host: Host, method: Method, isConnectedToVpn: Boolean): RequestContext? =
    method.annotations.asSequence().mapNotNull {
        // Maps each annotation to a context and ignores the rest; the sequence stops at the first
        // HTTP annotation, and a method without one yields null. For example,
        // @POST("/oauth/token") gives path "/oauth/token" with POST, and @HTTP uses its path and
        // free-form method string.
        when (it) {
            is GET -> RequestContext(host, HttpPath(it.value), HttpMethod.GET, isConnectedToVpn)
            is POST -> RequestContext(host, HttpPath(it.value), HttpMethod.POST, isConnectedToVpn)
            is PUT -> RequestContext(host, HttpPath(it.value), HttpMethod.PUT, isConnectedToVpn)
            is PATCH -> RequestContext(host, HttpPath(it.value), HttpMethod.PATCH, isConnectedToVpn)
            is HEAD -> RequestContext(host, HttpPath(it.value), HttpMethod.HEAD, isConnectedToVpn)
            is DELETE -> RequestContext(host, HttpPath(it.value), HttpMethod.DELETE, isConnectedToVpn)
            is HTTP -> RequestContext(host, HttpPath(it.path), HttpMethod(it.method), isConnectedToVpn)
            is OPTIONS -> RequestContext(host, HttpPath(it.value), HttpMethod.OPTIONS, isConnectedToVpn)
            else -> null
        }
    }.firstOrNull()
