/*
 * Converts CreateAlertInteractor.Params to and from JSON with Moshi, writing every property in a
 * fixed order and reading them back by name. Lists, the map, priority and apiIntegration go
 * through adapters obtained once from the Moshi instance, while the four string fields are read
 * and written directly. Reading records which properties appeared in a bit mask. When every
 * property was supplied, the primary constructor is called. Otherwise a synthetic defaults
 * constructor is looked up by reflection, cached in a volatile field and given the mask, so the
 * Params defaults fill the gaps.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

class KotshiCreateAlertInteractor_ParamsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CreateAlertInteractor.Params>("KotshiJsonAdapter(CreateAlertInteractor.Params)") {
  @Volatile
  private var defaultConstructor: Constructor<CreateAlertInteractor.Params>? = null

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "tags")
  private val actionsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "actions")
  private val recipientsAdapter: JsonAdapter<List<Recipient>> = moshi.adapter(Types.newParameterizedType(List::class.java, Recipient::class.java), kotlin.collections.emptySet(), "recipients")
  private val extraPropertiesAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(), "extraProperties")
  private val priorityAdapter: JsonAdapter<Priority> = moshi.adapter(Priority::class.java, kotlin.collections.emptySet(), "priority")
  private val apiIntegrationAdapter: JsonAdapter<ApiIntegration> = moshi.adapter(ApiIntegration::class.java, kotlin.collections.emptySet(), "apiIntegration")

  /**
   * The order of names here fixes the indices selectName returns, from 0 for tags to 9 for
   * apiIntegration, and the when branches in fromJson rely on that order.
   */
  private val options = JsonReader.Options.of("tags",
      "actions",
      "recipients",
      "extraProperties",
      "alias",
      "entity",
      "message",
      "description",
      "priority",
      "apiIntegration")

  /**
   * Every property is written even when null; whether null entries reach the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: CreateAlertInteractor.Params?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("recipients")
    recipientsAdapter.toJson(writer, value.recipients)
    writer.name("extraProperties")
    extraPropertiesAdapter.toJson(writer, value.extraProperties)
    writer.name("alias")
    writer.value(value.alias)
    writer.name("entity")
    writer.value(value.entity)
    writer.name("message")
    writer.value(value.message)
    writer.name("description")
    writer.value(value.description)
    writer.name("priority")
    priorityAdapter.toJson(writer, value.priority)
    writer.name("apiIntegration")
    apiIntegrationAdapter.toJson(writer, value.apiIntegration)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CreateAlertInteractor.Params? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    // Each cleared bit marks a property that was read; set bits fall back to constructor defaults.
    var mask = -1
    var tags: List<String>? = null
    var actions: List<String>? = null
    var recipients: List<Recipient>? = null
    var extraProperties: Map<String, String>? = null
    var alias: String? = null
    var entity: String? = null
    var message: String? = null
    var description: String? = null
    var priority: Priority? = null
    var apiIntegration: ApiIntegration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tags = tagsAdapter.fromJson(reader)
          // A null list leaves its bit set, so an explicit null is treated like an absent key and
          // the default applies.
          if (tags != null) mask = mask and 0x1.inv()
        }
        1 -> {
          actions = actionsAdapter.fromJson(reader)
          if (actions != null) mask = mask and 0x2.inv()
        }
        2 -> {
          recipients = recipientsAdapter.fromJson(reader)
          if (recipients != null) mask = mask and 0x4.inv()
        }
        3 -> {
          extraProperties = extraPropertiesAdapter.fromJson(reader)
          if (extraProperties != null) mask = mask and 0x8.inv()
        }
        4 -> {
          // For the string fields an explicit null still clears the bit, so the property ends up
          // null rather than taking its default.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else alias = reader.nextString()
          mask = mask and 0x10.inv()
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else entity = reader.nextString()
          mask = mask and 0x20.inv()
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else message = reader.nextString()
          mask = mask and 0x40.inv()
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else description = reader.nextString()
          mask = mask and 0x80.inv()
        }
        8 -> {
          // priority and apiIntegration also clear their bits even when the adapter returns null.
          priority = priorityAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          apiIntegration = apiIntegrationAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1024 is -1 with the low ten bits cleared, meaning every property was read; the !! operators
    // then hold because bits 0 to 3 are cleared only for non-null values.
    if (mask == -1024) {
      return CreateAlertInteractor.Params(
          tags = tags!!,
          actions = actions!!,
          recipients = recipients!!,
          extraProperties = extraProperties!!,
          alias = alias,
          entity = entity,
          message = message,
          description = description,
          priority = priority,
          apiIntegration = apiIntegration
      )
    }
    // The synthetic constructor takes the ten properties, then the int mask and a
    // DefaultConstructorMarker. Its parameter types must match the declaration order in Params.
    // For example, JSON lacking only extraProperties leaves mask at -1024 plus 0x8, which is
    // -1016, so only that property takes its default.
    val constructor = defaultConstructor ?: CreateAlertInteractor.Params::class.java.getDeclaredConstructor(
        List::class.java,
        List::class.java,
        List::class.java,
        Map::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Priority::class.java,
        ApiIntegration::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
    ).also { defaultConstructor = it }
    // The trailing null fills the marker slot; for each set bit, the null passed in that position
    // is replaced by the default.
    return constructor.newInstance(
        tags,
        actions,
        recipients,
        extraProperties,
        alias,
        entity,
        message,
        description,
        priority,
        apiIntegration,
        mask,
        null
    )
  }
}
