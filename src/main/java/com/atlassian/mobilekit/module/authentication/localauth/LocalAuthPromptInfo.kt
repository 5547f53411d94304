/*
 * Holds string resource ids for the prompt text and writes them to a Parcel so they can travel
 * inside an Intent, such as the one built for LocalAuthActivity.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * @property title Required, the title of the authentication prompt.
 * @property subtitle Optional, the subtitle of the authentication prompt.
 * @property description Optional, the description of the authentication prompt.

 */
data class LocalAuthPromptInfo(@StringRes val title: Int,
                               @StringRes val subtitle: Int? = null,
                               @StringRes val description: Int? = null): Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalAuthPromptInfo> {
        override fun createFromParcel(parcel: Parcel): LocalAuthPromptInfo {
            return LocalAuthPromptInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocalAuthPromptInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right. Each nullable field reads a presence flag
     * and then reads the id only when the flag is non-zero, matching the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        // A null id is written as the single int 0, and a present one as 1 followed by the id; for
        // example, subtitle 42 gives 1, 42.
        if (subtitle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(subtitle)
        }

        if (description == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(description)
        }
    }

}
