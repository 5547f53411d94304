/*
 * Converts MobileMenuListItem to and from a JSON object with "displayName" and "id". The item's
 * type property is stored under the JSON key "id" and is encoded by whatever adapter Moshi
 * resolves for MobileMenuListItemType. Reading requires both values and throws a JsonDataException
 * that names every missing one along with the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiMobileMenuListItemJsonAdapter(moshi: Moshi) : NamedJsonAdapter<MobileMenuListItem>("KotshiJsonAdapter(MobileMenuListItem)") {
  private val typeAdapter: JsonAdapter<MobileMenuListItemType> = moshi.adapter(MobileMenuListItemType::class.java, setOf(), "type")

  private val options: JsonReader.Options = JsonReader.Options.of(
      "displayName",
      "id")

  override fun toJson(writer: JsonWriter, value: MobileMenuListItem?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("displayName")
    writer.value(value.displayName)
    // The type property is written under the JSON name "id" and read back from it as option index
    // 1, so the property name and the JSON key differ.
    writer.name("id")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MobileMenuListItem? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<MobileMenuListItem>()
    }
    var displayName: String? = null
    var type: MobileMenuListItemType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            displayName = reader.nextString()
          }
        }
        1 -> {
          // If the nested adapter yields null, for example for a JSON null, type stays null and
          // the check below rejects it.
          type = typeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var builder: StringBuilder? = null
    if (displayName == null) {
      builder = builder.appendNullableError("displayName")
    }
    if (type == null) {
      // Passes both the property name and its JSON key, since they differ for this field.
      builder = builder.appendNullableError("type", "id")
    }
    if (builder != null) {
      builder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(builder.toString())
    }
    return MobileMenuListItem(
        displayName = displayName!!,
        type = type!!
    )
  }
}
