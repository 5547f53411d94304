/*
 * Marks this abstract Moshi factory for Kotshi; INSTANCE exposes the
 * KotshiApplicationJsonAdapterFactory object within the module.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.JsonAdapter
import se.ansman.kotshi.KotshiJsonAdapterFactory

@KotshiJsonAdapterFactory
abstract class ApplicationJsonAdapterFactory : JsonAdapter.Factory {
    companion object {
        internal val INSTANCE: KotshiApplicationJsonAdapterFactory = KotshiApplicationJsonAdapterFactory
    }
}
