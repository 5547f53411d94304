/*
 * Converts SavedSearchResponse to and from a JSON object with two SavedSearch lists. Unlike the
 * other adapters here, it throws nothing for a missing list. It tracks which lists were read in a
 * bit mask. If both are present, it calls the normal constructor. Otherwise it calls the Kotlin
 * synthetic default-arguments constructor through reflection, so the class's own defaults fill the
 * gaps. That constructor is looked up once and cached.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.SavedSearch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiSavedSearchResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<SavedSearchResponse>("KotshiJsonAdapter(SavedSearchResponse)") {
  @Volatile
  private var defaultConstructor: Constructor<SavedSearchResponse>? = null

  private val savedSearchListAdapter: JsonAdapter<List<SavedSearch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SavedSearch::class.java), kotlin.collections.emptySet(), "savedSearchList")

  private val visibleSavedSearchListAdapter: JsonAdapter<List<SavedSearch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SavedSearch::class.java), kotlin.collections.emptySet(), "visibleSavedSearchList")

  private val options: JsonReader.Options = JsonReader.Options.of("savedSearchList", "visibleSavedSearchList")

  public override fun toJson(writer: JsonWriter, value: SavedSearchResponse?): Unit {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("savedSearchList")
      savedSearchListAdapter.toJson(writer, value.savedSearchList)
      writer.name("visibleSavedSearchList")
      visibleSavedSearchListAdapter.toJson(writer, value.visibleSavedSearchList)
      writer.endObject()
    }
  }

  public override fun fromJson(reader: JsonReader): SavedSearchResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<SavedSearchResponse>()
    }
    // A cleared bit marks a property that was read; set bits fall back to the constructor defaults.
    var _mask = -1
    var _result_savedSearchList: List<SavedSearch>? = null
    var _result_visibleSavedSearchList: List<SavedSearch>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _result_savedSearchList = savedSearchListAdapter.fromJson(reader)
          if (_result_savedSearchList != null) {
            // Bit 0 is cleared only for a non-null list, so a JSON null is treated like an absent
            // key and gets the default.
            _mask = _mask and 0x1.inv()
          }
        }
        1 -> {
          _result_visibleSavedSearchList = visibleSavedSearchListAdapter.fromJson(reader)
          if (_result_visibleSavedSearchList != null) {
            _mask = _mask and 0x2.inv()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4 (binary ...11111100), meaning both lists were read, so
    // the non-null assertions cannot fail.
    val _result = if (_mask == -4) {
      SavedSearchResponse(
        _result_savedSearchList!!,
        _result_visibleSavedSearchList!!
      )
    } else {
      // The signature is the two lists followed by the int mask and the DefaultConstructorMarker,
      // which is the shape Kotlin gives the synthetic constructor for defaulted parameters.
      val constructor = defaultConstructor
          ?: SavedSearchResponse::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
          ).also { defaultConstructor = it }
      // Example: only "savedSearchList" present gives a mask of -1 and ~1 = -2, so bit 1 stays set
      // and visibleSavedSearchList takes its declared default. The null argument fills the marker
      // slot.
      constructor.newInstance(
        _result_savedSearchList,
        _result_visibleSavedSearchList,
        _mask,
        null
      )
    }
    return _result
  }
}
