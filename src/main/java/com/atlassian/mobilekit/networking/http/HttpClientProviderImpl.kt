package com.atlassian.mobilekit.networking.http

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.OkHttpClient

internal open class HttpClientProviderImpl : HttpClientProvider {
    /**
     * Guards map and defaultClientBuilder; every public method holds it, so the private helpers
     * assume it is already held.
     */
    private val lock = ReentrantLock()
    internal var map: MutableMap<String, HttpClientEntry> = mutableMapOf()
    private var defaultClientBuilder: OkHttpClient.Builder = HttpClientProvider.globalDefaultHttpClient
        .newBuilder()

    data class HttpClientEntry(
        var client: OkHttpClient? = null,
        var configMutation: ((OkHttpClient.Builder) -> OkHttpClient.Builder)? = null
    )

    override fun getHttpClient(
        key: HttpClientKey
    ): OkHttpClient {
        lock.withLock {
            return getHttpClientInternal(key.extractIds())
        }
    }

    override fun getHttpClientBaseBuilder(
        key: HttpClientKey
    ): OkHttpClient.Builder {
        lock.withLock {
            return getHttpClientInternal(key.extractIds()).newBuilder()
        }
    }

    override fun putHttpConfig(
        key: HttpClientKey.AtomicKey,
        clientBuilderConfig: (OkHttpClient.Builder) -> OkHttpClient.Builder
    ) {
        lock.withLock {
            val id = key.value
            // Putting new config with same id should invalidate all related composite keys
            invalidateEntriesWithId(id)
            // The default id gets no map entry here; the invalidation above clears its cached
            // client, so the next lookup rebuilds from this new builder.
            if (key is HttpClientKey.DefaultKey) {
                defaultClientBuilder = clientBuilderConfig(
                    HttpClientProvider.globalDefaultHttpClient
                        .newBuilder()
                )
            } else {
                map[id] = HttpClientEntry(configMutation = clientBuilderConfig)
            }
        }
    }

    private fun invalidateEntriesWithId(id: String) {
        map.forEach { entry ->
            entry.key.deconstructKey().forEach { key ->
                if (key == id) {
                    // Only the built client is dropped; the stored mutation stays, so the next
                    // lookup regenerates the client from it.
                    entry.value.client = null
                }
            }
        }
    }

    private fun getHttpClientInternal(ids: List<String>): OkHttpClient {
        val key = ids.constructKey()
        // A null client left by invalidation counts as a miss and triggers a rebuild.
        return map[key]?.client ?: generateClientByIds(ids, key)
    }

    /**
     * For the default clients we might want to create a lambda mutator
     * which has access to the [OkHttpClient.Builder] object externally.
     *
     * This method will check if a client for [DefaultKey] exists and returns
     * the [OkHttpClient.Builder] associated with it. Otherwise it constructs an
     * OkHttpClient with the default [OkHttpClient.Builder] and returns its builder.
     */
    private fun getDefaultHttpClientBuilder(): OkHttpClient.Builder {
        return map[HttpClientKey.DefaultKey.value]?.client?.newBuilder() ?: run {
            val client = defaultClientBuilder.build()
            map[HttpClientKey.DefaultKey.value] = HttpClientEntry(client).apply {
                configMutation = { client.newBuilder() }
            }
            client.newBuilder()
        }
    }

    internal open fun generateClientByIds(ids: List<String>, key: String): OkHttpClient {
        val client = generateBuilderForIds(ids).build()
        // Replaces any registered mutation with one that ignores its argument and returns this
        // client's builder, so later composite keys whose first id is this key start from this
        // client.
        map[key] = HttpClientEntry(client).apply {
            configMutation = { client.newBuilder() }
        }
        return client
    }

    /**
     * Only the configuration registered for the first id is applied
     * on top of the default builder.
     */
    internal open fun generateBuilderForIds(ids: List<String>): OkHttpClient.Builder {
        val baseBuilder = getDefaultHttpClientBuilder()
        // An empty id list yields the default builder unchanged.
        ids.firstOrNull()?.let { key ->
            map[key]?.configMutation?.let {
                return it.invoke(baseBuilder)
            }
        }
        return baseBuilder
    }

    private fun HttpClientKey.extractIds(): List<String> {
        return when (this) {
            is HttpClientKey.CompositeKey -> this.listOfKeys.toList().map { it.value }
            else -> listOf(value)
        }
    }
}
