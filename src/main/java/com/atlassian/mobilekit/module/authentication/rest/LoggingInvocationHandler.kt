/*
 * Intercepts reflective calls on a delegate API object and reports their outcomes to a
 * NetworkRequestTracker. Each call resolves an environment from the host, checks the dynamic
 * config, builds a RequestContext, then dispatches by return type to Observable, Single or suspend
 * wrappers. Those wrappers feed emissions and errors into shared handlers that emit completed or
 * failed events. Unexpected shapes throw under isDebug and otherwise pass through untracked.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import retrofit2.Response
import rx.Observable
import rx.Single
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class LoggingInvocationHandler(
    private val tracker: NetworkRequestTracker,
    private val dynamicConfig: DynamicConfig,
    private val isConnectedToVpn: IsConnectedToVpn,
    private val host: Host,
    private val delegate: Any,
) : InvocationHandler {

    override fun invoke(self: Any?, method: Method, args: Array<out Any?>?): Any? {
        // Forwards the same method and arguments to the delegate; a null args array, as reflection
        // passes for no-argument methods, becomes an empty array.
        fun invokeOriginal(): Any? = method.invoke(delegate, *(args ?: arrayOf()))

        // Host membership in Stg is checked before Dev, so a host in both is treated as STG;
        // anything else counts as PROD.
        val env = when {
            host in Stg -> AuthEnvironment.STG
            host in Dev -> AuthEnvironment.DEV
            else -> AuthEnvironment.PROD
        }

        if (!dynamicConfig.getTrackRestApiCalls(env)) {
            return invokeOriginal()
        }

        // The VPN state is sampled once per call, before the delegate runs; a null context is
        // rejected under isDebug, and otherwise the call passes through untracked.
        val context = RequestContext(host, method, isConnectedToVpn.invoke())
            ?: run {
                require(!isDebug) { "Unknown method type" }
                return invokeOriginal()
            }

        require(!isDebug || !context.path.isEmpty()) { "Request path could not be determined" }

        return when {
            method in ObservableResponse -> {
                invokeObservableApi(context, ::invokeOriginal)
            }

            method in SingleResponse -> {
                invokeSingleAPi(context, ::invokeOriginal)
            }

            method in SuspendResponse -> {
                invokeSuspendApi(context, ::invokeOriginal, method, args)
            }

            else -> {
                require(!isDebug) { "Unsupported return type" }
                invokeOriginal()
            }
        }
    }

    private fun invokeSuspendApi(
        requestContext: RequestContext,
        invokeOriginal: () -> Any?,
        method: Method,
        args: Array<out Any?>?
    ): Any? {
        // A suspend function's compiled form takes a Continuation as its last parameter, so that
        // argument is taken as the caller's continuation.
        val continuation = args?.lastOrNull() as? Continuation<Any?>
        return when {
            args == null || continuation == null -> {
                if (isDebug) throw IllegalArgumentException("Last argument expected to be a continuation")
                invokeOriginal()
            }

            else -> {
                // Replaces the caller's continuation so the result is tracked before it is passed on
                object : Continuation<Any?> {
                    override val context: CoroutineContext
                        get() = continuation.context

                    /**
                     * Tracking runs before resuming the caller, so an exception from the tracker
                     * or a debug check surfaces inside resumeWith.
                     */
                    override fun resumeWith(result: Result<Any?>) {
                        result.onSuccess { onEmission(requestContext, it) }
                        result.onFailure { error -> onError(requestContext, error) }
                        continuation.resumeWith(result)
                    }
                }.let { wrap ->
                    val interceptedArgs = (args.slice(0..<args.lastIndex) + wrap).toTypedArray()
                    method.invoke(delegate, *interceptedArgs)
                }
            }
        }
    }

    private fun invokeSingleAPi(
        context: RequestContext,
        invokeOriginal: () -> Any?
    ): Any? {
        val result = invokeOriginal()
        // The delegate is called eagerly, but tracking hooks fire only when the returned Single is
        // subscribed; any other value is returned as is unless isDebug rejects it.
        return (result as? Single<Response<*>?>)
            ?.doOnSuccess { onEmission(context, it) }
            ?.doOnError { onError(context, it) }
            ?: run {
                require(!isDebug) { "Unexpected value returned from single api call (${result?.javaClass?.simpleName})" }
                result
            }
    }

    private fun invokeObservableApi(
        context: RequestContext,
        invokeOriginal: () -> Any?
    ): Any? {
        val result = invokeOriginal()
        // Every onNext is tracked, so an Observable emitting several Responses produces one event
        // per emission.
        return (result as? Observable<Any?>)
            ?.doOnNext { event -> onEmission(context, event) }
            ?.doOnError { error -> onError(context, error) }
            ?: run {
                require(!isDebug) { "Unexpected value returned from observable api call (${result?.javaClass?.simpleName})" }
                result
            }
    }

    private fun onEmission(context: RequestContext, emission: Any?) {
        // Non-Response emissions are ignored outside debug.
        val response = emission as? Response<*> ?: run {
            if (isDebug) {
                throw IllegalArgumentException("Unexpected emission type (${emission?.javaClass?.simpleName})")
            }
            return
        }

        onResult(context, response)
    }

    private fun onResult(context: RequestContext, response: Response<*>) {
        // An HTTP error status such as 404 counts as a failed request with no cause, whereas
        // thrown errors go through onError.
        if (response.isSuccessful) {
            tracker.trackRequestCompleted(
                path = context.path.value,
                attrs = context.getAnalyticsAttributes() + response.getAnalyticsAttributes()
            )
        } else {
            tracker.trackRequestFailed(
                path = context.path.value,
                attrs = context.getAnalyticsAttributes() + response.getAnalyticsAttributes(),
                cause = null
            )
        }
    }

    private fun onError(context: RequestContext, error: Throwable) {
        // A code of -1 marks failures that never produced an HTTP response.
        tracker.trackRequestFailed(
            path = context.path.value,
            attrs = context.getAnalyticsAttributes() + mapOf("code" to -1),
            cause = error
        )
    }

    private companion object {
        fun RequestContext.getAnalyticsAttributes() = mapOf(
            "path" to path.value,
            "method" to method.value,
            "host" to host.value,
            "connectedToVpn" to isConnectedToVpn,
        )

        /**
         * Trace headers are added only when present, so the map always has code and at most two
         * more keys.
         */
        fun Response<*>.getAnalyticsAttributes() = buildMap<String, Any> {
            put("code", code())

            val headers = headers()
            headers.get("atl-traceid")?.let { put("atlTraceId", it) }
            headers.get("x-trace-id")?.let { put("xTraceId", it) }
        }
    }
}
