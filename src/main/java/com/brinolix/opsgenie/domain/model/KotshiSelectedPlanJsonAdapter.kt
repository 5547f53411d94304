/*
 * Converts SelectedPlan to and from a JSON object with a boolean incidentsSupported and a
 * planType, which is handled by a MigrationPlanType adapter from the Moshi instance. fromJson
 * requires incidentsSupported and tracks planType in mask0. When planType was read, it calls the
 * constructor directly. Otherwise it calls a reflectively found constructor that applies the class
 * default for planType, and that constructor is cached in constructorRef.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("DEPRECATION")
class KotshiSelectedPlanJsonAdapter(moshi: Moshi) : NamedJsonAdapter<com.brinolix.opsgenie.domain.model.SelectedPlan>("KotshiJsonAdapter(SelectedPlan)") {
  private val planTypeAdapter: JsonAdapter<MigrationPlanType> =
      moshi.adapter(MigrationPlanType::class.java, emptySet(), "planType")

  private val options: JsonReader.Options = JsonReader.Options.of("incidentsSupported", "planType")

  @Volatile
  private var constructorRef: Constructor<SelectedPlan>? = null

  @Suppress("UNCHECKED_CAST") override fun toJson(mutableWriter: JsonWriter, value_: com.brinolix.opsgenie.domain.model.SelectedPlan?) {
    if (value_ == null) {
      mutableWriter.nullValue()
      return
    }
    var writer = mutableWriter
    writer = writer.beginObject()
    writer.name("incidentsSupported")
    writer.value(value_.incidentsSupported)
    writer.name("planType")
    planTypeAdapter.toJson(writer, value_.planType)
    writer = writer.endObject()
  }

  @Suppress("UNCHECKED_CAST") override fun fromJson(mutableReader: JsonReader): com.brinolix.opsgenie.domain.model.SelectedPlan?
      {
    if (mutableReader.peek() === JsonReader.Token.NULL) {
      return mutableReader.nextNull<com.brinolix.opsgenie.domain.model.SelectedPlan>()
    }
    var reader = mutableReader
    var mutableIncidentsSupported: Boolean = false
    var mutablePlanType: MigrationPlanType? = null
    // A primitive Boolean cannot be null, so this flag, not the value, tells whether
    // incidentsSupported was present. A JSON null leaves the flag false and fails the check below.
    var isProvidedIncidentsSupported = false
    // All bits start set, and only bit 1 (value 2) is ever cleared, for planType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() === JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          mutableIncidentsSupported = reader.nextBoolean()
          isProvidedIncidentsSupported = true
        }
        // apply runs for any result, including a null returned by the adapter, so a present
        // planType key always clears the bit.
        1 -> mutablePlanType = planTypeAdapter.fromJson(reader)
        .apply { mask0 = mask0 and 2.inv() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var errorBuilder: StringBuilder? = null
    if (!isProvidedIncidentsSupported) {
      errorBuilder = errorBuilder.appendNullableError("incidentsSupported")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    // -3 is -1 with bit 1 cleared, which is the case where planType was read. Example:
    // {"incidentsSupported":true} leaves mask0 at -1, so the else branch passes -1 and planType
    // takes its default.
    return when (mask0) {
      -3 -> SelectedPlan(
        incidentsSupported = mutableIncidentsSupported,
        planType = mutablePlanType
      )
      else -> {
        // Without planType the constructor's default value is used
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
          localConstructor = SelectedPlan::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              MigrationPlanType::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java)
          this.constructorRef = localConstructor
        }
        localConstructor.newInstance(
          /* incidentsSupported = */ mutableIncidentsSupported,
          /* planType = */ mutablePlanType,
          /* mask0 = */ mask0,
          /* marker = */ null)
      }
    }
  }
}
