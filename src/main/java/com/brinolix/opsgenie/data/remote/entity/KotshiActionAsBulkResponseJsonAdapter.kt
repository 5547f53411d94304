/*
 * Moshi adapter for the generic ActionAsBulkResponse, with T taken from the first entry of the
 * types array passed at construction. Writing emits both the alerts and errors keys. Reading fills
 * them, skips unknown keys, requires alerts, and leaves errors null when it is absent. A top-level
 * JSON null reads as null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Type

/**
 * ```
 * {
 *   "alerts": [
 *     T
 *   ],
 *   "errors": [
 *     String
 *   ]?
 * }
 * ```
 */
internal class KotshiActionAsBulkResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : NamedJsonAdapter<ActionAsBulkResponse<T>>("KotshiJsonAdapter(ActionAsBulkResponse)") {
  /**
   * types[0] supplies the element type for alerts, so the types array must hold at least one
   * entry.
   */
  private val alertsAdapter: JsonAdapter<List<T>> = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "alerts")

  private val errorsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

  private val options: JsonReader.Options = JsonReader.Options.of("alerts", "errors")

  override fun toJson(writer: JsonWriter, value: ActionAsBulkResponse<T>?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("alerts")
      alertsAdapter.toJson(writer, value.alerts)
      // The errors key is emitted even when value.errors is null.
      writer.name("errors")
      errorsAdapter.toJson(writer, value.errors)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): ActionAsBulkResponse<T>? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ActionAsBulkResponse<T>>()
    }
    var _alerts: List<T>? = null
    var _errors: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is alerts and 1 is errors, following their order in options. An index of -1 marks
      // an unlisted name.
      when (reader.selectName(options)) {
        0 -> {
          _alerts = alertsAdapter.fromJson(reader)
        }
        1 -> {
          _errors = errorsAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var message: StringBuilder? = null
    // Only alerts is checked. A missing or null errors array is allowed and passes through as
    // null.
    if (_alerts == null) message = message.appendNullableError("alerts")
    if (message != null) {
      message.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(message.toString())
    }

    return ActionAsBulkResponse<T>(
        alerts = _alerts!!,
        errors = _errors
    )
  }
}
