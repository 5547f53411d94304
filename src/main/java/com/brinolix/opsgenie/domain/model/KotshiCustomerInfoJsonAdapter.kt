/*
 * Converts CustomerInfo to and from JSON objects for Moshi. Writing emits all eight properties in
 * a fixed order and hands jsmStatus and consolidationState to nested adapters that are obtained
 * from the Moshi instance when this adapter is built. Reading collects each known key into a
 * local, skips unknown keys and rejects a missing name. It then builds the object through the
 * plain constructor when both jsmStatus and consolidationState were read. Otherwise it uses the
 * Kotlin synthetic defaults constructor, which is found by reflection and cached in
 * defaultConstructor.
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

internal class KotshiCustomerInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CustomerInfo>("KotshiJsonAdapter(CustomerInfo)") {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson, so
     * reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "atlassianCloudId", "atlassianCloudName", "jsmStatus", "realm", "customerBaseUrl", "activationId", "consolidationState")

    /**
     * Resolved once when this adapter is built, so a type Moshi cannot adapt fails at construction
     * rather than on the first read.
     */
    private val jsmStatusAdapter: JsonAdapter<JsmStatus> = moshi.adapter(JsmStatus::class.java, kotlin.collections.emptySet(), "jsmStatus")
    private val consolidationStateAdapter: JsonAdapter<OpsConsolidationState> = moshi.adapter(OpsConsolidationState::class.java, kotlin.collections.emptySet(), "consolidationState")

    /**
     * A null CustomerInfo becomes a JSON null. Nullable string properties go to the writer
     * unchanged, and whether a null one appears in the output depends on the writer's null
     * handling.
     */
    override fun toJson(writer: JsonWriter, value: CustomerInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("name").value(value.name)
                .name("atlassianCloudId").value(value.atlassianCloudId)
                .name("atlassianCloudName").value(value.atlassianCloudName)
                .name("jsmStatus")
        // The key is written first and the nested adapter writes only the value, so each name call
        // must come before its delegated toJson.
        jsmStatusAdapter.toJson(writer, value.jsmStatus)
        writer
                .name("realm").value(value.realm)
                .name("customerBaseUrl").value(value.customerBaseUrl)
                .name("activationId").value(value.activationId)
                .name("consolidationState")
        consolidationStateAdapter.toJson(writer, value.consolidationState)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CustomerInfo? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<CustomerInfo>()
        }

        // Bits are cleared for parameters with defaults that were read from the JSON
        var mask: Int = -1
        // Locals stay null until their key is read. An explicit JSON null on a string key is
        // skipped, which leaves the local as it was. A repeated key overwrites the earlier value
        // unless the repeat is null.
        var name: String? = null
        var atlassianCloudId: String? = null
        var atlassianCloudName: String? = null
        var jsmStatus: JsmStatus? = null
        var realm: String? = null
        var customerBaseUrl: String? = null
        var activationId: String? = null
        var consolidationState: OpsConsolidationState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of options; -1 means a name outside that list.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        atlassianCloudId = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        atlassianCloudName = reader.nextString()
                    }
                }
                3 -> {
                    // Whatever the nested adapter returns is stored, but only a non-null result
                    // clears bit 0x8, the bit for the fourth constructor parameter.
                    jsmStatus = jsmStatusAdapter.fromJson(reader)
                    if (jsmStatus != null) {
                        mask = mask and 0x8.inv()
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        realm = reader.nextString()
                    }
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        customerBaseUrl = reader.nextString()
                    }
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        activationId = reader.nextString()
                    }
                }
                7 -> {
                    // Only a non-null result clears bit 0x80, the bit for the eighth constructor
                    // parameter.
                    consolidationState = consolidationStateAdapter.fromJson(reader)
                    if (consolidationState != null) {
                        mask = mask and 0x80.inv()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName and then
                    // skipValue are both needed to move past the pair, including any nested value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var _exception: java.lang.StringBuilder? = null
        // name is the only property checked here. It fails whether the key is absent or present as
        // null, because both cases leave the local null.
        if (name == null) {
            _exception = _exception.appendNullableError("name")
        }
        if (_exception != null) {
            // The reader's current path is appended so the message shows where in the document the
            // failing object sat.
            _exception.append(" (at path ${reader.path})")
            throw JsonDataException(_exception.toString())
        }
        val customerInfo: CustomerInfo
        // Clearing bits 0x8 and 0x80 from -1 gives 0xffffff77, meaning both defaulted parameters
        // were read. For example, if only jsmStatus was read, mask is 0xfffffff7, which fails this
        // test and leads to the reflective branch.
        if (mask == 0xffffff77.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            customerInfo = CustomerInfo(
                    name = name!!,
                    atlassianCloudId = atlassianCloudId,
                    atlassianCloudName = atlassianCloudName,
                    jsmStatus = jsmStatus!!,
                    realm = realm,
                    customerBaseUrl = customerBaseUrl,
                    activationId = activationId,
                    consolidationState = consolidationState!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.defaultConstructor
                    ?: CustomerInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, JsmStatus::class.java, String::class.java, String::class.java, String::class.java, OpsConsolidationState::class.java, Int::class.java, DefaultConstructorMarker::class.java)
                            .also { this.defaultConstructor = it }
            // The synthetic constructor takes the eight properties, then the mask, then a
            // DefaultConstructorMarker slot passed as null. A bit still set tells it to use the
            // default for that parameter, so with mask 0xfffffff7 consolidationState gets its
            // default while the read jsmStatus is kept.
            val constructorArgs = arrayOfNulls<Any?>(10)
            constructorArgs[0] = name
            constructorArgs[1] = atlassianCloudId
            constructorArgs[2] = atlassianCloudName
            constructorArgs[3] = jsmStatus
            constructorArgs[4] = realm
            constructorArgs[5] = customerBaseUrl
            constructorArgs[6] = activationId
            constructorArgs[7] = consolidationState
            constructorArgs[8] = mask
            constructorArgs[9] = null
            customerInfo = localConstructor.newInstance(*constructorArgs)
        }
        return customerInfo
    }

    /**
     * Caches the reflective lookup across calls. Volatile makes a constructor stored by one thread
     * visible to others, and two racing first calls may both look it up and store the same
     * constructor.
     */
    @Volatile
    private var defaultConstructor: Constructor<CustomerInfo>? = null
}
