/*
 * Converts EntityLinkingEntityRelation values to and from JSON objects holding sourceEntity,
 * targetEntity and relationType. Each nested value is written and read by an adapter resolved from
 * the supplied Moshi instance at construction. Nested formats and null handling therefore follow
 * whatever that instance provides. Reading keeps the last value for each known key and skips
 * unknown keys. It fails with one JsonDataException naming every property left null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiEntityLinkingEntityRelationJsonAdapter (
  moshi: Moshi
) : NamedJsonAdapter<EntityLinkingEntityRelation>(
    "KotshiJsonAdapter(EntityLinkingEntityRelation)") {
  /**
   * Source and target share a type but get separate lookups. The third argument of each lookup
   * names its own property for Moshi's messages.
   */
  private val sourceEntityAdapter: JsonAdapter<EntityLinkingEntity> =
      moshi.adapter(EntityLinkingEntity::class.java, emptySet(), "sourceEntity")

  private val targetEntityAdapter: JsonAdapter<EntityLinkingEntity> =
      moshi.adapter(EntityLinkingEntity::class.java, emptySet(), "targetEntity")

  private val relationTypeAdapter: JsonAdapter<EntityLinkingEntityRelationType> =
      moshi.adapter(EntityLinkingEntityRelationType::class.java, emptySet(), "relationType")

  private val options: JsonReader.Options = JsonReader.Options.of("sourceEntity", "targetEntity",
      "relationType")

  override fun toJson(writer: JsonWriter, value: EntityLinkingEntityRelation?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("sourceEntity")
    sourceEntityAdapter.toJson(writer, value.sourceEntity)
    writer.name("targetEntity")
    targetEntityAdapter.toJson(writer, value.targetEntity)
    writer.name("relationType")
    relationTypeAdapter.toJson(writer, value.relationType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EntityLinkingEntityRelation? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var _sourceEntity: EntityLinkingEntity? = null
    var _targetEntity: EntityLinkingEntity? = null
    var _relationType: EntityLinkingEntityRelationType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check comes before these calls. A JSON null token goes straight to the nested
        // adapter, and if that adapter returns null the property is reported as missing below.
        0 -> {
          _sourceEntity = sourceEntityAdapter.fromJson(reader)
        }
        1 -> {
          _targetEntity = targetEntityAdapter.fromJson(reader)
        }
        2 -> {
          _relationType = relationTypeAdapter.fromJson(reader)
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"sourceEntity":{...},"relationType":{...}} fails with a message naming only
    // targetEntity, plus the reader path.
    var _error: StringBuilder? = null
    if (_sourceEntity == null) {
      _error = _error.appendNullableError("sourceEntity")
    }
    if (_targetEntity == null) {
      _error = _error.appendNullableError("targetEntity")
    }
    if (_relationType == null) {
      _error = _error.appendNullableError("relationType")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      val message = _error.toString()
      throw JsonDataException(message)
    }
    return EntityLinkingEntityRelation(
      sourceEntity = _sourceEntity!!,
      targetEntity = _targetEntity!!,
      relationType = _relationType!!
    )
  }
}
