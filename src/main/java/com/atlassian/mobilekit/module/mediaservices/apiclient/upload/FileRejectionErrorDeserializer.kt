/*
 * Gson deserializer that turns an upload rejection JSON object into an UploadRejectionError,
 * choosing the subtype from its code field.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class FileRejectionErrorDeserializer : JsonDeserializer<UploadRejectionError> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): UploadRejectionError {
        val jsonObject: JsonObject = json.asJsonObject

        // A missing or non-primitive code field makes this throw; limit and size are read only for
        // the size-limit case.
        val code = jsonObject["code"].asString

        return if (code == "ExceededMaxFileSizeLimit") {
            UploadRejectionError.FileSizeLimit(
                code = code,
                limit = jsonObject["limit"].asLong,
                size = jsonObject["size"].asLong
            )
        } else {
            // Any other code value keeps only the code string, with no limit or size.
            UploadRejectionError.UnknownError(code)
        }
    }
}
