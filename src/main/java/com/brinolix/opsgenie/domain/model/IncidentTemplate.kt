/*
 * Holds an incident template's settings and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must change
 * together. Each nullable Audience, Boolean and list field is preceded by an int flag that the
 * reader checks before reading a value: 1 means present, 0 means null.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.adapters.PriorityWithName
import kotlinx.parcelize.parcelableCreator

data class IncidentTemplate(
    val name: String = "default",
    val id: String,
    val message: String? = null,
    val alias: String? = null,
    val teams: List<String?>? = null,
    val entity: String? = null,
    val source: String? = null,
    val actions: List<String?> = emptyList(),
    val tags: List<String?>? = null,
    val description: String? = null,
    @PriorityWithName val priority: Priority = Priority.P3,
    val audienceDto: Audience? = null,
    val conferenceCallId: String? = null,
    val enableHighestPriority: Boolean? = null,
    val willBeAcked: Boolean? = true,
    val emailTemplateId: String? = null,
    val impactedServices: List<IdNamePair>? = null,
    val differentStakeholderMessage: Boolean = true
) : Parcelable {
    /**
     * Rebuilds a template by reading the parcel positionally. All 18 constructor arguments are
     * passed, so the Kotlin defaults never apply here.
     */
    class Creator : Parcelable.Creator<IncidentTemplate> {
        override fun createFromParcel(parcel: Parcel): IncidentTemplate {
            // name, id and actions are non-null properties, so their reads are asserted and throw
            // if the parcel holds null there.
            return IncidentTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcelableCreator<Priority>().createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    // The Audience payload is read only when its flag is nonzero.
                    parcelableCreator<Audience>().createFromParcel(parcel)
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // A nullable Boolean takes two ints, the flag and then the value. For example,
                    // false is written as 1,0 and read back as false, while null is written as
                    // just 0.
                    parcel.readInt() != 0
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The size follows the flag, so an empty list (1,0) comes back empty rather
                    // than null.
                    val length = parcel.readInt()
                    buildList(length) {
                        repeat(length) {
                            add(IdNamePair.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IncidentTemplate?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTemplate> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(message)
        parcel.writeString(alias)
        parcel.writeStringList(teams)
        parcel.writeString(entity)
        parcel.writeString(source)
        parcel.writeStringList(actions)
        parcel.writeStringList(tags)
        parcel.writeString(description)
        // The reader decodes this with the parcelize-generated Priority creator, so both formats
        // must agree.
        priority.writeToParcel(parcel, flags)
        audienceDto?.let {
            parcel.writeInt(1)
            audienceDto.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(conferenceCallId)
        enableHighestPriority?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (enableHighestPriority) 1 else 0)
        } ?: run { parcel.writeInt(0) }

        willBeAcked?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (willBeAcked) 1 else 0)
        } ?: run { parcel.writeInt(0) }

        parcel.writeString(emailTemplateId)
        impactedServices?.let {
            parcel.writeInt(1)
            parcel.writeInt(impactedServices.size)
            impactedServices.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run { parcel.writeInt(0) }
        // This Boolean is non-null, so it is written as one int with no presence flag.
        parcel.writeInt(if (differentStakeholderMessage) 1 else 0)
    }
}
