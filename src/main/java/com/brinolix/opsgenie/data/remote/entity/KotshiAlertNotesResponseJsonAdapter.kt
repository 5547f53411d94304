/*
 * Converts AlertNotesResponse to and from a JSON object with a nullable "lastKey" and a required
 * "notes" array. The array is handled by a List<AlertNote> adapter from the given Moshi. fromJson
 * reads every key once, keeping values in locals. After closing the object it throws a
 * JsonDataException if no notes list was read, and otherwise returns the response.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.AlertNote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiAlertNotesResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertNotesResponse>("KotshiJsonAdapter(AlertNotesResponse)") {
  /**
   * Created once in the constructor for List<AlertNote> without qualifier annotations, then used
   * in both directions.
   */
  private val notesAdapter: JsonAdapter<List<AlertNote>> = moshi.adapter<List<AlertNote>>(Types.newParameterizedType(List::class.java, AlertNote::class.java), kotlin.collections.emptySet(), "notes")

  /**
   * Index 0 is "lastKey" and index 1 is "notes". The when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastKey", "notes")

  override fun toJson(writer: JsonWriter, value: AlertNotesResponse?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // value(String?) accepts the null case, and serializeNulls on the writer decides whether it is
    // written as null or left out.
    writer.name("lastKey").value(value.lastKey)
    writer.name("notes")
    notesAdapter.toJson(writer, value.notes)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertNotesResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AlertNotesResponse>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var lastKey: String? = null
    var notes: List<AlertNote>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for lastKey is skipped, so it stays null. A later duplicate replaces an
          // earlier value.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            lastKey = reader.nextString()
          }
        }
        1 -> {
          notes = notesAdapter.fromJson(reader)
        }

      }
    }
    reader.endObject()
    // True if "notes" was absent or read as null. For example, {"lastKey":"a"} fails here.
    if (notes == null) {
      builder = builder.appendNullableError("notes")
    }
    // Runs only when an error was recorded, adding the reader path to the message before throwing,
    // so notes!! is non-null past this point.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return AlertNotesResponse(
        lastKey = lastKey,
        notes = notes!!
    )
  }
}
