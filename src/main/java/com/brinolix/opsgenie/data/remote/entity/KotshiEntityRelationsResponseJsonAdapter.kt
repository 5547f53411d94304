/*
 * Converts EntityRelationsResponse to and from a JSON object with one required key,
 * "relatedEntities", a list of EntityLinkingRelatedEntity. The elements are handled by a list
 * adapter fetched from Moshi at construction. fromJson skips every other key. After closing the
 * object it throws JsonDataException if the list is missing or null, so the constructor call is
 * only reached with a list in hand.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.EntityLinkingRelatedEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiEntityRelationsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<EntityRelationsResponse>("KotshiJsonAdapter(EntityRelationsResponse)") {
    private val options: JsonReader.Options = JsonReader.Options.of("relatedEntities")
    /**
     * This adapter is built once per adapter instance and reused on every call.
     */
    private val relatedEntitiesAdapter: JsonAdapter<List<EntityLinkingRelatedEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, EntityLinkingRelatedEntity::class.java), kotlin.collections.emptySet(), "relatedEntities")

    override fun toJson(writer: JsonWriter, value: EntityRelationsResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("relatedEntities")
        relatedEntitiesAdapter.toJson(writer, value.relatedEntities)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EntityRelationsResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<EntityRelationsResponse?>()
        }

        var errorBuilder: StringBuilder? = null
        var relatedEntities: List<EntityLinkingRelatedEntity>? = null

        reader.beginObject()
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key replaces the earlier list, so only the last occurrence is kept.
                0 -> relatedEntities = relatedEntitiesAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (relatedEntities == null) {
            errorBuilder = errorBuilder.appendNullableError("relatedEntities")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The !! cannot fail here, because a null list has already led to the throw above.
        return EntityRelationsResponse(
            relatedEntities = relatedEntities!!
        )
    }
}
