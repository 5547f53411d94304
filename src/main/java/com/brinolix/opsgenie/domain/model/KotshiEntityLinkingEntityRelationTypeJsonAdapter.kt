/*
 * Converts EntityLinkingEntityRelationType values to and from JSON objects with the keys value,
 * label and displayOrder; displayOrder maps to the order property. value and label are required
 * strings, and displayOrder is optional. When displayOrder is present, the primary constructor is
 * called directly. Otherwise a cached reflective call to Kotlin's default-argument constructor
 * lets the class supply its default order.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiEntityLinkingEntityRelationTypeJsonAdapter : NamedJsonAdapter<EntityLinkingEntityRelationType>("KotshiJsonAdapter(EntityLinkingEntityRelationType)") {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "displayOrder")

  override fun toJson(writer: JsonWriter, value: EntityLinkingEntityRelationType?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("value").value(value.value)
    writer.name("label").value(value.label)
    writer.name("displayOrder").value(value.order)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<EntityLinkingEntityRelationType>? = null
  override fun fromJson(reader: JsonReader): EntityLinkingEntityRelationType? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    var _value: String? = null
    var _label: String? = null
    var _order: Int = 0
    // Bit 2 is cleared once displayOrder was read; otherwise the default-argument constructor fills it in.
    var _mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _value = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _label = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            _order = reader.nextInt()
            // 0xfffffffb is -5, which has every bit set except bit 2, so -1 and -5 gives -5.
            _mask = _mask and 0xfffffffb.toInt()
          }
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var _error: StringBuilder? = null
    if (_value == null) {
      _error = _error.appendNullableError("value")
    }
    if (_label == null) {
      _error = _error.appendNullableError("label")
    }
    if (_error != null) {
      _error.append(" (at path ").append(reader.path).append(')')
      val message = _error.toString()
      throw JsonDataException(message)
    }
    // A mask of -5 means displayOrder was read and nothing needs a default. For example,
    // {"value":"a","label":"b","displayOrder":3} takes this branch with order 3. Leaving out
    // displayOrder keeps the mask at -1 and sends the call to the reflective branch.
    if (_mask == 0xfffffffb.toInt()) {
      return EntityLinkingEntityRelationType(
        value = _value!!,
        label = _label!!,
        order = _order
      )
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        @Suppress("unchecked_cast")
        localConstructorRef = EntityLinkingEntityRelationType::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java) as Constructor<EntityLinkingEntityRelationType>
        constructorRef = localConstructorRef
      }
      // The 0 held in _order is only a placeholder; because bit 2 is still set in _mask, the
      // constructor uses the declared default for order instead.
      return localConstructorRef.newInstance(_value, _label, _order, _mask,
          null)
    }
  }
}
