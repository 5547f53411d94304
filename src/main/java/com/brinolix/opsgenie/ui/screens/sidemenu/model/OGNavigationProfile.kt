/*
 * Holds the side-menu user profile and formats its schedules as styled text for display. It is
 * written to a Parcel and rebuilt by CREATOR, so the write and read order must stay the same:
 * name, email, team name, the on-call flag as an int, then the schedule list.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.util.TypedValue
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.util.extentions.lineHeight
import com.brinolix.opsgenie.util.extentions.roundedBackground

data class OGNavigationProfile(
    var name: String? = null,
    var email: String? = null,
    var teamName: String? = null,
    var onCallStatus: Boolean = false,
    var schedules: List<String> = listOf()
) : Parcelable {

    /**
     * Shows at most the first two schedules joined by commas. If there are more, it appends three
     * spaces and a +N count, so five schedules give "A, B   +3". That result gets a 28dp line
     * height and a rounded, tinted background.
     */
    fun getVisibleSchedules(context: Context): SpannableString {
        val displaySchedulesCount = 2
        val text = schedules.take(displaySchedulesCount).joinToString(", ")
        // With two or fewer schedules the plain text is returned early, so no spans are applied.
        val tag =
            if (schedules.size > displaySchedulesCount) "   +${schedules.size - displaySchedulesCount}" else return SpannableString(
                text
            )

        return SpannableString(text + tag).apply {
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                28F,
                context.resources.displayMetrics
            ).toInt()
            lineHeight(height)
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6F,
                context.resources.displayMetrics
            )
            val arcSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2F,
                context.resources.displayMetrics
            )
            val iconPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4F,
                context.resources.displayMetrics
            )
            // startIndex skips the three leading spaces so the background covers only "+N": text
            // "A, B" (length 4) with tag "   +3" (length 5) spans indices 7 to 9.
            roundedBackground(
                context = context,
                startIndex = text.length + 3,
                endIndex = text.length + tag.length,
                paddingX = padding,
                paddingY = arcSize,
                cornerRadius = iconPadding,
                backgroundColor = context.getColorFromAttr(R.attr.colorBackgroundNavigationScheduleTag)
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(teamName)
        // Booleans are stored as 1 or 0; createFromParcel maps any nonzero int back to true.
        parcel.writeInt(if (onCallStatus) 1 else 0)
        parcel.writeStringList(schedules)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OGNavigationProfile> {
        override fun createFromParcel(parcel: Parcel): OGNavigationProfile {
            return OGNavigationProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<OGNavigationProfile?> {
            return arrayOfNulls(size)
        }
    }
}
