/*
 * Converts AlertNotification to and from a JSON object with the keys "alertIdentifier" and
 * "message", and hands the nested identifier to the AlertIdentifier adapter that Moshi supplies.
 * fromJson reads the keys in any order, skips unknown ones and keeps the values in locals. It then
 * checks that an identifier was read and builds the object. If the message key never appeared, it
 * builds the object through a reflective constructor, which is looked up on first use and cached
 * in a shared volatile field, so that the class's own default for message applies.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.InternalKotshiApi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName", "UnnecessaryOptInAnnotation",
    "FunctionName", "RedundantVisibilityModifier", "RedundantRequireNotNullCall", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RemoveRedundantQualifierName")
@OptIn(InternalKotshiApi::class)
class KotshiAlertNotificationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AlertNotification>("KotshiJsonAdapter(AlertNotification)") {
    /**
     * Moshi resolves this adapter once, when the adapter is built, and every read and write of the
     * nested identifier goes through it.
     */
    private val alertIdentifierAdapter: JsonAdapter<AlertIdentifier> = moshi.adapter(AlertIdentifier::class.java, emptySet(), "alertIdentifier")
    /**
     * selectName returns the index of a key in this list, so the order here must match the
     * numbered branches in fromJson: 0 is alertIdentifier and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alertIdentifier", "message")
    /**
     * Starts as null and is set on the first read that lacks a message key. Volatile makes a
     * constructor cached by one thread visible to the others. If two threads make their first such
     * reads at the same time, each may look up the constructor, and the later write is the one
     * kept.
     */
    @Volatile
    private var defaultConstructor: Constructor<AlertNotification>? = null

    /**
     * Writes a JSON null for a null value. Otherwise it writes both keys every time, and a null
     * message goes through value(), which writes a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AlertNotification?): Unit {
        if(value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("alertIdentifier")
        alertIdentifierAdapter.toJson(writer, value_.alertIdentifier)
        writer.name("message").value(value_.message)
        writer.endObject()
    }

    /**
     * A top-level JSON null gives null. Otherwise the whole object is consumed before any check,
     * so an error message can include the reader's path.
     */
    override fun fromJson(reader: JsonReader): AlertNotification? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<AlertNotification>()
        }
        reader.beginObject()
        // Every bit starts set. Only the message branch clears a bit, so after the loop the mask
        // is either -1 (no message key) or 0xfffffffd (message key seen).
        var mask0 = -1
        var alertIdentifier0: AlertIdentifier? = null
        var message0: String? = null
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are skipped together with their values, so
                    // extra fields never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> alertIdentifier0 = alertIdentifierAdapter.fromJson(reader)
                1 -> {
                    // An explicit null is consumed but leaves message0 as null. It still counts as
                    // present, so the JSON null wins over any default.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        message0 = reader.nextString()
                    }
                    // The message was present in the JSON, even if null, so its default is not used
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        // A missing key and a null identifier both end here. Every required key is gathered into
        // one builder and thrown once as a JsonDataException.
        if (alertIdentifier0 == null) {
            errorBuilder = errorBuilder.appendNullableError("alertIdentifier")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Example: {"alertIdentifier":{...},"message":null} clears the bit, so the mask equals
        // 0xfffffffd and the plain constructor is called with a null message.
        // {"alertIdentifier":{...}} leaves the mask at -1, so the next branch runs instead.
        return if(mask0 == 0xfffffffd.toInt()) {
            AlertNotification(
                alertIdentifier = alertIdentifier0!!,
                message = message0
            )
        } else {
            // Looks up the constructor that takes the declared parameters plus an int mask and a
            // DefaultConstructorMarker, and caches it so the lookup runs only once.
            val localConstructor = defaultConstructor ?: let {
                AlertNotification::class.java.getDeclaredConstructor(
                    /* alertIdentifier */ AlertIdentifier::class.java,
                    /* message */ String::class.java,
                    /* _mask */ Int::class.javaPrimitiveType,
                    /* _constructor_marker */ DefaultConstructorMarker::class.java
                ).also { defaultConstructor = it }
            }
            // Passes the mask so that the constructor fills message from its own default. A
            // reflection failure here propagates to the caller.
            localConstructor.newInstance(
                /* alertIdentifier */ alertIdentifier0,
                /* message */ message0,
                /* _mask */ mask0,
                /* _constructor_marker */ null
            )
        }
    }

}
