/*
 * Turns auth state objects into bytes and back, where each array is one version byte followed by
 * JSON handled by a lenient Gson with custom adapters. fromBytes stores the leading byte in the
 * mutable version field, and toBytes writes that same field out, so both calls share state on one
 * instance. When parsing fails, a retry parses only the text between the first '{' and the last
 * '}'. If that also fails, the error carries the payload size and short samples and is sorted into
 * one of two exception types.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.OrgId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.model.RegisteredWorkspaceARI
import com.atlassian.mobilekit.module.authentication.redux.model.StepUpInfo
import com.atlassian.mobilekit.module.authentication.redux.model.UnregisteredWorkspaceARI
import com.atlassian.mobilekit.module.datakit.CipherStreamUnsupportedException
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

class AuthStateJsonMapper(authAnalytics: AuthAnalytics) : ToFromTypedMapper {

    companion object {
        private const val TAG = "AuthStateJsonMapper"

        /**
         * A factory rather than a single instance because the account profile adapter needs the
         * analytics object; setLenient lets slightly malformed stored JSON still parse.
         */
        val gson: (AuthAnalytics) -> Gson = { authAnalytics: AuthAnalytics ->
            GsonBuilder()
                .setLenient()
                .registerTypeAdapter(
                    AuthStateImpl::class.java,
                    AuthStateInstanceCreator()
                )
                .registerTypeAdapter(
                    AuthWorkspace::class.java,
                    AuthWorkspaceMapper
                )
                .registerTypeAdapter(
                    AuthProductV2::class.java,
                    AuthProductV2Mapper
                )
                .registerTypeAdapter(
                    AuthAccountProfile::class.java,
                    AuthAccountProfileMapper(authAnalytics = authAnalytics)
                )
                .create()
        }
    }

    private val gson = Companion.gson(authAnalytics)

    /**
     * Version byte of the last payload read; toBytes writes it back unchanged, so it stays 0 until
     * fromBytes has run.
     */
    internal var version: Int = 0

    /**
     * Output is the version as a single byte followed by the JSON text encoded as UTF-8, matching
     * the reader in fromBytes. Example: version 2 and JSON {} give the bytes 0x02 0x7B 0x7D.
     */
    override fun <T> toBytes(data: T, type: Class<T>): ByteArray {
        return ByteArrayOutputStream().use { os ->
            os.write(version)
            val json = gson.toJson(data)
            os.write(json.toByteArray())
            os.toByteArray()
        }
    }

    override fun <T> fromBytes(bytes: ByteArray, type: Class<T>): T {
        return ByteArrayInputStream(bytes).use { data ->
            val inputStreamReader = InputStreamReader(data, Charsets.UTF_8)
            // Reads the version as one decoded character, leaving the reader at the start of the
            // JSON; for values under 128 this equals the raw byte, and an empty array gives -1.
            version = inputStreamReader.read()

            return try {
                gson.fromJson(
                    inputStreamReader,
                    type
                )
            } catch (e: Exception) {
                // Drops the first character, the version, after rebuilding the text with the
                // default charset.
                val dataString = String(bytes).substring(1)
                val formattedData = formatData(dataString)

                // The retry runs only when braces were found; a null from either formatData or
                // fromString falls through to the error path below.
                formattedData?.let { newString ->
                    fromString(
                        deserializeString = newString,
                        objClass = type
                    )
                } ?: run {
                    // Up to 15 characters from each end of the payload go into the message, so
                    // corruption can be diagnosed without including the whole state.
                    val partialDataStart = getPartialData(dataString)
                    val partialDataEnd = getPartialData(
                        dataString,
                        start = false
                    )
                    val errorMessage =
                        "AuthStateJsonMapper Deserialization failed ${e.message} with bytes size ${bytes.size} and partial data start: ($partialDataStart)  end: ($partialDataEnd) for type ${type.simpleName} "

                    // Malformed-syntax, element-count and object-expected-but-string failures
                    // become CipherStreamUnsupportedException, and anything else becomes
                    // AuthStateJsonMappingException. Both carry the cause of the caught exception
                    // rather than the exception itself.
                    if (isMalformedPictureUrl(e) ||
                        isRequestedElementCountException(e) ||
                        isExpectedBeginObjectException(e)
                    ) {
                        throw CipherStreamUnsupportedException(
                            message = errorMessage,
                            cause = e.cause
                        )
                    } else throw AuthStateJsonMappingException(
                        message = errorMessage,
                        cause = e.cause
                    )
                }
            }
        }
    }

    /**
     * Second-chance parse used by the retry path; it swallows every exception and returns null so
     * the caller falls back to reporting.
     */
    private fun <T> fromString(deserializeString: String, objClass: Class<T>): T? {
        return try {
            gson.fromJson(deserializeString.trim(), objClass)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cuts away everything before the first '{' and after the last '}'. Example: xx{"a":1}yy
     * becomes {"a":1}. Text with no '{', or with its last '}' before the first '{', gives null.
     */
    private fun formatData(data: String): String? {
        val start = data.indexOf("{")
        if (start < 0) {
            return null
        }

        val end = data.lastIndexOf("}")
        if (end < start) {
            return null
        }

        // substring's end index is exclusive, so add one to keep the closing brace
        return data.substring(start, end + 1).trim()
    }

    /**
     * Returns the first or last 15 characters, or the whole string when it has 15 or fewer, or
     * empty for an empty string. Example: a 20-character string with start=false yields the
     * characters at indices 5 to 19.
     */
    private fun getPartialData(deserializeString: String, start: Boolean = true): String {
        val startIndex = if (start) 0 else deserializeString.length - 15
        val endIndex = if (start) 15 else deserializeString.length
        if (deserializeString.isNotEmpty()) {
            if (deserializeString.length > 15) {
                return deserializeString.substring(startIndex, endIndex)
            }
            return deserializeString
        } else {
            return ""
        }
    }

    /**
     * True only when the cause is a MalformedJsonException and the message names the picture URL
     * field or one of the listed syntax errors.
     */
    private fun isMalformedPictureUrl(exception: Exception): Boolean {
        // If its not a Malformed Json exception we don't want to catch it
        if (exception.cause !is MalformedJsonException) {
            return false
        }

        // If we don't have a message we can't continue
        exception.message?.let { message ->
            val caughtErrors = listOf(
                "userProfile.pictureUrl",
                "Unterminated string",
                "Unterminated object",
                "Invalid escape sequence",
                "Expected"
            )
            return caughtErrors.any { error -> message.contains(error) }
        }

        return false
    }

    /**
     * Matches when the cause is an IllegalArgumentException and the message mentions a requested
     * element count.
     */
    private fun isRequestedElementCountException(exception: Exception): Boolean {
        if (exception.cause !is IllegalArgumentException) {
            return false
        }

        return exception.message?.contains(
            "Requested element count"
        ) == true
    }

    /**
     * Matches a string found where an object was expected, with an IllegalStateException as the
     * cause.
     */
    private fun isExpectedBeginObjectException(exception: Exception): Boolean {
        if (exception.cause !is java.lang.IllegalStateException) {
            return false
        }

        return exception.message?.contains(
            "Expected BEGIN_OBJECT but was STRING"
        ) == true
    }
}

/**
 * Reified generic types let the deserialization context build typed lists and the step-up info
 * from raw JSON elements.
 */
private val StringList: Type = object : TypeToken<List<String>>() {}.type
private val WorkspaceList: Type = object : TypeToken<List<AuthWorkspace>>() {}.type
private val stepUpInfoObject: Type = object : TypeToken<StepUpInfo>() {}.type

/**
 * Builds a product from a JSON object. A missing productId or productDisplayName throws
 * JsonParseException, and workspaces are decoded through the context using the adapters registered
 * for AuthWorkspace.
 */
internal fun AuthProductV2(json: JsonObject, context: JsonDeserializationContext): AuthProductV2 {
    val productId = ProductId(json.requireAsString("productId"))
    val productDisplayName = json.requireAsString("productDisplayName")
    val workspaces: List<AuthWorkspace> = context.deserialize(json.get("workspaces"), WorkspaceList)
    return AuthProductV2(productId, productDisplayName, workspaces)
}

/**
 * Builds a workspace from a JSON object. A missing orgId, productId, cloudId, workspaceUrl or
 * notificationId throws JsonParseException. An ARI absent under both keys throws
 * IllegalArgumentException from requireNotNull, and an unknown status name throws from valueOf.
 * Optional text fields become null when absent.
 */
internal fun AuthWorkspace(json: JsonObject, context: JsonDeserializationContext): AuthWorkspace {
    val orgId = OrgId(json.requireAsString("orgId"))
    val productId = ProductId(json.requireAsString("productId"))
    val cloudId = CloudId(json.requireAsString("cloudId"))
    val cloudUrl = json.getAsJsonPrimitive("cloudUrl")?.asString
    // The unregistered ARI is read from "workspaceAri", falling back to "unregisteredWorkspaceAri"
    val workspaceAri = requireNotNull(
        json.getAsJsonPrimitive("workspaceAri") ?: json.getAsJsonPrimitive("unregisteredWorkspaceAri")
    )
    val unregisteredWorkspaceAri = UnregisteredWorkspaceARI(workspaceAri.asString)
    val registeredWorkspaceAri = json.getAsJsonPrimitive("registeredWorkspaceAri")?.asString
        ?.let { RegisteredWorkspaceARI(it) }
    val workspaceUrl = json.requireAsString("workspaceUrl")
    val workspacePermissionIds: List<String> =
        context.deserialize(json.get("workspacePermissionIds"), StringList)
    val workspaceDisplayName = json.getAsJsonPrimitive("workspaceDisplayName")?.asString
    val workspaceAvatarUrl = json.getAsJsonPrimitive("workspaceAvatarUrl")?.asString
    val status = json.getAsJsonPrimitive("status")?.asString
        ?.let { AuthWorkspace.SiteStatus.valueOf(it) }
    val progressUri = json.getAsJsonPrimitive("progressUri")?.asString
    val notificationId = json.requireAsInt("notificationId")
    val stepUpInfo: StepUpInfo? = context.deserialize(json.get("stepUpInfo"), stepUpInfoObject)
    return AuthWorkspace(
        orgId,
        productId,
        cloudId,
        cloudUrl,
        unregisteredWorkspaceAri,
        registeredWorkspaceAri,
        workspaceUrl,
        workspacePermissionIds,
        workspaceDisplayName,
        workspaceAvatarUrl,
        status,
        progressUri,
        notificationId,
        stepUpInfo
    )
}

private fun JsonObject.requireAsString(key: String): String =
    getAsJsonPrimitive(key)?.asString ?: throw JsonParseException("Missing required property: $key")

/**
 * Applies the same missing-key check; a present value that is not numeric fails inside asInt
 * instead.
 */
private fun JsonObject.requireAsInt(key: String): Int =
    (getAsJsonPrimitive(key) ?: throw JsonParseException("Missing required property: $key")).asInt
