/*
 * Declares the Retrofit endpoint for flag values and builds the JSON body it posts.
 * makeFeatureFlagValuesBody flattens the user's identifiers and attributes, plus the fetch
 * metadata, into nested objects keyed by the private constants. The private asString maps each
 * identifier subtype to its type name. toMap separately turns DeviceDetails into a map using the
 * public key constants.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.extensions.putNotNull
import com.atlassian.mobilekit.module.featureflags.utils.DeviceDetails

internal interface FeatureFlagService {
    /**
     * The path is relative, so it is appended to the base URL given to Retrofit.
     */
    @POST("api/v1/frontend/featureFlagValues")
    fun featureFlagValues(@Body body: JsonObject): Call<FeatureFlagServiceResponse>
}

/**
 * Private JSON field names and enum wire values, used only when building the request body.
 */
private const val API_KEY = "apiKey"
private const val IS_ANONYMOUS = "isAnonymous"
private const val IDENTIFIER = "identifier"
private const val VALUE = "value"
private const val TYPE = "type"
private const val ATLASSIAN_ACCOUNT_ID = "atlassianAccountId"
private const val TENANT_ID = "tenantId"
private const val CLIENT_ANONYMOUS_ID = "ffClientAnonymousId"
private const val TRELLO_USER_ID = "trelloUserId"
private const val TRELLO_ANONYMOUS_ID = "trelloAnonymousId"
private const val ADDITIONAL_IDENTIFIERS = "additionalIdentifiers"
private const val CUSTOM_ATTRIBUTES = "customAttributes"
private const val VERSION_DATA = "versionData"
private const val METADATA = "metadata"
private const val CLIENT = "client"
private const val CLIENT_NAME = "name"
private const val CLIENT_VERSION = "version"
private const val STATE = "state"
private const val VISIBILITY = "visibility"
private const val CAUSE = "cause"
private const val VISIBLE = "VISIBLE"
private const val HIDDEN = "HIDDEN"
private const val INITIALIZATION = "INITIALIZATION"
private const val MANUAL = "MANUAL"
private const val POLLING = "POLLING"

/**
 * Public key names for the device detail entries written by toMap.
 */
const val APP_ID = "appId"

const val APP_VERSION = "appVersion"

const val APP_VERSION_CODE = "appVersionCode"

const val LANGUAGE = "preflang"

const val DEVICE_TYPE = "deviceType"

const val DEVICE_INFO = "deviceInfo"

const val OS_VERSION = "osVersion"

const val COUNTRY = "country"

/**
 * For example, a non-anonymous user whose identifier is AtlassianAccountId with value abc, and who
 * has no extras, gives apiKey, isAnonymous false, identifier {value abc, type atlassianAccountId}
 * and metadata {client {name, version}}. Optional sections appear only when their source is
 * non-null.
 */
