/*
 * Reads and writes EntityRelationTypesResponse, whose "types" list has a default value in the
 * class. fromJson records in a bit mask whether a non-null "types" arrived. If it did, it calls
 * the plain constructor. Otherwise it calls the class's synthetic defaults constructor by
 * reflection, so the declared default fills the field. That reflected constructor is looked up
 * once and cached on the adapter instance.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

class KotshiEntityRelationTypesResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<EntityRelationTypesResponse>("KotshiJsonAdapter(EntityRelationTypesResponse)") {
    private val options: JsonReader.Options = JsonReader.Options.of("types")
    private val typesAdapter: JsonAdapter<List<EntityLinkingEntityRelationType>> = moshi.adapter(Types.newParameterizedType(List::class.java, EntityLinkingEntityRelationType::class.java), kotlin.collections.emptySet(), "types")

    override fun toJson(writer: JsonWriter, value: EntityRelationTypesResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("types")
        typesAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EntityRelationTypesResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<EntityRelationTypesResponse?>()
        }

        var types: List<EntityLinkingEntityRelationType>? = null
        // The value -1 has every bit set, meaning every parameter still needs its default until a
        // value is read.
        var mask0 = -1

        reader.beginObject()
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    types = typesAdapter.fromJson(reader)
                    // Clearing bit 0 marks "types" as explicitly provided
                    if (types != null) {
                        mask0 = mask0 and 1.inv()
                    }
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"types": [...]}, -1 and the inverse of 1 gives -2, which takes the direct
        // path; for {} or {"types": null} the mask stays -1.
        return when (mask0) {
            -2 -> {
                EntityRelationTypesResponse(types!!)
            }
            else -> {
                // Falls back to the synthetic constructor so the default value for "types" applies
                val localDefaultConstructor = this.defaultConstructor
                    ?: EntityRelationTypesResponse::class.java
                        .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                        .also { this.defaultConstructor = it }
                // The mask tells the synthetic constructor which arguments to replace with
                // defaults, and the trailing null fills the marker parameter.
                localDefaultConstructor.newInstance(types, mask0, null)
            }
        }
    }
    /**
     * Volatile, so a constructor cached by one thread is seen by other threads; two racing first
     * calls may each look it up, but both find the same constructor.
     */
    @Volatile
    private var defaultConstructor: Constructor<EntityRelationTypesResponse>? = null
}
