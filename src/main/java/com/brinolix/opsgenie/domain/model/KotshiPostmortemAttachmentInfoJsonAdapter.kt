/*
 * Converts PostmortemAttachmentInfo to and from JSON objects with the keys id, fileName,
 * contentType and size. Reading treats all four keys as required. A missing or null value is noted
 * rather than thrown at once, and after the whole object has been consumed a single
 * JsonDataException names every missing key along with the reader path.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

public class KotshiPostmortemAttachmentInfoJsonAdapter : NamedJsonAdapter<PostmortemAttachmentInfo>("KotshiJsonAdapter(PostmortemAttachmentInfo)") {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileName", "contentType",
      "size")

  public override fun toJson(writer: JsonWriter, value: PostmortemAttachmentInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("fileName")
    writer.value(value.fileName)
    writer.name("contentType")
    writer.value(value.contentType)
    writer.name("size")
    writer.value(value.size)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PostmortemAttachmentInfo? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var id: String? = null
    var fileName: String? = null
    var contentType: String? = null
    // size is a primitive Long, so 0 cannot mark it as absent. size_set records whether a non-null
    // value was actually read, so an input of "size": 0 still counts as present.
    var size: Long = 0
    var size_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          id = reader.nextString()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          fileName = reader.nextString()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          contentType = reader.nextString()
        }
        3 -> {
          // A JSON null for size is skipped and leaves size_set false, so null is reported as
          // missing, just as an absent key is.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            continue
          }
          size = reader.nextLong()
          size_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are gathered rather than thrown at the first one, so an object that lacks both id and
    // size reports both keys in one message.
    var exception: StringBuilder? = null
    if (id == null) {
      exception = exception.appendNullableError("id")
    }
    if (fileName == null) {
      exception = exception.appendNullableError("fileName")
    }
    if (contentType == null) {
      exception = exception.appendNullableError("contentType")
    }
    if (!size_set) {
      exception = exception.appendNullableError("size")
    }
    if (exception != null) {
      // The path is read after endObject, so it points at the object that was just consumed.
      exception.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(exception.toString())
    }
    // Each !! here comes after checks that throw for any null, so none of them can fail.
    return PostmortemAttachmentInfo(id!!, fileName!!, contentType!!, size)
  }
}
