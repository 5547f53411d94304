/*
 * Converts Rule to and from JSON with ten keys. Only id is required. enabled is a primitive
 * Boolean whose declared default applies when its key is missing or null, and every other field
 * stays nullable. ruleTime is delegated to a RuleTime adapter obtained from Moshi, while every
 * other field is read directly. After the id check, fromJson calls the primary constructor when
 * enabled was read; otherwise it calls the reflective default-argument constructor, which is
 * cached in defaultConstructor.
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

internal class KotshiRuleJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Rule>("KotshiJsonAdapter(Rule)") {
  /**
   * Cached after the first lookup; volatile so the cache is seen across threads, and a concurrent
   * first call only repeats the lookup.
   */
  @Volatile private var defaultConstructor: Constructor<Rule>? = null
  private val ruleTimeAdapter: JsonAdapter<RuleTime> = moshi.adapter(RuleTime::class.java, emptySet(), "ruleTime")

  /**
   * The ten names map to branches 0 to 9 in fromJson by position, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "id", "method", "mobileSound", "ruleSendAfter", "soundCanBeUpdated", "to", "sameDevice", "ruleTime", "source")

  override fun toJson(writer: JsonWriter, value: Rule?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("enabled").value(value.enabled)
    writer.name("id").value(value.id)
    writer.name("method").value(value.method)
    writer.name("mobileSound").value(value.mobileSound)
    // The cast picks the value() overload that takes a nullable Number, so a null ruleSendAfter
    // can be written without unboxing.
    writer.name("ruleSendAfter").value(value.ruleSendAfter as Number?)
    writer.name("soundCanBeUpdated").value(value.soundCanBeUpdated)
    writer.name("to").value(value.to)
    writer.name("sameDevice").value(value.sameDevice)
    writer.name("ruleTime")
    // The nested RuleTime is written by its own adapter, directly after its name.
    ruleTimeAdapter.toJson(writer, value.ruleTime)
    writer.name("source").value(value.source)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Rule? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<Rule>()
    }

    reader.beginObject()
    // false is only a placeholder, because Kotlin needs an initial value; enabledSet decides
    // whether this value or the constructor default is used.
    var enabled: Boolean = false
    var enabledSet = false
    var id: String? = null
    var method: String? = null
    var mobileSound: String? = null
    var ruleSendAfter: Int? = null
    var soundCanBeUpdated: Boolean? = null
    var to: String? = null
    var sameDevice: Boolean? = null
    var ruleTime: RuleTime? = null
    var source: String? = null

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          enabled = reader.nextBoolean()
          enabledSet = true
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          id = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          method = reader.nextString()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          mobileSound = reader.nextString()
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          // nextInt throws JsonDataException for a number that is not a whole Int, such as 1.5 or
          // a value beyond the Int range.
          ruleSendAfter = reader.nextInt()
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          soundCanBeUpdated = reader.nextBoolean()
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          to = reader.nextString()
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          sameDevice = reader.nextBoolean()
        }
        8 -> {
          // There is no null check here; the whole value, including any nested object, goes to the
          // RuleTime adapter.
          ruleTime = ruleTimeAdapter.fromJson(reader)
        }
        9 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          source = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipName the unmatched name would remain and the following skipValue would not
          // line up with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var errorBuilder: StringBuilder? = null
    // id is the only required field; every other missing or null field is passed through as null.
    if (id == null) {
      errorBuilder = errorBuilder.appendNullableError("id")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }

    // When enabled was read, all values are known, so the primary constructor can be called
    // directly without reflection.
    val _result = if (enabledSet) {
      Rule(enabled = enabled, id = id!!, method = method, mobileSound = mobileSound, ruleSendAfter = ruleSendAfter, soundCanBeUpdated = soundCanBeUpdated, to = to, sameDevice = sameDevice, ruleTime = ruleTime, source = source)
    } else {
      // A missing "enabled" falls back to its default through the synthetic constructor.
      var localConstructor = defaultConstructor
      if (localConstructor == null) {
        // These parameter types mirror Rule's constructor: a primitive boolean for enabled, boxed
        // types for the nullable Int and Booleans, then the int mask and the marker. If Rule's
        // parameters change, this list must change with them, or getDeclaredConstructor throws
        // NoSuchMethodException.
        localConstructor = Rule::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaObjectType, kotlin.Boolean::class.javaObjectType, kotlin.String::class.java, kotlin.Boolean::class.javaObjectType, RuleTime::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        defaultConstructor = localConstructor
      }
      // This branch runs only when enabledSet is false, so the mask here is always 1, which tells
      // the constructor to ignore the false passed for enabled and use its default.
      val _mask0 = if (enabledSet) 0 else 1 shl 0
      // Arguments follow the constructor's parameter order, and the final null fills the
      // DefaultConstructorMarker slot.
      localConstructor.newInstance(
          enabled,
          id,
          method,
          mobileSound,
          ruleSendAfter,
          soundCanBeUpdated,
          to,
          sameDevice,
          ruleTime,
          source,
          _mask0,
          null
      )
    }

    return _result
  }
}
