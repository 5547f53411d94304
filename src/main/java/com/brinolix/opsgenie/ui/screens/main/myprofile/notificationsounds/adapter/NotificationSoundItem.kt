/*
 * A sealed hierarchy of list items for a notification sounds screen: headers, two kinds of sound,
 * warnings, switches and a volume slider. Each item exposes a key string. Most kinds use one fixed
 * key, so all items of that kind share it, while switches add their type name. The two sound kinds
 * also implement Parcelable: each writes its fields in a fixed order, and its CREATOR reads them
 * back in the same order.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.Preference
import com.brinolix.opsgenie.domain.model.Rule
import java.io.Serializable

/*
* UI Item Classes for transforming data to views.
*
* */
sealed class NotificationSoundItem {
    /**
     * Identifies the item's kind rather than the instance, so two headers with different titles
     * still have the same key.
     */
    abstract val key: String

    data class Header(val title: String) : NotificationSoundItem() {
        override val key: String = "header"
    }

    sealed class Sound : NotificationSoundItem() {
        data class ChannelSound(
            val soundName: String,
            val groupName: String,
            val channelName: String,
            val channelId: String
        ) : Sound(), Parcelable {
            override val key: String = "channel_sound"

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The write order here must match the read order in createFromParcel, since a Parcel
             * is read back strictly in sequence.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(soundName)
                parcel.writeString(groupName)
                parcel.writeString(channelName)
                parcel.writeString(channelId)
            }

            companion object CREATOR : Parcelable.Creator<ChannelSound> {
                /**
                 * Each string is unwrapped with !!, so a null read from the parcel throws instead
                 * of producing a partial item.
                 */
                override fun createFromParcel(parcel: Parcel): ChannelSound {
                    return ChannelSound(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChannelSound?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * soundUri and rulePreferencePair start as null and loading starts as false unless the
         * caller supplies them.
         */
        data class RemoteSound(
            val groupName: String,
            val ruleName: String,
            val soundName: String,
            val soundUri: Uri? = null,
            val loading: Boolean = false,
            val rulePreferencePair: Pair<Rule, Preference>? = null
        ) : Sound(), Parcelable {
            override val key: String = "remote_sound"

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writing the pair succeeds only if the Rule and Preference values inside it can
             * themselves be serialized.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(groupName)
                parcel.writeString(ruleName)
                parcel.writeString(soundName)
                parcel.writeParcelable(soundUri, flags)
                // The Boolean is stored as 1 or 0 and restored with != 0, so any nonzero int reads
                // back as true.
                parcel.writeInt(if (loading) 1 else 0)
                parcel.writeSerializable(rulePreferencePair as Serializable?)
            }



            companion object CREATOR : Parcelable.Creator<RemoteSound> {
                /**
                 * readSerializable returns an untyped Serializable, so the cast to the pair type
                 * cannot be checked at runtime.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): RemoteSound {
                    return RemoteSound(
                        groupName = parcel.readString()!!,
                        ruleName = parcel.readString()!!,
                        soundName = parcel.readString()!!,
                        soundUri = parcel.readParcelable(RemoteSound::class.java.classLoader),
                        loading = parcel.readInt() != 0,
                        rulePreferencePair = parcel.readSerializable() as Pair<Rule, Preference>?
                    )
                }

                override fun newArray(size: Int): Array<RemoteSound?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Warning(
        val warningMessage: String,
        val destinationUrl: String? = null
    ) : NotificationSoundItem() {
        override val key: String = "warning"
    }

    data class Switch(
        val title: String,
        val isChecked: Boolean,
        val type: SwitchType
    ) : NotificationSoundItem() {
        /**
         * The enum name is added to the key, for example Vibrate gives "switch_Vibrate", so each
         * switch type gets its own key.
         */
        override val key: String = "switch_${type.name}"

        enum class SwitchType {
            Vibrate,
            OverrideDND,
            AllowInsistentNotification,
            ShowVolumeChangedNotification
        }
    }

    /**
     * selectedVolume and maxVolume are plain ints, and this class does not check that one stays
     * within the other.
     */
    data class VolumeSlider(
        val selectedVolume: Int,
        val maxVolume: Int
    ) : NotificationSoundItem() {
        override val key: String = "slider"
    }
}
