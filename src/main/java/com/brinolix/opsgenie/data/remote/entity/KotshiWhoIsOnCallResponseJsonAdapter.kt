/*
 * Converts WhoIsOnCallResponse to and from a JSON object whose "whoIsOnCall" key holds a list of
 * WhoIsOnCall entries. The list is handled by a Moshi adapter resolved once when this adapter is
 * built. toJson writes a JSON null for a null response. fromJson skips unknown keys and throws
 * JsonDataException naming the field and reader path when the list is missing or decodes to null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.WhoIsOnCall
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiWhoIsOnCallResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WhoIsOnCallResponse>("KotshiJsonAdapter(WhoIsOnCallResponse)") {
  /**
   * The generic list type is built with Types.newParameterizedType so that Moshi can look up a
   * List<WhoIsOnCall> adapter despite type erasure.
   */
  private val whoIsOnCallAdapter: JsonAdapter<List<WhoIsOnCall>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WhoIsOnCall::class.java), kotlin.collections.emptySet(), "whoIsOnCall")

  /**
   * selectName returns 0 for "whoIsOnCall" and -1 for anything else, which the when below relies
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("whoIsOnCall")

  public override fun toJson(writer: JsonWriter, value: WhoIsOnCallResponse?): Unit {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("whoIsOnCall")
      whoIsOnCallAdapter.toJson(writer, value.whoIsOnCall)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): WhoIsOnCallResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<WhoIsOnCallResponse>()
    }
    var _error_whoIsOnCall: StringBuilder? = null
    var _result_whoIsOnCall: List<WhoIsOnCall>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The delegate consumes the whole array, including each element; any element it cannot
          // decode makes it throw before this adapter's own check.
          _result_whoIsOnCall = whoIsOnCallAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty list is not null, so a body like {"whoIsOnCall": []} passes and gives an empty
    // result.
    if (_result_whoIsOnCall == null) {
      _error_whoIsOnCall = _error_whoIsOnCall.appendNullableError("whoIsOnCall")
    }
    val _errorBuilder = _error_whoIsOnCall
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }
    // The cast is unchecked only at the generic level; the null case was already rejected above.
    @Suppress("UNCHECKED_CAST") val _result =
        WhoIsOnCallResponse(
          _result_whoIsOnCall as List<WhoIsOnCall>
        )
    return _result
  }
}
