package com.atlassian.mobilekit.restkit

import java.util.HashMap

// Important! The order in which providers are specified, specifies the precedence of headers
// So for example if we have HeadersProvider which always provides constant header (x-account-id = "123")
// and another provider which returns different value depending on runtime (x-account-id = "456" sometimes)
// If we want the HeadersProvider which returns changing values to have precedence
// (and generate x-account-id = "456"), then register that HeadersProvider after the provider which always returns "123"

class CompositeHeadersProvider(providersList: List<HeadersProvider>? = null) : HeadersProvider {

    private val providers = mutableListOf<HeadersProvider>()

    init {
        providersList?.let { providers.addAll(it) }
    }

    fun addHeadersProvider(headersProvider: HeadersProvider) {
        providers.add(headersProvider)
    }

    /**
     * Returns the live backing list, not a copy. Edits made through it change which providers are
     * queried and their precedence.
     */
    fun getHeadersProviders(): MutableList<HeadersProvider> = providers

    /**
     * Providers are queried on every call, so changing values are picked up. putAll overwrites, so
     * the later provider wins for a shared key.
     */
    override fun getHeaders(): Map<String, String> {
        return HashMap<String, String>().apply {
            providers.forEach { putAll(it.getHeaders()) }
        }
    }
}
