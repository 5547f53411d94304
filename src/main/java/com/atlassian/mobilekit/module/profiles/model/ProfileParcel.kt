/*
 * Makes a directory Profile Parcelable so it can be passed across process boundaries. The public
 * constructor takes a Profile and feeds it to ProfileParcelBuilder. writeToParcel flattens every
 * field in a fixed order, and CREATOR rebuilds the object by reading the same fields back, in that
 * same order, into a fresh builder. The builder subclass lets chained setters and build() yield
 * ProfileParcel rather than the base types.
 */
package com.atlassian.mobilekit.module.profiles.model

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile

/**
 * Parcelable implementation of [Profile].
 *
 * This class provides a read/write methods to serialize/deserialize the [Profile]
 * in order to pass it across process boundaries.
 */
class ProfileParcel : Profile, Parcelable {

    constructor(source: Profile) : this(ProfileParcelBuilder(source))

    private constructor(builder: ProfileParcelBuilder) : super(builder)

    /**
     * Kotlin evaluates the chained arguments left to right, so each read consumes the next field
     * exactly as writeToParcel wrote it; adding, removing or reordering a field on one side
     * without the other shifts every later value.
     */
    private constructor(source: Parcel) : this(ProfileParcelBuilder(source.readString(), source.readString())
        .setNickname(source.readString())
        .setTitle(source.readString())
        .setEmail(source.readString())
        .setLocalTime(source.readString())
        .setLocation(source.readString())
        .setCompanyName(source.readString())
        .setDepartment(source.readString())
        .setPosition(source.readString())
        .setAvatarUrl(source.readString())
        .setLastActive(source.readLong())
        .setPresence(Presence.valueOfLabel(source.readString()))
        .setMessage(source.readString())
        .setBot(source.readByte() != 0.toByte())
        .setNotMentionable(source.readByte() != 0.toByte()))

    /**
     * 0 tells the platform that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(fullName)
        writeString(nickname)
        writeString(title)
        writeString(email)
        writeString(localTime)
        writeString(location)
        writeString(companyName)
        writeString(department)
        writeString(position)
        writeString(avatarUrl)
        writeLong(lastActive)
        // A null presence is written as an empty string, and the read side passes whatever string
        // it gets to Presence.valueOfLabel.
        writeString(presenceStatus?.label ?: "")
        writeString(message)
        // Booleans go out as one byte, 1 or 0, and are read back as true for any nonzero byte.
        writeByte(if (isBot) 1 else 0)
        writeByte(if (isNotMentionable) 1 else 0)
    }

    /**
     * Each override calls the base setter and casts its result, so a chain started on this builder
     * keeps this type and ends in the build below.
     */
    class ProfileParcelBuilder : Builder {
        constructor(id: String?, fullName: String?) : super(id, fullName)

        constructor(profile: Profile) : super(profile)

        override fun setId(id: String) = super.setId(id) as ProfileParcelBuilder
        override fun setFullName(fullName: String) = super.setFullName(fullName) as ProfileParcelBuilder

        override fun setNickname(nickname: String?) = super.setNickname(nickname) as ProfileParcelBuilder

        override fun setEmail(email: String?) = super.setEmail(email) as ProfileParcelBuilder

        override fun setLocalTime(localTime: String?) = super.setLocalTime(localTime) as ProfileParcelBuilder

        override fun setTitle(title: String?) = super.setTitle(title) as ProfileParcelBuilder

        override fun setLocation(location: String?) = super.setLocation(location) as ProfileParcelBuilder

        override fun setCompanyName(companyName: String?) = super.setCompanyName(companyName) as ProfileParcelBuilder

        override fun setDepartment(department: String?) = super.setDepartment(department) as ProfileParcelBuilder

        override fun setPosition(position: String?) = super.setPosition(position) as ProfileParcelBuilder

        override fun setAvatarUrl(avatarUrl: String?) = super.setAvatarUrl(avatarUrl) as ProfileParcelBuilder

        override fun setLastActive(lastActive: Long) = super.setLastActive(lastActive) as ProfileParcelBuilder

        override fun setPresence(presence: Presence?) = super.setPresence(presence) as ProfileParcelBuilder

        override fun setMessage(message: String?) = super.setMessage(message) as ProfileParcelBuilder

        override fun setBot(bot: Boolean) = super.setBot(bot) as ProfileParcelBuilder

        override fun setNotMentionable(notMentionable: Boolean) =
            super.setNotMentionable(notMentionable) as ProfileParcelBuilder

        override fun build(): ProfileParcel {
            return ProfileParcel(this)
        }
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, and naming the
     * companion object this way supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<ProfileParcel> {
        override fun createFromParcel(parcel: Parcel): ProfileParcel {
            return ProfileParcel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileParcel?> {
            return arrayOfNulls(size)
        }
    }
}
