/*
 * Describes one input of an automation action and parcels itself field by field. Two nested enums
 * pair each constant with a wire string; their getType helpers look up by that string, while the
 * parcel form stores the constant name instead. createFromParcel reads values back in exactly the
 * order writeToParcel emits them, so any added field must be written and read at the same
 * position.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AutomationActionExecutionParameter(
    val name: String,
    val required: Boolean,
    val description: String?,
    val values: List<String> = arrayListOf(),
    val validValues: List<String> = emptyList(),
    val valueType: String,
    val provisionType: ParameterProvisionType?,
    val inputDisplayType: ParameterInputDisplayType?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(description)
        parcel.writeStringList(values)
        parcel.writeStringList(validValues)
        parcel.writeString(valueType)
        // Each nullable enum is a 0/1 presence flag followed by the constant's name, for example
        // PREDEFINED rather than predefined.
        if (provisionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(provisionType.name)
        }
        if (inputDisplayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(inputDisplayType.name)
        }
    }

    enum class ParameterProvisionType(val value: String) {
        PROMPT_USER("prompt-user"),
        PREDEFINED("predefined")
        ;

        companion object {
            /**
             * Matching ignores case, so PREDEFINED or Prompt-User resolve; any other string
             * returns null instead of a default.
             */
            fun getType(value: String) = entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }

    enum class ParameterInputDisplayType(val value: String) {
        FREE_FORM("free-form"),
        DROP_DOWN("drop-down"),
        CHECKBOX("checkbox")
        ;

        companion object {
            fun getType(value: String) = entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AutomationActionExecutionParameter> =
            object : Parcelable.Creator<AutomationActionExecutionParameter> {
                override fun createFromParcel(parcel: Parcel): AutomationActionExecutionParameter {
                    return AutomationActionExecutionParameter(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ParameterProvisionType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else ParameterInputDisplayType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<AutomationActionExecutionParameter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
