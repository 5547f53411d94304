/*
 * Converts Integration to and from a JSON object holding a list of API integrations and one
 * default integration. Both values go to adapters resolved once from the Moshi passed to the
 * constructor. fromJson keeps no mask and checks no required field: missing keys and explicit
 * nulls leave the matching local null, unknown keys are skipped, and the result is built with the
 * plain constructor.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("ClassName")
class KotshiIntegrationJsonAdapter (moshi: Moshi): NamedJsonAdapter<Integration>(
    "KotshiJsonAdapter(Integration)") {

    /**
     * Each list element is decoded by the adapter Moshi supplies for ApiIntegration, the same type
     * that defaultApiIntegrationAdapter handles.
     */
    private val apiIntegrationsAdapter: JsonAdapter<List<ApiIntegration>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiIntegration::class.java), emptySet(), "apiIntegrations")

    private val defaultApiIntegrationAdapter: JsonAdapter<ApiIntegration> = moshi.adapter(ApiIntegration::class.java, emptySet(), "defaultApiIntegration")

    private val options: JsonReader.Options = JsonReader.Options.of("apiIntegrations",
            "defaultApiIntegration")

    override fun toJson(writer: JsonWriter, value: Integration?) {
        if(value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("apiIntegrations")
        apiIntegrationsAdapter.toJson(writer, value.apiIntegrations)
        writer.name("defaultApiIntegration")
        defaultApiIntegrationAdapter.toJson(writer, value.defaultApiIntegration)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Integration? {
        if(reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        var apiIntegrations: List<ApiIntegration>? = null
        var defaultApiIntegration: ApiIntegration? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // Whatever the list delegate returns, including its result for a JSON null, is
                    // stored without further checks.
                    apiIntegrations = apiIntegrationsAdapter.fromJson(reader)
                }
                1 -> {
                    // Both branches keep the delegate's result, so an explicit null gives a null
                    // default integration, the same as a missing key.
                    val defaultApiIntegrationKotshi_fromJsonValue = defaultApiIntegrationAdapter.fromJson(reader)
                    if(defaultApiIntegrationKotshi_fromJsonValue != null) {
                        defaultApiIntegration = defaultApiIntegrationKotshi_fromJsonValue
                    } else {
                        // For inputs like {"defaultApiIntegration": null}
                        defaultApiIntegration = null
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

            // Unlike the mask-based adapters, a missing field here never triggers a reflective
            // defaults path: Integration is built with exactly the values that were read, nulls
            // included.
            return Integration(
                apiIntegrations = apiIntegrations,
                defaultApiIntegration = defaultApiIntegration
        )
        
    }
}
