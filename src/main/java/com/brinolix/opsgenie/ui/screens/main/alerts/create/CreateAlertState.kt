/*
 * Holds the values of the create-alert form and lets the whole state be flattened into an Android
 * Parcel and rebuilt from it. writeToParcel writes every field in a fixed sequence. The nullable
 * integration gets a 0/1 flag in front, and the integration list, recipients and extras each get a
 * size in front. CREATOR.createFromParcel reads the fields back in exactly that sequence. A field
 * added or moved in one method must be matched at the same position in the other, or later fields
 * are read from the wrong bytes.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.stategenie.State
import kotlinx.parcelize.parcelableCreator

/**
 * The defaults describe an empty form: priority P3, no integration chosen, interaction enabled and
 * the API selector not clickable.
 */
data class CreateAlertState(
    val priority: Priority = Priority.P3,
    val message: String = "",
    val description: String = "",
    val alias: String = "",
    val entity: String = "",
    val actions: List<String> = emptyList(),
    val selectedApiIntegration: ApiIntegration? = null,
    val apiIntegrationList: List<ApiIntegration> = emptyList(),
    val tags: List<String> = emptyList(),
    val recipients: List<Recipient> = emptyList(),
    val extras: Map<String, String> = emptyMap(),
    val userInteractionEnabled: Boolean = true,
    val apiClickable: Boolean = false,
    val customActionVisible: Boolean = true
) : State, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        priority.writeToParcel(parcel, flags)
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeString(alias)
        parcel.writeString(entity)
        parcel.writeStringList(actions)
        // 0 marks a missing integration, 1 is followed by the integration itself
        selectedApiIntegration?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // A list of parcelable objects is written as a count followed by its items, so the reader
        // knows how many to rebuild.
        parcel.writeInt(apiIntegrationList.size)
        apiIntegrationList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(tags)
        parcel.writeInt(recipients.size)
        recipients.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Each entry becomes a key followed by its value, so two extras write 2, key1, value1,
        // key2, value2.
        parcel.writeInt(extras.size)
        extras.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        // Booleans are stored as 1 or 0 ints and are read back with != 0.
        parcel.writeInt(if (userInteractionEnabled) 1 else 0)
        parcel.writeInt(if (apiClickable) 1 else 0)
        parcel.writeInt(if (customActionVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateAlertState> {
        override fun createFromParcel(parcel: Parcel): CreateAlertState {
            with(parcel) {
                val priority:Priority = parcelableCreator<Priority>().createFromParcel(this)
                val message = readString()
                val description = readString()
                val alias = readString()
                val entity = readString()
                val actions = createStringArrayList()
                // Any nonzero flag means an integration follows, mirroring the 1 that
                // writeToParcel writes.
                val apiType = when(readInt()) {
                    0 -> null
                    else -> ApiIntegration.CREATOR.createFromParcel(this)
                }
                val apiList = mutableListOf<ApiIntegration>().apply {
                    // The count is read once to set the loop bound. Inside apply, this is the
                    // list, so this@with names the parcel.
                    for(i in 0 until readInt()) {
                        this.add(ApiIntegration.CREATOR.createFromParcel(this@with))
                    }
                }
                val tags = this.createStringArrayList()
                val recipients = mutableListOf<Recipient>().apply {
                    for(i in 0 until readInt()) {
                        this.add(parcelableCreator<Recipient>().createFromParcel(this@with))
                    }
                }
                // Keys and values are read back as nullable strings, and the map is then cast to
                // Map<String, String>.
                @Suppress("UNCHECKED_CAST")
                val extras = mutableMapOf<String?,String?>().apply {
                    for(i in 0 until readInt()) {
                        this.put(readString(), readString())
                    }
                } as Map<String, String>

                // The three boolean reads happen here as arguments, after extras, which matches
                // the write order. The !! calls throw if a string or list came back null.
                return CreateAlertState(
                    priority = priority,
                    message = message!!,
                    description = description!!,
                    alias = alias!!,
                    entity = entity!!,
                    actions = actions!!,
                    selectedApiIntegration = apiType,
                    apiIntegrationList = apiList,
                    tags = tags!!,
                    recipients = recipients,
                    extras = extras,
                    userInteractionEnabled = readInt() != 0,
                    apiClickable = readInt() != 0,
                    customActionVisible = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<CreateAlertState?> {
            return arrayOfNulls(size)
        }

    }

}
