/*
 * Converts QuietHoursResponse to and from a JSON object with a single "quietHours" member. The
 * nested value is read and written by a Moshi adapter for QuietHours that is resolved when this
 * adapter is built. fromJson skips unknown keys. It throws JsonDataException if "quietHours" is
 * absent or decodes to null, so a successful result always has it set.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.QuietHours
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiQuietHoursResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QuietHoursResponse>("KotshiJsonAdapter(QuietHoursResponse)") {
  /**
   * Resolved once per adapter instance rather than on each call; the name "quietHours" is used in
   * Moshi's error messages.
   */
  private val quietHoursAdapter: JsonAdapter<QuietHours> = moshi.adapter(QuietHours::class.java,
      kotlin.collections.emptySet(), "quietHours")

  private val options: JsonReader.Options = JsonReader.Options.of("quietHours")

  public override fun toJson(writer: JsonWriter, value: QuietHoursResponse?): Unit {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("quietHours")
      quietHoursAdapter.toJson(writer, value.quietHours)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): QuietHoursResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<QuietHoursResponse>()
    }
    var _error_quietHours: StringBuilder? = null
    var _result_quietHours: QuietHours? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the delegate, for example for a JSON null, is stored and then fails the
          // required check.
          _result_quietHours = quietHoursAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_result_quietHours == null) {
      _error_quietHours = _error_quietHours.appendNullableError("quietHours")
    }
    // The error builder stays null unless the check above added an entry, so a valid body never
    // allocates one.
    val _errorBuilder = _error_quietHours
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }
    @Suppress("UNCHECKED_CAST") val _result =
        QuietHoursResponse(
          _result_quietHours as QuietHours
        )
    return _result
  }
}
