/*
 * Describes a named automation action with optional parameters, passed between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field order: name,
 * channelId, a 0/1 null flag for the parameter list, then its count and each parameter written by
 * AutomationActionExecutionParameter's own parcel code.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AutomationAction(
    val name: String,
    val channelId: String?,
    val parameters: List<AutomationActionExecutionParameter>?
) : Parcelable {
    /**
     * True when any parameter is predefined or has an input display type; a null or empty list
     * yields false.
     */
    fun shouldUserSeeExecutionScreen() =
        parameters?.any {
            it.provisionType == AutomationActionExecutionParameter.ParameterProvisionType.PREDEFINED ||
                it.inputDisplayType != null
        } ?: false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(channelId)
        // Flag 0 marks a null list so the reader rebuilds null rather than an empty list; flag 1
        // is followed by the size.
        if (parameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parameters.size)
            for (parameter in parameters) {
                parameter.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AutomationAction> = object : Parcelable.Creator<AutomationAction> {
            override fun createFromParcel(parcel: Parcel): AutomationAction {
                val name: String = parcel.readString()!!
                val channelId = parcel.readString()
                var parameters: ArrayList<AutomationActionExecutionParameter>?
                if (parcel.readInt() == 0)
                    parameters = null
                else {
                    val count = parcel.readInt()
                    parameters = ArrayList(count)
                    for (index in 0 until count)
                        parameters.add(AutomationActionExecutionParameter.CREATOR.createFromParcel(parcel))
                }
                return AutomationAction(name, channelId, parameters)
            }

            override fun newArray(size: Int): Array<AutomationAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
