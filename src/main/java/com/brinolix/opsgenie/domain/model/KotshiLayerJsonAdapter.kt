/*
 * Reads and writes Layer as a JSON object whose id, name and order are scalar members. The periods
 * list is handed to a Moshi-provided list adapter that is built once in the constructor. Only id
 * is required; the other three may be absent or null and pass through as null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiLayerJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Layer>("KotshiJsonAdapter(Layer)") {
  /**
   * Looked up once at construction and reused for every read and write of the periods member.
   */
  private val periodsAdapter: JsonAdapter<List<Period>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Period::class.java), kotlin.collections.emptySet(), "periods")
  private val options = JsonReader.Options.of("id", "name", "order", "periods")

  override fun toJson(writer: JsonWriter, value: Layer?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("id").value(value.id)
        .name("name").value(value.name)
        .name("order").value(value.order)
        .name("periods").apply { periodsAdapter.toJson(this, value.periods) }
        .endObject()
  }

  override fun fromJson(reader: JsonReader): Layer? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var _id: String? = null
    var _name: String? = null
    var _order: Int? = null
    var _periods: List<Period>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _id = reader.nextString()
        1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _name = reader.nextString()
        // nextInt throws rather than truncating when a number is not whole or does not fit in an
        // Int, for example 2.5 or 3000000000.
        2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _order = reader.nextInt()
        // Unlike the scalar branches, a JSON null here reaches the adapter instead of being
        // skipped, and a repeated periods key replaces any list read earlier.
        3 -> _periods = periodsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var _errorBuilder: StringBuilder? = null
    if (_id == null) {
      _errorBuilder = _errorBuilder.appendNullableError("id")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return Layer(id = _id!!, name = _name, order = _order, periods = _periods)
  }
}