internal fun makeFeatureFlagValuesBody(user: FeatureFlagUser, apiKey: String, metadata: FetcherMetadata): com.google.gson.JsonObject {
    val body = com.google.gson.JsonObject()
    body.addProperty(API_KEY, apiKey)
    body.addProperty(IS_ANONYMOUS, user.anonymous)

    val identifierObject = com.google.gson.JsonObject()
    identifierObject.addProperty(VALUE, user.identifier.value)
    identifierObject.addProperty(TYPE, user.identifier.asString())

    body.add(IDENTIFIER, identifierObject)

    // Additional identifiers form an object keyed by type name, not an array. If two identifiers
    // share a type, only the later value is kept, because addProperty replaces an existing member.
    user.additionalIdentifiers?.let { additionalIdentifiersArrayValue ->
        val additionalIdentifiersJsonObject = com.google.gson.JsonObject()
        additionalIdentifiersArrayValue.forEach { identifier ->
            additionalIdentifiersJsonObject.addProperty(identifier.asString(), identifier.value)
        }
        body.add(ADDITIONAL_IDENTIFIERS, additionalIdentifiersJsonObject)
    }

    user.customAttributes?.let { customAttributes ->
        val customAttributesJsonObject = com.google.gson.JsonObject()
        // Boolean, Int and Double stay JSON primitives; any other value is sent as its toString
        // text, so a Long 5 becomes the string "5".
        customAttributes.forEach { (key, value) ->
            when (value) {
                is Boolean -> customAttributesJsonObject.addProperty(key, value)
                is Int -> customAttributesJsonObject.addProperty(key, value)
                is Double -> customAttributesJsonObject.addProperty(key, value)
                else -> customAttributesJsonObject.addProperty(key, value.toString())
            }
        }
        body.add(CUSTOM_ATTRIBUTES, customAttributesJsonObject)
    }

    // versionData is omitted entirely when no version is known.
    if (metadata.featureFlagsVersion != null) {
        body.addProperty(VERSION_DATA, metadata.featureFlagsVersion)
    }

    val metadataObject = com.google.gson.JsonObject()
    val clientObject = com.google.gson.JsonObject()
    clientObject.addProperty(CLIENT_NAME, metadata.clientName)
    clientObject.addProperty(CLIENT_VERSION, metadata.clientVersion)
    metadataObject.add(CLIENT, clientObject)
    // state is added only if at least one of its fields is set, so HIDDEN with no cause gives
    // state {visibility HIDDEN} and no cause key.
    if (metadata.visibility != null || metadata.cause != null) {
        val stateObject = com.google.gson.JsonObject()

        metadata.visibility?.let { visibility ->
            when (visibility) {
                FetcherMetadata.Visibility.VISIBLE -> stateObject.addProperty(VISIBILITY, VISIBLE)
                FetcherMetadata.Visibility.HIDDEN -> stateObject.addProperty(VISIBILITY, HIDDEN)
            }
        }

        metadata.cause?.let { cause ->
            when (cause) {
                FetcherMetadata.Cause.POLLING -> stateObject.addProperty(CAUSE, POLLING)
                FetcherMetadata.Cause.MANUAL -> stateObject.addProperty(CAUSE, MANUAL)
                FetcherMetadata.Cause.INITIALIZATION -> stateObject.addProperty(CAUSE, INITIALIZATION)
            }
        }

        metadataObject.add(STATE, stateObject)
    }

    body.add(METADATA, metadataObject)
    return body
}

/**
 * Entries follow the order of filteredAttributes because the map is a LinkedHashMap; a detail
 * listed twice writes the same key again.
 */
internal fun DeviceDetails.toMap(filteredAttributes: List<DeviceDetail>): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()

    filteredAttributes.forEach { deviceDetail ->
        when(deviceDetail) {
            DeviceDetail.APP_ID -> map.putNotNull(APP_ID, appId)
            DeviceDetail.APP_VERSION -> map.putNotNull(APP_VERSION, appVersion)
            DeviceDetail.APP_VERSION_CODE -> map.putNotNull(APP_VERSION_CODE, appVersionCode)
            DeviceDetail.DEVICE_TYPE -> map.putNotNull(DEVICE_TYPE, deviceType)
            DeviceDetail.LANGUAGE -> map.putNotNull(LANGUAGE, language)
            DeviceDetail.COUNTRY -> map.putNotNull(COUNTRY, country)
            DeviceDetail.OS_VERSION -> map.putNotNull(OS_VERSION, osVersion)
            DeviceDetail.DEVICE_INFO -> map.putNotNull(DEVICE_INFO, deviceInfo)
        }
    }

    return map
}

/**
 * The when is exhaustive over the identifier subtypes, so any new subtype must be mapped here
 * before this compiles.
 */
private fun FeatureFlagIdentifier.asString(): String {
    return when (this) {
        is FeatureFlagIdentifier.ClientAnonymousId -> CLIENT_ANONYMOUS_ID
        is FeatureFlagIdentifier.AtlassianAccountId -> ATLASSIAN_ACCOUNT_ID
        is FeatureFlagIdentifier.TenantId -> TENANT_ID
        is FeatureFlagIdentifier.TrelloUserId -> TRELLO_USER_ID
        is FeatureFlagIdentifier.TrelloAnonymousUserId -> TRELLO_ANONYMOUS_ID
    }
}
