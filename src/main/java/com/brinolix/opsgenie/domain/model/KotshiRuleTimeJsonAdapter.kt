/*
 * Converts RuleTime to and from a JSON object with two string keys, timeUnit and timeAmount.
 * toJson writes both keys in a fixed order. fromJson reads the keys in any order and ignores
 * unknown ones. It builds the object only when both values are present; otherwise it throws
 * JsonDataException naming each missing key together with the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiRuleTimeJsonAdapter : NamedJsonAdapter<com.brinolix.opsgenie.domain.model.RuleTime>("KotshiJsonAdapter(RuleTime)") {
  /**
   * The index order here must match the when branches in fromJson: 0 is timeUnit and 1 is
   * timeAmount. Reordering these names without the branches would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeUnit", "timeAmount")

  @Suppress("UNCHECKED_CAST") override fun toJson(mutableWriter: JsonWriter, value_: com.brinolix.opsgenie.domain.model.RuleTime?) {
    if (value_ == null) {
      mutableWriter.nullValue()
      return
    }
    var writer = mutableWriter
    writer = writer.beginObject()
    writer.name("timeUnit")
    writer.value(value_.timeUnit)
    writer.name("timeAmount")
    writer.value(value_.timeAmount)
    writer = writer.endObject()
  }

  @Suppress("UNCHECKED_CAST") override fun fromJson(mutableReader: JsonReader): com.brinolix.opsgenie.domain.model.RuleTime?
      {
    if (mutableReader.peek() === JsonReader.Token.NULL) {
      return mutableReader.nextNull<com.brinolix.opsgenie.domain.model.RuleTime>()
    }
    var reader = mutableReader
    var mutableTimeUnit: String? = null
    var mutableTimeAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is consumed but leaves the field null, so it is reported the same
        // way as an absent key.
        0 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableTimeUnit = reader.nextString()
        }
        1 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          // nextString also accepts a JSON number and returns its text, so {"timeAmount": 5}
          // stores "5".
          mutableTimeAmount = reader.nextString()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are collected before throwing, so one exception lists both keys when both are
    // absent.
    var errorBuilder: StringBuilder? = null
    if (mutableTimeUnit == null) {
      errorBuilder = errorBuilder.appendNullableError("timeUnit")
    }
    if (mutableTimeAmount == null) {
      errorBuilder = errorBuilder.appendNullableError("timeAmount")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    return com.brinolix.opsgenie.domain.model.RuleTime(
      timeUnit = mutableTimeUnit!!,
      timeAmount = mutableTimeAmount!!
    )
  }
}
