/*
 * Converts Announcement to and from a JSON object. The date is handed to a Time adapter and the
 * tags to a List<String> adapter that Moshi supplies, while the other values are read directly
 * from the reader. fromJson gathers the values into locals in any order and then checks that seven
 * keys are present and not null. It reports every failed key in one JsonDataException. tags is the
 * only optional key; when it is missing or null, tags is null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.InternalKotshiApi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName", "UnnecessaryOptInAnnotation",
    "FunctionName", "RedundantVisibilityModifier", "RedundantRequireNotNullCall", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RemoveRedundantQualifierName")
@OptIn(InternalKotshiApi::class)
class KotshiAnnouncementJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Announcement>("KotshiJsonAdapter(Announcement)") {
    /**
     * Delegates the nested date value. Its result decides whether announcementDate is reported
     * missing.
     */
    private val announcementDateAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(), "announcementDate")
    /**
     * The parameterized type makes Moshi return a list adapter whose elements are strings, not a
     * raw List adapter.
     */
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * The indices 0 to 7 in this list are the branch numbers in fromJson, so the order must be
     * kept in step with the when block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isRead", "description",
            "announcementDate", "announcementDateFormatted", "announcementDateSimpleFormatted", "tags")

    /**
     * Writes a JSON null for a null value. Otherwise it always writes all eight keys in the same
     * order, and the date and tags go to their adapters.
     */
    override fun toJson(writer: JsonWriter, value_: Announcement?): Unit {
        if(value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value_.id)
        writer.name("title").value(value_.title)
        writer.name("isRead").value(value_.isRead)
        writer.name("description").value(value_.description)
        writer.name("announcementDate")
        announcementDateAdapter.toJson(writer, value_.announcementDate)
        writer.name("announcementDateFormatted").value(value_.announcementDateFormatted)
        writer.name("announcementDateSimpleFormatted").value(value_.announcementDateSimpleFormatted)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * A top-level JSON null gives null without any validation. An object goes through the key loop
     * and then through the required-key checks.
     */
    override fun fromJson(reader: JsonReader): Announcement? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Announcement>()
        }
        // A primitive Boolean cannot be null, so isReadSet below records whether a real value was
        // read. The false here is only a placeholder.
        var isRead: Boolean = false
        reader.beginObject()
        var isReadSet = false
        var id0: String? = null
        var title0: String? = null
        var description0: String? = null
        var announcementDate0: Time? = null
        var announcementDateFormatted0: String? = null
        var announcementDateSimpleFormatted0: String? = null
        var tags0: List<String>? = null
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so fields that are added later
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON nulls for the string keys are consumed and leave the local null. The
                // required checks after the loop then treat them the same as missing keys.
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    id0 = reader.nextString()
                }
                1 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    title0 = reader.nextString()
                }
                // Only a real boolean sets isReadSet. Both "isRead":null and a missing key make
                // the check below fail. A non-boolean value makes nextBoolean throw.
                2 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    isRead = reader.nextBoolean()
                    isReadSet = true
                }
                3 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    description0 = reader.nextString()
                }
                // If the date adapter returns null, the required check treats the date as missing.
                4 -> announcementDate0 = announcementDateAdapter.fromJson(reader)
                5 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    announcementDateFormatted0 = reader.nextString()
                }
                6 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    announcementDateSimpleFormatted0 = reader.nextString()
                }
                // The result is stored as it is. A null or missing tags key leaves tags0 null, and
                // no check follows.
                7 -> tags0 = tagsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The builder starts as null and grows as each failed check appends its key. For example,
        // a body with only "id" and "isRead" lists title, description, announcementDate and both
        // formatted dates in one error.
        var errorBuilder: StringBuilder? = null
        if (id0 == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }
        if (title0 == null) {
            errorBuilder = errorBuilder.appendNullableError("title")
        }
        // Checks the flag instead of the value, so false read from the JSON passes and a missing
        // key does not.
        if (!isReadSet) {
            errorBuilder = errorBuilder.appendNullableError("isRead")
        }
        if (description0 == null) {
            errorBuilder = errorBuilder.appendNullableError("description")
        }
        if (announcementDate0 == null) {
            errorBuilder = errorBuilder.appendNullableError("announcementDate")
        }
        if (announcementDateFormatted0 == null) {
            errorBuilder = errorBuilder.appendNullableError("announcementDateFormatted")
        }
        if (announcementDateSimpleFormatted0 == null) {
            errorBuilder = errorBuilder.appendNullableError("announcementDateSimpleFormatted")
        }
        // The reader's path is appended only after endObject, so it points at the announcement
        // object, not at any one of its keys.
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The !! assertions cannot fail here, because any null among these locals has already
        // thrown above.
        return Announcement(
            id = id0!!,
            title = title0!!,
            isRead = isRead,
            description = description0!!,
            announcementDate = announcementDate0!!,
            announcementDateFormatted = announcementDateFormatted0!!,
            announcementDateSimpleFormatted = announcementDateSimpleFormatted0!!,
            tags = tags0
        )
    }

}
