/*
 * A tracker status that carries an EventAction through a Parcel. Writing stores the action with
 * writeParcelable, and CREATOR reads it back with this class's class loader and casts it back to
 * EventAction. Because it is a data class, two instances are equal when their actions are equal.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.events.framework.EventAction
import kotlin.jvm.JvmField

data class StartTrackerComplianceAction(val action: EventAction) :
    DeviceComplianceTrackerStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast throws ClassCastException unless the concrete EventAction also implements
        // Parcelable. writeParcelable also records the class name, so the reader can pick the
        // right creator.
        parcel.writeParcelable(action as Parcelable, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartTrackerComplianceAction?> =
            object : Parcelable.Creator<StartTrackerComplianceAction?> {
                override fun createFromParcel(parcel: Parcel): StartTrackerComplianceAction? {
                    // This class's loader must be able to find the concrete action class. If the
                    // read yields null or a non-EventAction, the cast throws.
                    return StartTrackerComplianceAction(parcel.readParcelable<Parcelable>(StartTrackerComplianceAction::class.java.classLoader) as EventAction)
                }

                override fun newArray(size: Int): Array<StartTrackerComplianceAction?>? {
                    return arrayOfNulls(size)
                }
            }
    }
}
