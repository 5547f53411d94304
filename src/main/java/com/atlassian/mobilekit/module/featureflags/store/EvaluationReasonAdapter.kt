/*
 * Converts EvaluationReason values to and from a Gson JsonObject whose "type" property names the
 * variant. Only RuleMatch and Error carry a second property: the rule id and the ErrorKind name.
 * serialize and deserialize share the companion constants, so a reason written by one is read back
 * as the same variant by the other. An unrecognised type string is read as
 * Error(EVALUATION_REASON_NOT_FOUND) rather than raising an exception.
 */
package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.ErrorKind
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 *  Serialization and deserialization of [EvaluationReason].
 */
class EvaluationReasonAdapter : JsonDeserializer<EvaluationReason>, JsonSerializer<EvaluationReason> {

    override fun serialize(reason: EvaluationReason, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val root = JsonObject()

        // Every branch writes the type discriminator. Only Error and RuleMatch add a second field,
        // so every other variant serializes to a single-property object such as {"type":"OFF"}.
        when (reason) {
            is EvaluationReason.Error -> {
                root.addProperty(TYPE, ERROR)
                // The enum constant's name is stored, not its ordinal. deserialize passes this
                // text back to ErrorKind.valueOf, so it only reads back while that constant keeps
                // its name.
                root.addProperty(ERROR_KIND, reason.kind.name)
            }
            is EvaluationReason.Fallthrough -> root.addProperty(TYPE, FALLTHROUGH)
            is EvaluationReason.TargetMatch -> root.addProperty(TYPE, TARGET_MATCH)
            is EvaluationReason.Off -> root.addProperty(TYPE, OFF)
            is EvaluationReason.Override -> root.addProperty(TYPE, OVERRIDE)
            is EvaluationReason.Ineligible -> root.addProperty(TYPE, INELIGIBLE)
            is EvaluationReason.PrerequisiteFailed -> root.addProperty(TYPE, PREREQUISITE_FAILED)
            is EvaluationReason.RuleMatch -> {
                root.addProperty(TYPE, RULE_MATCH)
                root.addProperty(RULE_ID, reason.ruleId)
            }
        }

        return root
    }

    override fun deserialize(jsonElement: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): EvaluationReason {
        val root = jsonElement.asJsonObject
        // Requires the element to be a JSON object with a string "type" property. Gson's
        // asJsonObject and asString throw when the shape differs.
        val type = root.get(TYPE).asString

        // Any type value not listed below falls to the else branch and becomes an Error with
        // EVALUATION_REASON_NOT_FOUND. This value is indistinguishable from a stored error of that
        // kind.
        return when (type) {
            TARGET_MATCH -> EvaluationReason.TargetMatch
            PREREQUISITE_FAILED -> EvaluationReason.PrerequisiteFailed
            OFF -> EvaluationReason.Off
            RULE_MATCH -> {
                EvaluationReason.RuleMatch(root.get(RULE_ID).asString)
            }
            ERROR -> {
                val kind = root.get(ERROR_KIND).asString
                // ErrorKind.valueOf throws IllegalArgumentException for a name that is not one of
                // the enum's constants.
                EvaluationReason.Error(ErrorKind.valueOf(kind))
            }
            OVERRIDE -> EvaluationReason.Override
            FALLTHROUGH -> EvaluationReason.Fallthrough
            INELIGIBLE -> EvaluationReason.Ineligible
            else -> EvaluationReason.Error(ErrorKind.EVALUATION_REASON_NOT_FOUND)
        }
    }

    companion object {
        /**
         * These strings are the persisted format. Changing one means JSON written with the old
         * value takes the unknown-type fallback.
         */
        const val TYPE = "type"
        const val RULE_ID = "ruleId"
        const val ERROR_KIND = "error_kind"
        const val PREREQUISITE_FAILED = "PREREQUISITE_FAILED"
        const val TARGET_MATCH = "TARGET_MATCH"
        const val RULE_MATCH = "RULE_MATCH"
        const val OFF = "OFF"
        const val ERROR = "ERROR"
        const val FALLTHROUGH = "FALLTHROUGH"
        const val OVERRIDE = "OVERRIDE"
        const val INELIGIBLE = "INELIGIBLE"
    }
}
