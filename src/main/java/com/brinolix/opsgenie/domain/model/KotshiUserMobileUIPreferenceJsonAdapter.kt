/*
 * Converts UserMobileUIPreference objects to and from JSON objects with Moshi. fromJson reads keys
 * in any order into local variables. It passes startPage and the two list view types through
 * adapters taken from the Moshi instance and reads the booleans directly. It then rejects missing
 * required values and builds the object with the plain constructor, or, when some defaultable
 * values were absent, with a reflectively found constructor that fills them from their declared
 * defaults. toJson writes all eleven properties in a fixed order, and the only state kept across
 * calls is the cached constructor.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiUserMobileUIPreferenceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UserMobileUIPreference>("KotshiJsonAdapter(UserMobileUIPreference)") {

  /**
   * Each key's position here is the index selectName returns, and the when branches in fromJson
   * match on those indices.
   */
  private val options = JsonReader.Options.of("startPage",
      "alertListViewType",
      "incidentListViewType",
      "showEmailAddress",
      "showMobilePhoneNumber",
      "showAlertSection",
      "showIncidentSection",
      "showOverride",
      "showSavedSearch",
      "showCustomerSwitch",
      "showAllAlerts")

  /**
   * These adapters are looked up once, at construction, and serve both reading and writing.
   */
  private val startPageAdapter = moshi.adapter<StartScreenOption>(StartScreenOption::class.java, emptySet(), "startPage")

  private val alertListViewTypeAdapter = moshi.adapter<ListViewItemDisplayType>(ListViewItemDisplayType::class.java, emptySet(), "alertListViewType")

  private val incidentListViewTypeAdapter = moshi.adapter<ListViewItemDisplayType>(ListViewItemDisplayType::class.java, emptySet(), "incidentListViewType")

  /**
   * Holds the result of the reflective lookup in fromJson. It is volatile so a constructor stored
   * by one thread is seen by others, and a race on the first lookup only repeats the lookup.
   */
  @Volatile
  private var defaultConstructor: Constructor<UserMobileUIPreference>? = null

  override fun fromJson(reader: JsonReader): UserMobileUIPreference? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<UserMobileUIPreference>()
    }

    reader.beginObject()
    // Bitmask for Kotlin's default-arguments constructor: it starts with all bits set, meaning
    // "use the default", and a parameter's bit is cleared once the JSON supplies it. Only bits 1,
    // 2, 9 and 10 are ever cleared here, for alertListViewType, incidentListViewType,
    // showCustomerSwitch and showAllAlerts.
    var mask0 = -1
    var startPage: StartScreenOption? = null
    var alertListViewType: ListViewItemDisplayType? = null
    var incidentListViewType: ListViewItemDisplayType? = null
    // Required booleans carry an IsSet flag because the initial false cannot be told apart from a
    // parsed false. showCustomerSwitch and showAllAlerts record presence only in mask0.
    var showEmailAddress: Boolean = false
    var showEmailAddressIsSet = false
    var showMobilePhoneNumber: Boolean = false
    var showMobilePhoneNumberIsSet = false
    var showAlertSection: Boolean = false
    var showAlertSectionIsSet = false
    var showIncidentSection: Boolean = false
    var showIncidentSectionIsSet = false
    var showOverride: Boolean = false
    var showOverrideIsSet = false
    var showSavedSearch: Boolean = false
    var showSavedSearchIsSet = false
    var showCustomerSwitch: Boolean = false
    var showAllAlerts: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the adapter is stored as is and then fails the startPage check after the
        // loop.
        0 -> startPage = startPageAdapter.fromJson(reader)
        1 -> {
          // The bit is cleared only for a non-null result, so a JSON null leaves the default in
          // place, just as a missing key does.
          alertListViewType = alertListViewTypeAdapter.fromJson(reader)?.also {
            mask0 = mask0 and 0x00000002.inv()
          }
        }
        2 -> {
          incidentListViewType = incidentListViewTypeAdapter.fromJson(reader)?.also {
            mask0 = mask0 and 0x00000004.inv()
          }
        }
        3 -> {
          // A skipped null leaves IsSet false, so an explicit null for a required boolean fails
          // like a missing key; the same holds for the five boolean cases below.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showEmailAddress = reader.nextBoolean()
            showEmailAddressIsSet = true
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showMobilePhoneNumber = reader.nextBoolean()
            showMobilePhoneNumberIsSet = true
          }
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showAlertSection = reader.nextBoolean()
            showAlertSectionIsSet = true
          }
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showIncidentSection = reader.nextBoolean()
            showIncidentSectionIsSet = true
          }
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showOverride = reader.nextBoolean()
            showOverrideIsSet = true
          }
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showSavedSearch = reader.nextBoolean()
            showSavedSearchIsSet = true
          }
        }
        9 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showCustomerSwitch = reader.nextBoolean()
            // Clearing bit 9 (0x200) marks showCustomerSwitch as supplied; a null skips this and
            // keeps its default.
            mask0 = mask0 and 0x00000200.inv()
          }
        }
        10 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            showAllAlerts = reader.nextBoolean()
            mask0 = mask0 and 0x00000400.inv()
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
    // Missing values are gathered into one builder so that a single JsonDataException names them
    // all, followed by reader.path. For example, an object lacking both startPage and showOverride
    // reports both.
    var exception: StringBuilder? = null
    if (startPage == null) {
      exception = exception.appendNullableError("startPage")
    }
    if (!showEmailAddressIsSet) {
      exception = exception.appendNullableError("showEmailAddress")
    }
    if (!showMobilePhoneNumberIsSet) {
      exception = exception.appendNullableError("showMobilePhoneNumber")
    }
    if (!showAlertSectionIsSet) {
      exception = exception.appendNullableError("showAlertSection")
    }
    if (!showIncidentSectionIsSet) {
      exception = exception.appendNullableError("showIncidentSection")
    }
    if (!showOverrideIsSet) {
      exception = exception.appendNullableError("showOverride")
    }
    if (!showSavedSearchIsSet) {
      exception = exception.appendNullableError("showSavedSearch")
    }
    if (exception != null) {
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }

    // 0xfffff9f9 is -1 with 0x2 | 0x4 | 0x200 | 0x400 = 0x606 cleared, so this branch runs only
    // when all four defaultable values arrived. The !! calls cannot fail here: startPage was
    // checked above, and the list view type bits are cleared only for non-null results.
    return if (mask0 == 0xfffff9f9.toInt()) {
      UserMobileUIPreference(
          startPage = startPage!!,
          alertListViewType = alertListViewType!!,
          incidentListViewType = incidentListViewType!!,
          showEmailAddress = showEmailAddress,
          showMobilePhoneNumber = showMobilePhoneNumber,
          showAlertSection = showAlertSection,
          showIncidentSection = showIncidentSection,
          showOverride = showOverride,
          showSavedSearch = showSavedSearch,
          showCustomerSwitch = showCustomerSwitch,
          showAllAlerts = showAllAlerts)
    } else {
      // The constructor taking all eleven values plus the Int mask and a DefaultConstructorMarker
      // is looked up once and cached. Each bit still set makes its parameter use its default; for
      // example, a missing showAllAlerts leaves bit 10 set, so its default applies.
      val localConstructor: Constructor<UserMobileUIPreference> = this.defaultConstructor ?: UserMobileUIPreference::class.java.getDeclaredConstructor(StartScreenOption::class.java,
          ListViewItemDisplayType::class.java,
          ListViewItemDisplayType::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Integer.TYPE,
          DefaultConstructorMarker::class.java).also {
            this.defaultConstructor = it
          }
      localConstructor.newInstance(
          startPage,
          alertListViewType,
          incidentListViewType,
          showEmailAddress,
          showMobilePhoneNumber,
          showAlertSection,
          showIncidentSection,
          showOverride,
          showSavedSearch,
          showCustomerSwitch,
          showAllAlerts,
          mask0,
          null)
    }
  }

  /**
   * Writes every key in the same order on each call and uses the same adapters as fromJson, so
   * both directions share one mapping for the enum-like values.
   */
  override fun toJson(writer: JsonWriter, value: UserMobileUIPreference?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("startPage")
      startPageAdapter.toJson(writer, value.startPage)
      writer.name("alertListViewType")
      alertListViewTypeAdapter.toJson(writer, value.alertListViewType)
      writer.name("incidentListViewType")
      incidentListViewTypeAdapter.toJson(writer, value.incidentListViewType)
      writer.name("showEmailAddress")
      writer.value(value.showEmailAddress)
      writer.name("showMobilePhoneNumber")
      writer.value(value.showMobilePhoneNumber)
      writer.name("showAlertSection")
      writer.value(value.showAlertSection)
      writer.name("showIncidentSection")
      writer.value(value.showIncidentSection)
      writer.name("showOverride")
      writer.value(value.showOverride)
      writer.name("showSavedSearch")
      writer.value(value.showSavedSearch)
      writer.name("showCustomerSwitch")
      writer.value(value.showCustomerSwitch)
      writer.name("showAllAlerts")
      writer.value(value.showAllAlerts)
      writer.endObject()
    }
  }
}
