/*
 * Converts AlertNote objects to and from JSON. fromJson records in a bit mask whether id and
 * encrypted were read. When both were read it calls the primary constructor directly. Otherwise it
 * calls Kotlin's default-argument constructor through reflection, so AlertNote's own defaults fill
 * the unread parameters.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiAlertNoteJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertNote>("KotshiJsonAdapter(AlertNote)") {
  private val createdAtTimestampAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "createdAtTimestamp")

  private val options: JsonReader.Options = JsonReader.Options.of("id", "note", "createdAt", "ownerName", "createdAtTimestamp", "encrypted", "encryptionId")

  @Volatile
  private var constructorRef: Constructor<AlertNote>? = null

  override fun toJson(writer: JsonWriter, value: AlertNote?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id").value(value.id)
    writer.name("note").value(value.note)
    writer.name("createdAt").value(value.createdAt)
    writer.name("ownerName").value(value.ownerName)
    writer.name("createdAtTimestamp")
    createdAtTimestampAdapter.toJson(writer, value.createdAtTimestamp)
    writer.name("encrypted").value(value.encrypted)
    writer.name("encryptionId").value(value.encryptionId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AlertNote? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    // With all bits set every parameter starts out as "use default". Bit 0 stands for id and bit 5
    // for encrypted, which are their positions in the constructor's parameter list.
    var _mask0 = -1
    var _id: String? = null
    var _note: String? = null
    var _createdAt: String? = null
    var _ownerName: String? = null
    var _createdAtTimestamp: Double? = null
    var _encrypted: Boolean = false
    var _encryptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _id = reader.nextString()
          // Clears bit 0 so that id is passed as read. A null id is skipped and leaves the bit
          // set.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _note = reader.nextString()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _createdAt = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _ownerName = reader.nextString()
        }
        4 -> _createdAtTimestamp = createdAtTimestampAdapter.fromJson(reader)
        5 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _encrypted = reader.nextBoolean()
          // Clears bit 5 (0x20), marking encrypted as supplied rather than defaulted.
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _encryptionId = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value equals all bits set except 0 and 5, which means both id and encrypted were read.
    // If encrypted is absent the mask stays 0xfffffffe and the reflective path runs instead.
    if (_mask0 == 0xffffffde.toInt()) {
      return AlertNote(id = _id!!, note = _note, createdAt = _createdAt,
          ownerName = _ownerName, createdAtTimestamp = _createdAtTimestamp,
          encrypted = _encrypted, encryptionId = _encryptionId)
    } else {
      // The parameter types match the default-argument constructor, with the seven properties
      // followed by the Int mask and the DefaultConstructorMarker.
      val localConstructor: Constructor<AlertNote> = this.constructorRef ?: AlertNote::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Parameters whose bit is still set get AlertNote's default values, so the placeholder false
      // in _encrypted or a null _id is replaced in those cases.
      return localConstructor.newInstance(_id, _note, _createdAt, _ownerName, _createdAtTimestamp, _encrypted, _encryptionId, _mask0, null)
    }
  }
}
