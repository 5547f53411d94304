package com.atlassian.mobilekit.networking.http

/**
 * Key to identify OkHttpClient instances when generating multiple instances accessing a common source of
 * settings or an interceptor.
 */
public sealed class HttpClientKey(val value: String) {

    /**
     * Atomic keys are string-backed type-safe keys that uniquely identify a client or interceptor. They can be
     * combined with the `plus` operator into a [CompositeKey]. Their value cannot contain the `&` character.
     */
    public open class AtomicKey(value: String) : HttpClientKey(value) {

        init {
            // '&' is httpClientProviderKeysSeparator, so allowing it would make joined key values
            // split ambiguously.
            require(!value.contains('&')) { "CustomKey cannot contain & characters" }
        }
    }

    /**
     * Default key for clients with the common needs of the application.
     */
    public object DefaultKey : AtomicKey("com.atlassian.mobilekit.networking.http.default")

    /**
     * Key for the performance monitoring clients and interceptors.
     */
    public object PerformanceMonitoringKey : AtomicKey("com.atlassian.mobilekit.networking.http.performanceMonitoring")

    /**
     * The prefix keeps custom values apart from built-in keys, e.g. CustomKey("auth") has value
     * "custom_auth". The '&' check applies to it too.
     */
    public class CustomKey(value: String) : AtomicKey("custom_$value")

    /**
     * It allows composition of multiple keys into a unique identifier.
     */
    public class CompositeKey(
        internal val listOfKeys: List<HttpClientKey>
    ) : HttpClientKey("")

    /**
     * Create a composite key out of this and key.
     *
     * @param[httpClientKey] the [HttpClientKey] to join.
     */
    public operator fun plus(httpClientKey: HttpClientKey): CompositeKey {
        val list: MutableList<HttpClientKey> = mutableListOf()

        /**
         * Composite operands are flattened, so the result never nests: (a + b) + c holds [a, b,
         * c]. Order is kept and duplicates are not removed.
         */
        if (this !is CompositeKey) {
            list.add(this)
        } else {
            list.addAll(this.listOfKeys)
        }

        if (httpClientKey !is CompositeKey) {
            list.add(httpClientKey)
        } else {
            list.addAll(httpClientKey.listOfKeys)
        }

        return CompositeKey(list)
    }
}
