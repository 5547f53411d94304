/*
 * Converts SavedSearch to and from a JSON object with the keys id, order, name and
 * isVisibleOnDashboard. fromJson requires id and records in the bit mask mask0 which of the other
 * keys were read. When all of them were read, it calls the constructor directly. Otherwise it uses
 * reflection to call a constructor that takes the mask and applies the class defaults to the
 * unread fields. That constructor is looked up once and kept in constructorRef.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiSavedSearchJsonAdapter : NamedJsonAdapter<com.brinolix.opsgenie.domain.model.SavedSearch>("KotshiJsonAdapter(SavedSearch)") {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "name",
      "isVisibleOnDashboard")

  /**
   * Cached reflective constructor. Concurrent first calls may each look it up and store it, and
   * any stored result works the same.
   */
  @Volatile
  private var constructorRef: Constructor<SavedSearch>? = null

  @Suppress("UNCHECKED_CAST") override fun toJson(mutableWriter: JsonWriter, value_: com.brinolix.opsgenie.domain.model.SavedSearch?) {
    if (value_ == null) {
      mutableWriter.nullValue()
      return
    }
    var writer = mutableWriter
    writer = writer.beginObject()
    writer.name("id")
    writer.value(value_.id)
    writer.name("order")
    writer.value(value_.order)
    writer.name("name")
    writer.value(value_.name)
    writer.name("isVisibleOnDashboard")
    writer.value(value_.isVisibleOnDashboard)
    writer = writer.endObject()
  }

  @Suppress("UNCHECKED_CAST") override fun fromJson(mutableReader: JsonReader): com.brinolix.opsgenie.domain.model.SavedSearch?
      {
    if (mutableReader.peek() === JsonReader.Token.NULL) {
      return mutableReader.nextNull()
    }
    var reader = mutableReader
    var mutable_id: String? = null
    var mutableOrder: Int = 0
    var mutableName: String? = null
    var mutableIsVisibleOnDashboard: Boolean = false
    // All bits start set. Bit 1 (value 2) is cleared for order, bit 2 (value 4) for name and bit 3
    // (value 8) for isVisibleOnDashboard once each is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutable_id = reader.nextString()
        }
        // A null order or visibility is skipped with its bit still set, so the class default is
        // used instead of 0 or false.
        1 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableOrder = reader.nextInt()
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          if (reader.peek() === JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            mutableName = reader.nextString()
          }
          // Unlike the other keys, name clears its bit even for JSON null, so an explicit null
          // replaces the default with null.
          mask0 = mask0 and 4.inv()
        }
        3 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableIsVisibleOnDashboard = reader.nextBoolean()
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var errorBuilder: StringBuilder? = null
    if (mutable_id == null) {
      errorBuilder = errorBuilder.appendNullableError("id")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    // Example: {"id":"a","order":3} clears only bit 1, so mask0 is -3 rather than -15. The
    // reflective path then runs, and name and isVisibleOnDashboard take their defaults.
    return when (mask0) {
      0b1110.inv() -> SavedSearch(
        id = mutable_id!!,
        order = mutableOrder,
        name = mutableName,
        isVisibleOnDashboard = mutableIsVisibleOnDashboard
      )
      else -> {
        // Fields that were not read fall back to the constructor's default values
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
          // The parameters are the four properties, then the mask as an int, then a
          // DefaultConstructorMarker, which is passed as null.
          localConstructor = SavedSearch::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          this.constructorRef = localConstructor
        }
        localConstructor.newInstance(
          /* id = */ mutable_id,
          /* order = */ mutableOrder,
          /* name = */ mutableName,
          /* isVisibleOnDashboard = */ mutableIsVisibleOnDashboard,
          /* mask0 = */ mask0,
          /* marker = */ null)
      }
    }
  }
}
