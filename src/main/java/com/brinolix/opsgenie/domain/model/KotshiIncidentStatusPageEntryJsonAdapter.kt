/*
 * Converts IncidentStatusPageEntry to and from JSON. The status property uses the JSON key
 * statusLabel, and both status and impactedServices go through Moshi adapters. id, status,
 * message, description and createdAt are required, and fromJson gathers every missing one into a
 * single JsonDataException. resolutionTime and impactedServices are optional, and mask0 records
 * which of them were read. When both were read, the normal constructor is called; otherwise the
 * Kotlin default-argument constructor is found by reflection, cached in defaultConstructor, and
 * given mask0 so the class's own defaults fill the unread parameters.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [IncidentStatusPageEntry] */
internal class KotshiIncidentStatusPageEntryJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentStatusPageEntry>("KotshiJsonAdapter(IncidentStatusPageEntry)") {
  /**
   * Writes and reads the status value that appears in JSON under statusLabel, not under status.
   */
  private val statusAdapter: JsonAdapter<IncidentStatus> = moshi.adapter<IncidentStatus>(IncidentStatus::class.java, emptySet(), "status")

  /**
   * Built for the parameterized type List<ImpactedService>, so each element is handled by whatever
   * adapter Moshi has for ImpactedService.
   */
  private val impactedServicesAdapter: JsonAdapter<List<ImpactedService>> =
      moshi.adapter<List<ImpactedService>>(Types.newParameterizedType(List::class.java, ImpactedService::class.java), emptySet(), "impactedServices")

  /**
   * Index 1 is statusLabel, which fills status; indexes 5 and 6 are the optional keys, and their
   * mask bits 0x20 and 0x40 match their constructor parameter positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "statusLabel", "message",
      "description", "createdAt", "resolutionTime", "impactedServices")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads may both do the
   * lookup, and either stored result is equivalent.
   */
  @Volatile
  private var defaultConstructor: Constructor<IncidentStatusPageEntry>? = null

  override fun toJson(writer: JsonWriter, value: IncidentStatusPageEntry?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("id")
        .value(value.id)
        .name("statusLabel")
    // The statusLabel value is written by statusAdapter in between the plain string fields, so the
    // chained writer calls stop here and resume below.
    this
        .statusAdapter
        .toJson(writer, value.status)
    writer.name("message")
        .value(value.message)
        .name("description")
        .value(value.description)
        .name("createdAt")
        .value(value.createdAt)
        .name("resolutionTime")
        .value(value.resolutionTime)
        .name("impactedServices")
    this
        .impactedServicesAdapter
        .toJson(writer, value.impactedServices)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IncidentStatusPageEntry? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<IncidentStatusPageEntry>()
    }
    var error: java.lang.StringBuilder? = null
    // Bits stay set for optional parameters that were not read, so their defaults apply.
    var mask0 = -1
    reader.beginObject()
    var id: String? = null
    var status: IncidentStatus? = null
    var message: String? = null
    var description: String? = null
    var createdAt: String? = null
    var resolutionTime: String? = null
    var impactedServices: List<ImpactedService>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          id = reader.nextString()
        }
        1 -> status = this
            .statusAdapter
            .fromJson(reader)
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          message = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          description = reader.nextString()
        }
        4 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          createdAt = reader.nextString()
        }
        // Only a non-null resolutionTime clears bit 0x20; a JSON null keeps the bit set, so the
        // class default applies instead of a null.
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            resolutionTime = reader.nextString()
            mask0 = mask0 and 0x20.inv()
          }
        }
        // A cleared bit 0x40 means the list was read; if the adapter returns null the bit stays
        // set, so the default list is used.
        6 -> {
          impactedServices = this
              .impactedServicesAdapter
              .fromJson(reader)
          if (impactedServices != null) {
            mask0 = mask0 and 0x40.inv()
          } else {
            impactedServices = null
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
    // All five required checks run before anything is thrown; e.g. an object with only id gives
    // one error that names the other four.
    if (id == null) {
      error = error.appendNullableError("id")
    }
    if (status == null) {
      error = error.appendNullableError("status", "statusLabel")
    }
    if (message == null) {
      error = error.appendNullableError("message")
    }
    if (description == null) {
      error = error.appendNullableError("description")
    }
    if (createdAt == null) {
      error = error.appendNullableError("createdAt")
    }
    if (error != null) {
      error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(error.toString())
    }
    // -97 is -1 with bits 0x20 and 0x40 cleared (-1 - 32 - 64), which means both optional values
    // were read and no default is needed.
    return if (mask0 == -97) {
      IncidentStatusPageEntry.CREATOR
      IncidentStatusPageEntry(
          id = id!!,
          status = status!!,
          message = message!!,
          description = description!!,
          createdAt = createdAt!!,
          resolutionTime = resolutionTime!!,
          impactedServices = impactedServices!!
      )
    } else {
      // Copied to a local so the volatile field is read once; on first use, the lookup below fills
      // it.
      var localConstructor: Constructor<IncidentStatusPageEntry>? = this.defaultConstructor
      if (localConstructor == null) {
        // The parameter list mirrors the seven constructor parameters, followed by the Int mask
        // and the DefaultConstructorMarker that Kotlin adds for default arguments; any change to
        // the class's constructor must be matched here.
        localConstructor = IncidentStatusPageEntry::class.java.getDeclaredConstructor(
            String::class.java,
            IncidentStatus::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.java,
            DefaultConstructorMarker::class.java
        )
        this.defaultConstructor = localConstructor
      }
      // Passing mask0 lets the constructor apply defaults for the set bits; e.g. if only
      // resolutionTime was read, mask0 is -33 and impactedServices gets its default. The trailing
      // null fills the marker slot.
      localConstructor!!.newInstance(
          id,
          status,
          message,
          description,
          createdAt,
          resolutionTime,
          impactedServices,
          mask0,
          null
      )
    }
  }
}
